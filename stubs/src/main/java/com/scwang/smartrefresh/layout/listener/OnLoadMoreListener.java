// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, jcenter only): the load-more listener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
