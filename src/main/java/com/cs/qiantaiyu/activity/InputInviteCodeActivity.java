/*
 * Final step of registration: it takes an invite code, looks up its owner, asks the user to
 * confirm that inviter, then registers with the phone, code and password passed in from the
 * previous screen. Control runs from the register button to RegisterPresenter.getInviter and back
 * through getInviterSuccess. From there it goes into a ComfireBandDialog whose confirmation calls
 * comfireBand, and then to register and registerSuccess. On success it broadcasts finishActivity
 * and returns to a LoginActivity already in the stack.
 */
package com.cs.qiantaiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.bean.LoginNoDataBean;
import com.cs.qiantaiyu.bean.MyInfoBean;
import com.cs.qiantaiyu.customview.ComfireBandDialog;
import com.cs.qiantaiyu.presenter.RegisterPresenter;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.cs.qiantaiyu.util.ToastUtils;
import com.cs.qiantaiyu.view.InviteCodeView;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 填写邀请码，确认邀请人后和注册页带来的手机号、验证码、密码一起注册
 */
public class InputInviteCodeActivity extends BaseMvpActivity<RegisterPresenter> implements InviteCodeView,
        ComfireBandDialog.ComfireBandListener {

    EasyTitleBar invite_code_titleBar;
    EditText invite_code_input;
    TextView invite_code_register;
    /**
     * phone, code and password are read from the launching intent and only forwarded to register.
     * getStringExtra gives null for any extra the caller did not supply.
     */
    String phone;
    String code;
    String password;

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_input_invite_code);
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        password = getIntent().getStringExtra("password");
    }

    @Override
    protected void bindViews() {
        invite_code_titleBar = findViewById(R.id.invite_code_titleBar);
        invite_code_input = findViewById(R.id.invite_code_input);
        invite_code_register = findViewById(R.id.invite_code_register);
        invite_code_titleBar.setTitle("填写邀请码");
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        invite_code_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        invite_code_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintKbTwo();
                // Only an empty field is rejected here. Whitespace or code format is left to the
                // server lookup.
                if (invite_code_input.getText().toString().isEmpty()) {
                    ToastUtils.showToast("请输入邀请码");
                    return;
                }
                // The code is read again in comfireBand, so any edit made while the dialog is open
                // changes what register receives.
                mvpPresenter.getInviter(InputInviteCodeActivity.this, invite_code_input.getText().toString());
            }
        });
    }

    /**
     * 邀请码有主：确认绑定该邀请人后再注册
     */
    @Override
    public void getInviterSuccess(String json) {
        // A code of 200 means the invite code has an owner. Any other code shows the server's msg
        // and no dialog opens.
        MyInfoBean bean = new Gson().fromJson(json, MyInfoBean.class);
        if (bean.getCode() == 200) {
            // The activity passes itself as the listener, so confirming in the dialog calls
            // comfireBand below.
            ComfireBandDialog dialog = new ComfireBandDialog(this, this);
            // 弹窗的控件在onCreate里绑定，show之后才能设置
            dialog.show();
            dialog.setViewData(bean.getData().getNickname(), bean.getData().getAvatar());
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getInviterFailed() {
        ToastUtils.showToast("获取邀请人失败");
    }

    @Override
    public void comfireBand() {
        // Sends the invite code as it currently stands in the input, together with the three
        // values carried over from the registration page.
        mvpPresenter.register(this, phone, code, password, invite_code_input.getText().toString());
    }

    @Override
    public void registerSuccess(String result) {
        LoginNoDataBean bean = new Gson().fromJson(result, LoginNoDataBean.class);
        if (bean.getCode() == 200) {
            ToastUtils.showToast("注册成功");
            // 关闭注册页，回到登录页
            sendBroadcast(new Intent("finishActivity"));
            Intent intent = new Intent(this, LoginActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses the LoginActivity already in the stack and removes
            // the activities above it, rather than stacking a second login screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void registerFailed() {
        ToastUtils.showToast("注册失败，请稍后重试");
    }

    /**
     * getCodeSuccess and getCodeFailed come from InviteCodeView and are left empty because this
     * screen never requests a code.
     */
    @Override
    public void getCodeSuccess(String codeResult) {
    }

    @Override
    public void getCodeFailed() {
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }
}
