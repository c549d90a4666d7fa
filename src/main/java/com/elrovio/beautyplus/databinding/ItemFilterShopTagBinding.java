/*
 * Typed binding for the item_filter_shop_tag layout that exposes its TextView and one bindable
 * FilterShopTag variable. A caller inflates with inflateLayout or wraps an existing root with
 * bindLayout, then passes a tag to setTagItem. That setter is abstract, so the subclass instance
 * returned by those calls supplies it, and getTagItem reads the protected field back.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.FilterShopTag;

public abstract class ItemFilterShopTagBinding extends ViewDataBinding {

    @Bindable
    protected FilterShopTag tagItem;

    @NonNull
    public final TextView textView;

    protected ItemFilterShopTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    /**
     * The subclass implementation is what writes tagItem; getTagItem only sees a value after that
     * write.
     */
    public abstract void setTagItem(@Nullable FilterShopTag tagItem);

    @Nullable
    public FilterShopTag getTagItem() {
        // Returns the stored field as it is, so callers must handle null.
        return tagItem;
    }

    @NonNull
    public static ItemFilterShopTagBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable
                                                         ViewGroup parent, boolean attachToParent) {
        return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFilterShopTagBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable
                                                         ViewGroup parent, boolean attachToParent, @Nullable Object
                                                                 component) {
        // A fresh binding from here has tagItem null, so the TextView shows only what the layout
        // itself sets until setTagItem is called.
        return ViewDataBinding.<ItemFilterShopTagBinding>inflateInternal(inflater, R.layout.item_filter_shop_tag, parent, attachToParent, component);
    }

    @NonNull
    public static ItemFilterShopTagBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFilterShopTagBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object
            component) {
        return ViewDataBinding.<ItemFilterShopTagBinding>inflateInternal(inflater, R.layout.item_filter_shop_tag, null, false, component);
    }

    public static ItemFilterShopTagBinding bindLayout(@NonNull View view) {
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFilterShopTagBinding bindLayout(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of item_filter_shop_tag.
        return (ItemFilterShopTagBinding)bind(component, view, R.layout.item_filter_shop_tag);
    }
}
