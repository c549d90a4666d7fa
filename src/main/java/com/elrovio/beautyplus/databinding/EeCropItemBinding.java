/*
 * Binds the item_ee_crop layout to an IconFrontView and a label TextView, so a list item can set
 * its icon and text through fields instead of lookups. New views come from the inflate overloads
 * and existing views are wrapped with bind. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() before delegating to the deprecated ones.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.IconFrontView;

public abstract class EeCropItemBinding extends ViewDataBinding {

    @NonNull
    public final IconFrontView iconView;

    @NonNull
    public final TextView labelText;

    protected EeCropItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                IconFrontView iconView, TextView labelText) {
        // The local field count goes unchanged to ViewDataBinding, which sizes its tracking of
        // observed fields with it. The two view fields are then set once and, being final, never
        // change.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
    }

    @NonNull
    public static EeCropItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EeCropItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. When it is false, root, if
        // given, only supplies layout params for the new view.
        return ViewDataBinding.<EeCropItemBinding>inflateInternal(inflater, R.layout.item_ee_crop, root, attachToRoot, component);
    }

    @NonNull
    public static EeCropItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EeCropItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<EeCropItemBinding>inflateInternal(inflater, R.layout.item_ee_crop, null, false, component);
    }

    public static EeCropItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EeCropItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (EeCropItemBinding)bind(component, view, R.layout.item_ee_crop);
    }
}
