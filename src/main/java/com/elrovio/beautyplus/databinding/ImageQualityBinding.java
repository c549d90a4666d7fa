/*
 * Exposes the views of the image quality activity layout as public final fields, each resolved
 * once when the binding is created. Static factories build the binding either by inflating that
 * layout or by attaching to a view that was already inflated from it. The inflate and bind
 * overloads that take no component fill in DataBindingUtil's default one and then defer to the
 * overload that does, which passes the layout resource to the base class. No variables or
 * observable fields are declared here, so any rebinding behaviour belongs to the concrete subclass
 * the factories return.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public abstract class ImageQualityBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageView ivOriginal;

    @NonNull
    public final ImageView ivResult;

    @NonNull
    public final ImageView ivQualityTip;

    @NonNull
    public final ImageView ivBadge;

    @NonNull
    public final RelativeLayout layoutPrompt;

    @NonNull
    public final RelativeLayout layoutPanel;

    @NonNull
    public final RelativeLayout layoutSlider;

    @NonNull
    public final RelativeLayout layoutOption;

    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final View viewDivider1;

    @NonNull
    public final View viewDivider2;

    @NonNull
    public final View viewMask;

    @NonNull
    public final View viewOverlay;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvLabel;

    /**
     * Many parameters share a type: five RelativeLayout, five View, four ImageView and four
     * TextView arguments. Only the caller's order decides which view lands in which field, so a
     * swap would compile and misassign silently.
     */
    protected ImageQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageButton btnBack, ImageView ivOriginal, ImageView ivResult,
                                  ImageView ivQualityTip, ImageView ivBadge,
                                  RelativeLayout layoutPrompt, RelativeLayout layoutPanel,
                                  RelativeLayout layoutSlider, RelativeLayout layoutOption,
                                  RelativeLayout layoutTitle, View viewDivider1, View viewDivider2,
                                  View viewMask, View viewOverlay, View viewBottom,
                                  TextView tvTitle, TextView tvValue, TextView tvHint,
                                  TextView tvLabel) {
        // The base constructor runs before any view field is assigned, so nothing it calls can see
        // these fields yet. _localFieldCount sizes the base class's tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.ivOriginal = ivOriginal;
        this.ivResult = ivResult;
        this.ivQualityTip = ivQualityTip;
        this.ivBadge = ivBadge;
        this.layoutPrompt = layoutPrompt;
        this.layoutPanel = layoutPanel;
        this.layoutSlider = layoutSlider;
        this.layoutOption = layoutOption;
        this.layoutTitle = layoutTitle;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
        this.viewMask = viewMask;
        this.viewOverlay = viewOverlay;
        this.viewBottom = viewBottom;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
        this.tvHint = tvHint;
        this.tvLabel = tvLabel;
    }

    @NonNull
    public static ImageQualityBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which stays null unless the app set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageQualityBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object component) {
        // Passing a parent lets the inflater build layout parameters for the root view even when
        // attachToRoot is false; the parentless overloads do not get these parameters.
        return ViewDataBinding.<ImageQualityBinding>inflateInternal(inflater, R.layout.activity_image_quality, root, attachToRoot, component);
    }

    @NonNull
    public static ImageQualityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageQualityBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // A null parent and attachToRoot false return a detached root with no parent-derived
        // layout parameters, so the caller must attach it.
        return ViewDataBinding.<ImageQualityBinding>inflateInternal(inflater, R.layout.activity_image_quality, null, false, component);
    }

    public static ImageQualityBinding bind(@NonNull View view) {
        // Forwards the default component so that callers without one share the single code path
        // below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageQualityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from the image quality layout, since the library resolves
        // the binding from that layout id.
        return (ImageQualityBinding)bind(component, view, R.layout.activity_image_quality);
    }
}
