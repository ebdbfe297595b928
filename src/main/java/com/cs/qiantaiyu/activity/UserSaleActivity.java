/*
 * Shows a paged, vertical list of one user's sales records, each row giving a time, a personal
 * count and a team count. Every SalesPresenter.getSales request carries the stored token, the
 * intent's "id" extra and the current page, and the presenter answers through getSalesSuccess or
 * getSalesFailed. The page field is the state the request and reply paths share: the first load
 * and pull-to-refresh use page 1, load-more advances it before asking, and a failure steps it
 * back. Each reply is parsed with Gson into MineSalesBean and handed, with the adapter, to
 * CommonUtil.setListData.
 */
package com.cs.qiantaiyu.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
 * Desc:   个人的历史销量明细
 */
public class UserSaleActivity extends BaseMvpActivity<SalesPresenter> implements SalesView {

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }

    @BindView(R.id.mine_sale_titleBar)
    EasyTitleBar mine_sale_titleBar;
    @BindView(R.id.mine_sale_list)
    RecyclerView mine_sale_list;
    private Gson gson = new Gson();
    /**
     * Page number sent with the next request; it starts at 1, only load-more raises it, and the
     * failure path lowers it only while it is above 1.
     */
    private int page = 1;
    /**
     * Read once in loadViewLayout and reused unchanged by every request.
     */
    private String id;
    private MineSaleAdapter adapter;
    /**
     * Holds the most recently parsed reply; each success replaces it.
     */
    MineSalesBean mineSales;
    @BindView(R.id.mine_sale_refresh)
    SmartRefreshLayout mine_sale_refresh;


    @Override
    protected SalesPresenter createPresenter() {
        return new SalesPresenter(this);
    }

    @Override
    protected void loadViewLayout() {

        id = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_mine_sale);
        // ButterKnife.bind(this) fills the @BindView fields through UserSaleActivity_ViewBinding,
        // so it has to come after setContentView has created the views.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        mine_sale_titleBar.setTitle("销量明细");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // The adapter starts with an empty list, so nothing is shown until the page-1 request
        // below is answered.
        adapter = new MineSaleAdapter();
        mine_sale_list.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mine_sale_list.setLayoutManager(manager);
        mvpPresenter.getSales(this, SharedPreferencesManager.getToken(), id, String.valueOf(page));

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
                // Advanced before the request, so page already names the page being fetched when
                // getSalesSuccess checks it; after page 2 has loaded, the next load-more asks for
                // 3.
                page++;
                mvpPresenter.getSales(UserSaleActivity.this, SharedPreferencesManager.getToken(), id, String.valueOf(page));

            }

        });
        mine_sale_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to 1 makes getSalesSuccess pass true to setListData for this reply.
                page = 1;
                mvpPresenter.getSales(UserSaleActivity.this, SharedPreferencesManager.getToken(), id, String.valueOf(page));

            }
        });
    }

    @Override
    public void getSalesSuccess(String s) {
        // Both indicators are stopped whichever gesture started the request, since the reply does
        // not say which one it answers.
        mine_sale_refresh.finishRefresh();
        mine_sale_refresh.finishLoadMore();
        mineSales = gson.fromJson(s, MineSalesBean.class);
        // A non-200 code shows the server's message and leaves the list as it was; a 200 with null
        // data also changes nothing.
        if (mineSales.getCode() == 200) {
            if (mineSales.getData() != null) {

                // The flag is true only for page 1 and false for every later page; the other
                // arguments stay fixed at 0, 20 and EMPTY_RECORD.
                if (page == 1) {
                    CommonUtil.setListData(adapter, true, mineSales.getData(), 0, 20, CommonUtil.EMPTY_RECORD);
                } else {
                    CommonUtil.setListData(adapter, false, mineSales.getData(), 0, 20, CommonUtil.EMPTY_RECORD);

                }
            }
        } else {
            ToastUtils.showToast(mineSales.getMsg());
        }

    }

    @Override
    public void getSalesFailed() {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (page > 1) page--;
        mine_sale_refresh.finishRefresh();
        mine_sale_refresh.finishLoadMore();
    }

    /**
     * Binds each record into the item_mine_sale layout, starting from its own empty ArrayList.
     */
    public class MineSaleAdapter extends BaseQuickAdapter<MineSalesBean.DataBean, BaseViewHolder> {

        public MineSaleAdapter() {

            super(R.layout.item_mine_sale, new ArrayList<MineSalesBean.DataBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, MineSalesBean.DataBean item) {

            TextView mine_sale_date = helper.itemView.findViewById(R.id.mine_sale_date);
            TextView mine_personal_sale = helper.itemView.findViewById(R.id.mine_personal_sale);
            TextView mine_team_sale = helper.itemView.findViewById(R.id.mine_team_sale);
            LinearLayout layout = helper.itemView.findViewById(R.id.mine_sale_layout);
            mine_sale_date.setText(item.getTime());
            // Appending "" means setText always receives text, whatever type the getter returns.
            mine_personal_sale.setText(item.getMy_num() + "");
            mine_team_sale.setText(item.getTeam_num() + "");
            // Only the row at the last adapter position gets the white_10_bottom_conner drawable;
            // with 5 rows, position 4 gets it. The else branch is needed because rows are
            // recycled: a view that was once last would otherwise keep that drawable.
            if (helper.getAdapterPosition() == adapter.getData().size() - 1) {
                layout.setBackground(getResources().getDrawable(R.drawable.white_10_bottom_conner));

            } else {
                layout.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }
}
