/*
 * Copies the resultStatus, result and memo entries out of the map that Alipay's payV2 returns, so
 * callers can read them through getters. A missing key leaves its field null.
 */
package com.cs.qiantaiyu.bean;

import java.util.Map;

/**
 * 支付宝 payV2 的返回结果
 */
public class AliPayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
