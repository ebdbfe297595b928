package com.cs.qiantaiyu.view;

/**
 * Categories with their goods (ClassifyFragment).
 */
public interface ClassifyView {
    void getClassifySuccess(String json);

    void getClassifyFailed();
}
