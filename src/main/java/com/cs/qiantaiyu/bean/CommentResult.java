/*
 * Holds a reply whose data is a plain string; HomePageFragment parses it with Gson and reads data
 * only when code is 200.
 */
package com.cs.qiantaiyu.bean;

/**
 * 通用返回，data 为字符串
 */
public class CommentResult {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
