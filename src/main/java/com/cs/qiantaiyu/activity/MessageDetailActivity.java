/*
 * Shows one category of messages in a paged, pull-to-refresh list. The category code from the
 * launching intent picks the title and which of four adapters backs the list, then the presenter
 * is asked for page 1 and calls back into getMessageListSuccess or getMessageListFailed.
 * Pull-to-refresh sets the shared page counter back to 1 and load-more increments it before asking
 * again. The success callback uses that same counter to decide which flag it passes with the
 * returned rows.
 */
package com.cs.qiantaiyu.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.adapter.InviteNotifyAdapter;
import com.cs.qiantaiyu.adapter.MessageCouponAdapter;
import com.cs.qiantaiyu.adapter.SystemMessageAdapter;
import com.cs.qiantaiyu.adapter.WuliuAdapter;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.bean.MessageListBean;
import com.cs.qiantaiyu.presenter.MessageListPresenter;
import com.cs.qiantaiyu.util.CommonUtil;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.util.ToastUtils;
import com.cs.qiantaiyu.view.MessageListView;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 功能描述：消息详情
 */
public class MessageDetailActivity extends BaseMvpActivity<MessageListPresenter> implements MessageListView {
    @BindView(R.id.message_detai_titleBar)
    EasyTitleBar message_detai_titleBar;
    @BindView(R.id.message_detail_list)
    RecyclerView message_detail_list;
    @BindView(R.id.message_detail_refresh)
    SmartRefreshLayout message_detail_refresh;
    /**
     * Category code read from the intent extra "type". It must be present, since equals is called
     * on it directly, and only "1" to "4" get an adapter.
     */
    private String type;

    /**
     * Only the adapter matching type is created and the other three stay null. Each later branch
     * on type touches just its own adapter.
     */
    SystemMessageAdapter systemMessageAdapter;
    WuliuAdapter wuliuAdapter;
    InviteNotifyAdapter inviteNotifyAdapter;
    MessageCouponAdapter couponAdapter;

    /**
     * Page number sent to the presenter, starting at 1. The listeners change it before each
     * request, so while a request is in flight it holds the page that request asked for.
     */
    private int page = 1;
    private Gson gson = new Gson();

    private MessageListBean messageList;
    /**
     * Set from page in the success callback, true for page 1 and false for later pages, and passed
     * as the second argument to CommonUtil.setListData.
     */
    private boolean refresh = true;

    @Override
    protected MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // Read here because bindViews branches on it.
        type = getIntent().getStringExtra("type");
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        message_detail_list.setLayoutManager(manager);
        // Example: type "3" gets WuliuAdapter and its title. A code outside 1 to 4 leaves the list
        // with no adapter, and the success branches then drop every response.
        if (type.equals("1")) {
            message_detai_titleBar.setTitle("系统消息");
            systemMessageAdapter = new SystemMessageAdapter();
            message_detail_list.setAdapter(systemMessageAdapter);
        }else if (type.equals("3")) {
            message_detai_titleBar.setTitle("物流详情");
            wuliuAdapter = new WuliuAdapter();
            message_detail_list.setAdapter(wuliuAdapter);
        }else if (type.equals("2")){
            message_detai_titleBar.setTitle("邀请通知");
            inviteNotifyAdapter = new InviteNotifyAdapter();
            message_detail_list.setAdapter(inviteNotifyAdapter);
        }else if (type.equals("4")){
            message_detai_titleBar.setTitle("优惠券");
            couponAdapter = new MessageCouponAdapter();
            message_detail_list.setAdapter(couponAdapter);
        }

        // First request, for page 1, since page has not been changed yet.
        mvpPresenter.getMessageList(this,  SharedPreferencesManager.getToken(),String.valueOf(page),type);
    }

    @Override
    protected void setListener() {
        message_detai_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        message_detail_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so the success callback sees the page being
                // loaded; from page 2 this asks for page 3.
                page++;
                mvpPresenter.getMessageList(MessageDetailActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page), type);
            }
        });
        message_detail_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback pass true to setListData for this
                // response.
                page = 1;
                mvpPresenter.getMessageList(MessageDetailActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page), type);
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }


    @Override
    public void getMessageListSuccess(String result) {
        // Both indicators stop first, whichever gesture started the request, so neither keeps
        // spinning when the body reports an error.
        message_detail_refresh.finishLoadMore();
        message_detail_refresh.finishRefresh();
        messageList = gson.fromJson(result, MessageListBean.class);
        // A code other than 200 shows the server's message and leaves the list as it is; a 200
        // with null data changes nothing.
        if (messageList.getCode() == 200) {
            if (messageList.getData() != null) {
                if (page == 1) {
                    refresh = true;
                }else {
                    refresh = false;
                }
                // Same branching as bindViews, so the rows go to the adapter that is attached to
                // the list.
                if (type.equals("1")){
                    CommonUtil.setListData(systemMessageAdapter,refresh,messageList.getData(),0,20,CommonUtil.EMPTY_MESSAGE);
                }else if (type.equals("3")){
                    CommonUtil.setListData(wuliuAdapter,refresh,messageList.getData(),0,20,CommonUtil.EMPTY_MESSAGE);
                }else if (type.equals("2")){
                    CommonUtil.setListData(inviteNotifyAdapter,refresh,messageList.getData(),0,20,CommonUtil.EMPTY_MESSAGE);
                }else  if (type.equals("4")){
                    CommonUtil.setListData(couponAdapter,refresh,messageList.getData(),0,20,CommonUtil.EMPTY_MESSAGE);
                }

            }
        } else {
            ToastUtils.showToast(messageList.getMsg());
        }
    }

    @Override
    public void getMessageListFailed() {
        // On failure the list is left unchanged and the indicators stop; a failed load-more gives
        // its page back, so the next one asks for it again.
        if (page > 1) page--;
        message_detail_refresh.finishLoadMore();
        message_detail_refresh.finishRefresh();
    }
}
