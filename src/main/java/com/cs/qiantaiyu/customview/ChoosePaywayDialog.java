/*
 * Bottom-anchored dialog for paying an order by WeChat or Alipay. A tap records payWay (2 for
 * WeChat, 1 for Alipay), closes the dialog and posts token, order number and payWay to the
 * server's User/pay endpoint. The OkHttp callback keeps the raw reply in res and signals mHandler,
 * which parses it on the Looper thread and either sends a WeChat request through the registered
 * IWXAPI or runs Alipay's PayTask on a worker thread; that result returns to the same handler as
 * message 1. Closing the dialog instead asks whether to abandon payment, then opens the order
 * detail page or shows this dialog again. Order id, number and the commit flag are static, so
 * every instance shares them and they must be set before a payment choice.
 */
package com.cs.qiantaiyu.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.activity.CommitOrderActivity;
import com.cs.qiantaiyu.activity.OrderDetailActivity;
import com.cs.qiantaiyu.activity.PayResultActivity;
import com.cs.qiantaiyu.bean.AliPayResult;
import com.cs.qiantaiyu.bean.CommentResult;
import com.cs.qiantaiyu.bean.WxPayResult;
import com.cs.qiantaiyu.util.ApiConfig;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.util.ToastUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ChoosePaywayDialog extends Dialog implements View.OnClickListener {

    /**
     * 微信接口
     */
    private IWXAPI api;

    /**
     * Tappable views found in onCreate; each one routes to onClick.
     */
    LinearLayout wechat_pay, zhifubao_pay;
    ImageView choose_payway_close;
    /**
     * The last parsed server replies and the WeChat request built from one; every payment attempt
     * overwrites them.
     */
    WxPayResult wxPayResult;
    PayReq req;
    CommentResult aliPayResult;

    /**
     * Raw body of the latest User/pay response; it is written on OkHttp's worker thread and read
     * later by mHandler for message 2.
     */
    private String res;

    private Context context;

    /**
     * 1 is Alipay and 2 is WeChat; it is set before each request and read again when the reply
     * arrives to pick the parser.
     */
    private int payWay;

    /**
     * Static fields outlive a single dialog and are read by the handler and cancel flows after
     * this dialog is dismissed.
     */
    public static boolean isCommitOrder;
    public static String orderId;
    public static String orderNum;

    public ChoosePaywayDialog(@NonNull Context context) {
        super(context);
        this.context = context;

        //初始化微信
        api = WXAPIFactory.createWXAPI(context, null);
        // Only this constructor creates and registers api, which toPay uses to send the WeChat
        // request.
        api.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    public ChoosePaywayDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /***
     * 判断是否是提交订单后的支付
     * @param flag
     */
    public void setFlag(boolean flag) {
        // When true, a failed Alipay result also opens the order detail page.
        isCommitOrder = flag;
    }

    public void setOrderId(String id) {
        orderId = id;
    }

    public void setOrderNum(String orderNum) {
        ChoosePaywayDialog.orderNum = orderNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_payway, null);
        setContentView(view);

        wechat_pay = view.findViewById(R.id.wechat_pay);
        zhifubao_pay = view.findViewById(R.id.zhifubao_pay);
        choose_payway_close = view.findViewById(R.id.choose_payway_close);
        /*设置dialog显示位置*/
        getWindow().setGravity(Gravity.BOTTOM);
        /*获取屏幕宽高*/
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        /*获取当前窗口布局属性*/
        WindowManager.LayoutParams p = getWindow().getAttributes();
        /*设置宽度*/
        p.width = d.getWidth();
        // The window is stretched to the full display width so the sheet spans the bottom edge.
        getWindow().setAttributes(p);
        getWindow().setWindowAnimations(R.style.mystyle);

        wechat_pay.setOnClickListener(this);
        zhifubao_pay.setOnClickListener(this);
        choose_payway_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_payway_close:
                // Dismiss comes first, then the cancel confirmation; its "continue" button calls
                // show() to bring this dialog back.
                dismiss();
                cancelPay();
                break;
            case R.id.wechat_pay:
                // payWay must be set before pay(), because both the request's flag field and the
                // handler's choice of parser read it.
                payWay = 2;
                dismiss();
                // Both routes post to the same URL, and the server tells them apart by the flag
                // field.
                pay(ApiConfig.getBaseUrl() + "User/pay");
                break;
            case R.id.zhifubao_pay:
                payWay = 1;
                dismiss();
                pay(ApiConfig.getBaseUrl() + "User/pay");
                break;
        }
    }

    /**
     * Sends the payment request asynchronously. OkHttp runs the callback off the main thread, so
     * the callback touches no views and hands every outcome to mHandler.
     */
    public void pay(String url) {
        OkHttpClient client = new OkHttpClient();
        // orderNum is the static value from setOrderNum, and the token comes from
        // SharedPreferencesManager.
        FormBody body = new FormBody.Builder()
                .add("token", SharedPreferencesManager.getToken())
                .add("order_sn", orderNum)
                .add("flag", String.valueOf(payWay))
                .build();
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // Code -1 makes the handler show the "could not get payment info" toast.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read as a string only once, so the text is kept in res
                // for the handler.
                res = response.body().string();
                Logger.e("支付：" + res);
                // An error page or an empty answer counts as a failed request.
                mHandler.sendEmptyMessage(response.isSuccessful() && !res.isEmpty() ? 2 : -1);
            }
        });
    }

    /**
     * 异步处理数据
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Runs on the Looper of the thread that built this dialog, so the toasts and activity
        // starts happen there. Codes are: 1 for the Alipay result map, 2 for a server reply
        // waiting in res, -1 for a failed request.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // msg.obj is the map that PayTask.payV2 returned on payV2's worker thread.
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付成功");
                        Intent intent = new Intent(context, PayResultActivity.class);
                        intent.putExtra("payResult", true);
                        // Carries CommitOrderActivity's static refreshShoppingCar flag to the
                        // result page.
                        intent.putExtra("refreshShoppingCar", CommitOrderActivity.refreshShoppingCar);
                        context.startActivity(intent);

                        //关闭订单确认页面
                        Intent finishIntent = new Intent();
                        finishIntent.setAction("finishActivity");
                        context.sendBroadcast(finishIntent);
                    } else {
                        ToastUtils.showToast("支付失败");
                        // Only a payment started right after committing an order sends the user to
                        // that order's detail page on failure; otherwise only the toast shows.
                        if (isCommitOrder) {
                            Intent intent = new Intent(context, OrderDetailActivity.class);
                            intent.putExtra("id", orderId);
                            intent.putExtra("orderNum", orderNum);
                            context.startActivity(intent);
                        }
                    }
                    break;
                case 2:
                    if (payWay == 2) {  //微信支付结果
                        // Code 200 with data starts WeChat payment, code 200 without data does
                        // nothing, and any other code shows the server's msg.
                        wxPayResult = new Gson().fromJson(res, WxPayResult.class);
                        if (wxPayResult.getCode() == 200) {
                            if (wxPayResult.getData() != null) {
                                wxPay(wxPayResult.getData());
                            }
                        } else {
                            ToastUtils.showToast(wxPayResult.getMsg());
                        }
                    } else if (payWay == 1) {   //支付宝支付结果
                        // The Alipay reply is parsed as CommentResult, whose data string is the
                        // order info handed to PayTask.
                        aliPayResult = new Gson().fromJson(res, CommentResult.class);
                        if (aliPayResult.getCode() == 200) {
                            if (aliPayResult.getData() != null) {
                                payV2(aliPayResult.getData());
                            }
                        } else {
                            ToastUtils.showToast(aliPayResult.getMsg());
                        }
                    }
                    break;
                case -1:
                    ToastUtils.showToast("获取支付信息失败");
                    break;
            }
        }
    };

    /***
     * 取消支付
     */
    private void cancelPay() {
        NormalDialog dialog = new NormalDialog(context);
        dialog.content("确定取消支付？")
                .style(1)
                .titleTextSize(20)
                .btnText("取消", "继续支付")
                .show()
        ;
        // The first button abandons payment: it opens the detail page for the static id and number
        // and broadcasts finishActivity. The second button shows this dialog again.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        //跳转到订单详情页面
                        Intent intent = new Intent(context, OrderDetailActivity.class);
                        intent.putExtra("id", orderId);
                        intent.putExtra("orderNum", orderNum);
                        context.startActivity(intent);

                        //关闭订单确认页面
                        Intent finishIntent = new Intent();
                        finishIntent.setAction("finishActivity");
                        context.sendBroadcast(finishIntent);
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // Showing the dialog again reuses the views and listeners from the first
                        // onCreate, because a Dialog runs onCreate only once.
                        dialog.dismiss();
                        //显示支付方式选择dialog
                        show();
                    }
                }
        );
    }

    /***
     * 微信支付
     * @param dataBean
     */
    public void wxPay(WxPayResult.DataBean dataBean) {
        try {
            // Copies the server-provided fields into a PayReq; timestamp becomes a String because
            // that PayReq field is one, and packageValue is a fixed literal.
            req = new PayReq();
            req.appId = dataBean.getAppid();
            req.partnerId = dataBean.getPartnerid();
            req.prepayId = dataBean.getPrepayid();
            req.nonceStr = dataBean.getNoncestr();
            req.timeStamp = String.valueOf(dataBean.getTimestamp());
            req.packageValue = "Sign=WXPay";
            req.sign = dataBean.getPaySign();
            req.extData = "app data";

            toPay();
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            Toast.makeText(context, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /***
     * 启动支付
     */
    private void toPay() {
        // Uses the api created and registered in the one-argument constructor.
        api.sendReq(req);
    }

    /***
     * 支付宝支付
     * @param payData
     */
    public void payV2(final String payData) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. PayTask
        // needs an Activity, so context must be one. The result map comes back through mHandler as
        // message 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = alipay.payV2(payData, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
