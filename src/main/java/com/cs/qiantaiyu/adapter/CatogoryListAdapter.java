/*
 * Shows a grid of goods, one cell per CatogroyListBean.DataBean, each with its photo, title and a
 * price chosen per item. Tapping a cell opens CommodityDetailActivity with the item's id and the
 * isVip flag. The list starts empty, and the base adapter's data drives the rows.
 */
package com.cs.qiantaiyu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.activity.CommodityDetailActivity;
import com.cs.qiantaiyu.bean.CatogroyListBean;
import com.cs.qiantaiyu.util.ImageLoader;
import com.cs.qiantaiyu.util.SharedPreferencesManager;

import java.util.ArrayList;

/**
 * 商品列表的格子，点击进入商品详情
 */
public class CatogoryListAdapter extends BaseQuickAdapter<CatogroyListBean.DataBean, BaseViewHolder> {

    /**
     * Set once in the constructor and only passed on to the detail screen. The price shown in the
     * grid does not read it.
     */
    private boolean isVip;

    public CatogoryListAdapter(boolean isVip) {
        super(R.layout.item_catogory_list, new ArrayList<CatogroyListBean.DataBean>());
        this.isVip = isVip;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CatogroyListBean.DataBean item) {
        ImageView img = helper.getView(R.id.item_catogory_img);
        TextView title = helper.getView(R.id.item_catogory_title);
        TextView price = helper.getView(R.id.item_catogory_price);
        ImageLoader.defaultWith(mContext, item.getPhoto(), img);
        title.setText(item.getTitle());
        // Same price rule as the order screen: type 2 and members pay price_y.
        if (item.getType() == 2) {
            price.setText("￥" + item.getPrice_y());
        } else {
            // The membership state is read from preferences on every bind, so a change shows once
            // the rows rebind. Example: type 1 with marriagevip_state 1 shows price_y; with state
            // 0 it shows price.
            if (SharedPreferencesManager.getIntValue("marriagevip_state") == 1) {
                price.setText("￥" + item.getPrice_y());
            } else {
                price.setText("￥" + item.getPrice());
            }
        }
        // A new listener is set on each bind, so the item it captures is the one this cell shows
        // now, even when the holder is recycled.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommodityDetailActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("isVip", isVip);
                mContext.startActivity(intent);
            }
        });
    }
}
