package com.cs.qiantaiyu.presenter;

import android.content.Context;

import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.view.CommodityDetailView;

/**
 * Goods detail. Each call is one request; the raw JSON answer goes to the view.
 */
public class CommodityDetailPresenter extends BasePresenter<CommodityDetailView> {

    public CommodityDetailPresenter(CommodityDetailView view) {
        super(view);
    }

    /**
     * Goods/detail: one goods with its attributes and photos.
     */
    public void getCommodityDetail(Context context, String token, String id) {
        post("Goods/detail", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.getCommodityDetailSuccess(json);
            }

            @Override
            public void onFailed() {
                view.getCommodityDetailFailed();
            }
        }, "token", token, "id", id);
    }

    /**
     * Cart/add: adds num of goods gid with spec sid.
     */
    public void addShoppingCar(Context context, String token, String gid, String num, String sid, String shuxing) {
        post("Cart/add", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.addShoppingCarSuccess(json);
            }

            @Override
            public void onFailed() {
                view.addShoppingCarFailed();
            }
        }, "token", token, "gid", gid, "num", num, "sid", sid, "shuxing", shuxing);
    }
}
