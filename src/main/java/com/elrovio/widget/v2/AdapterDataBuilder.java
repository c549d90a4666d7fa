package com.elrovio.widget.v2;

/**
 * The item list builder under the name the Kotlin screens use: an ItemListBuilder.
 */
public class AdapterDataBuilder extends ItemListBuilder {

    public static AdapterDataBuilder create() {
        return new AdapterDataBuilder();
    }

    /** Fills an item model from its data; the same binder as ItemListBuilder.ItemBinder. */
    public interface ItemBinder<T> extends ItemListBuilder.ItemBinder<T> {
    }
}
