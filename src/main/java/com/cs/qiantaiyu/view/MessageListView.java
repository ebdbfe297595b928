/*
 * Success hands over the raw JSON text; failure carries nothing.
 */
package com.cs.qiantaiyu.view;

/**
 * Message list (MessageDetailActivity).
 */
public interface MessageListView {
    void getMessageListSuccess(String json);

    void getMessageListFailed();
}
