/*
 * Login reply: the status is in code and msg and the token is in data; getData() is null unless
 * data was filled in.
 */
package com.cs.qiantaiyu.bean;

/**
 * 登录返回
 */
public class LoginBean {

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

        private String token;

        public String getToken() {
            return token;
        }
    }
}
