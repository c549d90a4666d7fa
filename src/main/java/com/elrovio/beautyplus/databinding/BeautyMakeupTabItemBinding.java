/*
 * Wraps the beauty_makeup_tab_item layout with fields for its root, title text and indicator view.
 * These are created through the static inflate and bindView factories, which all resolve to
 * ViewDataBinding with R.layout.beauty_makeup_tab_item.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public abstract class BeautyMakeupTabItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView tabTitle;

    @NonNull
    public final View tabIndicator;

    /**
     * Called by a concrete subclass with views already found in the inflated hierarchy; each final
     * field keeps pointing at the same view for the binding's lifetime.
     */
    protected BeautyMakeupTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rootLayout, TextView tabTitle, View tabIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tabTitle = tabTitle;
        this.tabIndicator = tabIndicator;
    }

    @NonNull
    public static BeautyMakeupTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BeautyMakeupTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<BeautyMakeupTabItemBinding>inflateInternal(inflater, R.layout.beauty_makeup_tab_item, root, attachToRoot, component);
    }

    @NonNull
    public static BeautyMakeupTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with root null and attachToRoot false, so the returned getRoot() has no parent
        // yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BeautyMakeupTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<BeautyMakeupTabItemBinding>inflateInternal(inflater, R.layout.beauty_makeup_tab_item, null, false, component);
    }

    public static BeautyMakeupTabItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BeautyMakeupTabItemBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // bind here resolves to the inherited static three-argument method, which attaches a
        // binding to an existing view rather than inflating a new one; the default component from
        // bindView(View) reaches it as the first argument.
        return (BeautyMakeupTabItemBinding)bind(component, view, R.layout.beauty_makeup_tab_item);
    }
}
