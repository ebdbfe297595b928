// Stand-in for SmartRefreshLayout's listener.OnLoadMoreListener: a small working replacement,
// written from the callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Hears a load-more of the layout (load the next page).
 */
public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
