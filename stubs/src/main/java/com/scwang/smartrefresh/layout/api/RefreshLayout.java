// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, jcenter only): the refresh layout seen by listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
