// Stand-in for SmartRefreshLayout's listener.OnRefreshListener: a small working replacement,
// written from the callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Hears a refresh of the layout (load the first page again).
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
