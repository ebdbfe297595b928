/*
 * Flat public-field row; one class serves both view types, so product fields stay null or 0 on
 * title rows unless set.
 */
package com.cs.qiantaiyu.bean;

/**
 * 分类页右侧的一行：viewType 0 为大类标题，1 为商品
 */
public class SortItem {

    public int viewType;
    public int id;
    public String name;
    /**
     * 标题行在左侧列表的位置，商品行为 -1
     */
    public int position = -1;
    public String title;
    public String photo;
    public String price;
    public String price_y;
    public String text;
    public int xiaoliang;
    public int type;
}
