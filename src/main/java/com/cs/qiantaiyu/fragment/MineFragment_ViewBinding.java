/*
 * Connects MineFragment's annotated fields and its single click handler to views in the inflated
 * layout, then undoes those links. The constructor looks up each id in the source view and stores
 * typed references on the fragment. For each clickable id it installs a debouncing listener that
 * forwards the clicked View to target.onViewClicked, so that one method must tell the buttons
 * apart by id. It also keeps every clickable view in its own field so that unbind can detach those
 * listeners after clearing the fragment's fields. unbind can run only once per binding.
 */
package com.cs.qiantaiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.qiantaiyu.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the fragment while bound. The per-view fields below exist only so that unbind can reach
 * the clickable views again.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  private MineFragment target;

  /**
   * There are nineteen kept clickable views, and each is paired with a setOnClickListener(null)
   * and a null assignment in unbind. Adding a click binding means adding a field here and the
   * matching clearing lines there.
   */
  private View baoFenView;
  private View prizePoolView;
  private View mineVipView;
  private View becomeVipView;
  private View kefuPhoneView;
  private View mineInfoView;
  private View waitReceiveView;
  private View waitSendView;
  private View waitPayView;
  private View allOrderView;
  private View addressManangeView;
  private View todayPromoteView;
  private View todayFugouView;
  private View orderCompletedView;
  private View codeCopyView;
  private View waitTakeView;
  private View settingView;
  private View toIncomeDetailView;
  private View mineMessageView;

  /**
   * Sets listeners on live views, so it is annotated for the main thread. A required lookup throws
   * an IllegalStateException whose message includes its description string if the id is absent
   * from source. castView also fails with an exception if the view is not of the requested class.
   * A layout missing any of these ids therefore fails here, not at a later null dereference.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused scratch reference. Each click-bound view is fetched untyped, optionally cast into a
    // fragment field, and saved in its own member field before the next lookup overwrites it.
    View view;
    target.mine_title = Utils.findRequiredViewAsType(source, R.id.mine_title, "field 'mine_title'", LinearLayout.class);
    target.mine_nick = Utils.findRequiredViewAsType(source, R.id.mine_nick, "field 'mine_nick'", TextView.class);
    target.mine_invite_code = Utils.findRequiredViewAsType(source, R.id.mine_invite_code, "field 'mine_invite_code'", TextView.class);
    // An id bound both as a field and for clicks is looked up only once and then cast. The
    // fragment field and the listener therefore share the same View instance.
    view = Utils.findRequiredView(source, R.id.bao_fen, "field 'bao_fen' and method 'onViewClicked'");
    target.bao_fen = Utils.castView(view, R.id.bao_fen, "field 'bao_fen'", LinearLayout.class);
    baoFenView = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, so rapid taps do not fire the handler twice. Every id forwards to the same
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prize_pool, "field 'prize_pool' and method 'onViewClicked'");
    target.prize_pool = Utils.castView(view, R.id.prize_pool, "field 'prize_pool'", LinearLayout.class);
    prizePoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_vip, "field 'mine_vip' and method 'onViewClicked'");
    target.mine_vip = Utils.castView(view, R.id.mine_vip, "field 'mine_vip'", LinearLayout.class);
    mineVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a typed lookup with no listener and no member field. unbind therefore
    // only nulls them on the fragment.
    target.order_layout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'order_layout'", LinearLayout.class);
    target.income_record = Utils.findRequiredViewAsType(source, R.id.income_record, "field 'income_record'", LinearLayout.class);
    target.income_layout = Utils.findRequiredViewAsType(source, R.id.income_layout, "field 'income_layout'", LinearLayout.class);
    target.mine_head = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mine_head'", RoundedImageView.class);
    target.mine_business_flag = Utils.findRequiredViewAsType(source, R.id.mine_business_flag, "field 'mine_business_flag'", ImageView.class);
    target.mine_vip_flag = Utils.findRequiredViewAsType(source, R.id.mine_vip_flag, "field 'mine_vip_flag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.become_vip, "field 'become_vip' and method 'onViewClicked'");
    target.become_vip = Utils.castView(view, R.id.become_vip, "field 'become_vip'", LinearLayout.class);
    becomeVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mine_id = Utils.findRequiredViewAsType(source, R.id.mine_id, "field 'mine_id'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.fg_money = Utils.findRequiredViewAsType(source, R.id.fg_money, "field 'fg_money'", TextView.class);
    target.tg_money = Utils.findRequiredViewAsType(source, R.id.tg_money, "field 'tg_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kefu_phone, "field 'kefu_phone' and method 'onViewClicked'");
    target.kefu_phone = Utils.castView(view, R.id.kefu_phone, "field 'kefu_phone'", TextView.class);
    kefuPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mine_gender = Utils.findRequiredViewAsType(source, R.id.mine_gender, "field 'mine_gender'", ImageView.class);
    target.unread_msg = Utils.findRequiredViewAsType(source, R.id.unread_msg, "field 'unread_msg'", ImageView.class);
    // From here on, ids are bound only for clicks. The fragment gets no field for them, and the
    // view is kept only in this class so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.mine_info, "method 'onViewClicked'");
    mineInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_receive, "method 'onViewClicked'");
    waitReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_send, "method 'onViewClicked'");
    waitSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_pay, "method 'onViewClicked'");
    waitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_order, "method 'onViewClicked'");
    allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_manange, "method 'onViewClicked'");
    addressManangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.today_promote, "method 'onViewClicked'");
    todayPromoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.today_fugou, "method 'onViewClicked'");
    todayFugouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_completed, "method 'onViewClicked'");
    orderCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_copy, "method 'onViewClicked'");
    codeCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_take, "method 'onViewClicked'");
    waitTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_income_detail, "method 'onViewClicked'");
    toIncomeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_message, "method 'onViewClicked'");
    mineMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call sees a null target and throws. The target is copied into a local and the member
   * is nulled first, so this binding releases the fragment while the rest of the method works
   * through the local.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding views after its hierarchy is gone.
    // Any later use of these fields in the fragment sees null.
    target.mine_title = null;
    target.mine_nick = null;
    target.mine_invite_code = null;
    target.bao_fen = null;
    target.prize_pool = null;
    target.mine_vip = null;
    target.order_layout = null;
    target.income_record = null;
    target.income_layout = null;
    target.mine_head = null;
    target.mine_business_flag = null;
    target.mine_vip_flag = null;
    target.become_vip = null;
    target.mine_id = null;
    target.money = null;
    target.fg_money = null;
    target.tg_money = null;
    target.kefu_phone = null;
    target.mine_gender = null;
    target.unread_msg = null;

    // Each anonymous listener captures the fragment, so a listener left on a view that outlives
    // this binding would keep the fragment reachable. Each view field is nulled right after its
    // listener is removed.
    baoFenView.setOnClickListener(null);
    baoFenView = null;
    prizePoolView.setOnClickListener(null);
    prizePoolView = null;
    mineVipView.setOnClickListener(null);
    mineVipView = null;
    becomeVipView.setOnClickListener(null);
    becomeVipView = null;
    kefuPhoneView.setOnClickListener(null);
    kefuPhoneView = null;
    mineInfoView.setOnClickListener(null);
    mineInfoView = null;
    waitReceiveView.setOnClickListener(null);
    waitReceiveView = null;
    waitSendView.setOnClickListener(null);
    waitSendView = null;
    waitPayView.setOnClickListener(null);
    waitPayView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    addressManangeView.setOnClickListener(null);
    addressManangeView = null;
    todayPromoteView.setOnClickListener(null);
    todayPromoteView = null;
    todayFugouView.setOnClickListener(null);
    todayFugouView = null;
    orderCompletedView.setOnClickListener(null);
    orderCompletedView = null;
    codeCopyView.setOnClickListener(null);
    codeCopyView = null;
    waitTakeView.setOnClickListener(null);
    waitTakeView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    toIncomeDetailView.setOnClickListener(null);
    toIncomeDetailView = null;
    mineMessageView.setOnClickListener(null);
    mineMessageView = null;
  }
}
