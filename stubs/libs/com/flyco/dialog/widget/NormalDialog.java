// Stand-in for com.flyco.dialog.widget.NormalDialog: a small working replacement, written from
// the callers. Views built in code: a title, the content and two buttons (取消 / 确定).
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

/**
 * A confirm dialog with two buttons. A button without a listener closes the dialog.
 */
public class NormalDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView[] buttons = new TextView[2];
    private OnBtnClickL[] listeners = new OnBtnClickL[0];

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = context.getResources().getDisplayMetrics().density;
        int dp15 = (int) (15 * dp);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * dp);
        root.setBackground(background);

        titleView = new TextView(context);
        titleView.setText("温馨提示");
        titleView.setTextSize(18);
        titleView.setTextColor(0xff333333);
        titleView.setPadding(dp15, dp15, dp15, 0);
        root.addView(titleView);

        contentView = new TextView(context);
        contentView.setTextSize(15);
        contentView.setTextColor(0xff757575);
        contentView.setPadding(dp15, dp15, dp15, dp15);
        root.addView(contentView);

        View line = new View(context);
        line.setBackgroundColor(0xffe0e0e0);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttonBar = new LinearLayout(context);
        String[] texts = {"取消", "确定"};
        int[] colors = {0xff333333, 0xffd53625};
        for (int i = 0; i < buttons.length; i++) {
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(0xffe0e0e0);
                buttonBar.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            final int index = i;
            TextView button = new TextView(context);
            button.setText(texts[i]);
            button.setTextSize(16);
            button.setTextColor(colors[i]);
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < listeners.length && listeners[index] != null) {
                        listeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons[i] = button;
            buttonBar.addView(button, new LinearLayout.LayoutParams(0, (int) (45 * dp), 1));
        }
        root.addView(buttonBar);

        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public NormalDialog content(String content) {
        contentView.setText(content);
        return this;
    }

    /** 0: title and content start-aligned; 1: centred. */
    public NormalDialog style(int style) {
        int gravity = style == 1 ? Gravity.CENTER : Gravity.START;
        titleView.setGravity(gravity);
        contentView.setGravity(gravity);
        return this;
    }

    /** @param titleTextSize in sp */
    public NormalDialog titleTextSize(float titleTextSize) {
        titleView.setTextSize(titleTextSize);
        return this;
    }

    /** Texts of the buttons, from the left. */
    public NormalDialog btnText(String... btnTexts) {
        // In this stub, texts beyond the two buttons are dropped and an empty call changes
        // nothing, whereas FlycoDialog throws an IllegalStateException unless one to three texts
        // are given.
        for (int i = 0; i < btnTexts.length && i < buttons.length; i++) {
            buttons[i].setText(btnTexts[i]);
        }
        return this;
    }

    /** Listeners of the buttons, from the left. */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        // In this stub, any number of listeners is kept by position, with none checked, whereas
        // FlycoDialog throws an IllegalStateException unless one to three listeners are given.
        listeners = onBtnClickLs;
    }
}
