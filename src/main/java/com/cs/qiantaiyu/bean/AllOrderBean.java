/*
 * A read-only view of the order-list answer. Each DataBean sums up one order: its total price and
 * its number of distinct goods, plus the image, name, spec, count and unit price of only its first
 * good.
 */
package com.cs.qiantaiyu.bean;

import java.util.List;

/**
 * 订单列表
 */
public class AllOrderBean {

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
        private String order_sn;
        private String addtime;
        /**
         * 订单总价
         */
        private String price;
        /**
         * 商品种数
         */
        private int product_num;
        /**
         * 第一件商品的图片、名称、规格、数量、单价
         */
        private String img;
        private String name;
        private String shuxing;
        /**
         * g_num is the first good's count, while product_num counts kinds of goods. Example: two
         * of one good plus one of another gives g_num 2 and product_num 2.
         */
        private int g_num;
        private String g_price;

        public int getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getAddtime() {
            return addtime;
        }

        /**
         * The total is kept as the string the server sent, not as a number, so it must be parsed
         * before any arithmetic.
         */
        public String getPrice() {
            return price;
        }

        public int getProduct_num() {
            return product_num;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getShuxing() {
            return shuxing;
        }

        public int getG_num() {
            return g_num;
        }

        public String getG_price() {
            return g_price;
        }
    }
}
