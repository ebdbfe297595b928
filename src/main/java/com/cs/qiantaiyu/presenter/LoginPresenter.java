package com.cs.qiantaiyu.presenter;

import android.content.Context;

import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.view.LoginView;

/**
 * Login. Each call is one request; the raw JSON answer goes to the view.
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        super(view);
    }

    /**
     * User/login: answers the token in data.token.
     */
    public void login(Context context, String phone, String password) {
        post("User/login", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.loginSuccess(json);
            }

            @Override
            public void onFailed() {
                view.loginFailed();
            }
        }, "phone", phone, "password", password);
    }
}
