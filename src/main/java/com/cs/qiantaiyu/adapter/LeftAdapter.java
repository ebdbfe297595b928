/*
 * Lists the top-level categories by bigSortName and marks one row as selected with a white
 * background and red text; the other rows get a grey background and dark text. The selection is
 * only an index kept here, and the caller moves it with setSelectedPosition.
 */
package com.cs.qiantaiyu.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.bean.SortBean;

/**
 * 分类左侧列表，选中的一行高亮
 */
public class LeftAdapter extends SimpleRecyclerAdapter<SortBean> {

    /**
     * An index into mListData that starts at the first row. Nothing checks it against the list
     * size.
     */
    private int selectedPosition = 0;

    public void setSelectedPosition(int position) {
        // Only the old and the new row are redrawn.
        int oldPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort_left, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, SortBean item, int position) {
        TextView name = holder.itemView.findViewById(R.id.item_sort_left_name);
        name.setText(item.bigSortName);
        // Both branches set both the background and the text color, because a recycled holder
        // keeps whatever the previous row set.
        if (position == selectedPosition) {
            holder.itemView.setBackgroundResource(R.color.white);
            name.setTextColor(holder.itemView.getResources().getColor(R.color.color_d53625));
        } else {
            holder.itemView.setBackgroundResource(R.color.color_f9f9f9);
            name.setTextColor(holder.itemView.getResources().getColor(R.color.color_333));
        }
    }
}
