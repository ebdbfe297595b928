/*
 * View binder for ShoppingCartFragment: the constructor looks up each view in source by id,
 * assigns it to the fragment's field and hooks three views to the fragment's OnClick, and unbind
 * reverses all of it. Between the two calls it holds the fragment and the three clickable views.
 * Binding must run on the UI thread once the layout exists, and unbind may run only once.
 */
package com.cs.qiantaiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.qiantaiyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills ShoppingCartFragment's annotated fields and routes the clicks of settle/delete, edit
 * and select-all to OnClick.
 */
public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private ShoppingCartFragment target;

  /**
   * The three clickable views are held so that unbind can remove their listeners after the fields
   * are nulled.
   */
  private View viewCartShoppMoular;

  private View viewBianji;

  private View viewLlQuanxuan;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // findRequired* throws if the id is absent from the layout or the view has another type.
    target.shoppint_car_layout = Utils.findRequiredViewAsType(source, R.id.shoppint_car_layout, "field 'shoppint_car_layout'", FrameLayout.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.iv_xuanze = Utils.findRequiredViewAsType(source, R.id.iv_xuanze, "field 'iv_xuanze'", ImageView.class);
    target.for_save_price = Utils.findRequiredViewAsType(source, R.id.for_save_price, "field 'for_save_price'", TextView.class);
    // findRequiredView followed by castView splits the lookup so the same view can also take a
    // listener; the description string names the field and method in error messages.
    view = Utils.findRequiredView(source, R.id.cart_shopp_moular, "field 'cart_shopp_moular' and method 'OnClick'");
    target.cart_shopp_moular = Utils.castView(view, R.id.cart_shopp_moular, "field 'cart_shopp_moular'", TextView.class);
    viewCartShoppMoular = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianji, "field 'bianji' and method 'OnClick'");
    target.bianji = Utils.castView(view, R.id.bianji, "field 'bianji'", TextView.class);
    viewBianji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.shoppint_car_list = Utils.findRequiredViewAsType(source, R.id.shoppint_car_list, "field 'shoppint_car_list'", RecyclerView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.bottom_operating = Utils.findRequiredViewAsType(source, R.id.bottom_operating, "field 'bottom_operating'", LinearLayout.class);
    target.shoppint_car_refresh = Utils.findRequiredViewAsType(source, R.id.shoppint_car_refresh, "field 'shoppint_car_refresh'", SmartRefreshLayout.class);
    // ll_quanxuan has no field, only the click binding, so its lookup message names just the
    // method.
    view = Utils.findRequiredView(source, R.id.ll_quanxuan, "method 'OnClick'");
    viewLlQuanxuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // unbind may only run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call fails the check above.
    this.target = null;

    // All ten view fields are nulled so the fragment no longer holds views from a destroyed
    // layout.
    target.shoppint_car_layout = null;
    target.total_price = null;
    target.iv_xuanze = null;
    target.for_save_price = null;
    target.cart_shopp_moular = null;
    target.bianji = null;
    target.shoppint_car_list = null;
    target.linear = null;
    target.bottom_operating = null;
    target.shoppint_car_refresh = null;

    // Listeners are removed so the views stop referencing the target.
    viewCartShoppMoular.setOnClickListener(null);
    // The held view references are dropped as well, so this binder keeps no views alive.
    viewCartShoppMoular = null;
    viewBianji.setOnClickListener(null);
    viewBianji = null;
    viewLlQuanxuan.setOnClickListener(null);
    viewLlQuanxuan = null;
  }
}
