/*
 * Static VIP screen: it inflates activity_mine_vip, sets the title, colors the status bar and
 * finishes on the title bar's back button. createPresenter returns a plain BasePresenter,
 * processLogic is empty, and no data is loaded.
 */
package com.cs.qiantaiyu.activity;

import android.os.Bundle;
import android.view.View;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 我的VIP
 */
public class MineVipActivity extends BaseMvpActivity {

    EasyTitleBar mine_vip_titleBar;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_vip);
    }

    @Override
    protected void bindViews() {
        mine_vip_titleBar = findViewById(R.id.mine_vip_titleBar);
        mine_vip_titleBar.setTitle("我的VIP");
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        mine_vip_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }
}
