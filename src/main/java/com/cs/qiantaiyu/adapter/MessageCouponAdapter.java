package com.cs.qiantaiyu.adapter;

/**
 * 优惠券消息列表：与系统消息同一行布局
 */
public class MessageCouponAdapter extends SystemMessageAdapter {
}
