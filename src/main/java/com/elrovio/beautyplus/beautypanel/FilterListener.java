/*
 * Declares callbacks for filter application, selection, change, reset, and progress or level
 * changes. Every method except onFilterChanged is annotated to run on the UI thread.
 */
package com.elrovio.beautyplus.beautypanel;

import androidx.annotation.UiThread;

import com.renvozo.template.bean.Filter;

public interface FilterListener {
    @UiThread
    void onFilterApplied(int filterFrom, Filter filter, int level, boolean isSnaped);

    @UiThread
    void onFilterSelected(int filterFrom);

    void onFilterChanged(Filter filter);

    @UiThread
    void onReset();

    @UiThread
    void onProgressChanged(int targetRH, int progress);

    @UiThread
    void onLevelChanged(int targetViewRH, int level);

}
