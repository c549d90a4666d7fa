/*
 * Declares the typed view fields and the one bindable value, a Filter, for the filter manager row
 * layout, plus the static factories that produce the binding. Callers inflate a new row with an
 * inflate overload or wrap an already inflated view with bind; both paths hand the layout id to
 * the base class, which builds the concrete binding. The Filter is written through setFilter,
 * implemented by the subclass, and read back with getFilter.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.renvozo.template.bean.Filter;

/**
 * Typed holder for the views of R.layout.item_filter_manager, a filter row of the filter manager.
 */
public abstract class ItemFilterManagerBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView newName;
    @NonNull
    public final TextView oldName;
    @NonNull
    public final FrameLayout favoriteArea;
    @NonNull
    public final ImageView collectIcon;
    @NonNull
    public final ImageView deleteIcon;

    /**
     * Holds the last Filter passed to setFilter; null until one is set.
     */
    @Bindable
    protected Filter mFilter;

    /**
     * Receives views already resolved by the subclass, in the same order as the fields; the int is
     * the number of observable fields the base class watches.
     */
    protected ItemFilterManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout contentContainer, ImageView thumbnail, TextView newName, TextView oldName, FrameLayout favoriteArea, ImageView collectIcon, ImageView deleteIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.thumbnail = thumbnail;
        this.newName = newName;
        this.oldName = oldName;
        this.favoriteArea = favoriteArea;
        this.collectIcon = collectIcon;
        this.deleteIcon = deleteIcon;
    }

    public abstract void setFilter(@Nullable Filter filter);

    @Nullable
    public Filter getFilter() {
        return mFilter;
    }

    @NonNull
    public static ItemFilterManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFilterManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFilterManagerBinding>inflateInternal(inflater, R.layout.item_filter_manager, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFilterManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFilterManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFilterManagerBinding>inflateInternal(inflater, R.layout.item_filter_manager, null, false, component);
    }

    public static ItemFilterManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFilterManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_filter_manager layout; the layout id tells
        // the base class which binding to build.
        return (ItemFilterManagerBinding)bind(component, view, R.layout.item_filter_manager);
    }
}
