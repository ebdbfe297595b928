/*
 * Five success and failure pairs: list, delete, remindSend, detail and comfireReceive. Successes
 * pass raw JSON text; failures pass nothing.
 */
package com.cs.qiantaiyu.view;

/**
 * Orders (OrderCompletedFragment, OrderDetailActivity).
 */
public interface OrderListView {
    void getOrderListSuccess(String json);

    void getOrderListFailed();

    void deleteOrderSuccess(String json);

    void deleteOrderFailed();

    void remindSendSuccess(String json);

    void remindSendFailed();

    void getOrderDetailSuccess(String json);

    void getOrderDetailFailed();

    void comfireReceiveSuccess(String json);

    void comfireReceiveFailed();
}
