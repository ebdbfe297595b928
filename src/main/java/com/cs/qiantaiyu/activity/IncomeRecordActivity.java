/*
 * Shows the income detail screen, whose filter button opens a CommonChooseDialog listing six
 * income types. The dialog is created once in processLogic and reused on every filter tap. Each
 * tap shows the dialog and then passes it its title and options again.
 */
package com.cs.qiantaiyu.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.customview.CommonChooseDialog;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.next.easytitlebar.view.EasyTitleBar;

import java.util.Arrays;

/**
 * 收益明细。筛选打开收益类型选择框(CommonChooseDialog)，选定后进入 IncomeFilterActivity
 */
public class IncomeRecordActivity extends BaseMvpActivity {

    EasyTitleBar income_record_titleBar;
    /**
     * Built once and kept for the activity's lifetime, so repeated filter taps reuse the same
     * dialog instance instead of creating new ones.
     */
    CommonChooseDialog dialog;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_income_record);
    }

    @Override
    protected void bindViews() {
        income_record_titleBar = findViewById(R.id.income_record_titleBar);
        income_record_titleBar.setTitle("收益明细");
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        dialog = new CommonChooseDialog(this);
        // No title bar and a transparent window background are set before the first show, so only
        // the dialog's own layout draws the visible frame.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    protected void setListener() {
        income_record_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.income_record_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先show，对话框的视图在onCreate里才绑定
                dialog.show();
                // The title and the six labels go in on every tap. Arrays.asList returns a
                // fixed-size list backed by this array.
                dialog.setData("收益类型", Arrays.asList("直接推荐奖", "简介推荐奖", "复购返利", "业务员分润", "业务主任分润", "业务经理分润"));
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }
}
