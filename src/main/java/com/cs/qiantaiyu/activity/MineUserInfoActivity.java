/*
 * Read-only profile screen. It renders a MyInfoBean.DataBean, passed as the serializable extra
 * myInfo, as four labeled lines: nickname, ID, mobile and invite code. No request is made, so the
 * text is exactly what the caller sent.
 */
package com.cs.qiantaiyu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.bean.MyInfoBean;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 个人信息：显示我的页面带来的 myInfo
 */
public class MineUserInfoActivity extends BaseMvpActivity {

    EasyTitleBar mine_user_info_titleBar;
    TextView mine_user_info_text;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_user_info);
    }

    @Override
    protected void bindViews() {
        mine_user_info_titleBar = findViewById(R.id.mine_user_info_titleBar);
        mine_user_info_text = findViewById(R.id.mine_user_info_text);
        mine_user_info_titleBar.setTitle("个人信息");
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The caller must put myInfo. Without it the cast yields null and the next statement
        // throws on getNickname.
        MyInfoBean.DataBean myInfo = (MyInfoBean.DataBean) getIntent().getSerializableExtra("myInfo");
        // Fields are concatenated as returned, so a null field shows up as the text null.
        mine_user_info_text.setText("昵称：" + myInfo.getNickname()
                + "\nID：" + myInfo.getId()
                + "\n手机号：" + myInfo.getMobile()
                + "\n邀请码：" + myInfo.getCode());
    }

    @Override
    protected void setListener() {
        mine_user_info_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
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
