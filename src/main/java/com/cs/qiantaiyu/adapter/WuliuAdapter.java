package com.cs.qiantaiyu.adapter;

/**
 * 物流消息列表：与系统消息同一行布局
 */
public class WuliuAdapter extends SystemMessageAdapter {
}
