package com.cs.qiantaiyu.view;

/**
 * Phone change: requestSuccess/requestFailed answer both the check and the change (VerifyPhoneActivity, UpdatePhoneActivity).
 */
public interface UpdatePhoneView {
    void getCodeSuccess(String json);

    void getCodeFailed();

    void requestSuccess(String json);

    void requestFailed();
}
