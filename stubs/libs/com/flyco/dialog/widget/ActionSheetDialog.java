// Stand-in for com.flyco.dialog.widget.ActionSheetDialog: a small working replacement,
// written from the callers. The app only declares a field of this type and never builds one.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * A bottom sheet of choices; only the type is used.
 */
public class ActionSheetDialog extends Dialog {

    public ActionSheetDialog(Context context) {
        super(context);
    }
}
