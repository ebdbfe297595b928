/*
 * Bare Dialog subclass that only hands the context to Dialog; it sets no layout or listeners of
 * its own.
 */
package com.cs.qiantaiyu.customview;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 拨打电话弹窗。CommodityDetailActivity 只声明了这个类型，从未创建；
 * 实际弹出的是 MineFragment 的 CallPhoneDialog2。
 */
public class CallPhoneDialog extends Dialog {

    public CallPhoneDialog(@NonNull Context context) {
        super(context);
    }
}
