/*
 * Holds the movie-effect settings: a Filter, a mode that starts at 2 and a level that starts at
 * 70. The filter's id and default alpha are read through it, and both come back as 0 when no
 * filter is set.
 */
package com.elrovio.camera.beauty.confirm;

import com.renvozo.template.bean.BaseBean;
import com.renvozo.template.bean.Filter;

public class MovieBean extends BaseBean {

    private Filter mFilter;
    private int mMode = 2;
    private int mLevel = 70;

    /**
     * Package-private, so only code in this package can create instances directly.
     */
    MovieBean() {
    }

    public Filter getFilter() {
        return mFilter;
    }

    public int getFilterAlpha() {
        return mFilter != null ? mFilter.getFilterDefaultAlpha() : 0;
    }

    public int getFilterId() {
        return mFilter != null ? mFilter.getFilterId() : 0;
    }

    public int getLevel() {
        return mLevel;
    }

    public int getMode() {
        return mMode;
    }

    public void setFilter(Filter filter) {
        mFilter = filter;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    @Override
    public MovieBean clone() {
        MovieBean bean = new MovieBean();
        bean.setMode(mMode);
        // The clone gets its own filter from copy(0) rather than sharing this bean's reference; a
        // null filter stays null.
        bean.setFilter(mFilter != null ? mFilter.copy(0) : null);
        bean.setLevel(mLevel);
        return bean;
    }
}
