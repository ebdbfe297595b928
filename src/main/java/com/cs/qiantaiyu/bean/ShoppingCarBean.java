/*
 * Cart reply whose DataBean rows can be parsed from the server and also rebuilt by the app. Unlike
 * most reply beans, every row field has a setter except status, and setData replaces the list, so
 * a chosen subset can be placed in a new instance. Both the outer class and DataBean are
 * Serializable, which the whole object needs in order to travel as a single extra.
 */
package com.cs.qiantaiyu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车列表，也用来把选中的商品带到确认订单页
 */
public class ShoppingCarBean implements Serializable {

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
     * Replaces the list reference itself; the old list is neither copied nor cleared.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * cartid, gid and sid match the same-named setters of CommitDataBean.
         */
        private int cartid;
        private int gid;
        private int sid;
        private String title;
        private String photo;
        private String shuxing;
        /**
         * price and price_y are strings, so totals must parse them; for example, price "9.90" with
         * num 3 gives 29.70.
         */
        private String price;
        private String price_y;
        private int num;
        /**
         * 2 会员专享商品
         */
        private int type;
        /**
         * 1 可购买，其他为失效商品
         */
        private int status;
        private String postage;
        private int xiaoliang;
        /**
         * 是否勾选，本地用
         */
        private boolean select;

        public int getCartid() {
            return cartid;
        }

        public void setCartid(int cartid) {
            this.cartid = cartid;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getShuxing() {
            return shuxing;
        }

        public void setShuxing(String shuxing) {
            this.shuxing = shuxing;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_y() {
            return price_y;
        }

        public void setPrice_y(String price_y) {
            this.price_y = price_y;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * status has a getter but no setter, so a row built through setters keeps 0, which is not
         * 1 and therefore reads as an invalid item.
         */
        public int getStatus() {
            return status;
        }

        /**
         * postage and xiaoliang have setters here but no getters.
         */
        public void setPostage(String postage) {
            this.postage = postage;
        }

        public void setXiaoliang(int xiaoliang) {
            this.xiaoliang = xiaoliang;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
