/*
 * A read-only view of the category answer: data lists the categories, each with its id, its cname
 * and its goods in list. A ListBean holds one good, with the same price, price_y and type fields
 * as the goods list, plus text and xiaoliang.
 */
package com.cs.qiantaiyu.bean;

import java.util.List;

/**
 * 分类及分类下的商品
 */
public class ClassifyBean {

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
        private String cname;
        private List<ListBean> list;

        public int getId() {
            return id;
        }

        public String getCname() {
            return cname;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String title;
            private String photo;
            /**
             * Prices stay as the server's strings, so "￥" + price shows them as sent, with no
             * floating-point rounding.
             */
            private String price;
            private String price_y;
            private String text;
            private int xiaoliang;
            /**
             * Read by the same price rule as the list adapters: type 2 shows price_y.
             */
            private int type;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPhoto() {
                return photo;
            }

            public String getPrice() {
                return price;
            }

            public String getPrice_y() {
                return price_y;
            }

            public String getText() {
                return text;
            }

            public int getXiaoliang() {
                return xiaoliang;
            }

            public int getType() {
                return type;
            }
        }
    }
}
