/*
 * Three outcome pairs: withdraw, getRequest and updateOpenid. Each success gives raw JSON text.
 */
package com.cs.qiantaiyu.view;

/**
 * Withdrawal (WithdrawActivity).
 */
public interface WithdrawView {
    void withdrawSuccess(String json);

    void withdrawFailed();

    void getRequestSuccess(String json);

    void getRequestFailed();

    void updateOpenidSuccess(String json);

    void updateOpenidFailed();
}
