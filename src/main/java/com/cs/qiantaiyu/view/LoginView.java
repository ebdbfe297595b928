/*
 * Success hands over the raw JSON text; failure carries nothing.
 */
package com.cs.qiantaiyu.view;

/**
 * Login (LoginActivity).
 */
public interface LoginView {
    void loginSuccess(String json);

    void loginFailed();
}
