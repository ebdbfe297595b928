/*
 * Reply holding one address: code and msg carry the status, and DataBean gives id, name, tel and
 * address. getData() returns null whenever data was not filled in, so callers should check code
 * before reading it.
 */
package com.cs.qiantaiyu.bean;

/**
 * 默认收货地址
 */
public class DefaultAddressBean {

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

        private int id;
        private String name;
        private String tel;
        private String address;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getAddress() {
            return address;
        }
    }
}
