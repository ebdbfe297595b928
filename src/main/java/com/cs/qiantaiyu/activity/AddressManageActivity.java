/*
 * Lists the user's delivery addresses and, when opened with the isOrder extra set, lets one be
 * picked and returned to the caller. processLogic asks AddressPresenter for the list with the
 * stored token. The presenter answers through AddressView, either with raw JSON in
 * getAddressListSuccess or with getAddressListFailed. On success address_list is rebuilt with one
 * TextView row per address.
 */
package com.cs.qiantaiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.bean.AllAddressBean;
import com.cs.qiantaiyu.presenter.AddressPresenter;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.cs.qiantaiyu.util.ToastUtils;
import com.cs.qiantaiyu.view.AddressView;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 收货地址列表。从确认订单进来(isOrder)时，点一条地址带回 resultCode 102 和 selectAddress
 */
public class AddressManageActivity extends BaseMvpActivity<AddressPresenter> implements AddressView {

    EasyTitleBar address_manage_titleBar;
    LinearLayout address_list;
    /**
     * Read once in loadViewLayout. It is false when the extra is absent, and then the rows only
     * display addresses.
     */
    private boolean isOrder;

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_address_manage);
        isOrder = getIntent().getBooleanExtra("isOrder", false);
    }

    @Override
    protected void bindViews() {
        address_manage_titleBar = findViewById(R.id.address_manage_titleBar);
        address_list = findViewById(R.id.address_list);
        address_manage_titleBar.setTitle("收货地址");
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mvpPresenter.getAddressList(this, SharedPreferencesManager.getToken());
    }

    @Override
    protected void setListener() {
        address_manage_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getAddressListSuccess(String json) {
        AllAddressBean allAddress = new Gson().fromJson(json, AllAddressBean.class);
        // Any response code other than 200 shows the server's message and leaves the current rows
        // untouched.
        if (allAddress.getCode() == 200) {
            // Rows are cleared first, so a repeated success callback does not append duplicates.
            address_list.removeAllViews();
            for (final AllAddressBean.DataBean address : allAddress.getData()) {
                // The root of the row layout must be a TextView, or this cast throws
                // ClassCastException.
                TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_address_manage, address_list, false);
                // Each row has two lines. For name A, tel 1, city C and address D, the first line
                // is A, four spaces, 1, and the second line is C D.
                row.setText(address.getName() + "    " + address.getTel() + "\n" + address.getCity() + " " + address.getAddress());
                if (isOrder) {
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            // The tapped DataBean goes back as the selectAddress extra with result
                            // code 102, then the list closes.
                            intent.putExtra("selectAddress", address);
                            setResult(102, intent);
                            finish();
                        }
                    });
                }
                address_list.addView(row);
            }
        } else {
            ToastUtils.showToast(allAddress.getMsg());
        }
    }

    @Override
    public void getAddressListFailed() {
        ToastUtils.showToast("获取收货地址失败");
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }
}
