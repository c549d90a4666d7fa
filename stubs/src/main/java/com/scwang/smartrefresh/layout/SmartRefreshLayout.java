// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, jcenter only): a FrameLayout around a RecyclerView that asks its listener for more
// when the list is scrolled to its end, until told there is no more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshFooterCreator footerCreator;

    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean loading;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stored: this stub never calls the creator, while SmartRefreshLayout uses it to make a
     * footer for layouts without one.
     */
    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    public static DefaultRefreshFooterCreator getDefaultRefreshFooterCreator() {
        return footerCreator;
    }

    /** 设置加载更多监听 */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** 加载更多完成 */
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /** 是否已没有更多数据（没有更多时不再加载） */
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        loadMoreEnabled = !noMoreData;
        return this;
    }

    /** 触发一次加载更多；正在加载或已关闭时不触发 */
    public boolean loadMore() {
        if (!loadMoreEnabled || loading || loadMoreListener == null) {
            return false;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only a directly added RecyclerView is watched here; SmartRefreshLayout also loads more
        // when its footer is pulled up.
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }
}
