/*
 * Reply holding one shop: code and msg carry the status, and DataBean gives id, name, tel, address
 * and opening times. The fields have getters only, so they are set by reflective parsing alone.
 */
package com.cs.qiantaiyu.bean;

/**
 * 默认门店
 */
public class DefaultShopBean {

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
        /**
         * start_time and end_time stay raw strings; nothing here checks or parses their format.
         */
        private String start_time;
        private String end_time;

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

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
