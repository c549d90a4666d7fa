/*
 * Exposes the FrameLayout and ImageView of the item_home_banner_module layout as final fields, so
 * a banner item can load its image and adjust its frame directly. Callers either inflate the
 * layout through one of the inflate overloads or wrap an existing view with bind. In both paths,
 * the overload without a component supplies the default one and delegates.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public abstract class HomeBannerModuleItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final FrameLayout itemFrame;

    /**
     * The constructor takes itemFrame before bannerImage, the reverse of the field order. Because
     * the two arguments differ in type, passing them swapped fails to compile rather than binding
     * the wrong view.
     */
    protected HomeBannerModuleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          FrameLayout itemFrame, ImageView bannerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemFrame = itemFrame;
        this.bannerImage = bannerImage;
    }

    @NonNull
    public static HomeBannerModuleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeBannerModuleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeBannerModuleItemBinding>inflateInternal(inflater, R.layout.item_home_banner_module, root, attachToRoot, component);
    }

    @NonNull
    public static HomeBannerModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeBannerModuleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, LayoutInflater creates no LayoutParams for the layout's root, so its
        // layout_width and layout_height take effect only once the caller adds it to a container.
        return ViewDataBinding.<HomeBannerModuleItemBinding>inflateInternal(inflater, R.layout.item_home_banner_module, null, false, component);
    }

    public static HomeBannerModuleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeBannerModuleItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind returns a ViewDataBinding for the given layout id, and the cast
        // narrows it to this type for the caller.
        return (HomeBannerModuleItemBinding)bind(component, view, R.layout.item_home_banner_module);
    }
}
