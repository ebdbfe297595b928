/*
 * Four success and failure pairs: default address, default shop, shop list and order submission.
 * Each success passes raw JSON text.
 */
package com.cs.qiantaiyu.view;

/**
 * Order confirmation (CommitOrderActivity).
 */
public interface CommitOrderView {
    void getDefaultAddressSuccess(String json);

    void getDefaultAddressFailed();

    void getDefaultShopSuccess(String json);

    void getDefaultShopFailed();

    void getShopListSuccess(String json);

    void getShopListFailed();

    void commitOrderSuccess(String json);

    void commitOrderFailed();
}
