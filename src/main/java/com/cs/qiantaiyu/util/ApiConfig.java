package com.cs.qiantaiyu.util;

/**
 * The one place that holds the API base address.
 */
public class ApiConfig {

    public static final String DEFAULT_BASE_URL = "http://203.0.113.10:15772/api/";

    /**
     * Read on every call, so tests can point it at a local server with the system property
     * qiantaiyu.api.
     */
    public static String getBaseUrl() {
        return System.getProperty("qiantaiyu.api", DEFAULT_BASE_URL);
    }
}
