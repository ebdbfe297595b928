package com.cs.qiantaiyu.view;

/**
 * Registration: registerSuccess/registerFailed answer both the phone check and the account creation (RegisterActivity, InputInviteCodeActivity).
 */
public interface RegisterView {
    void registerSuccess(String json);

    void registerFailed();

    void getCodeSuccess(String json);

    void getCodeFailed();
}
