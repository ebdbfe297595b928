/*
 * Shows one income type chosen on the previous screen. The title extra becomes both the title bar
 * text and part of the body line, with the type extra after it in full-width brackets. Nothing is
 * fetched.
 */
package com.cs.qiantaiyu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 按收益类型筛选：标题为所选类型名(title)，type 为其编号
 */
public class IncomeFilterActivity extends BaseMvpActivity {

    EasyTitleBar income_filter_titleBar;
    TextView income_filter_text;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_income_filter);
    }

    @Override
    protected void bindViews() {
        income_filter_titleBar = findViewById(R.id.income_filter_titleBar);
        income_filter_text = findViewById(R.id.income_filter_text);
        // The title is read from the intent here, and processLogic reads the same extra again.
        income_filter_titleBar.setTitle(getIntent().getStringExtra("title"));
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // For title X and type 3 the text reads 收益类型：X（3）. type is read with getStringExtra, so if
        // the caller stored it as an int it comes back null and prints as null.
        income_filter_text.setText("收益类型：" + getIntent().getStringExtra("title") + "（" + getIntent().getStringExtra("type") + "）");
    }

    @Override
    protected void setListener() {
        income_filter_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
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
