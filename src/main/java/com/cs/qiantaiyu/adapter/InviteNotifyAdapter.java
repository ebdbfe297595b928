package com.cs.qiantaiyu.adapter;

/**
 * 邀请通知列表：与系统消息同一行布局
 */
public class InviteNotifyAdapter extends SystemMessageAdapter {
}
