/*
 * Holds typed references to the views of the adsorbent_layout resource so callers reach them as
 * fields instead of looking them up. A concrete subclass passes views it has already found to the
 * protected constructor. The static inflate and bind factories produce that subclass through
 * ViewDataBinding. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() before forwarding to a deprecated one.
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

import com.elrovio.beautyplus.R;
import com.elrovio.widget.BoldTextView;
import com.elrovio.widget.LinearGradient;

public abstract class AdsorbentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView adsorbentImage;

    @NonNull
    public final View adsorbentBackground;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LinearLayout container;

    /**
     * Typed as the LinearGradient view from com.elrovio.widget, not the android.graphics shader of
     * the same simple name.
     */
    @NonNull
    public final LinearGradient gradientView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final BoldTextView leftText;

    @NonNull
    public final BoldTextView rightText;

    /**
     * Passes the first three values to ViewDataBinding and stores each view unchanged in its final
     * field, so the references never change after construction.
     */
    protected AdsorbentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView adsorbentImage, View adsorbentBackground, ImageView closeImage,
            LinearLayout container, LinearGradient gradientView, RelativeLayout rootLayout,
            FrameLayout frameLayout, TextView titleText, BoldTextView leftText,
            BoldTextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsorbentImage = adsorbentImage;
        this.adsorbentBackground = adsorbentBackground;
        this.closeImage = closeImage;
        this.container = container;
        this.gradientView = gradientView;
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @NonNull
    public static AdsorbentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdsorbentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates through DataBindingUtil and returns the new binding; when
        // attachToRoot is true the inflated view is also added to root.
        return ViewDataBinding.<AdsorbentLayoutBinding>inflateInternal(inflater, R.layout.adsorbent_layout, root, attachToRoot, component);
    }

    @NonNull
    public static AdsorbentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdsorbentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Root null and attachToRoot false leave the view detached, without layout parameters from
        // a parent.
        return ViewDataBinding.<AdsorbentLayoutBinding>inflateInternal(inflater, R.layout.adsorbent_layout, null, false, component);
    }

    public static AdsorbentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdsorbentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Three arguments select the inherited bind(Object, View, int), not this class's
        // two-argument bind, so this does not recurse; the view must come from adsorbent_layout.
        return (AdsorbentLayoutBinding)bind(component, view, R.layout.adsorbent_layout);
    }
}
