/*
 * Shows the order number from the intent at once, then asks OrderListPresenter.orderDetail for the
 * order's products using the stored token and the id extra. getOrderDetailSuccess replaces the
 * text with one block per product plus a computed total. The class implements all of
 * OrderListView, but only the two order-detail callbacks do anything.
 */
package com.cs.qiantaiyu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.bean.OrderDetailBean;
import com.cs.qiantaiyu.presenter.OrderListPresenter;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.cs.qiantaiyu.util.ToastUtils;
import com.cs.qiantaiyu.view.OrderListView;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 订单详情：订单号、商品、合计
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderListPresenter> implements OrderListView {

    EasyTitleBar order_detail_titleBar;
    TextView order_detail_text;
    /**
     * id is the key sent in the request. orderNum is only displayed.
     */
    private String id;
    private String orderNum;

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_order_detail);
        id = getIntent().getStringExtra("id");
        orderNum = getIntent().getStringExtra("orderNum");
    }

    @Override
    protected void bindViews() {
        order_detail_titleBar = findViewById(R.id.order_detail_titleBar);
        order_detail_text = findViewById(R.id.order_detail_text);
        order_detail_titleBar.setTitle("订单详情");
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Interim text until the reply arrives. It is overwritten on success and kept on failure
        // or a non-200 code.
        order_detail_text.setText("订单号：" + orderNum);
        mvpPresenter.orderDetail(this, SharedPreferencesManager.getToken(), id);
    }

    @Override
    protected void setListener() {
        order_detail_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getOrderDetailSuccess(String json) {
        OrderDetailBean orderDetail = new Gson().fromJson(json, OrderDetailBean.class);
        if (orderDetail.getCode() == 200) {
            StringBuilder sb = new StringBuilder("订单号：" + orderNum + "\n");
            double total = 0;
            // An empty order_product list yields just the header and 合计：￥0.00.
            for (OrderDetailBean.DataBean.OrderProductBean product : orderDetail.getData().getOrder_product()) {
                sb.append("\n").append(product.getName()).append("  ").append(product.getShuxing())
                        .append("\n￥").append(product.getPrice()).append(" × ").append(product.getNum()).append("\n");
                // price must parse as a number. For example, "12.50" × 2 plus "3.00" × 1 sums to
                // 28.0, which prints as 28.00.
                total += Double.parseDouble(product.getPrice()) * product.getNum();
            }
            // %.2f rounds the double sum to two decimals and uses the default locale's decimal
            // separator.
            sb.append("\n合计：￥").append(String.format("%.2f", total));
            order_detail_text.setText(sb.toString());
        } else {
            ToastUtils.showToast(orderDetail.getMsg());
        }
    }

    @Override
    public void getOrderDetailFailed() {
        ToastUtils.showToast("获取订单详情失败");
    }

    /**
     * The list, delete, remind and confirm-receipt callbacks are empty because this screen only
     * issues the detail request.
     */
    @Override
    public void getOrderListSuccess(String json) {
    }

    @Override
    public void getOrderListFailed() {
    }

    @Override
    public void deleteOrderSuccess(String json) {
    }

    @Override
    public void deleteOrderFailed() {
    }

    @Override
    public void remindSendSuccess(String json) {
    }

    @Override
    public void remindSendFailed() {
    }

    @Override
    public void comfireReceiveSuccess(String json) {
    }

    @Override
    public void comfireReceiveFailed() {
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }
}
