package com.cs.qiantaiyu.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Base of every MVP screen. onCreate runs: presenter, loadViewLayout, bindViews, processLogic,
 * setListener.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends FragmentActivity {

    /**
     * getScreenMode value for a full screen window.
     */
    protected static final int SCREEN_FULL = 1;
    /**
     * getScreenMode value for a normal window with the status bar.
     */
    protected static final int SCREEN_NORMAL = 2;

    protected P mvpPresenter;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Must come before setContentView, which loadViewLayout calls.
        if (getScreenMode() == SCREEN_FULL) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mvpPresenter = createPresenter();
        loadViewLayout();
        bindViews();
        processLogic(savedInstanceState);
        setListener();
    }

    protected abstract P createPresenter();

    /**
     * Sets the content view (and binds it).
     */
    protected abstract void loadViewLayout();

    protected abstract void bindViews();

    protected abstract void processLogic(Bundle savedInstanceState);

    protected abstract void setListener();

    /**
     * SCREEN_FULL or SCREEN_NORMAL.
     */
    protected abstract int getScreenMode();

    /**
     * Hides the soft keyboard.
     */
    public void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm.isActive() && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
