package com.cs.qiantaiyu.view;

/**
 * The home tab (HomePageFragment): the unread-message count.
 */
public interface HomePageView {
    void getUnreadCountSuccess(String json);

    void getUnreadCountFailed();
}
