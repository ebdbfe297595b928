// Stand-in for com.flyco.dialog.listener.OnBtnClickL: a small working replacement,
// written from the callers.
package com.flyco.dialog.listener;

/**
 * Hears a click on one dialog button.
 */
public interface OnBtnClickL {

    void onBtnClick();
}
