package com.cs.qiantaiyu.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.MyApplication;

import java.util.List;

public class CommonUtil {

    /**
     * Empty view types: no text, messages, orders, records, cart (with a button).
     */
    public static final int EMPTY_NONE = 0;
    public static final int EMPTY_MESSAGE = 2;
    public static final int EMPTY_ORDER = 3;
    public static final int EMPTY_RECORD = 9;
    public static final int EMPTY_CART = 10;

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Puts a page of data into the adapter: refresh replaces the data (the adapter keeps the
     * list given), otherwise it is appended. Sets an empty view whose text is picked by
     * emptyType and returns it; the cart's (EMPTY_CART) holds the button R.id.empty_view_btn.
     * start and pageSize are passed by the callers (0 and 20) but not needed here.
     */
    public static LinearLayout setListData(BaseQuickAdapter adapter, boolean refresh, List data, int start, int pageSize, int emptyType) {
        if (refresh) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        LinearLayout emptyView = (LinearLayout) LayoutInflater.from(MyApplication.getContext())
                .inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView text = emptyView.findViewById(R.id.empty_view_text);
        switch (emptyType) {
            case EMPTY_MESSAGE:
                text.setText("暂无消息");
                break;
            case EMPTY_ORDER:
                text.setText("暂无订单");
                break;
            case EMPTY_RECORD:
                text.setText("暂无记录");
                break;
            case EMPTY_CART:
                text.setText("购物车还是空的");
                emptyView.findViewById(R.id.empty_view_btn).setVisibility(View.VISIBLE);
                break;
            default:
                text.setVisibility(View.GONE);
                break;
        }
        adapter.setEmptyView(emptyView);
        return emptyView;
    }
}
