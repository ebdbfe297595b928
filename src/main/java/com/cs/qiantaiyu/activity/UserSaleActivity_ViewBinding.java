/*
 * Connects UserSaleActivity's three view fields to the views of its layout and clears them again.
 * The one-argument constructor searches the window's decor view. The two-argument one looks up
 * each id in source and casts the result to the field's type, failing with a message that names
 * the field if the view is missing. unbind nulls the fields and can run only once.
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

public class UserSaleActivity_ViewBinding implements Unbinder {
    private UserSaleActivity target;

    @UiThread
    public UserSaleActivity_ViewBinding(UserSaleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserSaleActivity_ViewBinding(UserSaleActivity target, View source) {
        this.target = target;

        target.mine_sale_titleBar = Utils.findRequiredViewAsType(source, R.id.mine_sale_titleBar, "field 'mine_sale_titleBar'", EasyTitleBar.class);
        target.mine_sale_list = Utils.findRequiredViewAsType(source, R.id.mine_sale_list, "field 'mine_sale_list'", RecyclerView.class);
        target.mine_sale_refresh = Utils.findRequiredViewAsType(source, R.id.mine_sale_refresh, "field 'mine_sale_refresh'", SmartRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        UserSaleActivity target = this.target;
        // target is nulled on the first call, so a second unbind finds it null and throws; callers
        // must unbind at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mine_sale_titleBar = null;
        target.mine_sale_list = null;
        target.mine_sale_refresh = null;

    }
}
