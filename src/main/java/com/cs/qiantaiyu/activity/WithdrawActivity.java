/*
 * Lets the user enter an amount, pick a payout route (withdrawWay 1 WeChat, 2 ali, 3 card) and
 * submit a withdrawal through WithdrawPresenter, whose replies come back through the WithdrawView
 * callbacks below. Intent extras supply the balance and fee percentage before the layout is bound,
 * and processLogic then asks for the rules text and sets up the WeChat API. The ali and card
 * routes open a picker activity, and its result fills the account fields sent on submit. A 202
 * reply to a withdrawal sends a WeChat auth request. onResume uploads any stored openid and then
 * blanks the stored value.
 */
package com.cs.qiantaiyu.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.bean.CommentResult;
import com.cs.qiantaiyu.bean.WXInfo;
import com.cs.qiantaiyu.bean.WithdrawBean;
import com.cs.qiantaiyu.filter.PointLengthFilter;
import com.cs.qiantaiyu.presenter.WithdrawPresenter;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.util.ToastUtils;
import com.cs.qiantaiyu.view.WithdrawView;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 类的作用：申请提现页面
 */


public class WithdrawActivity extends BaseMvpActivity<WithdrawPresenter> implements WithdrawView {
    @BindView(R.id.withdraw_titleBar)
    EasyTitleBar withdraw_titleBar;
    @BindView(R.id.ali_withdraw_icon)
    ImageView ali_withdraw_icon;
    @BindView(R.id.card_withdraw_icon)
    ImageView card_withdraw_icon;
    @BindView(R.id.weixin_withdraw_icon)
    ImageView weixin_withdraw_icon;
    @BindView(R.id.money_et)
    EditText money_et;
    @BindView(R.id.handling_fee)
    TextView handling_fee;
    @BindView(R.id.balace_tv)
    TextView balace_tv;
    @BindView(R.id.withdraw_ruler)
    TextView withdraw_ruler;
    @BindView(R.id.handling_fee_percentage)
    TextView handling_fee_percentage;
    /**
     * One Intent is shared by both picker launches; setClass overwrites its target class on each
     * click.
     */
    Intent intent = new Intent();
    //提现账号的一些信息
    String card_bank;
    /**
     * These card fields and the two ali fields below are set only in onActivityResult and stay
     * null until the matching picker returns its success code.
     */
    String card_child_bank;
    String card_account_name;
    String card_number;
    String ali_account;
    String real_name;
    /**
     * Balance text from the launching intent; it is shown in balace_tv and copied into money_et by
     * allCash_tv, and it may be null.
     */
    String tx_money;
    /**
     * Kept as text and parsed on every keystroke; if it is null or not numeric the parse throws
     * inside the fee watcher and the fee label keeps its previous text.
     */
    String handlingFee;//手续费的百分比
    double fee;//手续费金额
    IWXAPI api;
    //提现的方式，1为微信，2为支付宝，3为银行卡
    private int withdrawWay = 0;
    /**
     * One shared instance, reinstalled by moneyFilterWatcher whenever the text is shorter than 9
     * characters.
     */
    PointLengthFilter filter = new PointLengthFilter();

    /**
     * 加载View层
     */
    @Override
    protected void loadViewLayout() {
        // Both extras are read before binding so bindViews can show them; either is null if the
        // caller did not supply it.
        tx_money = getIntent().getStringExtra("tx_money");
        handlingFee = getIntent().getStringExtra("handlingFee");
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
    }

    /**
     * 绑定和初始化控件
     */
    @Override
    protected void bindViews() {
        // The right slot of the title bar gets a plain text view, which setListener later reaches
        // as getRightLayout(0) to open the record list.
        TextView tv = new TextView(this);
        tv.setText("提现记录");
        tv.setTextColor(getResources().getColor(R.color.color_333));
        tv.setTextSize(15);
        tv.setPadding(0, 0, 15, 0);
        withdraw_titleBar.addRightView(tv);
        if(tx_money != null){
            balace_tv.setText("当前零钱余额"+tx_money+"元");
        }
        if(handlingFee != null){
            handling_fee_percentage.setText("（提现扣除"+handlingFee+"%手续费）");
        }
        // Starts with PointLengthFilter; moneyFilterWatcher swaps it out once the text reaches 9 characters.
        money_et.setFilters(new InputFilter[] {filter });
    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter(this);
    }


    /**
     * 获取提现规则并初始化微信
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The "6" argument is passed through unchanged; the reply arrives in getRequestSuccess,
        // which fills withdraw_ruler.
        mvpPresenter.getCommon(this, "6");
        initWx(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; an empty or absent responseInfo means there is nothing to upload.
        SharedPreferences read = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String responseInfo = read.getString("responseInfo", "");
        if (!responseInfo.isEmpty()) {
            // Gson parses the stored JSON into WXInfo, and only its openid is sent, together with
            // the saved token.
            WXInfo wxInfo = new Gson().fromJson(responseInfo, WXInfo.class);
            mvpPresenter.updateUserOpenid(this, SharedPreferencesManager.getToken(), wxInfo.getOpenid());
            //这里获取到了用户的唯一值，这时候更新到自己的服务器，并且修改自己本地的值为空，这样就表示已经存过数据了

            read.edit().putString("responseInfo", "").apply();
        }
    }
    public void initWx(Context context) {
        // The api field keeps this first instance; withdrawSuccess uses it to check for the WeChat
        // app and to send the auth request.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
    /**
     * 为各个控件提供事件支持
     */
    @Override
    protected void setListener() {
        // moneyFilterWatcher is added first, so on every change the filter swap runs before the fee watcher
        // below.
        money_et.addTextChangedListener(moneyFilterWatcher);
        withdraw_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Index 0 is the text view added in bindViews, so tapping it opens WithdrawRecordActivity.
        withdraw_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(WithdrawActivity.this, WithdrawRecordActivity.class);
                startActivity(intent);
            }
        });
        money_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any exception, including from a null handlingFee or input such as ".", is caught
                // here, so the label simply keeps its last text.
                try {
                    if(!s.toString().equals("")){
                        // Example: with handlingFee "0.6" and input "1000", fee = 1000 × (0.6 /
                        // 100) = 6, shown as "6.00".
                        fee = Double.parseDouble(s.toString()) * (Double.parseDouble(handlingFee) / 100);
                        handling_fee.setText("手续费：  " + String.format("%.2f", fee) + "元");
                    }else{
                        handling_fee.setText("手续费：  " + "0元");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //输入不足9位时限制小数位数，达到9位时限制总长度
    TextWatcher moneyFilterWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // s already holds the new text. Example: at 8 characters the shared filter is set;
            // typing a 9th switches to LengthFilter(9), which holds the text at 9 characters;
            // deleting back to 8 restores the shared filter.
            if (s.toString().length()<9) {
                money_et.setFilters(new InputFilter[] {filter });
            }else{
                money_et.setFilters(new InputFilter[] {new InputFilter.LengthFilter(9) });
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * One handler serves five views. Each route button sets withdrawWay and redraws all three
     * icons, so only the chosen route shows the selected image.
     */
    @OnClick({R.id.ali_withdraw, R.id.weixin_withdraw, R.id.card_withdraw, R.id.withdraw,R.id.allCash_tv})
    @Nullable
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ali_withdraw:
                withdrawWay = 2;
                ali_withdraw_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.withdraw_pickers_selected));
                card_withdraw_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.withdraw_pickers_default));
                weixin_withdraw_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.withdraw_pickers_default));
                intent.setClass(WithdrawActivity.this, AliWithdrawActivity.class);
                // Request code 103 must match result code 104 in onActivityResult for the ali
                // fields to be filled.
                startActivityForResult(intent, 103);
                break;
            case R.id.weixin_withdraw:
                // WeChat opens no picker; on submit all four account arguments are sent as empty
                // strings.
                withdrawWay = 1;
                ali_withdraw_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.withdraw_pickers_default));
                card_withdraw_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.withdraw_pickers_default));
                weixin_withdraw_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.withdraw_pickers_selected));
                break;
            case R.id.card_withdraw:
                withdrawWay = 3;
                ali_withdraw_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.withdraw_pickers_default));
                weixin_withdraw_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.withdraw_pickers_default));
                card_withdraw_icon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.withdraw_pickers_selected));
                intent.setClass(WithdrawActivity.this, CardWithdrawActivity.class);
                // Request code 101 must match result code 102 in onActivityResult for the card
                // fields to be filled.
                startActivityForResult(intent, 101);
                break;

            case R.id.withdraw:
                // The amount is checked before the route, so with both missing only the amount
                // toast appears.
                if(money_et.getText().toString().equals("")){
                    ToastUtils.showToast("请输入提现金额");
                    return;
                }
                if (withdrawWay == 0) {
                    ToastUtils.showToast("请选择提现方式");
                } else {
                    if (withdrawWay == 3) {
                        // The card fields are null here if the picker was cancelled or returned
                        // another code.
                        mvpPresenter.withdraw(this, SharedPreferencesManager.getToken(), money_et.getText().toString(), String.valueOf(withdrawWay), card_bank, card_child_bank, card_number, card_account_name);
                    } else if (withdrawWay == 2) {
                        // For Alipay, ali_account and real_name from onActivityResult go in the
                        // last two slots. They are null if no picker result has come back yet.
                        mvpPresenter.withdraw(this, SharedPreferencesManager.getToken(), money_et.getText().toString(), String.valueOf(withdrawWay), "", "", ali_account, real_name);
                    } else {
                        mvpPresenter.withdraw(this, SharedPreferencesManager.getToken(), money_et.getText().toString(), String.valueOf(withdrawWay), "", "", "", "");
                    }
                }
                break;
            case R.id.allCash_tv:
                if(tx_money != null){
                    // setText fires both text watchers, so the filter and the fee label update for
                    // the full balance, and setSelection then moves the cursor to the end.
                    money_et.setText(tx_money);
                    money_et.setSelection(tx_money.length());
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void withdrawSuccess(String data) {
        WithdrawBean withdrawBean = new Gson().fromJson(data, WithdrawBean.class);
        // 200 closes the screen. 202 shows the server message and, if WeChat is installed, sends a
        // SendAuth request with scope snsapi_userinfo. Any other code shows only the message.
        if (withdrawBean.getCode() == 200) {
            ToastUtils.showToast("申请提现成功");
            finish();
        }  else if(withdrawBean.getCode() == 202){
            ToastUtils.showToast(withdrawBean.getMsg());
            if (!api.isWXAppInstalled()) {
                Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
            } else {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test_neng";
                api.sendReq(req);
            }
        }else{
            ToastUtils.showToast(withdrawBean.getMsg());
        }

    }

    @Override
    public void withdrawFailed() {
        ToastUtils.showToast("申请提现失败");
    }

    @Override
    public void getRequestSuccess(String data) {
        CommentResult commentResult = new Gson().fromJson(data, CommentResult.class);
        if (commentResult.getCode() == 200) {
            if (commentResult.getData() != null) {
                // Html.fromHtml renders the rules as styled text; a 200 reply with null data
                // leaves the text from the layout in place.
                withdraw_ruler.setText(Html.fromHtml(commentResult.getData()));
            }
        } else {
            ToastUtils.showToast(commentResult.getMsg());
        }
    }

    @Override
    public void getRequestFailed() {
        ToastUtils.showToast("获取提现规则失败");
    }

    @Override
    public void updateOpenidSuccess(String data) {
        CommentResult commentResult = new Gson().fromJson(data, CommentResult.class);
        if (commentResult.getCode() == 200) {
            // After a 200 reply the user can press withdraw again to resubmit.
            ToastUtils.showToast("微信绑定成功，可以继续提现了");
        } else {
            ToastUtils.showToast(commentResult.getMsg());
        }
    }

    @Override
    public void updateOpenidFailed() {
        ToastUtils.showToast("微信绑定失败");
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker must return both the matching request code and its success code; any other
        // result leaves the stored fields as they were. data is read without a null check, so a
        // picker that sets 102 or 104 also has to return an Intent.
        if (requestCode == 101 && resultCode == 102) {
            card_bank = data.getStringExtra("card_bank");
            card_child_bank = data.getStringExtra("card_child_bank");
            card_account_name = data.getStringExtra("card_account_name");
            card_number = data.getStringExtra("card_number");
        }
        if (requestCode == 103 && resultCode == 104) {
            ali_account = data.getStringExtra("ali_account");
            real_name = data.getStringExtra("real_name");

        }


    }
}
