/*
 * Pages through a fixed list of views in a ViewPager, one page per view, in list order. A page's
 * view is added to the container when the pager needs it and removed when the pager drops it. The
 * view itself serves as the page key, so isViewFromObject compares by identity.
 */
package com.cs.qiantaiyu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 商品详情轮播图：每页是调用方已经加载好图片的一个View。
 */
public class CommodityPhotoAdapter extends PagerAdapter {

    private List<View> views;

    /**
     * photos are the urls already loaded into views by the caller; only views are paged.
     */
    public CommodityPhotoAdapter(Context context, List<View> views, List<String> photos) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent, so the pager must destroy a page before it can create
        // that page again.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
