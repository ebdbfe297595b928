package com.cs.qiantaiyu.inter;

import com.cs.qiantaiyu.bean.ShopListBean;

/**
 * Hears the shop chosen in ChooseStoreDialog.
 */
public interface OnShopClickListener {
    void onShopClick(ShopListBean.DataBean data);
}
