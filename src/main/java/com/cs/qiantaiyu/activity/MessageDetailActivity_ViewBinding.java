/*
 * Generated ButterKnife binder that looks up the activity's three bound views by id, stores them
 * in its fields, and clears them again in unbind.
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

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // With no explicit source view the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.message_detai_titleBar = Utils.findRequiredViewAsType(source, R.id.message_detai_titleBar, "field 'message_detai_titleBar'", EasyTitleBar.class);
    target.message_detail_list = Utils.findRequiredViewAsType(source, R.id.message_detail_list, "field 'message_detail_list'", RecyclerView.class);
    target.message_detail_refresh = Utils.findRequiredViewAsType(source, R.id.message_detail_refresh, "field 'message_detail_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_detai_titleBar = null;
    target.message_detail_list = null;
    target.message_detail_refresh = null;
  }
}
