/*
 * Shows sales statistics as a paged, pull-to-refresh list, one row per time entry with the user's
 * own and team figures. processLogic attaches an inner adapter and requests page 1 from the
 * presenter. The refresh and load-more listeners reset or advance the shared page counter and
 * request again, and getSalesSuccess or getSalesFailed receive the result. The success callback
 * uses that same counter to decide whether the rows are set as a first page or a later one.
 */
package com.cs.qiantaiyu.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.bean.MineSalesBean;
import com.cs.qiantaiyu.presenter.SalesPresenter;
import com.cs.qiantaiyu.util.CommonUtil;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.util.ToastUtils;
import com.cs.qiantaiyu.view.SalesView;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 功能描述：销量统计
 */
public class MineSaleActivity extends BaseMvpActivity<SalesPresenter> implements SalesView {
    @BindView(R.id.mine_sale_titleBar)
    EasyTitleBar mine_sale_titleBar;
    @BindView(R.id.mine_sale_list)
    RecyclerView mine_sale_list;
    @BindView(R.id.mine_sale_refresh)
    SmartRefreshLayout mine_sale_refresh ;
    /**
     * Created in processLogic. The inner adapter also reads it to find the last row.
     */
    private MineSaleAdapter adapter;
    /**
     * Page of the request in flight, starting at 1. Load-more increments it before asking and
     * refresh sets it back to 1.
     */
    private int page = 1;

    MineSalesBean mineSales;
    private Gson gson = new Gson();

    @Override
    protected SalesPresenter createPresenter() {
        return new SalesPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_sale);
        ButterKnife.bind(this);
    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Adapter and layout manager are attached before the first request, so the first response
        // finds the adapter in place.
        adapter = new MineSaleAdapter();
        mine_sale_list.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mine_sale_list.setLayoutManager(manager);

        mvpPresenter.getSales(this, SharedPreferencesManager.getToken(),String.valueOf(page));
    }
    @Override
    protected void bindViews() {

    }

    @Override
    protected void setListener() {
        mine_sale_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mine_sale_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mvpPresenter.getSales(MineSaleActivity.this, SharedPreferencesManager.getToken(),String.valueOf(page));
            }
        });
        mine_sale_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                mvpPresenter.getSales(MineSaleActivity.this, SharedPreferencesManager.getToken(),String.valueOf(page));
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }

    /**
     * Inner rather than static because convert reads the outer adapter field and the activity's
     * resources.
     */
    public class MineSaleAdapter extends BaseQuickAdapter<MineSalesBean.DataBean, BaseViewHolder> {

        public MineSaleAdapter() {
            // Starts with an empty list rather than null.
            super(R.layout.item_mine_sale, new ArrayList<MineSalesBean.DataBean>());
        }
        @Override
        protected void convert(BaseViewHolder helper, MineSalesBean.DataBean item) {
            TextView mine_sale_date = helper.getView(R.id.mine_sale_date);
            TextView mine_personal_sale = helper.getView(R.id.mine_personal_sale);
            TextView mine_team_sale = helper.getView(R.id.mine_team_sale);
            LinearLayout mine_sale_layout = helper.getView(R.id.mine_sale_layout);
            mine_sale_date.setText(item.getTime());
            // Appending an empty string makes the value a string, so the String overload of
            // setText is used whatever type the getter returns.
            mine_personal_sale.setText(item.getMy_num()+"");
            mine_team_sale.setText(item.getTeam_num()+"");
            // Only the row at the last position gets the bottom-corner drawable. With 5 rows,
            // position 4 gets it and positions 0 to 3 get plain white. The else branch is needed
            // because recycled views keep their previous background.
            if (helper.getAdapterPosition() == adapter.getData().size()-1){
                mine_sale_layout.setBackground(getResources().getDrawable(R.drawable.white_10_bottom_conner));
            }else {
                mine_sale_layout.setBackgroundColor(getResources().getColor(R.color.white));
            }


        }
    }
    @Override
    public void getSalesSuccess(String result) {
        // Both indicators stop before parsing, so neither keeps spinning on an error response.
        mine_sale_refresh.finishRefresh();
        mine_sale_refresh.finishLoadMore();
        mineSales = gson.fromJson(result, MineSalesBean.class);
        if (mineSales.getCode() == 200) {
            if (mineSales.getData() != null) {
                // Page 1 passes true and later pages pass false as the second argument to
                // CommonUtil.setListData.
                if (page == 1) {
                    CommonUtil.setListData(adapter, true, mineSales.getData(), 0, 20, CommonUtil.EMPTY_RECORD);
                }else {
                    CommonUtil.setListData(adapter, false, mineSales.getData(), 0, 20, CommonUtil.EMPTY_RECORD);
                 }
            }
        } else {
            // Non-200 codes show the server's message and leave the list unchanged.
            ToastUtils.showToast(mineSales.getMsg());
        }
    }

    @Override
    public void getSalesFailed() {
        // On failure the indicators stop; a failed load-more gives its page back.
        if (page > 1) page--;
        mine_sale_refresh.finishRefresh();
        mine_sale_refresh.finishLoadMore();
    }
}
