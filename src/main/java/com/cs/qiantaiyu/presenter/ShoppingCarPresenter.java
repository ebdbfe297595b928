package com.cs.qiantaiyu.presenter;

import android.content.Context;

import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.view.ShoppingCarVew;

/**
 * Cart. Each call is one request; the raw JSON answer goes to the view.
 */
public class ShoppingCarPresenter extends BasePresenter<ShoppingCarVew> {

    public ShoppingCarPresenter(ShoppingCarVew view) {
        super(view);
    }

    /**
     * Cart/list type "1": the valid cart rows.
     */
    public void getShoppingCar(Context context, String token, String type) {
        post("Cart/list", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.getShoppingCarSuccess(json);
            }

            @Override
            public void onFailed() {
                view.getShoppingCarFailed();
            }
        }, "token", token, "type", type);
    }

    /**
     * Cart/list type "2": the rows no longer available.
     */
    public void getFailureShoppingCar(Context context, String token, String type) {
        post("Cart/list", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.getFailureShoppingCarSuccess(json);
            }

            @Override
            public void onFailed() {
                view.getFailureShoppingCarFailed();
            }
        }, "token", token, "type", type);
    }

    /**
     * Cart/increase: one more of cart row id; position is the row handed back.
     */
    public void shoppingCarAdd(Context context, String token, String id, final int position) {
        post("Cart/increase", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.shoppingCarAdd(json, position);
            }

            @Override
            public void onFailed() {
                view.shoppingCarAddFailed();
            }
        }, "token", token, "id", id);
    }

    /**
     * Cart/reduce: one less of cart row id; position is the row handed back.
     */
    public void shoppingCarReduce(Context context, String token, String id, final int position) {
        post("Cart/reduce", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.shoppingCarReduce(json, position);
            }

            @Override
            public void onFailed() {
                view.shoppingCarReduceFailed();
            }
        }, "token", token, "id", id);
    }

    /**
     * Cart/delete: deletes the cart rows ids ("12,15").
     */
    public void shoppingCarDelete(Context context, String token, String ids) {
        post("Cart/delete", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.shoppingCarDelete(json);
            }

            @Override
            public void onFailed() {
                view.shoppingCarDeleteFailed();
            }
        }, "token", token, "ids", ids);
    }
}
