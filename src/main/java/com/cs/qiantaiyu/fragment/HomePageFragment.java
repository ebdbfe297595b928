/*
 * Home tab fragment that sets a transparent status bar over its title and keeps a static
 * unread-message count current. On each resume it asks the presenter for the count when a token is
 * stored; getUnreadCountSuccess receives a JSON string and parses it as CommentResult. Because the
 * count is static, any screen can read the last value without a reference to this fragment.
 */
package com.cs.qiantaiyu.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpFragment;
import com.cs.qiantaiyu.bean.CommentResult;
import com.cs.qiantaiyu.presenter.HomePagePresenter;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.cs.qiantaiyu.view.HomePageView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 首页
 */
public class HomePageFragment extends BaseMvpFragment<HomePagePresenter> implements HomePageView {

    /**
     * 未读消息数，我的页面据此显示红点
     */
    public static int unreadMessageCount;

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter(this);
    }

    /**
     * 每次回到前台时，有token就向服务器要未读消息数，没有token时为0
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SharedPreferencesManager.getToken().isEmpty()) {
            unreadMessageCount = 0;
        } else {
            mvpPresenter.getUnreadCount(mContext, SharedPreferencesManager.getToken());
        }
    }

    @Override
    public void getUnreadCountSuccess(String json) {
        CommentResult result = new Gson().fromJson(json, CommentResult.class);
        // Any other code leaves the previous count unchanged; for data "3" the count becomes 3.
        if (result.getCode() == 200) {
            unreadMessageCount = Integer.parseInt(result.getData());
        }
    }

    @Override
    public void getUnreadCountFailed() {
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home_page, container, false);
    }

    @Override
    protected void bindViews(View view) {
        ImmersionBar.with(this).transparentStatusBar().navigationBarEnable(false)
                .titleBar(view.findViewById(R.id.home_page_title)).init();
        // The status bar colour is set here on bind and again in onHiddenChanged when the tab is
        // shown, because a fragment revealed by show() gets no new onResume.
        StatusBarUtil.setColor(getActivity(), true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setColor(getActivity(), true);
        }
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void setListener() {
    }
}
