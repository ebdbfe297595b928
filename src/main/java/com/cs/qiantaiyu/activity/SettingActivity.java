/*
 * Shows the settings menu. Four rows are wired by SettingActivity_ViewBinding to onViewClicked:
 * three of them open another screen, and sign-out asks for confirmation. Confirming starts
 * LoginActivity in a fresh task and overwrites the stored "marriagetoken" value. The presenter is
 * a plain BasePresenter, and no presenter calls are made.
 */
package com.cs.qiantaiyu.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.next.easytitlebar.view.EasyTitleBar;

public class SettingActivity extends BaseMvpActivity {


    @BindView(R.id.setting_titleBar)
    EasyTitleBar setting_titleBar;
    ActionSheetDialog dialog;
    /**
     * One Intent is reused for the rows' navigation; logout builds its own. Each branch only
     * replaces its target class.
     */
    Intent intent = new Intent();

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // The status bar is styled here because bindViews is left empty.
        StatusBarUtil.setColor(SettingActivity.this,true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void setListener() {
        // The title bar's left part closes the settings screen.
        setting_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void bindViews() {

    }

    @OnClick({R.id.account_security, R.id.sign_out, R.id.help_feedback, R.id.about_us})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_security:
                intent.setClass(SettingActivity.this, AccountSecurityActivity.class);
                startActivity(intent);
                break;
            case R.id.sign_out:
                showLogoutDialog();
                break;
            case R.id.help_feedback:
                intent.setClass(mContext, HelpFeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.about_us:
                intent.setClass(this, AboutUsActivity.class);
                startActivity(intent);
                break;
        }
    }
    private void showLogoutDialog() {
        // Declared final so that the button listeners can dismiss this same dialog. Attaching them
        // right after show is fine because no click can be handled in the middle of this UI-thread
        // call.
        final NormalDialog dialog = new NormalDialog(SettingActivity.this);
        dialog.content("确定要退出登录吗？")
                .style(1)
                .titleTextSize(20)
                .btnText("取消", "确定")
                .show();

        // The listeners follow btnText's order: the first button only dismisses, and the second
        // dismisses and then logs out.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        onLogout();
                    }
                });
    }
    public void onLogout() {
        Intent intent = new Intent();
        intent.setClass(mContext, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity of the current task, so
        // pressing back from the login screen cannot return to settings.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
        // The stored token is overwritten only on this confirmed path, after the login screen has
        // been requested.
        SharedPreferencesManager.setValue("marriagetoken", "");
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }
}
