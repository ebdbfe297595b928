package com.cs.qiantaiyu.presenter;

import android.content.Context;

import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.view.CatogroyListVew;

/**
 * Goods list. Each call is one request; the raw JSON answer goes to the view.
 */
public class CatogroyListPresenter extends BasePresenter<CatogroyListVew> {

    public CatogroyListPresenter(CatogroyListVew view) {
        super(view);
    }

    /**
     * Goods/list: one page of goods (type "2" = VIP goods).
     */
    public void getCatogroyList(Context context, String token, String page, String type, String keyword, String catoId, String filter) {
        post("Goods/list", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.getCatogroyListSuccess(json);
            }

            @Override
            public void onFailed() {
                view.getCatogroyListFailed();
            }
        }, "token", token, "page", page, "type", type, "keyword", keyword, "cate_id", catoId, "filter", filter);
    }
}
