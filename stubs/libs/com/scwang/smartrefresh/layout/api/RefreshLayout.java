// Stand-in for SmartRefreshLayout's api.RefreshLayout: a small working replacement,
// written from the callers; the calls the screens make on their refresh layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A layout that loads its list again (refresh) or loads the next page (load more).
 */
public interface RefreshLayout {

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Starts a refresh: the refresh listener is called on the UI thread. */
    void autoRefresh();

    /** Starts a load-more: the load-more listener is called on the UI thread. */
    void autoLoadMore();

    /** Ends the refresh. */
    void finishRefresh();

    /** Ends the load-more. */
    void finishLoadMore();
}
