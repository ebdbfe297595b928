/*
 * Binds CommonChooseDialog's four view fields and its two click handlers, finding the views in a
 * source view; the one-argument constructor uses the dialog window's decor view. Both buttons
 * route to onViewClicked through debounced listeners. unbind clears the fields and listeners and
 * may run only once.
 */
package com.cs.qiantaiyu.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.qiantaiyu.R;

public class CommonChooseDialog_ViewBinding implements Unbinder {
  private CommonChooseDialog target;

  private View completeClickView;
  private View cancelClickView;

  @UiThread
  public CommonChooseDialog_ViewBinding(CommonChooseDialog target) {
    // Searching the decor view only finds the views after the dialog's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonChooseDialog_ViewBinding(final CommonChooseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string appears in that
    // error message.
    view = Utils.findRequiredView(source, R.id.dialog_common_choose_complete, "field 'complete' and method 'onViewClicked'");
    target.complete = Utils.castView(view, R.id.dialog_common_choose_complete, "field 'complete'", TextView.class);
    completeClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialog_choose_baoxian = Utils.findRequiredViewAsType(source, R.id.dialog_choose_baoxian, "field 'dialog_choose_baoxian'", PickerView.class);
    target.left_title = Utils.findRequiredViewAsType(source, R.id.left_title, "field 'left_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_common_choose_cancle, "field 'dialog_common_choose_cancle' and method 'onViewClicked'");
    target.dialog_common_choose_cancle = Utils.castView(view, R.id.dialog_common_choose_cancle, "field 'dialog_common_choose_cancle'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonChooseDialog target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complete = null;
    target.dialog_choose_baoxian = null;
    target.left_title = null;
    target.dialog_common_choose_cancle = null;

    // Removing the listeners stops these views from keeping a reference to the dialog.
    completeClickView.setOnClickListener(null);
    completeClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
