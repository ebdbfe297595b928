/*
 * Shows one flat list that mixes category headers and goods rows. Each SortItem's viewType picks
 * the layout: 0 for a header that shows only a name, and any other value for a goods row with
 * photo, title and price. getItemViewType passes the same value to onCreateViewHolder, so a holder
 * is only bound to items of its own kind.
 */
package com.cs.qiantaiyu.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.bean.SortItem;
import com.cs.qiantaiyu.util.ImageLoader;
import com.cs.qiantaiyu.util.SharedPreferencesManager;

/**
 * 分类右侧列表：viewType 0 为分类标题，1 为商品行
 */
public class RightAdapter extends SimpleRecyclerAdapter<SortItem> {

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the item, so any value other than 0 inflates the goods
        // layout.
        return mListData.get(position).viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_sort_header : R.layout.item_sort_goods;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, SortItem item, int position) {
        // This checks the item's type rather than the holder's. They match because the holder was
        // created for this same viewType.
        if (item.viewType == 0) {
            TextView name = holder.itemView.findViewById(R.id.item_sort_header_name);
            name.setText(item.name);
        } else {
            ImageView img = holder.itemView.findViewById(R.id.item_sort_goods_img);
            TextView title = holder.itemView.findViewById(R.id.item_sort_goods_title);
            TextView price = holder.itemView.findViewById(R.id.item_sort_goods_price);
            ImageLoader.defaultWith(holder.itemView.getContext(), item.photo, img);
            title.setText(item.title);
            // Same price rule as the order screen: type 2 and members pay price_y.
            if (item.type == 2) {
                price.setText("￥" + item.price_y);
            } else {
                // Example: type 1 with marriagevip_state 1 shows price_y; with state 0 it shows
                // price.
                if (SharedPreferencesManager.getIntValue("marriagevip_state") == 1) {
                    price.setText("￥" + item.price_y);
                } else {
                    price.setText("￥" + item.price);
                }
            }
        }
    }
}
