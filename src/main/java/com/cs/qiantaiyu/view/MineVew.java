package com.cs.qiantaiyu.view;

/**
 * My info (MineFragment).
 */
public interface MineVew {
    void getMyInfoSuccess(String json);

    void getMyInfoFailed();
}
