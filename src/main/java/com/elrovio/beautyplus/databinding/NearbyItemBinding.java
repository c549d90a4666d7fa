/*
 * Typed binding for the nearby_item layout that holds a plain View, a LinearLayout and a TextView.
 * The inflateLayout overloads build the tree and the bindLayout overloads wrap an existing one.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() before calling
 * ViewDataBinding.inflateInternal or bind with the nearby_item layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public abstract class NearbyItemBinding extends ViewDataBinding {

    /**
     * Set from its own constructor argument, apart from the _root given to super, so code that
     * needs the binding's root should use getRoot().
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textView;

    /**
     * rootView and _root are separate parameters even though both are Views, so swapping them
     * still compiles.
     */
    protected NearbyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View rootView, LinearLayout linearLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }

    @NonNull
    public static NearbyItemBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable
                                                  ViewGroup parent, boolean attachToParent) {
        // Only the component is defaulted; parent and attachToParent pass through unchanged.
        return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NearbyItemBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable
                                                  ViewGroup parent, boolean attachToParent, @Nullable Object
                                                          component) {
        return ViewDataBinding.<NearbyItemBinding>inflateInternal(inflater, R.layout.nearby_item, parent, attachToParent, component);
    }

    @NonNull
    public static NearbyItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NearbyItemBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object
            component) {
        // Inflates detached, with no parent-derived layout params.
        return ViewDataBinding.<NearbyItemBinding>inflateInternal(inflater, R.layout.nearby_item, null, false, component);
    }

    public static NearbyItemBinding bindLayout(@NonNull View view) {
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NearbyItemBinding bindLayout(@NonNull View view, @Nullable Object component) {
        // The cast expects view to have been inflated from nearby_item.
        return (NearbyItemBinding)bind(component, view, R.layout.nearby_item);
    }
}
