/*
 * Declares the typed view holder for the title item layout and the static ways to obtain it. The
 * inflate overloads build a new view tree from R.layout.item_new_makeup_title, while bind wraps a
 * view that already exists. The overloads without a component argument forward to the deprecated
 * ones with DataBindingUtil.getDefaultComponent(), and those pass the layout id to
 * ViewDataBinding. A concrete subclass fills tvName through the protected constructor.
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

/**
 * Typed holder for the views of R.layout.item_new_makeup_title, a makeup group title.
 */
public abstract class ItemNewMakeupTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    /**
     * _localFieldCount goes straight to ViewDataBinding. tvName is assigned only here and is final
     * afterward.
     */
    protected ItemNewMakeupTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    @NonNull
    public static ItemNewMakeupTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewMakeupTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns its binding, cast to the requested
        // type.
        return ViewDataBinding.<ItemNewMakeupTitleBinding>inflateInternal(inflater, R.layout.item_new_makeup_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNewMakeupTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewMakeupTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the inflated view is detached and gets no
        // layout parameters from a parent.
        return ViewDataBinding.<ItemNewMakeupTitleBinding>inflateInternal(inflater, R.layout.item_new_makeup_title, null, false, component);
    }

    public static ItemNewMakeupTitleBinding bind(@NonNull View view) {
        // Wraps an already-inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewMakeupTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for this layout id is an ItemNewMakeupTitleBinding.
        return (ItemNewMakeupTitleBinding)bind(component, view, R.layout.item_new_makeup_title);
    }
}
