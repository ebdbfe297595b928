/*
 * Static prize pool screen: it inflates activity_prize_pool, titles it 奖金池, colors the status bar
 * and finishes on the title bar's back button. createPresenter returns a plain BasePresenter,
 * processLogic does nothing, and no data is loaded.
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
 * 奖金池
 */
public class PrizePoolActivity extends BaseMvpActivity {

    EasyTitleBar prize_pool_titleBar;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_prize_pool);
    }

    @Override
    protected void bindViews() {
        prize_pool_titleBar = findViewById(R.id.prize_pool_titleBar);
        prize_pool_titleBar.setTitle("奖金池");
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        prize_pool_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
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
