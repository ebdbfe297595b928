package com.cs.qiantaiyu.presenter;

import android.content.Context;

import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.view.ClassifyView;

/**
 * Categories. Each call is one request; the raw JSON answer goes to the view.
 */
public class ClassifyPresenter extends BasePresenter<ClassifyView> {

    public ClassifyPresenter(ClassifyView view) {
        super(view);
    }

    /**
     * Goods/category: the categories with their goods.
     */
    public void getCatogroyList(Context context) {
        post("Goods/category", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.getClassifySuccess(json);
            }

            @Override
            public void onFailed() {
                view.getClassifyFailed();
            }
        });
    }
}
