/*
 * Binds the home filter material item layout: a thumbnail, a check mark, name and count texts, and
 * a divider inside a RatioRelativeLayout container. There is no bindable variable, so the class
 * only holds the views. Callers fill them directly after obtaining the binding from inflate or
 * bindView. The overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one, and all of them use item_home_filter_material.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public abstract class HomeFilterMaterialBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView checkMark;
    @NonNull
    public final RatioRelativeLayout container;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;

    /**
     * thumbnail and checkMark are both ImageView, and nameText and countText are both TextView, so
     * swapped arguments compile but bind the wrong views.
     */
    protected HomeFilterMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView thumbnail, View divider, ImageView checkMark, RatioRelativeLayout container
        , TextView nameText, TextView countText) {
        // The local field count goes straight to ViewDataBinding; no observable field is declared
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.divider = divider;
        this.checkMark = checkMark;
        this.container = container;
        this.nameText = nameText;
        this.countText = countText;
    }

    @NonNull
    public static HomeFilterMaterialBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one has been set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFilterMaterialBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root. With false, root only supplies layout
        // parameters.
        return ViewDataBinding.<HomeFilterMaterialBinding>inflateInternal(inflater, R.layout.item_home_filter_material, root, attachToRoot, component);
    }

    @NonNull
    public static HomeFilterMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFilterMaterialBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams, and the
        // caller must add the view to a parent.
        return ViewDataBinding.<HomeFilterMaterialBinding>inflateInternal(inflater, R.layout.item_home_filter_material, null, false, component);
    }

    public static HomeFilterMaterialBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFilterMaterialBinding bindView(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_home_filter_material for the result to be this binding
        // type.
        return (HomeFilterMaterialBinding)ViewDataBinding.bind(component, view, R.layout.item_home_filter_material);
    }
}
