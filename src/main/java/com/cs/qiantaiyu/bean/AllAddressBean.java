/*
 * A read-only view of the delivery-address answer: code and msg give the outcome, and data holds
 * one DataBean per saved address.
 */
package com.cs.qiantaiyu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表
 */
public class AllAddressBean {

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

    /**
     * Serializable, so a whole address can travel in an Intent extra or a Bundle.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String name;
        private String tel;
        private String city;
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

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }
    }
}
