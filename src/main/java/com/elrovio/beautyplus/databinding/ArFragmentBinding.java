/*
 * Holds typed references to the views of the fragment_ar layout, so callers reach them without
 * looking them up by id. A caller gets an instance from the static inflate methods, which inflate
 * that layout, or from bindView, which wraps a view already inflated from it. Both paths end in
 * the ViewDataBinding helpers and use the same layout id. The fields are final and set once in the
 * constructor, and the nested LayoutArSeekBinding is registered with this binding so the two are
 * handled together.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.IconFrontView;

public abstract class ArFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final IconFrontView backIcon;
    @NonNull
    public final ImageView previewImage;
    /**
     * This field holds the binding of an included layout, not a single view; the views inside that
     * layout are reached through its own fields.
     */
    @NonNull
    public final LayoutArSeekBinding contentBinding;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final View overlay;
    @NonNull
    public final View shadowView;
    @NonNull
    public final ViewPager pager;

    protected ArFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout rootLayout, IconFrontView backIcon, ImageView previewImage,
            LayoutArSeekBinding contentBinding, View divider, LinearLayout leftPanel,
            LinearLayout rightPanel, RelativeLayout topLayout, RelativeLayout bottomLayout,
            RecyclerView listView, TextView titleText, ImageView arrowImage, View overlay,
            View shadowView, ViewPager pager) {
        // The base class keeps _root as the binding's root view and reserves observer slots for
        // _localFieldCount observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.previewImage = previewImage;
        this.contentBinding = contentBinding;
        // Links the included binding to this one, so executing or invalidating this binding's
        // pending work also reaches contentBinding. It must come after the assignment, because it
        // reads the field's value.
        setContainedBinding(this.contentBinding);
        this.divider = divider;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.listView = listView;
        this.titleText = titleText;
        this.arrowImage = arrowImage;
        this.overlay = overlay;
        this.shadowView = shadowView;
        this.pager = pager;
    }

    @NonNull
    public static ArFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true the inflated tree is added to
        // root; with false, root only supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ArFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The three-argument overload funnels here, and the cast holds because
        // R.layout.fragment_ar is the layout of this binding type.
        return (ArFragmentBinding)inflateInternal(inflater, R.layout.fragment_ar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ArFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ArFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the root view gets no container layout
        // parameters until the caller adds it somewhere.
        return (ArFragmentBinding)inflateInternal(inflater, R.layout.fragment_ar, null, false, bindingComponent);
    }

    public static ArFragmentBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ArFragmentBinding bindView(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Wraps an existing view instead of inflating one. The view must be the root of a
        // fragment_ar inflation, because the binding lookup is keyed by that layout id.
        return (ArFragmentBinding)bind(bindingComponent, view, R.layout.fragment_ar);
    }
}
