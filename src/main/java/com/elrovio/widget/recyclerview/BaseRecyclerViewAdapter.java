package com.elrovio.widget.recyclerview;

import android.content.Context;

import com.elrovio.widget.v2.MultiTypeAdapter;

/**
 * The multi-type adapter under this package name: the same adapter as com.elrovio.widget.v2.MultiTypeAdapter.
 */
public class BaseRecyclerViewAdapter extends com.elrovio.widget.v2.BaseRecyclerViewAdapter {

    public BaseRecyclerViewAdapter(Context context) {
        super(context);
    }

    public interface ClickInterceptor<T> extends MultiTypeAdapter.ClickInterceptor<T> {
    }
}
