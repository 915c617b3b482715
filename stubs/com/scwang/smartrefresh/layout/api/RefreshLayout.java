// Stand-in for SmartRefreshLayout 1.x RefreshLayout: the layout handed to refresh/load-more listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);
}
