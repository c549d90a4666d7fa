/*
 * Types the share_bottom_bar layout and adds no view fields of its own, so callers get only the
 * ViewDataBinding behavior. The static overloads inflate the layout or bind an existing view.
 * Those without a component argument forward DataBindingUtil's default component to a deprecated
 * twin, which passes the fixed layout id to ViewDataBinding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

/**
 * Typed holder for the views of R.layout.share_bottom_bar, the bottom bar the share page includes twice.
 */
public abstract class ShareBottomBarBinding extends ViewDataBinding {

    /**
     * Takes no view arguments, because the layout exposes no views as fields.
     */
    protected ShareBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ShareBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a root and attachToRoot false, the inflated view takes root's layout params but
        // stays outside root.
        return ViewDataBinding.<ShareBottomBarBinding>inflateInternal(inflater, R.layout.share_bottom_bar, root, attachToRoot, component);
    }

    @NonNull
    public static ShareBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, giving a detached view.
        return ViewDataBinding.<ShareBottomBarBinding>inflateInternal(inflater, R.layout.share_bottom_bar, null, false, component);
    }

    public static ShareBottomBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareBottomBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from share_bottom_bar, or the lookup or the cast to this type fails.
        return (ShareBottomBarBinding)bind(component, view, R.layout.share_bottom_bar);
    }
}
