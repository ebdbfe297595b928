/*
 * ScrollView that forwards each change of its vertical scroll offset to one listener, set through
 * setScrolListener. Only the new top offset t is passed on; the horizontal and old values are
 * dropped.
 */
package com.cs.qiantaiyu.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滑动距离的ScrollView
 */
public class TopTitleScrollView extends ScrollView {

    private OnScrollListener listener;

    public interface OnScrollListener {
        void onScroll(int y);
    }

    public TopTitleScrollView(Context context) {
        super(context);
    }

    public TopTitleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopTitleScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A later call replaces the listener, and null stops the reports.
     */
    public void setScrolListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the view's own scroll handling finishes before the listener sees t.
        super.onScrollChanged(l, t, oldl, oldt);
        // The view can scroll before a listener is set.
        if (listener != null) {
            listener.onScroll(t);
        }
    }
}
