package com.cs.qiantaiyu.presenter;

import android.content.Context;

import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.view.UpdatePhoneView;

/**
 * Phone change. Each call is one request; the raw JSON answer goes to the view.
 */
public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneView> {

    public UpdatePhonePresenter(UpdatePhoneView view) {
        super(view);
    }

    /**
     * Sms/send: sends a code to the phone.
     */
    public void sendCode(Context context, String phone) {
        post("Sms/send", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.getCodeSuccess(json);
            }

            @Override
            public void onFailed() {
                view.getCodeFailed();
            }
        }, "phone", phone);
    }

    /**
     * User/checkPhone: the phone is the user's own and the code right.
     */
    public void checkPhone(Context context, String token, String phone, String code) {
        post("User/checkPhone", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.requestSuccess(json);
            }

            @Override
            public void onFailed() {
                view.requestFailed();
            }
        }, "token", token, "phone", phone, "code", code);
    }

    /**
     * User/updatePhone: changes the user's phone.
     */
    public void updatePhone(Context context, String token, String phone, String code) {
        post("User/updatePhone", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.requestSuccess(json);
            }

            @Override
            public void onFailed() {
                view.requestFailed();
            }
        }, "token", token, "phone", phone, "code", code);
    }
}
