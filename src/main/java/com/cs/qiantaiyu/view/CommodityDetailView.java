/*
 * Three request outcomes (detail, adding to cart, favorite), each success carrying raw JSON text.
 */
package com.cs.qiantaiyu.view;

/**
 * Goods detail (CommodityDetailActivity).
 */
public interface CommodityDetailView {
    void getCommodityDetailSuccess(String json);

    void getCommodityDetailFailed();

    void addShoppingCarSuccess(String json);

    void addShoppingCarFailed();

    void favoriteSuccess(String json);

    void favoriteFailed();
}
