/*
 * Success hands over the raw JSON text; failure carries nothing.
 */
package com.cs.qiantaiyu.view;

/**
 * Address list (AddressManageActivity).
 */
public interface AddressView {
    void getAddressListSuccess(String json);

    void getAddressListFailed();
}
