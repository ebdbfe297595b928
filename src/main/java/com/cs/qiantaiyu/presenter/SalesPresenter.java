package com.cs.qiantaiyu.presenter;

import android.content.Context;

import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.view.SalesView;

/**
 * Sales. Each call is one request; the raw JSON answer goes to the view.
 */
public class SalesPresenter extends BasePresenter<SalesView> {

    public SalesPresenter(SalesView view) {
        super(view);
    }

    /**
     * User/sales: one page of the user's own sales.
     */
    public void getSales(Context context, String token, String page) {
        post("User/sales", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.getSalesSuccess(json);
            }

            @Override
            public void onFailed() {
                view.getSalesFailed();
            }
        }, "token", token, "page", page);
    }

    /**
     * User/sales: one page of the sales of user id (a null id asks for the user's own).
     */
    public void getSales(Context context, String token, String id, String page) {
        post("User/sales", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.getSalesSuccess(json);
            }

            @Override
            public void onFailed() {
                view.getSalesFailed();
            }
        }, "token", token, "page", page, "id", id);
    }
}
