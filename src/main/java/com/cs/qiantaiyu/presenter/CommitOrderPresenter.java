/*
 * Sends the order-confirmation requests and hands each raw JSON reply, or a bare failure, to the
 * CommitOrderView. Default address, default shop and shop list fill in the form; the two
 * commitOrder overloads then post the same fields, the pick-up one adding shop_id. Every success
 * and failure callback goes through the view field inherited from BasePresenter.
 */
package com.cs.qiantaiyu.presenter;

import android.content.Context;

import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.view.CommitOrderView;

/**
 * Order confirmation. Each call is one request; the raw JSON answer goes to the view.
 */
public class CommitOrderPresenter extends BasePresenter<CommitOrderView> {

    /**
     * The view given here is the one every callback below reports to.
     */
    public CommitOrderPresenter(CommitOrderView view) {
        super(view);
    }

    /**
     * Address/default: the user's default address.
     */
    public void getDetailAddress(Context context, String token) {
        // After the callback come alternating name and value strings; here only the token is sent.
        post("Address/default", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.getDefaultAddressSuccess(json);
            }

            @Override
            public void onFailed() {
                view.getDefaultAddressFailed();
            }
        }, "token", token);
    }

    /**
     * Shop/default: the default shop for pick-up.
     */
    public void getDetailShop(Context context, String token) {
        // Its own success and failure methods keep the shop reply apart from the address reply on
        // the same view.
        post("Shop/default", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.getDefaultShopSuccess(json);
            }

            @Override
            public void onFailed() {
                view.getDefaultShopFailed();
            }
        }, "token", token);
    }

    /**
     * Shop/list: the shops for pick-up.
     */
    public void getShopList(Context context, String token) {
        // Answers to getShopListSuccess, not to the default-shop methods.
        post("Shop/list", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.getShopListSuccess(json);
            }

            @Override
            public void onFailed() {
                view.getShopListFailed();
            }
        }, "token", token);
    }

    /**
     * Order/commit: creates the order (home delivery); goods is the JSON of the selection.
     */
    public void commitOrder(Context context, String token, String name, String phone, String address, String type, String price, String remark, String goods) {
        // Eight name and value pairs, with goods already a JSON string, so no encoding happens in
        // this method.
        post("Order/commit", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.commitOrderSuccess(json);
            }

            @Override
            public void onFailed() {
                view.commitOrderFailed();
            }
        }, "token", token, "name", name, "phone", phone, "address", address, "type", type, "price", price, "remark", remark, "goods", goods);
    }

    /**
     * Order/commit with the chosen shop (pick-up).
     */
    public void commitOrder(Context context, String token, String name, String phone, String address, String type, String price, String remark, String goods, String shopId) {
        // Same pairs plus shop_id last; both overloads answer through commitOrderSuccess and
        // commitOrderFailed, so the callback alone does not show which one was sent.
        post("Order/commit", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.commitOrderSuccess(json);
            }

            @Override
            public void onFailed() {
                view.commitOrderFailed();
            }
        }, "token", token, "name", name, "phone", phone, "address", address, "type", type, "price", price, "remark", remark, "goods", goods, "shop_id", shopId);
    }
}
