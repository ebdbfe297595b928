/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.cs.qiantaiyu.util;

import android.widget.Toast;

import com.cs.qiantaiyu.base.MyApplication;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
