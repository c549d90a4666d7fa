/*
 * Wraps the item_home_pager_module layout in a typed binding that holds an IndicatorLineView and
 * an InnerRecyclerView as final fields. The inflateLayout overloads create a new view tree from
 * the layout, while the bindLayout overloads attach a binding to a tree that already exists. Each
 * variant without a component argument passes DataBindingUtil.getDefaultComponent() on to the
 * variant that takes one, so behaviour differs only in which component is used.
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
import com.elrovio.home.InnerRecyclerView;
import com.elrovio.widget.IndicatorLineView;

public abstract class ItemHomePagerModuleBinding extends ViewDataBinding {

    @NonNull
    public final IndicatorLineView indicatorLine;

    @NonNull
    public final InnerRecyclerView innerRecycler;

    /**
     * indicatorLine and innerRecycler come from the same inflated tree as _root. Because the
     * fields are final, replacing either view means building a new binding.
     */
    protected ItemHomePagerModuleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IndicatorLineView indicatorLine, InnerRecyclerView innerRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorLine = indicatorLine;
        this.innerRecycler = innerRecycler;
    }

    @NonNull
    public static ItemHomePagerModuleBinding inflateLayout(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // When the root goes into a container that attaches children itself, such as a
        // RecyclerView, pass false for attachToParent.
        return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomePagerModuleBinding inflateLayout(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent,
                                                           @Nullable Object component) {
        return ViewDataBinding.<ItemHomePagerModuleBinding>inflateInternal(inflater, R.layout.item_home_pager_module, parent, attachToParent, component);
    }

    @NonNull
    public static ItemHomePagerModuleBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomePagerModuleBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object
            component) {
        // The detached variant: no parent, no layout params, and the caller attaches getRoot()
        // later.
        return ViewDataBinding.<ItemHomePagerModuleBinding>inflateInternal(inflater, R.layout.item_home_pager_module, null, false, component);
    }

    public static ItemHomePagerModuleBinding bindLayout(@NonNull View view) {
        // The same default-component forwarding as the inflate overloads, applied to an existing
        // view.
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomePagerModuleBinding bindLayout(@NonNull View view, @Nullable Object component) {
        // The cast expects view to have been inflated from item_home_pager_module.
        return (ItemHomePagerModuleBinding)bind(component, view, R.layout.item_home_pager_module);
    }
}
