/*
 * Binds the item_ar_search layout to a typed object that holds its single IconFrontView. Callers
 * either inflate the layout with inflateLayout or wrap an existing root with bindLayout. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * overloads that take a component.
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

public abstract class ItemArSearchBinding extends ViewDataBinding {

    @NonNull
    public final IconFrontView iconFront;

    protected ItemArSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconFrontView iconFront) {
        // Only one view is kept, so after the super call records root, component and local field
        // count, iconFront is the only state this class adds.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFront = iconFront;
    }

    @NonNull
    public static ItemArSearchBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable
                                                    ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether the inflated root is added to parent right away or only
        // gets its layout params.
        return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemArSearchBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable
                                                    ViewGroup parent, boolean attachToParent, @Nullable Object
                                                            component) {
        return ViewDataBinding.<ItemArSearchBinding>inflateInternal(inflater, R.layout.item_ar_search, parent, attachToParent, component);
    }

    @NonNull
    public static ItemArSearchBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemArSearchBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object
            component) {
        // No parent and no attach, so getRoot() comes back detached and without parent-derived
        // layout params.
        return ViewDataBinding.<ItemArSearchBinding>inflateInternal(inflater, R.layout.item_ar_search, null, false, component);
    }

    public static ItemArSearchBinding bindLayout(@NonNull View view) {
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemArSearchBinding bindLayout(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be a root inflated from item_ar_search.
        return (ItemArSearchBinding)bind(component, view, R.layout.item_ar_search);
    }
}
