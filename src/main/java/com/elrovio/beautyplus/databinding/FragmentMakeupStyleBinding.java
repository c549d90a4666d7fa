/*
 * Wraps the fragment_makeup_style layout, a FrameLayout root with a FadingRecyclerView list. The
 * wrapper is created either by inflating the layout or by binding a view built from it, both
 * through ViewDataBinding, using the default DataBindingComponent when none is supplied.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.util.FadingRecyclerView;

public abstract class FragmentMakeupStyleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Typed as FadingRecyclerView, imported from com.elrovio.util; callers get that class's
     * members without a cast.
     */
    @NonNull
    public final FadingRecyclerView styleList;

    /**
     * Stores the two views passed by a concrete subclass; this class declares no bindable
     * variables, so nothing else is set up.
     */
    protected FragmentMakeupStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout rootLayout, FadingRecyclerView styleList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.styleList = styleList;
    }

    @NonNull
    public static FragmentMakeupStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Four arguments select the deprecated overload, which inflates with
        // R.layout.fragment_makeup_style.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMakeupStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMakeupStyleBinding>inflateInternal(inflater, R.layout.fragment_makeup_style, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMakeupStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMakeupStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMakeupStyleBinding>inflateInternal(inflater, R.layout.fragment_makeup_style, null, false, component);
    }

    public static FragmentMakeupStyleBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMakeupStyleBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // Maps an existing view to its binding through the inherited three-argument bind, then
        // narrows the result to this type.
        return (FragmentMakeupStyleBinding)bind(component, view, R.layout.fragment_makeup_style);
    }
}
