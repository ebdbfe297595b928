/*
 * Collects a phone number, an SMS code and a password entered twice, checks them locally, and
 * drives a RegisterPresenter through two calls: sendCode from the code button and phoneVerify from
 * the register button. The presenter answers through the RegisterView callbacks. getCodeSuccess
 * starts a 60-second countdown that keeps the code button disabled. registerSuccess parses the
 * JSON reply and, on code 200, opens InputInviteCodeActivity with the phone, code and password
 * held in fields. A receiver registered in onStart finishes this screen on the "finishActivity"
 * broadcast, and onDestroy unregisters it and cancels the timer.
 */
package com.cs.qiantaiyu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.bean.CommentResult;
import com.cs.qiantaiyu.bean.LoginNoDataBean;
import com.cs.qiantaiyu.presenter.RegisterPresenter;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.cs.qiantaiyu.util.ToastUtils;
import com.cs.qiantaiyu.view.RegisterView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.next.easytitlebar.view.EasyTitleBar;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView{


    @BindView(R.id.register_titleBar)
    EasyTitleBar register_titleBar;
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.register_input_phone)
    EditText register_input_phone;
    @BindView(R.id.register_input_code)
    EditText register_input_code;
    @BindView(R.id.register_input_pwd)
    EditText register_input_pwd;
    @BindView(R.id.register_input_pwd_again)
    EditText register_input_pwd_again;
    @BindView(R.id.register)
    TextView register;
    /**
     * Every phoneFormat call overwrites this before validating, so it holds the last number read
     * even when validation then fails.
     */
    String phone;
    String code;
    String password;
    // Any mainland mobile number: 1, then 3 to 9, then 9 digits (the 16x and 19x ranges included).
    String regex="^1[3-9]\\d{9}$";
    private final int CODE_TIME_COUNT=60;
    FinshReceiver mFinsh;
    @Override
    protected void loadViewLayout() {
        // ButterKnife.bind has to come after setContentView, because the binding looks the
        // annotated views up in the layout that was just set; it also attaches OnClick to get_code
        // and register.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected void setListener() {
        // The left part of the title bar acts as the back button and simply closes this screen.
        register_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void bindViews() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.white)  //修改flyme OS状态栏字体颜色
                .navigationBarEnable(false)
                .init();
        StatusBarUtil.setColor(RegisterActivity.this,true);

    }

    @OnClick({R.id.get_code, R.id.register})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                hintKbTwo();
                // A code is requested only when the number passes phoneFormat. The countdown is
                // not started here but in getCodeSuccess after a 200 reply, so a rejected request
                // leaves the button usable.
                if (phoneFormat()) {
                    mvpPresenter.sendCode(this, phone);
                }
                break;
            case R.id.register:

                // The checks run in a fixed order and stop at the first failure, so each tap shows
                // at most one toast. For example, a password "12345" passes the empty check but
                // fails the length check, since 5 < 6.
                if (phoneFormat()) {

                    if (register_input_code.getText().toString().equals("")){
                        ToastUtils.showToast("请输入验证码");
                        return;
                    }
                    if (register_input_pwd.getText().toString().equals("")){
                        ToastUtils.showToast("请输入您的登录密码");
                        return;
                    }
                    if (register_input_pwd.getText().toString().length() < 6){
                        ToastUtils.showToast("密码长度应大于等于6位");
                        return;
                    }
                    if (register_input_pwd_again.getText().toString().equals("")) {
                        ToastUtils.showToast("请输入确认密码");
                        return;
                    }
                    if (register_input_pwd_again.getText().toString().length()<6){
                        ToastUtils.showToast("确认密码长度应大于等于6位");
                        return;
                    }
                    if (!register_input_pwd_again.getText().toString().equals(register_input_pwd.getText().toString())) {
                        ToastUtils.showToast("两次密码不一致");
                        return;
                    }
                    // code and password are kept in fields so registerSuccess can forward the same
                    // values that were checked here.
                    code = register_input_code.getText().toString();
                    password = register_input_pwd_again.getText().toString();
                    // The reply arrives later in registerSuccess or registerFailed, which read the
                    // phone, code and password fields set just above.
                    mvpPresenter.phoneVerify(this, phone, code);
                }
                break;
        }
    }
    /**
     * 手机号是否符合规则
     * @return
     */
    public boolean phoneFormat() {
        phone = register_input_phone.getText().toString();
        // The empty case is checked first so that it gets its own message rather than the 11-digit
        // one.
        if (register_input_phone.getText().toString().equals("")){
            ToastUtils.showToast("请输入您的手机号");
            return false;
        }
        // Both checks give specific messages. "1381234567" has 10 digits and stops here, while
        // "12812345678" has 11 digits but fails the regex, because its second digit 2 is outside
        // 3–9.
        if (phone.length() != 11){
            ToastUtils.showToast("手机号应为11位数");
            return false;
        }
        if (!phone.matches(regex)){
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 注册成功
     * @param result
     */
    @Override
    public void registerSuccess(String result) {
        // The screen moves on only when the parsed code equals 200; any other code shows the
        // server's msg instead.
        LoginNoDataBean loginBean = new Gson().fromJson(result, LoginNoDataBean.class);
        if (loginBean.getCode() == 200) {
            // phone is whatever the most recent phoneFormat call read.
            Intent intent = new Intent(this, InputInviteCodeActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("code", code);
            // The confirmation field as it was at tap time, when OnClick found it matching the
            // first field.
            intent.putExtra("password", password);
            startActivity(intent);
        }else {
            ToastUtils.showToast(loginBean.getMsg());
        }
    }

    /**
     * 注册失败
     */
    @Override
    public void registerFailed() {
        // Shows a fixed message, whereas a non-200 reply in registerSuccess shows the server's own
        // msg.
        ToastUtils.showToast("注册失败，请稍后重试");
    }

    /**
     * 获取验证码成功
     * @param codeResult
     */
    @Override
    public void getCodeSuccess(String codeResult) {
        CommentResult result = new Gson().fromJson(codeResult, CommentResult.class);
        if (result.getCode() == 200){
            // The countdown starts only after the server accepts the request, so repeated taps
            // before the reply can each send a request.
            timer.start();
            ToastUtils.showToast("已发送");
        }  else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    /**
     * 获取验证码失败
     */
    @Override
    public void getCodeFailed() {
        ToastUtils.showToast("获取验证码失败");
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }

    /**
     * Counts down 60000 ms with a tick every 1000 ms. Integer division truncates the seconds
     * shown, so 59999 ms remaining displays as 59秒. Every tick disables the button, and onFinish
     * restores the label and enables it again.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {//第一个参数是总的时间 第二个参数是每隔多久更新一遍
        @Override
        public void onTick(long millisUntilFinished) {//每隔一秒做什么 millisUntilFinished是上一次剩下的时间
            get_code.setText(millisUntilFinished/1000+"秒");
            get_code.setEnabled(false);
        }
        @Override
        public void onFinish() {
            timer.cancel();
            get_code.setText("获取验证码");
            get_code.setEnabled(true);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // 注册自定义动态广播消息
        if (mFinsh == null) {
            // The null check stops a repeated onStart from registering a second receiver.
            mFinsh = new FinshReceiver();
            registerReceiver(mFinsh, new IntentFilter("finishActivity"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart. Cancelling the timer stops ticks from touching
        // views after the screen is gone.
        unregisterReceiver(mFinsh);
        timer.cancel();
    }

    /**
     * An inner class, so it can call the activity's finish. It ignores the content of the
     * broadcast intent.
     */
    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
