/*
 * Bottom dialog that shows an invite code and sends it through the system share chooser. onCreate
 * inflates the layout and widens the window, and setCode stores the code and writes it to the
 * view, so setCode depends on the view that onCreate finds. The share button then reads the stored
 * code.
 */
package com.cs.qiantaiyu.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cs.qiantaiyu.R;

/**
 * 分享弹窗：显示邀请码，通过系统分享发出
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String code = "";
    /**
     * Kept from onCreate so setCode can write to it without another lookup.
     */
    private TextView dialog_share_code;

    public ShareDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_share, null));
        dialog_share_code = findViewById(R.id.dialog_share_code);
        findViewById(R.id.dialog_share_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_share_btn).setOnClickListener(this);
        //从底部弹出，宽度为屏幕宽度
        Window dialogWindow = getWindow();
        // Gravity and width are set on the window's own attributes after setContentView, so they
        // apply when the dialog appears.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
    }

    /**
     * Called after show(), so the view exists.
     */
    public void setCode(String code) {
        this.code = code;
        dialog_share_code.setText("邀请码：" + code);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_share_cancel:
                dismiss();
                break;
            case R.id.dialog_share_btn:
                dismiss();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "我的邀请码：" + code);
                // Wrapping the intent in createChooser asks for a target app each time instead of
                // using a default.
                context.startActivity(Intent.createChooser(intent, "分享到"));
                break;
        }
    }
}
