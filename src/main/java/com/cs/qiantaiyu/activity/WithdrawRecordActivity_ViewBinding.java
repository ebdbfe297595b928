/*
 * Finds the withdraw-record screen's title bar, refresh layout and list in a view tree, stores
 * them in the activity's fields, and later sets those fields back to null. The one-argument
 * constructor searches the window's decor view. Each binding object can be unbound only once.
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

/**
 * Binds WithdrawRecordActivity's three views and clears them again.
 */
public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  private WithdrawRecordActivity target;

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target) {
    // The decor view is the window's root, so setContentView must already have run. Otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target, View source) {
    this.target = target;

    // findRequired* throws if the id is absent from the layout or the view has another type.
    target.withdraw_record_titleBar = Utils.findRequiredViewAsType(source, R.id.withdraw_record_titleBar, "field 'withdraw_record_titleBar'", EasyTitleBar.class);
    target.withdraw_record_refresh = Utils.findRequiredViewAsType(source, R.id.withdraw_record_refresh, "field 'withdraw_record_refresh'", SmartRefreshLayout.class);
    target.withdraw_record_list = Utils.findRequiredViewAsType(source, R.id.withdraw_record_list, "field 'withdraw_record_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    // The first unbind nulls target, so a second call on the same binding lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, code that calls into these view fields gets a NullPointerException.
    target.withdraw_record_titleBar = null;
    target.withdraw_record_refresh = null;
    target.withdraw_record_list = null;
  }
}
