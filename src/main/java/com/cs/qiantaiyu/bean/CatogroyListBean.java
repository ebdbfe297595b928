/*
 * A read-only view of one page of the goods-list answer, with code, msg and that page's goods in
 * data. Each DataBean carries both price and price_y, and CatogoryListAdapter shows price_y when
 * type is 2 or the user is a member, and price otherwise.
 */
package com.cs.qiantaiyu.bean;

import java.util.List;

/**
 * 商品列表（分页）
 */
public class CatogroyListBean {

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
        private String title;
        private String photo;
        private String price;
        private String price_y;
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

        public int getType() {
            return type;
        }
    }
}
