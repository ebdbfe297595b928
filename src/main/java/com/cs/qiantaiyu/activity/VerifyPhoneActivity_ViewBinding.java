/*
 * Attaches VerifyPhoneActivity's five view fields to its layout and routes taps on the get-code
 * and confirm views to the activity's OnClick. Each view is found by id in source and cast to the
 * field's type, failing with a message naming the field if it is missing. The two clickable views
 * are also kept in fields of their own, so unbind can remove their listeners after nulling the
 * activity's fields. unbind works once, and a second call throws.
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

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
    private VerifyPhoneActivity target;

    /**
     * These two fields are kept so unbind can still reach the clickable views after the activity's
     * own fields have been nulled.
     */
    private View viewVerifyGetCode;
    private View viewVerifyPhoneComfire;

    @UiThread
    public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.verify_phone_titleBar = Utils.findRequiredViewAsType(source, R.id.verify_phone_titleBar, "field 'verify_phone_titleBar'", EasyTitleBar.class);
        // A single lookup serves both the field and the click binding, which is why the failure
        // message names both.
        view = Utils.findRequiredView(source, R.id.verify_get_code, "field 'verify_get_code' and method 'OnClick'");
        target.verify_get_code = Utils.castView(view, R.id.verify_get_code, "field 'verify_get_code'", TextView.class);
        viewVerifyGetCode = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still being handled, then forwards the view to OnClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.verify_phone = Utils.findRequiredViewAsType(source, R.id.verify_phone, "field 'verify_phone'", EditText.class);
        target.verify_code = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verify_code'", EditText.class);
        // Same pattern as get-code: one lookup provides both the confirm field and its click
        // binding to OnClick.
        view = Utils.findRequiredView(source, R.id.verify_phone_comfire, "field 'verify_phone_comfire' and method 'OnClick'");
        target.verify_phone_comfire = Utils.castView(view, R.id.verify_phone_comfire, "field 'verify_phone_comfire'", TextView.class);
        viewVerifyPhoneComfire = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any second unbind fail at the check above.
        this.target = null;

        target.verify_phone_titleBar = null;
        target.verify_get_code = null;
        target.verify_phone = null;
        target.verify_code = null;
        target.verify_phone_comfire = null;

        // Removing the listeners drops their reference to the activity, so the views no longer
        // keep it reachable.
        viewVerifyGetCode.setOnClickListener(null);
        viewVerifyGetCode = null;
        viewVerifyPhoneComfire.setOnClickListener(null);
        viewVerifyPhoneComfire = null;

    }
}
