/*
 * Displays two values passed in by the starting activity, the addVipTime and VipTime string
 * extras, as two labelled lines under a 报分 title. Nothing is fetched.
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
 * 报分：显示我的页面带来的开通VIP时间和VIP时间
 */
public class BaoFenActivity extends BaseMvpActivity {

    EasyTitleBar bao_fen_titleBar;
    TextView bao_fen_text;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_bao_fen);
    }

    @Override
    protected void bindViews() {
        bao_fen_titleBar = findViewById(R.id.bao_fen_titleBar);
        bao_fen_text = findViewById(R.id.bao_fen_text);
        bao_fen_titleBar.setTitle("报分");
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // getStringExtra returns null for an extra that is missing or stored as another type.
        // String concatenation then prints null, as in VIP时间：null. Both lines are written in one
        // setText call.
        bao_fen_text.setText("开通VIP时间：" + getIntent().getStringExtra("addVipTime")
                + "\nVIP时间：" + getIntent().getStringExtra("VipTime"));
    }

    @Override
    protected void setListener() {
        // The back area only finishes, and no result is set.
        bao_fen_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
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
