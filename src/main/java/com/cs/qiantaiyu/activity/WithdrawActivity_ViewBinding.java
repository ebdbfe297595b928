/*
 * Binds WithdrawActivity's nine view fields to views found by id under a source view, and routes
 * clicks on five action views to onViewClicked through debouncing listeners. The one-argument
 * constructor takes the window's decor view as source. unbind undoes each step: it nulls the
 * target's view fields, detaches the click listeners and drops its own references. A second unbind
 * throws IllegalStateException, because target is already null by then.
 */
package com.cs.qiantaiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.qiantaiyu.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is what the repeat-unbind check tests.
   */
  private WithdrawActivity target;

  /**
   * The five click views are kept only so unbind can remove their listeners.
   */
  private View viewAliWithdraw;

  private View viewWithdraw;

  private View viewCardWithdraw;

  private View viewWeixinWithdraw;

  private View viewAllCash;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so the layout must contain all nine ids with matching types.
    target.withdraw_titleBar = Utils.findRequiredViewAsType(source, R.id.withdraw_titleBar, "field 'withdraw_titleBar'", EasyTitleBar.class);
    target.ali_withdraw_icon = Utils.findRequiredViewAsType(source, R.id.ali_withdraw_icon, "field 'ali_withdraw_icon'", ImageView.class);
    target.card_withdraw_icon = Utils.findRequiredViewAsType(source, R.id.card_withdraw_icon, "field 'card_withdraw_icon'", ImageView.class);
    target.weixin_withdraw_icon = Utils.findRequiredViewAsType(source, R.id.weixin_withdraw_icon, "field 'weixin_withdraw_icon'", ImageView.class);
    target.money_et = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'money_et'", EditText.class);
    target.handling_fee = Utils.findRequiredViewAsType(source, R.id.handling_fee, "field 'handling_fee'", TextView.class);
    target.balace_tv = Utils.findRequiredViewAsType(source, R.id.balace_tv, "field 'balace_tv'", TextView.class);
    target.withdraw_ruler = Utils.findRequiredViewAsType(source, R.id.withdraw_ruler, "field 'withdraw_ruler'", TextView.class);
    target.handling_fee_percentage = Utils.findRequiredViewAsType(source, R.id.handling_fee_percentage, "field 'handling_fee_percentage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ali_withdraw, "method 'onViewClicked'");
    viewAliWithdraw = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread post, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_withdraw, "method 'onViewClicked'");
    viewWeixinWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_withdraw, "method 'onViewClicked'");
    viewCardWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw, "method 'onViewClicked'");
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.allCash_tv, "method 'onViewClicked'");
    viewAllCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.withdraw_titleBar = null;
    target.ali_withdraw_icon = null;
    target.card_withdraw_icon = null;
    target.weixin_withdraw_icon = null;
    target.money_et = null;
    target.handling_fee = null;
    target.balace_tv = null;
    target.withdraw_ruler = null;
    target.handling_fee_percentage = null;

    // Removing the listeners drops the views' references back to the activity through target.
    viewAliWithdraw.setOnClickListener(null);
    viewAliWithdraw = null;
    viewWeixinWithdraw.setOnClickListener(null);
    viewWeixinWithdraw = null;
    viewCardWithdraw.setOnClickListener(null);
    viewCardWithdraw = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewAllCash.setOnClickListener(null);
    viewAllCash = null;
  }
}
