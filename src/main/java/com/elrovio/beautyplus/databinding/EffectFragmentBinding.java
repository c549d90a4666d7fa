/*
 * Exposes the views of the fragment_effect layout as typed final fields: root and side frames, a
 * close icon, a category tab strip, a horizontal scroll layout, a rounded back container, the
 * bottom layout, two lists and a divider. An instance is made either by inflating that layout
 * through the inflate overloads or by wrapping an existing view through bindView. Both ways end in
 * ViewDataBinding helpers keyed by the same layout id. Overloads without a component argument
 * supply DataBindingUtil's default component.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.widget.NestedScrollHLinearLayout;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category.FadingEdgeRecyclerView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.round.RoundFrameLayout;

public abstract class EffectFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final FrameLayout rightFrame;
    @NonNull
    public final IconFrontView closeIcon;
    @NonNull
    public final LinearLayout llFilterCategoryTab;
    @NonNull
    public final NestedScrollHLinearLayout scrollLayout;
    @NonNull
    public final RoundFrameLayout rflBack;
    @NonNull
    public final RelativeLayout bottomLayout;
    /**
     * This layout has two lists. rv is a plain RecyclerView and rvFilterCategory has the
     * FadingEdgeRecyclerView type, so code that needs that subtype's members goes through the
     * latter field.
     */
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final FadingEdgeRecyclerView rvFilterCategory;
    @NonNull
    public final View divider;

    /**
     * Eleven views are bound by position. rootLayout, leftFrame and rightFrame are all
     * FrameLayout, so swapping any two of them compiles but wires the fields to the wrong views.
     */
    protected EffectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout rootLayout, FrameLayout leftFrame, FrameLayout rightFrame,
            IconFrontView closeIcon, LinearLayout llFilterCategoryTab, NestedScrollHLinearLayout scrollLayout,
            RoundFrameLayout rflBack, RelativeLayout bottomLayout, RecyclerView rv,
            FadingEdgeRecyclerView rvFilterCategory, View divider) {
        // The base class keeps _root as the root view and sizes its observed-field tracking from
        // _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.closeIcon = closeIcon;
        this.llFilterCategoryTab = llFilterCategoryTab;
        this.scrollLayout = scrollLayout;
        this.rflBack = rflBack;
        this.bottomLayout = bottomLayout;
        this.rv = rv;
        this.rvFilterCategory = rvFilterCategory;
        this.divider = divider;
    }

    @NonNull
    public static EffectFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot true adds the tree to root; false only borrows
        // root's layout parameters, and root may then be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EffectFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload with a parent ends here, and the cast relies on fragment_effect
        // being this binding's layout.
        return (EffectFragmentBinding)inflateInternal(inflater, R.layout.fragment_effect, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EffectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EffectFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Produces a detached tree with no parent layout parameters, so the caller attaches
        // getRoot() itself.
        return (EffectFragmentBinding)inflateInternal(inflater, R.layout.fragment_effect, null, false, bindingComponent);
    }

    public static EffectFragmentBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EffectFragmentBinding bindView(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must be the root of a fragment_effect inflation, because bind looks up the
        // binding by that layout id.
        return (EffectFragmentBinding)bind(bindingComponent, view, R.layout.fragment_effect);
    }
}
