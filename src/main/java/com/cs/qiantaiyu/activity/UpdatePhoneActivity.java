/*
 * Binds a new phone number. The user enters it, requests a verification code through
 * UpdatePhonePresenter.sendCode, then submits the number and code with the stored token through
 * updatePhone. phoneFormat gates both buttons and also stores the entered number in phone, so each
 * request uses the field's contents at click time. After a successful send, a 60-second
 * CountDownTimer locks the get-code button, and the confirm button stays disabled while an update
 * is pending. On success the screen broadcasts finishActivity and closes.
 */
package com.cs.qiantaiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.bean.CommentResult;
import com.cs.qiantaiyu.presenter.UpdatePhonePresenter;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.cs.qiantaiyu.util.ToastUtils;
import com.cs.qiantaiyu.view.UpdatePhoneView;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * Desc:     绑定新手机号（原手机号已在上一页验证）
 */
public class UpdatePhoneActivity extends BaseMvpActivity<UpdatePhonePresenter> implements UpdatePhoneView {

    EasyTitleBar update_phone_titleBar;
    TextView update_phone_old;
    EditText update_phone_new;
    EditText update_phone_code;
    TextView update_get_code;
    TextView update_phone_comfire;
    /**
     * Set only by phoneFormat. It holds the last number read from update_phone_new, even when that
     * number failed the checks.
     */
    String phone;

    @Override
    protected UpdatePhonePresenter createPresenter() {
        return new UpdatePhonePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_update_phone);
    }

    @Override
    protected void bindViews() {
        update_phone_titleBar = findViewById(R.id.update_phone_titleBar);
        update_phone_old = findViewById(R.id.update_phone_old);
        update_phone_new = findViewById(R.id.update_phone_new);
        update_phone_code = findViewById(R.id.update_phone_code);
        update_get_code = findViewById(R.id.update_get_code);
        update_phone_comfire = findViewById(R.id.update_phone_comfire);
        update_phone_titleBar.setTitle("修改手机号");
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The old number is only displayed and is never sent with the update.
        update_phone_old.setText("原手机号：" + getIntent().getStringExtra("phone"));
    }

    @Override
    protected void setListener() {
        update_phone_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        update_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintKbTwo();
                // sendCode runs only if the number passes phoneFormat. The countdown starts later,
                // in getCodeSuccess, and only on a 200 reply.
                if (phoneFormat()) {
                    mvpPresenter.sendCode(UpdatePhoneActivity.this, phone);
                }
            }
        });
        update_phone_comfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is checked and read again here, so a number edited after the code was
                // sent is what updatePhone receives.
                if (phoneFormat()) {
                    if (update_phone_code.getText().toString().equals("")) {
                        ToastUtils.showToast("请输入验证码");
                        return;
                    }
                    // Disabled before the request so extra taps send nothing. requestSuccess and
                    // requestFailed both enable it again.
                    update_phone_comfire.setEnabled(false);
                    mvpPresenter.updatePhone(UpdatePhoneActivity.this, SharedPreferencesManager.getToken(), phone, update_phone_code.getText().toString());
                }
            }
        });
    }

    /**
     * 把输入的新手机号存进phone，空或不是11位时提示
     */
    public boolean phoneFormat() {
        phone = update_phone_new.getText().toString();
        if (phone.equals("")) {
            ToastUtils.showToast("请输入新手机号");
            return false;
        }
        // Length is the only rule here: any 11 characters pass, and for example 10 or 12 are
        // rejected.
        if (phone.length() != 11) {
            ToastUtils.showToast("手机号应为11位数");
            return false;
        }
        return true;
    }

    /**
     * 验证码获取倒计时
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 45300 ms left shows 45秒. Disabling on each
            // tick keeps the button locked for the whole countdown.
            update_get_code.setText(millisUntilFinished / 1000 + "秒");
            update_get_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the label and enables the button again, allowing another send.
            update_get_code.setText("获取验证码");
            update_get_code.setEnabled(true);
        }
    };

    @Override
    public void getCodeSuccess(String s) {
        CommentResult commentResult = new Gson().fromJson(s, CommentResult.class);
        if (commentResult.getCode() == 200) {
            // Because the timer starts only after a 200 reply, a failed send leaves the button
            // usable at once.
            timer.start();
            ToastUtils.showToast("已发送");
        } else {
            ToastUtils.showToast(commentResult.getMsg());
        }
    }

    @Override
    public void getCodeFailed() {
        ToastUtils.showToast("获取验证码失败");
    }

    @Override
    public void requestSuccess(String s) {
        // Enabled again before parsing, so a non-200 reply still lets the user retry.
        update_phone_comfire.setEnabled(true);
        CommentResult commentResult = new Gson().fromJson(s, CommentResult.class);
        if (commentResult.getCode() == 200) {
            ToastUtils.showToast("修改成功");
            // 关闭验证原手机号页面
            sendBroadcast(new Intent("finishActivity"));
            finish();
        } else {
            ToastUtils.showToast(commentResult.getMsg());
        }
    }

    @Override
    public void requestFailed() {
        update_phone_comfire.setEnabled(true);
        ToastUtils.showToast("修改手机号失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls, which would otherwise update views of a destroyed
        // activity.
        timer.cancel();
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }
}
