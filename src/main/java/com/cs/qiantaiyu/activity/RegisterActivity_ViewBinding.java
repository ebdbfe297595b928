/*
 * Binds RegisterActivity's views. The constructor looks up each id under the source view, casts it
 * into the matching activity field, and connects get_code and register to the activity's OnClick
 * through debounced listeners. unbind clears those fields and detaches the listeners; it works
 * once, and a second call throws IllegalStateException.
 */
package com.cs.qiantaiyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cs.qiantaiyu.R;
import com.next.easytitlebar.view.EasyTitleBar;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewGetCode;

  private View viewRegister;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The default source is the window's decor view, so the content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the id is absent or the
    // view has the wrong type.
    target.register_titleBar = Utils.findRequiredViewAsType(source, R.id.register_titleBar, "field 'register_titleBar'", EasyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'OnClick'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    // The view is kept so that unbind can detach its listener later.
    viewGetCode = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.register_input_pwd = Utils.findRequiredViewAsType(source, R.id.register_input_pwd, "field 'register_input_pwd'", EditText.class);
    target.register_input_pwd_again = Utils.findRequiredViewAsType(source, R.id.register_input_pwd_again, "field 'register_input_pwd_again'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'OnClick'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.register_input_phone = Utils.findRequiredViewAsType(source, R.id.register_input_phone, "field 'register_input_phone'", EditText.class);
    target.register_input_code = Utils.findRequiredViewAsType(source, R.id.register_input_code, "field 'register_input_code'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target doubles as the bound flag: it is null only after unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register_titleBar = null;
    target.get_code = null;
    target.register_input_pwd = null;
    target.register_input_pwd_again = null;
    target.register = null;
    target.register_input_phone = null;
    target.register_input_code = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
