/*
 * Connects CommitOrderActivity to its layout. The constructor looks up each view by id, checks its
 * type and stores it in the matching field of the activity. It also attaches a debouncing listener
 * that passes the clicked view to target.onViewClicked, so that one method must tell the seven
 * click targets apart by id. unbind undoes both steps and may run only once.
 */
package com.cs.qiantaiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.qiantaiyu.R;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * Fills CommitOrderActivity's annotated fields and routes the clicks of its seven address, shop,
 * delivery and commit views to onViewClicked.
 */
public class CommitOrderActivity_ViewBinding implements Unbinder {
  /**
   * This field is null after unbind and doubles as the already-unbound flag.
   */
  private CommitOrderActivity target;

  /**
   * The view* fields keep each click target so unbind can detach its listener. This includes
   * commit_order, which has no field on the activity.
   */
  private View viewChooseAddress;

  private View viewAlreadyChooseAddress;

  private View viewCommitOrder;

  private View viewDeliveryHome;

  private View viewToShopTake;

  private View viewChooseShop;

  private View viewToShopTakeLayout;

  /**
   * Used when binding straight to the activity. The two-argument form accepts any root view.
   */
  @UiThread
  public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every listener captures it and calls onViewClicked on it.
   */
  @UiThread
  public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is absent from the layout or the view has another type.
    target.commit_order_titleBar = Utils.findRequiredViewAsType(source, R.id.commit_order_titleBar, "field 'commit_order_titleBar'", EasyTitleBar.class);
    // Views that are both a field and a click target are first found untyped, then castView checks
    // their type, so the same View object can also receive the listener. The quoted description
    // appears only in the exception message when a lookup fails.
    view = Utils.findRequiredView(source, R.id.choose_address, "field 'choose_address' and method 'onViewClicked'");
    target.choose_address = Utils.castView(view, R.id.choose_address, "field 'choose_address'", LinearLayout.class);
    viewChooseAddress = view;
    // DebouncingOnClickListener drops a tap that arrives before the main thread runs its next
    // posted task. That gate is shared by all such listeners, so a fast double tap on commit_order
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.receive_name_phone = Utils.findRequiredViewAsType(source, R.id.receive_name_phone, "field 'receive_name_phone'", TextView.class);
    target.receive_address = Utils.findRequiredViewAsType(source, R.id.receive_address, "field 'receive_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.already_choose_address, "field 'already_choose_address' and method 'onViewClicked'");
    target.already_choose_address = Utils.castView(view, R.id.already_choose_address, "field 'already_choose_address'", LinearLayout.class);
    viewAlreadyChooseAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is only found and typed here. Its adapter and layout manager are left to the
    // activity.
    target.pay_commodity_list = Utils.findRequiredViewAsType(source, R.id.pay_commodity_list, "field 'pay_commodity_list'", RecyclerView.class);
    target.order_commodity_total_number = Utils.findRequiredViewAsType(source, R.id.order_commodity_total_number, "field 'order_commodity_total_number'", TextView.class);
    target.order_commodity_total_price = Utils.findRequiredViewAsType(source, R.id.order_commodity_total_price, "field 'order_commodity_total_price'", TextView.class);
    target.order_commodity_yunfei = Utils.findRequiredViewAsType(source, R.id.order_commodity_yunfei, "field 'order_commodity_yunfei'", TextView.class);
    target.should_pay_total_price = Utils.findRequiredViewAsType(source, R.id.should_pay_total_price, "field 'should_pay_total_price'", TextView.class);
    target.order_leave_message = Utils.findRequiredViewAsType(source, R.id.order_leave_message, "field 'order_leave_message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delivery_home, "field 'delivery_home' and method 'onViewClicked'");
    target.delivery_home = Utils.castView(view, R.id.delivery_home, "field 'delivery_home'", TextView.class);
    viewDeliveryHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_shop_take, "field 'to_shop_take' and method 'onViewClicked'");
    target.to_shop_take = Utils.castView(view, R.id.to_shop_take, "field 'to_shop_take'", TextView.class);
    viewToShopTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_shop, "field 'choose_shop' and method 'onViewClicked'");
    target.choose_shop = Utils.castView(view, R.id.choose_shop, "field 'choose_shop'", LinearLayout.class);
    viewChooseShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // to_shop_take_layout is both stored on the activity and clickable. The shop_name, shop_phone
    // and shop_content text views that follow are bound without listeners.
    view = Utils.findRequiredView(source, R.id.to_shop_take_layout, "field 'to_shop_take_layout' and method 'onViewClicked'");
    target.to_shop_take_layout = Utils.castView(view, R.id.to_shop_take_layout, "field 'to_shop_take_layout'", LinearLayout.class);
    viewToShopTakeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.shop_phone = Utils.findRequiredViewAsType(source, R.id.shop_phone, "field 'shop_phone'", TextView.class);
    target.shop_content = Utils.findRequiredViewAsType(source, R.id.shop_content, "field 'shop_content'", TextView.class);
    // commit_order is bound only for its click. Nothing on the activity refers to it, and it is
    // kept only in viewCommitOrder.
    view = Utils.findRequiredView(source, R.id.commit_order, "method 'onViewClicked'");
    viewCommitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After unbind every bound field on the activity is null, so any later use of those fields
   * throws NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommitOrderActivity target = this.target;
    // unbind may only run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so a second call fails the guard even if this one throws
    // partway.
    this.target = null;

    // Nulling every bound field drops the activity's references into its view tree.
    target.commit_order_titleBar = null;
    target.choose_address = null;
    target.receive_name_phone = null;
    target.receive_address = null;
    target.already_choose_address = null;
    target.pay_commodity_list = null;
    target.order_commodity_total_number = null;
    target.order_commodity_total_price = null;
    target.order_commodity_yunfei = null;
    target.should_pay_total_price = null;
    target.order_leave_message = null;
    target.delivery_home = null;
    target.to_shop_take = null;
    target.choose_shop = null;
    target.to_shop_take_layout = null;
    target.shop_name = null;
    target.shop_phone = null;
    target.shop_content = null;

    // Listeners are removed so the views stop referencing the target.
    viewChooseAddress.setOnClickListener(null);
    // Each saved view reference is cleared only after its listener is removed, because that call
    // needs the reference.
    viewChooseAddress = null;
    viewAlreadyChooseAddress.setOnClickListener(null);
    viewAlreadyChooseAddress = null;
    viewDeliveryHome.setOnClickListener(null);
    viewDeliveryHome = null;
    viewToShopTake.setOnClickListener(null);
    viewToShopTake = null;
    viewChooseShop.setOnClickListener(null);
    viewChooseShop = null;
    viewToShopTakeLayout.setOnClickListener(null);
    viewToShopTakeLayout = null;
    viewCommitOrder.setOnClickListener(null);
    viewCommitOrder = null;
  }
}
