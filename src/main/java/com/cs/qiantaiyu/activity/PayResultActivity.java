/*
 * Shows 支付成功 or 支付失败 from the boolean extra payResult, which defaults to failure when absent. If
 * refreshShoppingCar is true it broadcasts refresh_shopping_car. MainActivity's receiver turns
 * that broadcast into a reload of its cart fragment, if that fragment has been created.
 */
package com.cs.qiantaiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 支付结果。从购物车结算的订单(refreshShoppingCar)通知购物车刷新
 */
public class PayResultActivity extends BaseMvpActivity {

    EasyTitleBar pay_result_titleBar;
    TextView pay_result_text;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_pay_result);
    }

    @Override
    protected void bindViews() {
        pay_result_titleBar = findViewById(R.id.pay_result_titleBar);
        pay_result_text = findViewById(R.id.pay_result_text);
        pay_result_titleBar.setTitle("支付结果");
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        pay_result_text.setText(getIntent().getBooleanExtra("payResult", false) ? "支付成功" : "支付失败");
        // Sent as soon as the screen is set up, whatever the payment outcome. Only the
        // refreshShoppingCar extra decides it.
        if (getIntent().getBooleanExtra("refreshShoppingCar", false)) {
            sendBroadcast(new Intent("refresh_shopping_car"));
        }
    }

    @Override
    protected void setListener() {
        pay_result_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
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
