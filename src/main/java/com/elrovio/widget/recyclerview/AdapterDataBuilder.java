package com.elrovio.widget.recyclerview;

import com.elrovio.widget.v2.ItemListBuilder;

/**
 * The item list builder under this package name: the same builder as com.elrovio.widget.v2.ItemListBuilder.
 */
public class AdapterDataBuilder extends com.elrovio.widget.v2.AdapterDataBuilder {

    public static AdapterDataBuilder create() {
        return new AdapterDataBuilder();
    }

    public interface ItemBinder<T> extends ItemListBuilder.ItemBinder<T> {
    }
}
