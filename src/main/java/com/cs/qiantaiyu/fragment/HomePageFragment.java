package com.cs.qiantaiyu.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpFragment;
import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 首页
 */
public class HomePageFragment extends BaseMvpFragment<BasePresenter> {

    /**
     * 未读消息数，我的页面据此显示红点
     */
    public static int unreadMessageCount;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home_page, container, false);
    }

    @Override
    protected void bindViews(View view) {
        ImmersionBar.with(this).transparentStatusBar().navigationBarEnable(false)
                .titleBar(view.findViewById(R.id.home_page_title)).init();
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
