/*
 * Write-only holder: every field has a setter and none has a getter, so the values leave the
 * object only through reflective serialization such as a JSON encoder.
 */
package com.cs.qiantaiyu.bean;

/**
 * 提交订单时的一件商品，整个列表转成 json 作为 goods 参数
 */
public class CommitDataBean {

    private int gid;
    private String name;
    private int num;
    private String shuxing;
    private int sid;
    /**
     * Kept as a String, like the prices in the reply beans.
     */
    private String price;
    private int cartid;

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setShuxing(String shuxing) {
        this.shuxing = shuxing;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCartid(int cartid) {
        this.cartid = cartid;
    }
}
