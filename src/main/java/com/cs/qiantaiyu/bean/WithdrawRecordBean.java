/*
 * Reply with a list of withdrawal records, each a time, an amount and a text.
 */
package com.cs.qiantaiyu.bean;

import java.util.List;

/**
 * 提现记录
 */
public class WithdrawRecordBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String time;
        /**
         * price is a double here, unlike the string prices elsewhere, so it is numeric as parsed
         * and can be summed without conversion.
         */
        private double price;
        private String text;

        public String getTime() {
            return time;
        }

        public double getPrice() {
            return price;
        }

        public String getText() {
            return text;
        }
    }
}
