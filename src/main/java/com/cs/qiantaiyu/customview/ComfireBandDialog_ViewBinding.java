/*
 * Looks up the four ComfireBandDialog views by id, starting from the dialog window's decor view
 * unless another root view is given, and stores them in the dialog's package-visible fields.
 * unbind nulls them again and may run only once.
 */
package com.cs.qiantaiyu.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cs.qiantaiyu.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ComfireBandDialog_ViewBinding implements Unbinder {
  private ComfireBandDialog target;

  @UiThread
  public ComfireBandDialog_ViewBinding(ComfireBandDialog target) {
    // Looks under the decor view, so the dialog's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComfireBandDialog_ViewBinding(ComfireBandDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type; the quoted field
    // name goes into the error message.
    target.invite_user_head = Utils.findRequiredViewAsType(source, R.id.invite_user_head, "field 'invite_user_head'", RoundedImageView.class);
    target.invite_user_nick = Utils.findRequiredViewAsType(source, R.id.invite_user_nick, "field 'invite_user_nick'", TextView.class);
    target.comfire_band_cancel = Utils.findRequiredViewAsType(source, R.id.comfire_band_cancel, "field 'comfire_band_cancel'", TextView.class);
    target.comfire_band_comfire = Utils.findRequiredViewAsType(source, R.id.comfire_band_comfire, "field 'comfire_band_comfire'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComfireBandDialog target = this.target;
    // A second unbind fails here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invite_user_head = null;
    target.invite_user_nick = null;
    target.comfire_band_cancel = null;
    target.comfire_band_comfire = null;
  }
}
