/*
 * Exposes an IconFrontView, a SingleLineTextView label and a background view from the
 * item_easy_function layout as final fields. The binding is built through static inflate and
 * bindView factories, each of which finishes in ViewDataBinding with R.layout.item_easy_function.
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
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.SingleLineTextView;

public abstract class ItemEasyFunctionBinding extends ViewDataBinding {
    @NonNull
    public final IconFrontView iconView;

    @NonNull
    public final SingleLineTextView labelText;

    /**
     * Named background, but it holds a separate View in the layout, not the Drawable that
     * getBackground() returns.
     */
    @NonNull
    public final View background;

    /**
     * The three views are assigned once; since the fields are final, later changes must go through
     * the views' own setters.
     */
    protected ItemEasyFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IconFrontView iconView, SingleLineTextView labelText, View background) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
        this.background = background;
    }

    @NonNull
    public static ItemEasyFunctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil.getDefaultComponent(), which is null if none was ever set,
        // before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEasyFunctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemEasyFunctionBinding>inflateInternal(inflater, R.layout.item_easy_function, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEasyFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEasyFunctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, so layout parameters from a parent are not applied; use the
        // three-argument form when they matter.
        return ViewDataBinding.<ItemEasyFunctionBinding>inflateInternal(inflater, R.layout.item_easy_function, null, false, component);
    }

    public static ItemEasyFunctionBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEasyFunctionBinding bindView(@NonNull View view,
            @Nullable Object component) {
        return (ItemEasyFunctionBinding)bind(component, view, R.layout.item_easy_function);
    }
}
