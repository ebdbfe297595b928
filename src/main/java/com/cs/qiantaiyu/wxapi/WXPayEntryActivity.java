/*
 * Reuses WXEntryActivity's API setup and intent handling, replacing only onResp. Every answer
 * opens PayResultActivity with payResult set to whether errCode is ERR_OK, then the callback
 * closes.
 */
package com.cs.qiantaiyu.wxapi;

import android.content.Intent;

import com.cs.qiantaiyu.activity.CommitOrderActivity;
import com.cs.qiantaiyu.activity.PayResultActivity;
import com.cs.qiantaiyu.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信支付结果的回调：成功时同支付宝支付成功（支付结果页，关闭订单确认页），否则打开支付失败的结果页
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("payResult", resp.errCode == BaseResp.ErrCode.ERR_OK);
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            ToastUtils.showToast("支付成功");
            // Read from CommitOrderActivity's static field at the moment the answer arrives.
            intent.putExtra("refreshShoppingCar", CommitOrderActivity.refreshShoppingCar);
            //关闭订单确认页面
            sendBroadcast(new Intent("finishActivity"));
        }
        startActivity(intent);
        finish();
    }
}
