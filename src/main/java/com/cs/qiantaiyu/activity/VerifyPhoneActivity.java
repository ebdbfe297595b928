/*
 * Checks the user's current phone number with an SMS code before letting them change it. Tapping
 * get-code validates the number and calls UpdatePhonePresenter.sendCode; a 200 reply starts a
 * 60-second countdown on that button. Tapping confirm checks the number and code, disables the
 * button and calls checkPhone with the token. requestSuccess or requestFailed re-enables it, and a
 * 200 reply opens UpdatePhoneActivity with the number. The phone field, set by phoneFormat,
 * carries the number into those calls, and a "finishActivity" broadcast closes the screen.
 */
package com.cs.qiantaiyu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.bean.CommentResult;
import com.cs.qiantaiyu.presenter.UpdatePhonePresenter;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.cs.qiantaiyu.util.ToastUtils;
import com.cs.qiantaiyu.view.UpdatePhoneView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * Desc:     验证原手机号
 */
public class VerifyPhoneActivity extends BaseMvpActivity<UpdatePhonePresenter> implements UpdatePhoneView {

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }

    @BindView(R.id.verify_phone_titleBar)
    EasyTitleBar verify_phone_titleBar;
    @BindView(R.id.verify_get_code)
    TextView verify_get_code;
    @BindView(R.id.verify_phone)
    EditText verify_phone;
    @BindView(R.id.verify_code)
    EditText verify_code;
    @BindView(R.id.verify_phone_comfire)
    TextView verify_phone_comfire;


    @Override
    protected void loadViewLayout() {

        setContentView(R.layout.activity_verifica_phone);
        ButterKnife.bind(this);

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void bindViews() {

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .flymeOSStatusBarFontColor(R.color.white)  //修改flyme OS状态栏字体颜色
                .navigationBarEnable(false)   //是否可以修改导航栏颜色，默认为true
                .init();
        StatusBarUtil.setColor(this, true);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {


    }

    @Override
    protected void setListener() {

        verify_phone_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.verify_get_code, R.id.verify_phone_comfire})
    public void OnClick(View view) {

        switch (view.getId()) {

            case R.id.verify_get_code:

                hintKbTwo();
                if (phoneFormat()) {

                    mvpPresenter.sendCode(this, phone);
                }
                break;
            case R.id.verify_phone_comfire:

                if (phoneFormat()) {

                    // An empty code is the only value rejected here; anything else is sent to the
                    // server.
                    if (verify_code.getText().toString().equals("")) {
                        ToastUtils.showToast("请输入验证码");
                        return;
                    }
                    // Stays disabled until requestSuccess or requestFailed turns it back on, so
                    // repeated taps cannot send a second check while one is pending.
                    verify_phone_comfire.setEnabled(false);
                    mvpPresenter.checkPhone(this, SharedPreferencesManager.getToken(), phone, verify_code.getText().toString());
                }


                break;
            default:
                break;
        }

    }

    /**
     * Assigned by every phoneFormat call, including one that fails, and read by requestSuccess to
     * pass the number on.
     */
    String phone;

    /**
     * Returns true only for non-empty text exactly 11 characters long, and shows a toast in every
     * other case; a 10-character entry fails the second check.
     */
    public boolean phoneFormat() {

        phone = verify_phone.getText().toString();
        if (verify_phone.getText().toString().equals("")) {
            ToastUtils.showToast("请输入手机号");
            return false;
        }
        if (phone.length() != 11) {
            ToastUtils.showToast("手机号应为11位数");

            return false;
        }

        return true;

    }

    /**
     * 验证码获取倒计时
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {   //分别为总计时、和计时的时间间隔
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the time left to whole seconds, so 42 500 ms left shows
            // "42秒"; disabling the button again on each tick keeps it off for the whole countdown.
            verify_get_code.setText(millisUntilFinished / 1000 + "秒");
            verify_get_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the button so another code can be requested.
            timer.cancel();
            verify_get_code.setText("获取验证码");
            verify_get_code.setEnabled(true);

        }
    };

    @Override
    protected UpdatePhonePresenter createPresenter() {
        return new UpdatePhonePresenter(this);

    }

    /**
     * Created and registered in the first onStart. A "finishActivity" broadcast closes this screen.
     */
    FinshReceiver mFinsh;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(mFinsh);
        // Cancelling stops ticks that would otherwise keep updating the button after the activity
        // is destroyed.
        timer.cancel();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart can run many times, so the null check makes the registration happen only once.
        if (mFinsh == null) {
            mFinsh = new FinshReceiver();
            registerReceiver(mFinsh, new IntentFilter("finishActivity"));
        }
    }

    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }


    @Override
    public void getCodeSuccess(String s) {

        CommentResult commentResult = new Gson().fromJson(s, CommentResult.class);
        if (commentResult.getCode() == 200) {
            // The countdown starts only after the server accepts the send, so a refused request
            // leaves the button usable at once.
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

        verify_phone_comfire.setEnabled(true);
        CommentResult commentResult = new Gson().fromJson(s, CommentResult.class);
        if (commentResult.getCode() == 200) {

            // The number passed on is the text read by the latest phoneFormat call.
            Intent intent = new Intent(this, UpdatePhoneActivity.class);
            intent.putExtra("phone", phone);
            startActivity(intent);

        } else {
            ToastUtils.showToast(commentResult.getMsg());
        }

    }

    @Override
    public void requestFailed() {
        verify_phone_comfire.setEnabled(true);
        ToastUtils.showToast("验证原手机号失败");
    }
}
