/*
 * Collects the views of the fragment_beauty_main_dispersion layout into final fields. These
 * include two DispersionGestureView instances, a SeekBar, an XSeekBar and the binding of an
 * included bottom bar. The protected constructor receives all of them from a concrete subclass and
 * links the included binding to this one with setContainedBinding. The static inflate and bindView
 * factories reach that subclass through ViewDataBinding, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.DispersionGestureView;
import com.elrovio.widget.IconFrontCheckBox;
import com.elrovio.widget.XSeekBar;

public abstract class FragmentBeautyMainDispersionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView titleText;

    /**
     * leftGestureView and rightGestureView share a type, so mixing them up still compiles; only
     * the field name tells them apart.
     */
    @NonNull
    public final DispersionGestureView leftGestureView;

    @NonNull
    public final DispersionGestureView rightGestureView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final View divider;

    @NonNull
    public final IconFrontCheckBox checkBox;

    /**
     * Not a view but the binding of an included layout; its own views are reached through its
     * fields or its getRoot().
     */
    @NonNull
    public final BeautySubmoduleNewBottomBarBinding containedBinding;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final RelativeLayout sideLayout;

    /**
     * Typed as the platform SeekBar, separate from xSeekBar below, which uses the XSeekBar class.
     */
    @NonNull
    public final SeekBar intensitySeekBar;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final UpShowView upShowView;

    @NonNull
    public final XSeekBar xSeekBar;

    /**
     * There are seventeen view and binding arguments after the three base-class values. Their
     * order must match the subclass call exactly: topLayout, bottomLayout and sideLayout are all
     * RelativeLayout, titleText and valueText are both TextView, and the two gesture views share a
     * type, so a swap would not be caught by the compiler.
     */
    protected FragmentBeautyMainDispersionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout rootLayout, RelativeLayout topLayout,
            FrameLayout contentFrame, TextView titleText, DispersionGestureView leftGestureView,
            DispersionGestureView rightGestureView, ImageButton closeButton, ImageView previewImage,
            View divider, IconFrontCheckBox checkBox,
            BeautySubmoduleNewBottomBarBinding containedBinding, RelativeLayout bottomLayout,
            RelativeLayout sideLayout, SeekBar intensitySeekBar, TextView valueText,
            UpShowView upShowView, XSeekBar xSeekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.leftGestureView = leftGestureView;
        this.rightGestureView = rightGestureView;
        this.closeButton = closeButton;
        this.previewImage = previewImage;
        this.divider = divider;
        this.checkBox = checkBox;
        this.containedBinding = containedBinding;
        // Records this binding as the containing binding of the included bottom bar, so rebind
        // requests from the included layout are routed through this parent. It runs after the
        // field assignment because it reads this.containedBinding.
        setContainedBinding(this.containedBinding);
        this.bottomLayout = bottomLayout;
        this.sideLayout = sideLayout;
        this.intensitySeekBar = intensitySeekBar;
        this.valueText = valueText;
        this.upShowView = upShowView;
        this.xSeekBar = xSeekBar;
    }

    @NonNull
    public static FragmentBeautyMainDispersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBeautyMainDispersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Every inflate path ends here with the fixed id fragment_beauty_main_dispersion, so the
        // returned binding matches that layout's views.
        return ViewDataBinding.<FragmentBeautyMainDispersionBinding>inflateInternal(inflater, R.layout.fragment_beauty_main_dispersion, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBeautyMainDispersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBeautyMainDispersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentBeautyMainDispersionBinding>inflateInternal(inflater, R.layout.fragment_beauty_main_dispersion, null, false, component);
    }

    public static FragmentBeautyMainDispersionBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBeautyMainDispersionBinding bindView(@NonNull View view,
            @Nullable Object component) {
        return (FragmentBeautyMainDispersionBinding)bind(component, view, R.layout.fragment_beauty_main_dispersion);
    }
}
