// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, jcenter only; the code calls it partly by shrunk names): the load-more listener under its shrunk name.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.b.j_2;

public interface b_2 {
    void a(j_2 refreshLayout);
}
