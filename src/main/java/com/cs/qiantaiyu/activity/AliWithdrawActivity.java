/*
 * Collects an Alipay account and a real name and hands them back to the starting activity. The
 * confirm button checks both fields, returns them as the extras ali_account and real_name under
 * result code 104, and finishes. The caller must have started this screen for a result to receive
 * them.
 */
package com.cs.qiantaiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.cs.qiantaiyu.util.ToastUtils;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 支付宝提现信息：账号、真实姓名，带回 resultCode 104
 */
public class AliWithdrawActivity extends BaseMvpActivity {

    EasyTitleBar ali_withdraw_titleBar;
    EditText ali_account;
    EditText real_name;
    TextView ali_comfire;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_ali_withdraw);
    }

    @Override
    protected void bindViews() {
        ali_withdraw_titleBar = findViewById(R.id.ali_withdraw_titleBar);
        ali_account = findViewById(R.id.ali_account);
        real_name = findViewById(R.id.real_name);
        ali_comfire = findViewById(R.id.ali_comfire);
        ali_withdraw_titleBar.setTitle("支付宝信息");
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        ali_withdraw_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through the back area never calls setResult, so the caller gets
                // RESULT_CANCELED with no data.
                finish();
            }
        });
        ali_comfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field is compared with the empty string without trimming, so a field
                // holding only spaces passes, and either empty field blocks the submit with one
                // toast.
                if (ali_account.getText().toString().equals("") || real_name.getText().toString().equals("")) {
                    ToastUtils.showToast("请填写支付宝账号和真实姓名");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("ali_account", ali_account.getText().toString());
                intent.putExtra("real_name", real_name.getText().toString());
                // The caller has to check for 104 to pick up the two extras.
                setResult(104, intent);
                finish();
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }
}
