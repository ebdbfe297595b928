package com.cs.qiantaiyu.presenter;

import android.content.Context;

import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.view.MineVew;

/**
 * My info. Each call is one request; the raw JSON answer goes to the view.
 */
public class MinePresenter extends BasePresenter<MineVew> {

    public MinePresenter(MineVew view) {
        super(view);
    }

    /**
     * User/info: the user's info.
     */
    public void getMyInfo(Context context, String token) {
        post("User/info", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.getMyInfoSuccess(json);
            }

            @Override
            public void onFailed() {
                view.getMyInfoFailed();
            }
        }, "token", token);
    }
}
