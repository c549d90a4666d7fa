// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, jcenter only; the code calls it partly by shrunk names): the refresh layout interface under its shrunk name.
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface j_2 extends RefreshLayout {
}
