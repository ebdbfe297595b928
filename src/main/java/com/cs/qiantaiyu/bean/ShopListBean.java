/*
 * Reply with a list of shops, each with the same fields as DefaultShopBean's DataBean plus select.
 * The parsed fields have only getters; select also has a setter because the app toggles it
 * locally.
 */
package com.cs.qiantaiyu.bean;

import java.util.List;

/**
 * 门店列表
 */
public class ShopListBean {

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

        private int id;
        private String name;
        private String tel;
        private String address;
        private String start_time;
        private String end_time;
        /**
         * 门店弹窗里是否选中，本地用
         */
        private boolean select;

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

        public boolean isSelect() {
            return select;
        }

        /**
         * Nothing here clears the other rows, so keeping a single shop selected means the caller
         * must reset the rest.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
