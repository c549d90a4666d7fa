/*
 * Empty holder built on a blank View, returned by the adapter when no holder class can be created.
 */
package com.elrovio.widget.v2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class PlaceholderViewHolder extends BaseViewHolder<Integer> {

    public PlaceholderViewHolder(Context context, ViewGroup parent) {
        super(context, parent,new View(context));
    }
}
