/*
 * ButterKnife binding for ClassifyFragment: the ButterKnife.bind call in onCreateView creates it,
 * it assigns the fragment's three view fields from the inflated layout, and it nulls them again on
 * unbind.
 */
package com.cs.qiantaiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cs.qiantaiyu.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  @UiThread
  public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
    // The target is kept so unbind can clear the same fragment's fields.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type.
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sort_left, "field 'leftRecyclerView'", RecyclerView.class);
    target.classify_title = Utils.findRequiredViewAsType(source, R.id.classify_title, "field 'classify_title'", TextView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sort_right, "field 'rightRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRecyclerView = null;
    target.classify_title = null;
    target.rightRecyclerView = null;
  }
}
