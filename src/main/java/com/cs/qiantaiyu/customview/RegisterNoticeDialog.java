/*
 * Bare Dialog subclass with only a constructor, plus AgreeRegisterListener, a one-method callback
 * for agreeing that other code can implement.
 */
package com.cs.qiantaiyu.customview;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 注册须知弹窗。CommodityDetailActivity 只实现了它的同意回调，
 * 弹窗本身从未创建（registerNoticeDialogShow 总是返回 true）。
 */
public class RegisterNoticeDialog extends Dialog {

    public interface AgreeRegisterListener {
        void argeeRegsiter();
    }

    public RegisterNoticeDialog(@NonNull Context context) {
        super(context);
    }
}
