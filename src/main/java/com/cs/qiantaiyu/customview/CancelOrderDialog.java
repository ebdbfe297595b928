/*
 * Shows a two-button dialog that confirms cancelling an order. onCreate inflates the layout and
 * lets ButterKnife fill the two button fields. On a tap, onClick either hands the stored order id
 * to the caller's listener and closes, or only closes. setOrderId has to be called before the
 * confirm tap, because the id is read only at click time.
 */
package com.cs.qiantaiyu.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cs.qiantaiyu.R;

public class CancelOrderDialog extends Dialog implements View.OnClickListener {

    private Context context;

    @BindView(R.id.cancel_order_comfire)
    TextView cancel_order_comfire;
    @BindView(R.id.cancel_order_cancle)
    TextView cancel_order_cancle;

    ComfireCancelOrderListener listener;

    /**
     * Order id passed to the listener on confirm; it stays null if setOrderId is never called.
     */
    String orderId;

    public interface ComfireCancelOrderListener {
        void comfireCancelOrder(String id);
    }

    public CancelOrderDialog(@NonNull Context context, ComfireCancelOrderListener comfireCancelOrderListener) {
        super(context);
        this.context = context;
        this.listener = comfireCancelOrderListener;
    }

    /**
     * Applies the given theme and sets no listener.
     */
    public CancelOrderDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setOrderId(String id) {
        orderId = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_cancel_order, null));
        // Binding has to follow setContentView, because the views are looked up under the dialog
        // window's decor view; the click listeners below use the fields it fills.
        ButterKnife.bind(this);
        init();
        cancel_order_comfire.setOnClickListener(this);
        cancel_order_cancle.setOnClickListener(this);
    }

    private void init() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_order_comfire:
                // The listener runs before dismiss and gets whatever orderId holds at this moment.
                listener.comfireCancelOrder(orderId);
                dismiss();
                break;
            case R.id.cancel_order_cancle:
                dismiss();
                break;
        }
    }
}
