/*
 * Shows a two-column grid of list items for the category passed as the "catoId" extra, and closes
 * itself on a "finishActivity" broadcast. Each request goes through
 * CatogroyListPresenter.getCatogroyList with the token, the current page, the fixed "2", keyword,
 * the category id and filter; replies come back in getCatogroyListSuccess or
 * getCatogroyListFailed. Refresh sets page to 1, load-more adds 1 before sending, and a failed
 * later page takes it back. Results are passed to CommonUtil.setListData with EMPTY_NONE.
 */
package com.cs.qiantaiyu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.adapter.CatogoryListAdapter;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.bean.CatogroyListBean;
import com.cs.qiantaiyu.presenter.CatogroyListPresenter;
import com.cs.qiantaiyu.util.CommonUtil;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.cs.qiantaiyu.util.ToastUtils;
import com.cs.qiantaiyu.view.CatogroyListVew;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Desc:     V专区 活动
 */
public class VIPAreaActivity extends BaseMvpActivity<CatogroyListPresenter> implements CatogroyListVew {

    @BindView(R.id.vip_area_list)
    RecyclerView vip_area_list;
    @BindView(R.id.vip_area_titleBar)
    EasyTitleBar vip_area_titleBar;
    @BindView(R.id.vip_area_refresh)
    SmartRefreshLayout vip_area_refresh;

    /**
     * Page sent with the next request; it starts at 1 and is lowered only while it is above 1.
     */
    private int page = 1;
    private Gson gson = new Gson();
    private CatogroyListBean catogroyList;
    CatogoryListAdapter catogoryListAdapter;
    /**
     * Defaults to 0 when the intent has no "catoId" extra; it is sent as a decimal string, so 7
     * becomes "7".
     */
    private int catoId;
    /**
     * keyword and filter go out with every request but are never changed in this class.
     */
    private String filter = "";
    private String keyword = "";

    @Override
    protected CatogroyListPresenter createPresenter() {
        return new CatogroyListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {

        catoId = getIntent().getIntExtra("catoId", 0);
        setContentView(R.layout.activity_vip_area);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

        StatusBarUtil.setColor(this, false);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        catogoryListAdapter = new CatogoryListAdapter(true);
        vip_area_list.setAdapter(catogoryListAdapter);
        // Two items per row, scrolling vertically, in normal rather than reversed order.
        GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        vip_area_list.setLayoutManager(manager);
        // No request is sent here directly: autoRefresh starts a refresh, and the
        // OnRefreshListener set in setListener sends the page-1 request.
        vip_area_refresh.autoRefresh();

    }

    @Override
    protected void setListener() {

        vip_area_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Incremented first, so getCatogroyListSuccess sees the page being fetched; after
                // page 3, a load-more asks for 4.
                page++;
                mvpPresenter.getCatogroyList(VIPAreaActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page), "2", keyword, String.valueOf(catoId), filter);

            }
        });
        vip_area_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                page = 1;
                mvpPresenter.getCatogroyList(VIPAreaActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page), "2", keyword, String.valueOf(catoId), filter);

            }
        });
        vip_area_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @OnClick({})
    @Nullable
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }

    }

    @Override
    public void getCatogroyListSuccess(String s) {
        // Both indicators are stopped because the reply does not say whether a refresh or a
        // load-more requested it.
        vip_area_refresh.finishLoadMore();
        vip_area_refresh.finishRefresh();
        catogroyList = gson.fromJson(s, CatogroyListBean.class);
        // A non-200 code only shows the server's message; a 200 with null data leaves the grid
        // unchanged.
        if (catogroyList.getCode() == 200) {
            if (catogroyList.getData() != null) {

                // Page 1 passes true and every later page passes false; the remaining arguments
                // are fixed.
                if (page == 1) {
                    CommonUtil.setListData(catogoryListAdapter, true, catogroyList.getData(), 0, 20, CommonUtil.EMPTY_NONE);
                } else {
                    CommonUtil.setListData(catogoryListAdapter, false, catogroyList.getData(), 0, 20, CommonUtil.EMPTY_NONE);

                }
            }
        } else {
            ToastUtils.showToast(catogroyList.getMsg());
        }
    }

    @Override
    public void getCatogroyListFailed() {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (page > 1) page--;
        vip_area_refresh.finishLoadMore();
        vip_area_refresh.finishRefresh();
    }

    /**
     * Created and registered in the first onStart. Any broadcast with action "finishActivity"
     * closes this screen.
     */
    FinshReceiver mFinsh;

    /**
     * Finishes the activity on any broadcast it receives; the IntentFilter used at registration
     * limits that to the "finishActivity" action.
     */
    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again each time the screen returns to the foreground, so the null check
        // keeps the receiver from being registered a second time.
        if (mFinsh == null) {
            mFinsh = new FinshReceiver();
            registerReceiver(mFinsh, new IntentFilter("finishActivity"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mFinsh);
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }
}
