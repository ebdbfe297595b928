/*
 * Entry screen for account settings whose only action opens VerifyPhoneActivity. bindViews finds
 * the title bar and the update-phone row, setListener wires the back area and the row, and
 * processLogic has nothing to load.
 */
package com.cs.qiantaiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 账号与安全：修改手机号（先验证原手机号）
 */
public class AccountSecurityActivity extends BaseMvpActivity {

    EasyTitleBar account_security_titleBar;
    View account_update_phone;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_account_security);
    }

    @Override
    protected void bindViews() {
        account_security_titleBar = findViewById(R.id.account_security_titleBar);
        account_update_phone = findViewById(R.id.account_update_phone);
        account_security_titleBar.setTitle("账号与安全");
        StatusBarUtil.setColor(this, true);
    }

    /**
     * Nothing is fetched, so the screen shows only what its layout holds.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        account_security_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        account_update_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started with startActivity rather than for a result, so nothing comes back here
                // when VerifyPhoneActivity closes. This screen stays below it on the back stack.
                startActivity(new Intent(AccountSecurityActivity.this, VerifyPhoneActivity.class));
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }
}
