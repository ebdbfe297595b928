// Stand-in for com.next.easytitlebar.view.EasyTitleBar: a small working replacement,
// written from the callers. Views built in code; the title comes from a `title` attribute
// (any namespace, literal or @string) or from setTitle.
package com.next.easytitlebar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title bar: back area on the left, title in the middle, added views on the right.
 */
public class EasyTitleBar extends FrameLayout {

    private final LinearLayout leftLayout;
    private final TextView titleView;
    private final LinearLayout rightLayout;

    public EasyTitleBar(Context context) {
        this(context, null);
    }

    public EasyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dp15 = dp(15);
        setMinimumHeight(dp(48));

        // Back area: an arrow the caller makes clickable through getLeftLayout().
        leftLayout = new LinearLayout(context);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setPadding(dp15, 0, dp15, 0);
        TextView back = new TextView(context);
        back.setText("‹");
        back.setTextSize(30);
        back.setTextColor(0xff333333);
        leftLayout.addView(back);
        addView(leftLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(0xff333333);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(rightLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("title".equals(attrs.getAttributeName(i))) {
                    int res = attrs.getAttributeResourceValue(i, 0);
                    setTitle(res != 0 ? context.getString(res) : attrs.getAttributeValue(i));
                }
            }
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** The back area. */
    public ViewGroup getLeftLayout() {
        return leftLayout;
    }

    /** Adds a view at the right end; later ones go after it. */
    public void addRightView(View view) {
        rightLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The index-th view added by addRightView. */
    public View getRightLayout(int index) {
        return rightLayout.getChildAt(index);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
