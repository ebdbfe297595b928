/*
 * Order screen whose title comes from the integer extra type, 1 to 6, looked up in titles. Only
 * type 6 gets content, an OrderCompletedFragment added to my_order_content. Every other type shows
 * just the title.
 */
package com.cs.qiantaiyu.activity;

import android.os.Bundle;
import android.view.View;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.fragment.OrderCompletedFragment;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 我的订单。type 1~6：全部、待付款、待发货、待收货、待自提、已完成。
 * 订单列表只有已完成(OrderCompletedFragment)一种，只在type 6时显示
 */
public class MyOrderActivity extends BaseMvpActivity {

    EasyTitleBar my_order_titleBar;
    /**
     * Indexed by type minus one, so type must stay within 1 to 6. The default of 1 gives 全部订单, and
     * 6 gives 已完成.
     */
    private final String[] titles = {"全部订单", "待付款", "待发货", "待收货", "待自提", "已完成"};

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_order);
    }

    @Override
    protected void bindViews() {
        my_order_titleBar = findViewById(R.id.my_order_titleBar);
        my_order_titleBar.setTitle(titles[getIntent().getIntExtra("type", 1) - 1]);
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // 已完成(6)是代码里唯一的订单列表
        if (savedInstanceState == null && getIntent().getIntExtra("type", 1) == 6) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.my_order_content, new OrderCompletedFragment())
                    .commit();
        }
    }

    @Override
    protected void setListener() {
        my_order_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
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
