/*
 * setListener builds an instance that stays reachable only through the global layout listener it
 * registers on the activity's decor view. Each layout pass reads the visible window frame. The
 * first pass records a baseline height. Later passes compare against the last recorded height,
 * calling keyBoardShow with the shrink in pixels or keyBoardHide on growth.
 */
package com.cs.qiantaiyu.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes on an activity, from changes of the window's
 * visible height.
 */
public class SoftKeyBoardListener {

    /**
     * A visible height change above this many pixels counts as the keyboard.
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // Zero means nothing was measured yet, so the first pass is never reported.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Example: baseline 1800 and visible 1000 gives 800 > 200, so keyBoardShow(800)
                // runs and the baseline becomes 1000. Changes of 200 or less keep the old
                // baseline, so they add up across passes.
                if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    SoftKeyBoardListener.this.listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    SoftKeyBoardListener.this.listener.keyBoardHide();
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity, listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide();
    }
}
