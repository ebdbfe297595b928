/*
 * Phone-and-password login screen. The login button checks that both fields are non-empty, hands
 * them to LoginPresenter.login, and the presenter reports back through loginSuccess or
 * loginFailed. A body code of 200 stores the token under the key marriagetoken and restarts
 * MainActivity as a fresh task. Any other code shows the server message. The register link opens
 * RegisterActivity on top of this screen.
 */
package com.cs.qiantaiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.bean.LoginBean;
import com.cs.qiantaiyu.presenter.LoginPresenter;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.cs.qiantaiyu.util.ToastUtils;
import com.cs.qiantaiyu.view.LoginView;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 登录：手机号+密码，成功后保存token进入主页
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {

    EasyTitleBar login_titleBar;
    EditText login_phone;
    EditText login_pwd;
    TextView login_btn;
    TextView login_to_register;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void bindViews() {
        login_titleBar = findViewById(R.id.login_titleBar);
        login_phone = findViewById(R.id.login_phone);
        login_pwd = findViewById(R.id.login_pwd);
        login_btn = findViewById(R.id.login_btn);
        login_to_register = findViewById(R.id.login_to_register);
        login_titleBar.setTitle("登录");
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        login_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintKbTwo();
                // Only emptiness is checked. No length or format rule is applied to either field
                // before the request.
                if (login_phone.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入您的手机号");
                    return;
                }
                if (login_pwd.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入您的登录密码");
                    return;
                }
                // Both values are read at click time and passed untrimmed, exactly as typed.
                mvpPresenter.login(LoginActivity.this, login_phone.getText().toString(), login_pwd.getText().toString());
            }
        });
        login_to_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished, so backing out of registration returns here.
                // InputInviteCodeActivity later comes back to this same instance through
                // CLEAR_TOP.
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });
    }

    @Override
    public void loginSuccess(String json) {
        // loginFailed covers a failed request. Here the request went through, and the code in the
        // body decides the outcome.
        LoginBean loginBean = new Gson().fromJson(json, LoginBean.class);
        if (loginBean.getCode() == 200) {
            // Saved before MainActivity starts. Its tabs 2 and 3 check
            // SharedPreferencesManager.getToken for a non-empty token.
            SharedPreferencesManager.setValue("marriagetoken", loginBean.getData().getToken());
            Intent intent = new Intent(this, MainActivity.class);
            // 清空返回栈，主页按新的登录状态重建
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showToast(loginBean.getMsg());
        }
    }

    @Override
    public void loginFailed() {
        ToastUtils.showToast("登录失败，请稍后重试");
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }
}
