package com.cs.qiantaiyu.view;

/**
 * Sales list (MineSaleActivity, UserSaleActivity).
 */
public interface SalesView {
    void getSalesSuccess(String json);

    void getSalesFailed();
}
