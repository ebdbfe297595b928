// Stand-in for com.alipay.sdk.app.PayTask: a small working replacement, written from the callers.
// A billing stand-in: there is no Alipay here, so it never pays and always answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an Alipay order; here every payment ends unpaid.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * @return resultStatus 6001 (not paid), an empty result and a memo; never 9000
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "未安装支付宝，支付未完成");
        return result;
    }
}
