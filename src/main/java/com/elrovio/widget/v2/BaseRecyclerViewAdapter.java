package com.elrovio.widget.v2;

import android.content.Context;

/**
 * The multi-type adapter under the name the Kotlin screens use: a MultiTypeAdapter.
 */
public class BaseRecyclerViewAdapter extends MultiTypeAdapter {

    public BaseRecyclerViewAdapter(Context context) {
        super(context);
    }

    /** Vetoes the default selection on a click; the same interceptor as MultiTypeAdapter.ClickInterceptor. */
    public interface ClickInterceptor<T> extends MultiTypeAdapter.ClickInterceptor<T> {
    }
}
