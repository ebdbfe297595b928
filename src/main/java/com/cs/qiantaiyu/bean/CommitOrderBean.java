/*
 * Reply to an order submission: code and msg report the outcome, and data carries the new order's
 * id and order_sn, both as strings.
 */
package com.cs.qiantaiyu.bean;

/**
 * 提交订单的返回
 */
public class CommitOrderBean {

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

        private String id;
        private String order_sn;

        public String getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }
    }
}
