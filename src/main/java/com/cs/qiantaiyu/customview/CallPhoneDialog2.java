/*
 * Dialog that shows a phone number and, on the call button, dismisses itself and starts an
 * ACTION_CALL intent for that number. The layout is built in onCreate, so the number text and both
 * listeners exist only once the dialog has been shown.
 */
package com.cs.qiantaiyu.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cs.qiantaiyu.R;

/**
 * 客服电话弹窗：显示号码，点击呼叫拨打
 */
public class CallPhoneDialog2 extends Dialog implements View.OnClickListener {

    /**
     * activity starts the call intent; context is used only to inflate the layout.
     */
    private Activity activity;
    private Context context;
    private String phone;

    public CallPhoneDialog2(Activity activity, Context context, String phone) {
        super(activity);
        this.activity = activity;
        this.context = context;
        this.phone = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the root's layout params from the XML are dropped and
        // the dialog window's own sizing applies.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_call_phone, null));
        TextView number = findViewById(R.id.dialog_call_phone_number);
        number.setText(phone);
        findViewById(R.id.dialog_call_phone_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_call_phone_call).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_call_phone_cancel:
                dismiss();
                break;
            case R.id.dialog_call_phone_call:
                // Dismissed first so the dialog is not left open behind the call screen.
                dismiss();
                // CALL_PHONE is granted at start (SplashActivity).
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                activity.startActivity(intent);
                break;
        }
    }
}
