package com.cs.qiantaiyu.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyUtils {

    /**
     * Scrolls the list so the row at position sits in its vertical middle.
     */
    public static void moveToMiddle(RecyclerView recyclerView, int position) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        View item = manager.findViewByPosition(position);
        if (item != null) {
            // Visible row: scroll smoothly by its distance from the middle.
            int middleTop = (recyclerView.getHeight() - item.getHeight()) / 2;
            recyclerView.smoothScrollBy(0, item.getTop() - middleTop);
        } else {
            View first = recyclerView.getChildAt(0);
            int itemHeight = first == null ? 0 : first.getHeight();
            manager.scrollToPositionWithOffset(position, (recyclerView.getHeight() - itemHeight) / 2);
        }
    }
}
