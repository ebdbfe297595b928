/*
 * Reply for one product: the outer code and msg give the status, and DataBean holds the product
 * with its images, texts, prices kept as strings and a list of AttributeBean options, each with
 * its own prices and kucun. Every field except num has only a getter, so it can be filled only by
 * reflective parsing; num is the one value the app writes itself.
 */
package com.cs.qiantaiyu.bean;

import java.util.List;

/**
 * 商品详情
 */
public class CommodityDetailBean {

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
        private String title;
        private String text;
        private String photo;
        private List<String> photo_string;
        private String content;
        /**
         * price and price_y are strings, so any arithmetic needs the caller to parse them first.
         */
        private String price;
        private String price_y;
        /**
         * 2 会员专享
         */
        private int type;
        private String postage;
        private int xiaoliang;
        /**
         * 分享用的邀请码
         */
        private String code;
        /**
         * 规格弹窗里选的数量，本地用
         */
        private int num;
        private List<AttributeBean> attribute;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getPhoto() {
            return photo;
        }

        public List<String> getPhoto_string() {
            return photo_string;
        }

        public String getContent() {
            return content;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice_y() {
            return price_y;
        }

        public int getType() {
            return type;
        }

        public String getPostage() {
            return postage;
        }

        public int getXiaoliang() {
            return xiaoliang;
        }

        /**
         * Returns the String code of this DataBean, not the int code of the outer reply; the two
         * only share a name.
         */
        public String getCode() {
            return code;
        }

        public int getNum() {
            return num;
        }

        /**
         * The only setter in the bean, because num is local state written after parsing.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public List<AttributeBean> getAttribute() {
            return attribute;
        }

        /**
         * One entry of attribute; its id, prices and kucun are read-only, like the parent's parsed
         * fields.
         */
        public static class AttributeBean {

            private int id;
            private String title;
            private String price;
            private String price_y;
            private int kucun;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getPrice_y() {
                return price_y;
            }

            public int getKucun() {
                return kucun;
            }
        }
    }
}
