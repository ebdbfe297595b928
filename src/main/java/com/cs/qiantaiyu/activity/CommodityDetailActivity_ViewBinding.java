/*
 * Connects CommodityDetailActivity to its layout. The constructor finds each view by id, checks
 * its type and assigns it to the matching activity field. It puts a debouncing listener on each of
 * eight click targets, which forwards the clicked view to target.onViewClicked, so that method
 * must branch on the view id. Two targets, share_btn and pay_btn, are also activity fields, and
 * the other six are held only here. unbind clears fields and listeners and may run once.
 */
package com.cs.qiantaiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.customview.TopTitleScrollView;

/**
 * Fills CommodityDetailActivity's annotated fields and routes the clicks of its eight buttons
 * (back, share, cart, home, specification, add to cart, buy) to onViewClicked.
 */
public class CommodityDetailActivity_ViewBinding implements Unbinder {
  /**
   * This field is null after unbind, which is how a repeat call is detected.
   */
  private CommodityDetailActivity target;

  /**
   * Each view* field holds one click target so unbind can remove its listener. Six of them have no
   * field on the activity.
   */
  private View viewToShoppingCar;

  private View viewCommodityDetailBack;

  private View viewCommodityDetailTopTitleBack;

  private View viewPayBtn;

  private View viewChooseCommodityLayout;

  private View viewShareBtn;

  private View viewToHome;

  private View viewAddShoppingcar;

  /**
   * Binds from the activity itself. The other constructor takes an explicit root view.
   */
  @UiThread
  public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because all eight listeners capture it.
   */
  @UiThread
  public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is absent from the layout or the view has another type.
    target.commodity_detail_back_bg = Utils.findRequiredViewAsType(source, R.id.commodity_detail_back_bg, "field 'commodity_detail_back_bg'", RelativeLayout.class);
    // Views are typed on lookup, so the layout must hold a TopTitleScrollView, a ViewPager and a
    // WebView (or subclasses) at these ids. Otherwise binding throws, and none of the later views
    // or listeners get set.
    target.commodity_detail_scrollview = Utils.findRequiredViewAsType(source, R.id.commodity_detail_scrollview, "field 'commodity_detail_scrollview'", TopTitleScrollView.class);
    target.commodity_detail_top_title_layout = Utils.findRequiredViewAsType(source, R.id.commodity_detail_top_title_layout, "field 'commodity_detail_top_title_layout'", LinearLayout.class);
    target.commodity_detail_img = Utils.findRequiredViewAsType(source, R.id.commodity_detail_img, "field 'commodity_detail_img'", ViewPager.class);
    // share_btn is found untyped so the same View can get the listener, then castView checks that
    // it is a LinearLayout. The quoted text is used only in the failure message.
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'share_btn' and method 'onViewClicked'");
    target.share_btn = Utils.castView(view, R.id.share_btn, "field 'share_btn'", LinearLayout.class);
    viewShareBtn = view;
    // DebouncingOnClickListener ignores a tap that comes before the main thread runs its next
    // posted task. That gate is shared across all such listeners, so quick taps on pay_btn and
    // add_shoppingcar together reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commodity_detail_name = Utils.findRequiredViewAsType(source, R.id.commodity_detail_name, "field 'commodity_detail_name'", TextView.class);
    target.commodity_detail_desc = Utils.findRequiredViewAsType(source, R.id.commodity_detail_desc, "field 'commodity_detail_desc'", TextView.class);
    target.commodity_detail_current_price = Utils.findRequiredViewAsType(source, R.id.commodity_detail_current_price, "field 'commodity_detail_current_price'", TextView.class);
    target.commodity_detail_discount_price = Utils.findRequiredViewAsType(source, R.id.commodity_detail_discount_price, "field 'commodity_detail_discount_price'", TextView.class);
    // The WebView is only found here, and what it loads is up to the activity.
    target.commodity_detail_info = Utils.findRequiredViewAsType(source, R.id.commodity_detail_info, "field 'commodity_detail_info'", WebView.class);
    target.normal_pay_layout = Utils.findRequiredViewAsType(source, R.id.normal_pay_layout, "field 'normal_pay_layout'", LinearLayout.class);
    target.commodity_detail_rmb = Utils.findRequiredViewAsType(source, R.id.commodity_detail_rmb, "field 'commodity_detail_rmb'", TextView.class);
    target.choose_specificaion_text = Utils.findRequiredViewAsType(source, R.id.choose_specificaion_text, "field 'choose_specificaion_text'", TextView.class);
    target.page_number = Utils.findRequiredViewAsType(source, R.id.page_number, "field 'page_number'", TextView.class);
    target.commodity_detail_discount_layout = Utils.findRequiredViewAsType(source, R.id.commodity_detail_discount_layout, "field 'commodity_detail_discount_layout'", LinearLayout.class);
    target.commodity_price_flag = Utils.findRequiredViewAsType(source, R.id.commodity_price_flag, "field 'commodity_price_flag'", TextView.class);
    // pay_btn must be a RelativeLayout, unlike share_btn, so its cast uses that type.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'pay_btn' and method 'onViewClicked'");
    target.pay_btn = Utils.castView(view, R.id.pay_btn, "field 'pay_btn'", RelativeLayout.class);
    viewPayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the targets are bound only for their clicks, and nothing on the activity points
    // at them.
    view = Utils.findRequiredView(source, R.id.to_shopping_car, "method 'onViewClicked'");
    viewToShoppingCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // commodity_detail_back and commodity_detail_top_title_back are separate views with separate
    // listeners, so onViewClicked receives two distinct ids and must handle each of them.
    view = Utils.findRequiredView(source, R.id.commodity_detail_back, "method 'onViewClicked'");
    viewCommodityDetailBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_detail_top_title_back, "method 'onViewClicked'");
    viewCommodityDetailTopTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_commodity_layout, "method 'onViewClicked'");
    viewChooseCommodityLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_home, "method 'onViewClicked'");
    viewToHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_shoppingcar, "method 'onViewClicked'");
    viewAddShoppingcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this every bound activity field is null, so later code that touches them throws
   * NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailActivity target = this.target;
    // unbind may only run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the clearing below, so even a call that fails partway counts as done.
    this.target = null;

    // Only the seventeen field-backed views are nulled. The six click-only views were never stored
    // on the activity.
    target.commodity_detail_back_bg = null;
    target.commodity_detail_scrollview = null;
    target.commodity_detail_top_title_layout = null;
    target.commodity_detail_img = null;
    target.share_btn = null;
    target.commodity_detail_name = null;
    target.commodity_detail_desc = null;
    target.commodity_detail_current_price = null;
    target.commodity_detail_discount_price = null;
    target.commodity_detail_info = null;
    target.normal_pay_layout = null;
    target.commodity_detail_rmb = null;
    target.choose_specificaion_text = null;
    target.page_number = null;
    target.commodity_detail_discount_layout = null;
    target.commodity_price_flag = null;
    target.pay_btn = null;

    // Listeners are removed so the views stop referencing the target.
    viewShareBtn.setOnClickListener(null);
    // A view field is cleared only after its listener is detached, because that call needs it.
    viewShareBtn = null;
    viewPayBtn.setOnClickListener(null);
    viewPayBtn = null;
    viewToShoppingCar.setOnClickListener(null);
    viewToShoppingCar = null;
    viewCommodityDetailBack.setOnClickListener(null);
    viewCommodityDetailBack = null;
    viewCommodityDetailTopTitleBack.setOnClickListener(null);
    viewCommodityDetailTopTitleBack = null;
    viewChooseCommodityLayout.setOnClickListener(null);
    viewChooseCommodityLayout = null;
    viewToHome.setOnClickListener(null);
    viewToHome = null;
    viewAddShoppingcar.setOnClickListener(null);
    viewAddShoppingcar = null;
  }
}
