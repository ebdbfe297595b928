/*
 * Order detail reply: code and msg give the status, and data wraps only the order_product list.
 * Each OrderProductBean carries gid, sid, name, shuxing, price and num, the same fields
 * CommitDataBean sets apart from cartid, plus img.
 */
package com.cs.qiantaiyu.bean;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailBean {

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

        /**
         * Null when the reply lacks the list, so callers should check it before iterating.
         */
        private List<OrderProductBean> order_product;

        public List<OrderProductBean> getOrder_product() {
            return order_product;
        }

        public static class OrderProductBean {

            private int gid;
            private int sid;
            private String name;
            private String img;
            private String shuxing;
            /**
             * price is a string while num is an int, so a line total needs price parsed first; for
             * example, "12.50" with num 2 gives 25.00.
             */
            private String price;
            private int num;

            public int getGid() {
                return gid;
            }

            public int getSid() {
                return sid;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getShuxing() {
                return shuxing;
            }

            public String getPrice() {
                return price;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
