/*
 * Fills the two button fields of CancelOrderDialog by id and clears them again. The lookup starts
 * from the dialog window's decor view unless another root view is given, and unbind nulls the
 * fields and may run only once.
 */
package com.cs.qiantaiyu.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cs.qiantaiyu.R;

public class CancelOrderDialog_ViewBinding implements Unbinder {
  private CancelOrderDialog target;

  @UiThread
  public CancelOrderDialog_ViewBinding(CancelOrderDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderDialog_ViewBinding(CancelOrderDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source tree or the view is not a
    // TextView, and names the quoted field in the error.
    target.cancel_order_comfire = Utils.findRequiredViewAsType(source, R.id.cancel_order_comfire, "field 'cancel_order_comfire'", TextView.class);
    target.cancel_order_cancle = Utils.findRequiredViewAsType(source, R.id.cancel_order_cancle, "field 'cancel_order_cancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderDialog target = this.target;
    // A second unbind fails here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel_order_comfire = null;
    target.cancel_order_cancle = null;
  }
}
