/*
 * Withdrawal reply carrying only code and msg, the same shape as LoginNoDataBean.
 */
package com.cs.qiantaiyu.bean;

/**
 * 申请提现的返回
 */
public class WithdrawBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
