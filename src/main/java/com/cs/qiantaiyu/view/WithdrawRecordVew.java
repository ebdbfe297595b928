/*
 * Success hands over the raw JSON text; failure carries nothing.
 */
package com.cs.qiantaiyu.view;

/**
 * Withdraw records (WithdrawRecordActivity).
 */
public interface WithdrawRecordVew {
    void getWithdrawRecordSuccess(String json);

    void getWithdrawRecordFailed();
}
