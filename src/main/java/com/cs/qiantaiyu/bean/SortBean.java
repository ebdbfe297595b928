/*
 * Public-field holder for one big category, with bigSortId, bigSortName and its list of ListBean
 * items, each carrying the product fields that SortItem also has.
 */
package com.cs.qiantaiyu.bean;

import java.util.List;

/**
 * 分类页左侧的一个大类
 */
public class SortBean {

    public int bigSortId;
    public String bigSortName;
    public List<ListBean> list;

    public static class ListBean {

        public int smallSortId;
        public String smallSortName;
        public String title;
        public String photo;
        public String price;
        public String price_y;
        public String text;
        public int xiaoliang;
        public int type;
    }
}
