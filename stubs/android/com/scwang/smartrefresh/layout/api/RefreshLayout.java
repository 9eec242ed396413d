// Stand-in for SmartRefreshLayout 1.1.x (not served in this package): com.scwang.smartrefresh.layout.api.RefreshLayout.
// Written from the callers, who call it on the layout handed to their refresh / load-more listener.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as the 1.x listeners see it. */
public interface RefreshLayout {
    /** Ends the pull-to-refresh state. */
    RefreshLayout finishRefresh();

    /** Ends the load-more state. */
    RefreshLayout finishLoadMore();
}
