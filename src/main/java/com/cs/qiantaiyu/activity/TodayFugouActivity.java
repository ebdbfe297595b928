/*
 * One layout serves two titles, chosen by the boolean extra isPromote: true gives 今日推广, while
 * absent or false gives 今日复购. Beyond the title, the status bar color and the back button it loads
 * nothing.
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
 * 今日复购，isPromote 为 true 时是今日推广
 */
public class TodayFugouActivity extends BaseMvpActivity {

    EasyTitleBar today_fugou_titleBar;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_today_fugou);
    }

    @Override
    protected void bindViews() {
        today_fugou_titleBar = findViewById(R.id.today_fugou_titleBar);
        // A missing extra falls back to false, so callers opening the repurchase view do not need
        // to pass it.
        today_fugou_titleBar.setTitle(getIntent().getBooleanExtra("isPromote", false) ? "今日推广" : "今日复购");
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        today_fugou_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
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
