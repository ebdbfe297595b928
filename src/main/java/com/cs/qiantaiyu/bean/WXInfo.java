/*
 * Holds only openid, which has no setter and is therefore filled by reflective parsing.
 */
package com.cs.qiantaiyu.bean;

/**
 * 微信授权后保存的用户信息
 */
public class WXInfo {

    private String openid;

    public String getOpenid() {
        return openid;
    }
}
