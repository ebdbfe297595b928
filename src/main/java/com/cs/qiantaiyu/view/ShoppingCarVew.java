/*
 * Five cart requests (the cart, getFailureShoppingCar, add, reduce and delete) each report success
 * with raw JSON text or failure with no data, not even a position.
 */
package com.cs.qiantaiyu.view;

/**
 * Cart (ShoppingCartFragment); add/reduce carry the row position.
 */
public interface ShoppingCarVew {
    void getShoppingCarSuccess(String json);

    void getShoppingCarFailed();

    void getFailureShoppingCarSuccess(String json);

    void getFailureShoppingCarFailed();

    void shoppingCarAdd(String json, int position);

    void shoppingCarAddFailed();

    void shoppingCarReduce(String json, int position);

    void shoppingCarReduceFailed();

    void shoppingCarDelete(String json);

    void shoppingCarDeleteFailed();
}
