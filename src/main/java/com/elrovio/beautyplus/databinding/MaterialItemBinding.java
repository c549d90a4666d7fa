/*
 * Holds typed references to the views of item_home_filter_material2 and creates bindings for that
 * layout. The inflate overloads inflate the layout through inflateInternal and return the binding
 * built for it. The bindView overloads attach a binding to a view that was already inflated from
 * the layout. Every route ends in a concrete subclass whose constructor passes the views found in
 * the tree to the protected constructor here, which stores them in the public final fields.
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
 * Typed holder for the views of R.layout.item_home_filter_material2.
 */
public abstract class MaterialItemBinding extends ViewDataBinding {
    /**
     * The eight view fields are final and assigned once in the constructor, so they keep pointing
     * at the views of the inflated tree for the binding's lifetime.
     */
    @NonNull
    public final android.widget.ImageView ivIap;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.LinearLayout llTryNow;
    @NonNull
    public final com.elrovio.widget.StrokeTextView tvFilterName;
    @NonNull
    public final com.elrovio.widget.AutoFitTextView tvTryNow;
    @NonNull
    public final android.view.View vBackground;
    @NonNull
    public final android.view.View vShadow;
    @NonNull
    public final android.view.View vTopMask;

    /**
     * Subclasses must pass the views in this parameter order; each argument lands in the field of
     * the same name.
     */
    protected MaterialItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIap, android.widget.ImageView ivCover, android.widget.LinearLayout llTryNow, com.elrovio.widget.StrokeTextView tvFilterName, com.elrovio.widget.AutoFitTextView tvTryNow, android.view.View vBackground, android.view.View vShadow, android.view.View vTopMask) {
        // Sets up the base binding with its component, root view and count of observed local
        // fields before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIap = ivIap;
        this.ivCover = ivCover;
        this.llTryNow = llTryNow;
        this.tvFilterName = tvFilterName;
        this.tvTryNow = tvTryNow;
        this.vBackground = vBackground;
        this.vShadow = vShadow;
        this.vTopMask = vTopMask;
    }

    @NonNull
    public static MaterialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MaterialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new root is added to root; with false, root is used only for
        // layout parameters.
        return ViewDataBinding.<MaterialItemBinding>inflateInternal(inflater, R.layout.item_home_filter_material2, root, attachToRoot, component);
    }

    @NonNull
    public static MaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout root's own layout parameters are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MaterialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is returned unattached.
        return ViewDataBinding.<MaterialItemBinding>inflateInternal(inflater, R.layout.item_home_filter_material2, null, false, component);
    }

    public static MaterialItemBinding bindView(@NonNull View view) {
        // The view has to be the root of an inflated item_home_filter_material2.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MaterialItemBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast holds because the binding is created for this layout id.
        return (MaterialItemBinding)bind(component, view, R.layout.item_home_filter_material2);
    }
}
