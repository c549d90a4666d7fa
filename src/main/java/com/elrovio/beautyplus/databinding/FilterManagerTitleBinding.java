/*
 * Binds the filter manager title item layout. It exposes one TextView and a bindable Filter that a
 * concrete subclass sets through setFilter. The static inflate overloads inflate
 * item_filter_manager_title and return its binding. bindView attaches a binding to a view that was
 * already inflated from that layout. The overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one.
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
import com.renvozo.template.bean.Filter;

public abstract class FilterManagerTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    /**
     * Holds the last Filter passed to setFilter and is read by getFilter. It is null before the
     * first call.
     */
    @Bindable
    protected Filter mFilter;

    protected FilterManagerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title) {
        // The local field count is forwarded unchanged; the subclass decides how many observables
        // it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    /**
     * Implemented by the concrete binding, which stores the value in mFilter and updates the
     * title.
     */
    public abstract void setFilter(@Nullable Filter filter);

    @Nullable
    public Filter getFilter() {
        return mFilter;
    }

    @NonNull
    public static FilterManagerTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterManagerTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root. With false, root only supplies layout
        // parameters.
        return ViewDataBinding.<FilterManagerTitleBinding>inflateInternal(inflater, R.layout.item_filter_manager_title, root, attachToRoot, component);
    }

    @NonNull
    public static FilterManagerTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterManagerTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams, and the
        // caller must attach the view.
        return ViewDataBinding.<FilterManagerTitleBinding>inflateInternal(inflater, R.layout.item_filter_manager_title, null, false, component);
    }

    public static FilterManagerTitleBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilterManagerTitleBinding bindView(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_filter_manager_title for the result to be this binding
        // type.
        return (FilterManagerTitleBinding)ViewDataBinding.bind(component, view, R.layout.item_filter_manager_title);
    }
}
