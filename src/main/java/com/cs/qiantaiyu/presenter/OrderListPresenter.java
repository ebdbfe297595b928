/*
 * Sends order requests for a page of orders, for cancelling one, and for one order's detail,
 * passing each raw JSON reply or a bare failure to the OrderListView held by BasePresenter. Each
 * method posts its name and value pairs once; nothing is kept between calls.
 */
package com.cs.qiantaiyu.presenter;

import android.content.Context;

import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.view.OrderListView;

/**
 * Orders. Each call is one request; the raw JSON answer goes to the view.
 */
public class OrderListPresenter extends BasePresenter<OrderListView> {

    public OrderListPresenter(OrderListView view) {
        super(view);
    }

    /**
     * Order/list: one page of orders with this status.
     */
    public void getOrderList(Context context, String token, String status, String page) {
        // status and page go as the strings given, with no check or default here.
        post("Order/list", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.getOrderListSuccess(json);
            }

            @Override
            public void onFailed() {
                view.getOrderListFailed();
            }
        }, "token", token, "status", status, "page", page);
    }

    /**
     * Order/delete: cancels the order.
     */
    public void deleteOrder(Context context, String token, String id) {
        // Deletion and detail both send only token and id, but report to separate view methods.
        post("Order/delete", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.deleteOrderSuccess(json);
            }

            @Override
            public void onFailed() {
                view.deleteOrderFailed();
            }
        }, "token", token, "id", id);
    }

    /**
     * Order/detail: one order with its goods.
     */
    public void orderDetail(Context context, String token, String id) {
        // The reply goes to getOrderDetailSuccess, distinct from the list callback.
        post("Order/detail", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.getOrderDetailSuccess(json);
            }

            @Override
            public void onFailed() {
                view.getOrderDetailFailed();
            }
        }, "token", token, "id", id);
    }
}
