/*
 * Message center with four rows, each opening MessageDetailActivity with a string type extra. The
 * type is the row's position in rowIds plus one, so reordering rowIds changes which type each row
 * sends.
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
 * 消息中心：系统消息(1)、邀请通知(2)、物流详情(3)、优惠券(4)
 */
public class MessageActivity extends BaseMvpActivity {

    EasyTitleBar message_titleBar;
    /**
     * Order matters: position 0 sends "1", and so on up to position 3, which sends "4".
     */
    int[] rowIds = {R.id.message_system, R.id.message_invite, R.id.message_wuliu, R.id.message_coupon};

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void bindViews() {
        message_titleBar = findViewById(R.id.message_titleBar);
        message_titleBar.setTitle("消息中心");
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        message_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        for (int i = 0; i < rowIds.length; i++) {
            // Computed per iteration and captured as final, so each listener keeps its own value.
            // For example, i = 2 gives "3" for message_wuliu.
            final String type = String.valueOf(i + 1);
            findViewById(rowIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                    // Sent as a String rather than an int, so the receiver has to read it with
                    // getStringExtra.
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }
}
