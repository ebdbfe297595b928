package com.cs.qiantaiyu.presenter;

import android.content.Context;

import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.view.InviteCodeView;
import com.cs.qiantaiyu.view.RegisterView;

/**
 * Registration. Each call is one request; the raw JSON answer goes to the view.
 */
public class RegisterPresenter extends BasePresenter<RegisterView> {

    public RegisterPresenter(RegisterView view) {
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
     * User/phoneVerify: the code is right and the phone not registered yet.
     */
    public void phoneVerify(Context context, String phone, String code) {
        post("User/phoneVerify", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.registerSuccess(json);
            }

            @Override
            public void onFailed() {
                view.registerFailed();
            }
        }, "phone", phone, "code", code);
    }

    /**
     * User/register: creates the account.
     */
    public void register(Context context, String phone, String code, String password, String inviteCode) {
        post("User/register", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.registerSuccess(json);
            }

            @Override
            public void onFailed() {
                view.registerFailed();
            }
        }, "phone", phone, "code", code, "password", password, "invite_code", inviteCode);
    }

    /**
     * User/inviter: the nickname and avatar of the user who owns the invite code (InviteCodeView only).
     */
    public void getInviter(Context context, String inviteCode) {
        final InviteCodeView inviteView = (InviteCodeView) view;
        post("User/inviter", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                inviteView.getInviterSuccess(json);
            }

            @Override
            public void onFailed() {
                inviteView.getInviterFailed();
            }
        }, "invite_code", inviteCode);
    }
}
