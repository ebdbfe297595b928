package com.cs.qiantaiyu.presenter;

import android.content.Context;

import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.view.MessageListView;

/**
 * Messages. Each call is one request; the raw JSON answer goes to the view.
 */
public class MessageListPresenter extends BasePresenter<MessageListView> {

    public MessageListPresenter(MessageListView view) {
        super(view);
    }

    /**
     * Message/list: one page of messages of type 1..4.
     */
    public void getMessageList(Context context, String token, String page, String type) {
        post("Message/list", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.getMessageListSuccess(json);
            }

            @Override
            public void onFailed() {
                view.getMessageListFailed();
            }
        }, "token", token, "page", page, "type", type);
    }
}
