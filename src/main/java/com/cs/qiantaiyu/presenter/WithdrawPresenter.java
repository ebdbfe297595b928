package com.cs.qiantaiyu.presenter;

import android.content.Context;

import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.view.WithdrawView;

/**
 * Withdrawal. Each call is one request; the raw JSON answer goes to the view.
 */
public class WithdrawPresenter extends BasePresenter<WithdrawView> {

    public WithdrawPresenter(WithdrawView view) {
        super(view);
    }

    /**
     * Common/text: a text by type ("6" = withdraw rules).
     */
    public void getCommon(Context context, String type) {
        post("Common/text", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.getRequestSuccess(json);
            }

            @Override
            public void onFailed() {
                view.getRequestFailed();
            }
        }, "type", type);
    }

    /**
     * User/updateOpenid: stores the user's WeChat openid.
     */
    public void updateUserOpenid(Context context, String token, String openid) {
        post("User/updateOpenid", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.updateOpenidSuccess(json);
            }

            @Override
            public void onFailed() {
                view.updateOpenidFailed();
            }
        }, "token", token, "openid", openid);
    }

    /**
     * User/withdraw: way 1 WeChat, 2 Alipay, 3 bank card; code 202 when WeChat and no openid stored.
     */
    public void withdraw(Context context, String token, String money, String way, String bank, String branch, String account, String name) {
        post("User/withdraw", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.withdrawSuccess(json);
            }

            @Override
            public void onFailed() {
                view.withdrawFailed();
            }
        }, "token", token, "money", money, "way", way, "bank", bank, "branch", branch, "account", account, "name", name);
    }
}
