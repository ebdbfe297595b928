package com.cs.qiantaiyu.presenter;

import android.content.Context;

import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.view.WithdrawRecordVew;

/**
 * Withdraw records. Each call is one request; the raw JSON answer goes to the view.
 */
public class WithdrawRecordPresenter extends BasePresenter<WithdrawRecordVew> {

    public WithdrawRecordPresenter(WithdrawRecordVew view) {
        super(view);
    }

    /**
     * User/withdrawRecord: one page of withdraw records.
     */
    public void getWithdrawRecord(Context context, String token, String page, String type) {
        post("User/withdrawRecord", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.getWithdrawRecordSuccess(json);
            }

            @Override
            public void onFailed() {
                view.getWithdrawRecordFailed();
            }
        }, "token", token, "page", page, "type", type);
    }
}
