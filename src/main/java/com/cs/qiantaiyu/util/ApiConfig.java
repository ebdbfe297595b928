package com.cs.qiantaiyu.util;

/**
 * The one place that holds the API base address and the address of WeChat's sign-in service.
 */
public class ApiConfig {

    /**
     * HTTPS, so the token, the order numbers and the replies do not cross the network in the clear.
     */
    public static final String DEFAULT_BASE_URL = "https://203.0.113.10:15772/api/";

    /**
     * Read on every call, so tests can point it at a local server with the system property
     * qiantaiyu.api.
     */
    public static String getBaseUrl() {
        return System.getProperty("qiantaiyu.api", DEFAULT_BASE_URL);
    }

    public static final String DEFAULT_WX_URL = "https://api.weixin.qq.com/";

    /**
     * WeChat's sign-in service; runs point it at a local stand-in with the system property qiantaiyu.wx.
     */
    public static String getWxUrl() {
        return System.getProperty("qiantaiyu.wx", DEFAULT_WX_URL);
    }
}
