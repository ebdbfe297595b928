package com.cs.qiantaiyu.presenter;

import android.content.Context;

import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.view.HomePageView;

/**
 * The home tab. Each call is one request; the raw JSON answer goes to the view.
 */
public class HomePagePresenter extends BasePresenter<HomePageView> {

    public HomePagePresenter(HomePageView view) {
        super(view);
    }

    /**
     * Message/unread: how many of the user's messages are unread.
     */
    public void getUnreadCount(Context context, String token) {
        post("Message/unread", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.getUnreadCountSuccess(json);
            }

            @Override
            public void onFailed() {
                view.getUnreadCountFailed();
            }
        }, "token", token);
    }
}
