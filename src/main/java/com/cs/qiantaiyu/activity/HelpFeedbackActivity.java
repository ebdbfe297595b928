/*
 * Shows the help and feedback layout under a 帮助与反馈 title, with a back action as its only behavior.
 * processLogic loads nothing, and no presenter call is made.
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
 * 帮助与反馈
 */
public class HelpFeedbackActivity extends BaseMvpActivity {

    EasyTitleBar help_feedback_titleBar;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_help_feedback);
    }

    @Override
    protected void bindViews() {
        // Only the title bar is looked up, so nothing else in the layout is touched from code.
        help_feedback_titleBar = findViewById(R.id.help_feedback_titleBar);
        help_feedback_titleBar.setTitle("帮助与反馈");
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        // Finishing here returns to whichever screen opened this one.
        help_feedback_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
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
