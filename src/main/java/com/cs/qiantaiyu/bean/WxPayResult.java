/*
 * Payment reply: code and msg give the status, and DataBean holds the fields a WeChat Pay app
 * request takes: appid, partnerid, prepayid, noncestr, timestamp and paySign, all read-only.
 */
package com.cs.qiantaiyu.bean;

/**
 * 微信支付参数
 */
public class WxPayResult {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp is a long, so callers that need it as a string must convert it.
         */
        private long timestamp;
        private String paySign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getPaySign() {
            return paySign;
        }
    }
}
