/*
 * Holds typed references to the four views of the dialog_photo_progress layout and offers static
 * ways to get one, either by inflating that layout or by attaching to a view already inflated from
 * it. Each overload without a component argument fetches DataBindingUtil's default component and
 * hands off to its deprecated twin. The twin passes the fixed layout id to ViewDataBinding and
 * returns the result typed as this class.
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
 * Typed holder for the views of R.layout.dialog_photo_progress.
 */
public abstract class ProgressBarBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView progressText;
    @NonNull
    public final android.view.View progressContent;
    @NonNull
    public final android.view.View progressTrack;

    /**
     * Each view field is final and set only here, from views the subclass found in the inflated
     * hierarchy. _localFieldCount tells the base class how many observable slots it must track.
     */
    protected ProgressBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rootLayout, android.widget.TextView progressText, android.view.View progressContent, android.view.View progressTrack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.progressText = progressText;
        this.progressContent = progressContent;
        this.progressTrack = progressTrack;
    }

    @NonNull
    public static ProgressBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgressBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is given with attachToRoot false, LayoutInflater sizes the new view with root's
        // layout params but does not add it to root.
        return ViewDataBinding.<ProgressBarBindingBase>inflateInternal(inflater, R.layout.dialog_photo_progress, root, attachToRoot, component);
    }

    @NonNull
    public static ProgressBarBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgressBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // its layout params are not resolved against any parent.
        return ViewDataBinding.<ProgressBarBindingBase>inflateInternal(inflater, R.layout.dialog_photo_progress, null, false, component);
    }

    public static ProgressBarBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProgressBarBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated dialog_photo_progress layout, or the lookup or
        // the cast to this type fails.
        return (ProgressBarBindingBase)bind(component, view, R.layout.dialog_photo_progress);
    }
}
