/*
 * Dialog that shows an inviter's avatar and nickname with cancel and confirm buttons. onCreate
 * inflates the layout and lets ButterKnife fill the four view fields. Confirm calls the
 * ComfireBandListener and then closes, while cancel only closes.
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
import com.cs.qiantaiyu.util.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;

public class ComfireBandDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.invite_user_head)
    RoundedImageView invite_user_head;
    @BindView(R.id.invite_user_nick)
    TextView invite_user_nick;
    @BindView(R.id.comfire_band_cancel)
    TextView comfire_band_cancel;
    @BindView(R.id.comfire_band_comfire)
    TextView comfire_band_comfire;

    ComfireBandListener listener;
    private Context context;

    public interface ComfireBandListener {
        void comfireBand();
    }

    public ComfireBandDialog(@NonNull Context context, ComfireBandListener comfireBandlistener) {
        super(context);
        this.context = context;
        this.listener = comfireBandlistener;
    }

    public ComfireBandDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Writes into the bound views, so it works only after onCreate has run, which means after the
     * first show(); before that the fields are still null.
     */
    public void setViewData(String nick, String headUrl) {
        ImageLoader.defaultWith(context, headUrl, invite_user_head);
        invite_user_nick.setText(nick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_comfire_invite, null));
        // Binding comes after setContentView so that the ids exist in the window's views.
        ButterKnife.bind(this);
        comfire_band_cancel.setOnClickListener(this);
        comfire_band_comfire.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comfire_band_cancel:
                dismiss();
                break;
            case R.id.comfire_band_comfire:
                // The listener runs before dismiss; the themed constructor sets no listener.
                listener.comfireBand();
                dismiss();
                break;
        }
    }
}
