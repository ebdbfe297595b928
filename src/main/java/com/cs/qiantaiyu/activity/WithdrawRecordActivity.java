/*
 * Shows the user's withdrawal history in a paged list with pull-to-refresh and load-more.
 * processLogic asks for page 1 and sets up the adapter and layout manager. Refresh resets page to
 * 1 and load-more advances it. Each reply lands in getWithdrawRecordSuccess, which passes true to
 * CommonUtil.setListData for page 1 and false otherwise. page is the only paging state, and both
 * listeners and both callbacks share it.
 */
package com.cs.qiantaiyu.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.bean.WithdrawRecordBean;
import com.cs.qiantaiyu.presenter.WithdrawRecordPresenter;
import com.cs.qiantaiyu.util.CommonUtil;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.util.ToastUtils;
import com.cs.qiantaiyu.view.WithdrawRecordVew;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 类的作用：提现记录
 */


public class WithdrawRecordActivity extends BaseMvpActivity<WithdrawRecordPresenter> implements WithdrawRecordVew {

    @BindView(R.id.withdraw_record_titleBar)
    EasyTitleBar withdraw_record_titleBar;
    @BindView(R.id.withdraw_record_refresh)
    SmartRefreshLayout withdraw_record_refresh;
    @BindView(R.id.withdraw_record_list)
    RecyclerView withdraw_record_list;

    private WithdrawRecordAdapter adapter;

    private WithdrawRecordBean withdrawRecord;
    private Gson gson = new Gson();
    /**
     * Starts at 1; raised by load-more, reset by refresh, and lowered again when a load-more
     * request fails.
     */
    private int page = 1;
    /**
     * Sent unchanged with every request and never changed in this class.
     */
    private int type = 1;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_withdraw_record);
        ButterKnife.bind(this);
    }

    @Override
    protected WithdrawRecordPresenter createPresenter() {
        return new WithdrawRecordPresenter(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Asks for page 1 with the stored token; the reply is handled in getWithdrawRecordSuccess.
        mvpPresenter.getWithdrawRecord(this, SharedPreferencesManager.getToken(), String.valueOf(page), String.valueOf(type));
        adapter = new WithdrawRecordAdapter();
        withdraw_record_list.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        withdraw_record_list.setLayoutManager(manager);

    }

    @Override
    protected void setListener() {

        withdraw_record_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        withdraw_record_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: after page 1 the first load-more asks for page 2; if that request
                // fails, getWithdrawRecordFailed sets page back to 1.
                page++;
                mvpPresenter.getWithdrawRecord(WithdrawRecordActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page), String.valueOf(type));
            }
        });
        withdraw_record_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh always restarts from page 1, so the success callback takes the page-1
                // branch.
                page = 1;
                mvpPresenter.getWithdrawRecord(WithdrawRecordActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page), String.valueOf(type));
            }

        });
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }

    @Override
    public void getWithdrawRecordSuccess(String data) {
        // Both indicators are stopped on every reply, whichever gesture started the request.
        withdraw_record_refresh.finishLoadMore();
        withdraw_record_refresh.finishRefresh();
        withdrawRecord = gson.fromJson(data, WithdrawRecordBean.class);
        if (withdrawRecord.getCode() == 200) {
            if (withdrawRecord.getData() != null) {
                // Only page 1 passes true. The 0, 20 and EMPTY_RECORD arguments go to CommonUtil
                // unchanged, and a 200 reply with null data leaves the list untouched.
                if (page == 1) {
                    CommonUtil.setListData(adapter, true, withdrawRecord.getData(), 0, 20, CommonUtil.EMPTY_RECORD);
                } else {
                    CommonUtil.setListData(adapter, false, withdrawRecord.getData(), 0, 20, CommonUtil.EMPTY_RECORD);
                }
            }
        }else{
            ToastUtils.showToast(withdrawRecord.getMsg());
        }
    }

    @Override
    public void getWithdrawRecordFailed() {
        // On failure the indicators stop and the list keeps its rows; a failed load-more gives its
        // page back, so the next one asks for it again.
        if (page > 1) page--;
        withdraw_record_refresh.finishLoadMore();
        withdraw_record_refresh.finishRefresh();
    }

    public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawRecordBean.DataBean, BaseViewHolder> {

        public WithdrawRecordAdapter() {
            // Starts with an empty list; each row inflates item_withdraw_record.
            super(R.layout.item_withdraw_record, new ArrayList<WithdrawRecordBean.DataBean>());

        }

        @Override
        protected void convert(BaseViewHolder helper, WithdrawRecordBean.DataBean item) {
            // The three text views are looked up on each bind, and the row's time, price and tip
            // text are read from the DataBean.
            TextView tip_tv = helper.itemView.findViewById(R.id.item_tip_tv);
            TextView time = helper.itemView.findViewById(R.id.item_time);
            TextView money_tv = helper.itemView.findViewById(R.id.money_tv);
            time.setText(item.getTime());
            // Appending "" turns the double price into text.
            money_tv.setText(item.getPrice() + "");
            tip_tv.setText(item.getText());
        }

    }
}
