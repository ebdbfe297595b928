/*
 * Generated ButterKnife binder that fills the sales activity's title bar, list and refresh layout
 * by id, and nulls them again in unbind.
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

public class MineSaleActivity_ViewBinding implements Unbinder {
  private MineSaleActivity target;

  @UiThread
  public MineSaleActivity_ViewBinding(MineSaleActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSaleActivity_ViewBinding(MineSaleActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is of another class, and the quoted field
    // name appears in that error.
    target.mine_sale_titleBar = Utils.findRequiredViewAsType(source, R.id.mine_sale_titleBar, "field 'mine_sale_titleBar'", EasyTitleBar.class);
    target.mine_sale_list = Utils.findRequiredViewAsType(source, R.id.mine_sale_list, "field 'mine_sale_list'", RecyclerView.class);
    target.mine_sale_refresh = Utils.findRequiredViewAsType(source, R.id.mine_sale_refresh, "field 'mine_sale_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSaleActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binder holds no reference to the activity
    // afterward.
    this.target = null;

    target.mine_sale_titleBar = null;
    target.mine_sale_list = null;
    target.mine_sale_refresh = null;
  }
}
