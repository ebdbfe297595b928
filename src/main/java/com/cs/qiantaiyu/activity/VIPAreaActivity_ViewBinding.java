/*
 * Connects VIPAreaActivity's list, title bar and refresh layout fields to its layout, and clears
 * them again. The one-argument constructor uses the window's decor view as the source. Each id is
 * looked up there and cast to the field's type, and the lookup fails with a message naming the
 * field if the view is missing. unbind nulls the three fields and works only once.
 */
package com.cs.qiantaiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cs.qiantaiyu.R;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VIPAreaActivity_ViewBinding implements Unbinder {
    private VIPAreaActivity target;

    @UiThread
    public VIPAreaActivity_ViewBinding(VIPAreaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VIPAreaActivity_ViewBinding(VIPAreaActivity target, View source) {
        this.target = target;

        target.vip_area_list = Utils.findRequiredViewAsType(source, R.id.vip_area_list, "field 'vip_area_list'", RecyclerView.class);
        target.vip_area_titleBar = Utils.findRequiredViewAsType(source, R.id.vip_area_titleBar, "field 'vip_area_titleBar'", EasyTitleBar.class);
        target.vip_area_refresh = Utils.findRequiredViewAsType(source, R.id.vip_area_refresh, "field 'vip_area_refresh'", SmartRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        VIPAreaActivity target = this.target;
        // The first call nulls target, so any later call throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vip_area_list = null;
        target.vip_area_titleBar = null;
        target.vip_area_refresh = null;

    }
}
