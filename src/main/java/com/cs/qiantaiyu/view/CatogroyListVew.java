/*
 * Success hands over the raw JSON text; failure carries nothing.
 */
package com.cs.qiantaiyu.view;

/**
 * Goods list (VIPAreaActivity).
 */
public interface CatogroyListVew {
    void getCatogroyListSuccess(String json);

    void getCatogroyListFailed();
}
