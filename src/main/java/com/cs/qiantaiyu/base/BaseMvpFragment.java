/*
 * Creates the presenter in onCreate, before any view exists. mContext is set even earlier, in
 * onAttach, so createPresenter can already use it. If the view is rebuilt while the same fragment
 * instance stays alive, onViewCreated runs bindViews, processLogic and setListener again, while
 * the presenter is kept.
 */
package com.cs.qiantaiyu.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every MVP fragment. onCreateView returns loadViewLayout; the subclass binds its views
 * there, and onViewCreated then runs bindViews, processLogic, setListener.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {

    protected P mvpPresenter;
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set before onCreate runs, so createPresenter and everything after it can read mContext.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpPresenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return loadViewLayout(inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        processLogic();
        setListener();
    }

    protected abstract P createPresenter();

    protected abstract View loadViewLayout(LayoutInflater inflater, ViewGroup container);

    protected abstract void bindViews(View view);

    protected abstract void processLogic();

    protected abstract void setListener();

    /**
     * dp to px on this screen.
     */
    protected int dip2px(float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating.
        // Example: 10dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
