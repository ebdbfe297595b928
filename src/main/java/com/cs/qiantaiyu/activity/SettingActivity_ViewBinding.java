/*
 * Binds SettingActivity's views. It stores the title bar in its field, and for each of the four
 * rows (account security, sign out, help and feedback, about us) it attaches a debounced listener
 * that forwards to onViewClicked. The row views are kept only so that unbind can detach their
 * listeners. unbind works once; a second call throws IllegalStateException.
 */
package com.cs.qiantaiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.qiantaiyu.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewAccountSecurity;

  private View viewSignOut;

  private View viewHelpFeedback;

  private View viewAboutUs;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is used as the default search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Only the title bar gets an activity field. The four rows exist here only as click targets.
    target.setting_titleBar = Utils.findRequiredViewAsType(source, R.id.setting_titleBar, "field 'setting_titleBar'", EasyTitleBar.class);
    // The description string names the method in the exception thrown if the row id is absent.
    view = Utils.findRequiredView(source, R.id.account_security, "method 'onViewClicked'");
    viewAccountSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_out, "method 'onViewClicked'");
    viewSignOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_feedback, "method 'onViewClicked'");
    viewHelpFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onViewClicked'");
    viewAboutUs = view;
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
    SettingActivity target = this.target;
    // A null target means unbind already ran, which is treated as misuse.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setting_titleBar = null;

    // Detaching each listener releases the captured activity reference held by these views.
    viewAccountSecurity.setOnClickListener(null);
    viewAccountSecurity = null;
    viewSignOut.setOnClickListener(null);
    viewSignOut = null;
    viewHelpFeedback.setOnClickListener(null);
    viewHelpFeedback = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
  }
}
