/*
 * Keeps a replaceable row list and sends every row click to one listener, with the clicked item
 * and its current position. Subclasses only create holders and fill rows through bindData.
 * setListData swaps in a new list and redraws every row.
 */
package com.cs.qiantaiyu.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the two category lists: holds the rows and reports a row click with its item and
 * position.
 */
public abstract class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setListData keeps the caller's list reference without copying it. Later changes the caller
     * makes to that list show up only after a notify.
     */
    protected List<T> mListData = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(T t, int position);
    }

    public void setListData(List<T> listData) {
        mListData = listData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        bindData(holder, mListData.get(position), position);
        // A new listener is set on each bind, and it reads the position at click time, because the
        // position passed to onBindViewHolder can be out of date after inserts or moves.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                mOnItemClickListener.onItemClick(mListData.get(position), position);
            }
        });
    }

    /**
     * Fills one row's views with its item.
     */
    protected abstract void bindData(RecyclerView.ViewHolder holder, T item, int position);
}
