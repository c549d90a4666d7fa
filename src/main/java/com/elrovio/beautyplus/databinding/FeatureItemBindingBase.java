/*
 * Provides typed, non-null access to the eleven views of the mini linear layout, plus static entry
 * points that inflate or attach a binding for it. Inflating and binding both call the library's
 * ViewDataBinding helpers with this layout id fixed, and the result is cast to this abstract type.
 * Subclasses supply the view references through the protected constructor. Overloads that take no
 * component argument pass DataBindingUtil's default component.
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
 * Typed holder for the views of R.layout.layout_mini_linear.
 */
public abstract class FeatureItemBindingBase extends ViewDataBinding {
    @NonNull
    public final com.elrovio.widget.PressImageView downloadIcon;
    @NonNull
    public final android.widget.ImageView openIcon;
    @NonNull
    public final android.widget.ImageView aiTag;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.view.View overlayView;
    @NonNull
    public final android.widget.ImageView newTag;
    @NonNull
    public final android.widget.ImageView selectedTag;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final com.elrovio.widget.CircleDownloadProgressView downloadProgress;
    @NonNull
    public final com.elrovio.widget.AutoFitTextView contentText;
    @NonNull
    public final com.elrovio.widget.AutoFitTextView titleText;

    /**
     * Each view reference is stored once in a final field, so it stays fixed for the life of the
     * binding. _localFieldCount is passed on to the superclass as the number of observed fields it
     * must track.
     */
    protected FeatureItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, com.elrovio.widget.PressImageView downloadIcon, android.widget.ImageView openIcon, android.widget.ImageView aiTag, android.widget.ImageView iconImage, android.view.View overlayView, android.widget.ImageView newTag, android.widget.ImageView selectedTag, android.widget.LinearLayout llContent, com.elrovio.widget.CircleDownloadProgressView downloadProgress, com.elrovio.widget.AutoFitTextView contentText, com.elrovio.widget.AutoFitTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadIcon = downloadIcon;
        this.openIcon = openIcon;
        this.aiTag = aiTag;
        this.iconImage = iconImage;
        this.overlayView = overlayView;
        this.newTag = newTag;
        this.selectedTag = selectedTag;
        this.llContent = llContent;
        this.downloadProgress = downloadProgress;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @NonNull
    public static FeatureItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeatureItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which concrete binding the library builds; the cast to this type
        // relies on that binding extending this class.
        return ViewDataBinding.<FeatureItemBindingBase>inflateInternal(inflater, R.layout.layout_mini_linear, root, attachToRoot, component);
    }

    @NonNull
    public static FeatureItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent, so it delegates to the variant that inflates detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeatureItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the inflated root is returned unattached, and any layout
        // parameters from its root tag are not applied.
        return ViewDataBinding.<FeatureItemBindingBase>inflateInternal(inflater, R.layout.layout_mini_linear, null, false, component);
    }

    public static FeatureItemBindingBase bind(@NonNull View view) {
        // The default component is fetched on each call and passed to the component overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeatureItemBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create for an already inflated view;
        // the result is cast to this type.
        return (FeatureItemBindingBase)bind(component, view, R.layout.layout_mini_linear);
    }
}
