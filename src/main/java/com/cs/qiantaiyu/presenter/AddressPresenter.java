package com.cs.qiantaiyu.presenter;

import android.content.Context;

import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.view.AddressView;

/**
 * Addresses. Each call is one request; the raw JSON answer goes to the view.
 */
public class AddressPresenter extends BasePresenter<AddressView> {

    public AddressPresenter(AddressView view) {
        super(view);
    }

    /**
     * Address/list: the user's addresses.
     */
    public void getAddressList(Context context, String token) {
        post("Address/list", new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                view.getAddressListSuccess(json);
            }

            @Override
            public void onFailed() {
                view.getAddressListFailed();
            }
        }, "token", token);
    }
}
