/*
 * WeChat's answer arrives in the intent, which handleIntent passes to onReq or onResp, both on
 * creation and when the activity is reused. onReq just closes. onResp toasts and closes on
 * failure. On success it runs two blocking GETs on a new thread: first the code is exchanged for a
 * token and openid, then those fetch the profile. It then returns to the UI thread to toast or
 * store the profile text, and closes. WXPayEntryActivity reuses this setup and replaces onResp.
 */
package com.cs.qiantaiyu.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cs.qiantaiyu.util.ApiConfig;
import com.cs.qiantaiyu.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 微信授权的回调：用授权码换取微信用户信息（openid、昵称），存到userInfo的responseInfo，提现页在onResume里上传openid
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * One static client, shared by every instance and by both requests.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any non-OK code ends here with a cancel or failure toast, so a code is read only from
        // successful answers.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtils.showToast(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消微信授权" : "微信授权失败");
            finish();
            return;
        }
        final String code = ((SendAuth.Resp) resp).code;
        // OkHttp's execute blocks, so both requests run off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String info;
                try {
                    // getString throws JSONException when access_token or openid is missing, which
                    // sends an error answer to the catch.
                    JSONObject token = new JSONObject(get("sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID"
                            + "&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code"));
                    info = get("sns/userinfo?access_token=" + token.getString("access_token") + "&openid=" + token.getString("openid"));
                    // An error answer holds errcode and no openid.
                    new JSONObject(info).getString("openid");
                } catch (IOException | JSONException e) {
                    // Any IO or JSON failure leaves info null, and the UI step reports that as a
                    // toast.
                    info = null;
                }
                final String userInfo = info;
                // The toast, the preferences write and finish all run back on the main thread;
                // finish runs on both branches.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (userInfo == null) {
                            ToastUtils.showToast("获取微信信息失败");
                        } else {
                            getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("responseInfo", userInfo).apply();
                        }
                        finish();
                    }
                });
            }
        }).start();
    }

    /**
     * GET to WeChat's sign-in service (ApiConfig.getWxUrl() + path); the answer's text.
     */
    private static String get(String path) throws IOException {
        // Blocks until the whole body is read; it is called only from the worker thread in onResp.
        return client.newCall(new Request.Builder().url(ApiConfig.getWxUrl() + path).build()).execute().body().string();
    }
}
