package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.elrovio.widget.round.RoundIconfontTextView;

/**
 * Binds R.layout.item_reset_look. Its four views are fixed for the life of the binding.
 */
public abstract class ResetLookItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundIconfontTextView iconText;

    @NonNull
    public final RoundFrameLayout primaryFrame;

    @NonNull
    public final RoundFrameLayout secondaryFrame;

    @NonNull
    public final AutoFitTextView titleText;

    /**
     * primaryFrame and secondaryFrame are both RoundFrameLayout and are matched only by position.
     * Swapping them compiles and binds each field to the other frame.
     */
    protected ResetLookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RoundIconfontTextView iconText, RoundFrameLayout primaryFrame,
                                   RoundFrameLayout secondaryFrame, AutoFitTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconText = iconText;
        this.primaryFrame = primaryFrame;
        this.secondaryFrame = secondaryFrame;
        this.titleText = titleText;
    }

    @NonNull
    public static ResetLookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResetLookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is attached only when root is non-null and attachToRoot is true. Otherwise a
        // non-null root only supplies layout params.
        return ViewDataBinding.<ResetLookItemBinding>inflateInternal(inflater, R.layout.item_reset_look, root, attachToRoot, component);
    }

    @NonNull
    public static ResetLookItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResetLookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ResetLookItemBinding>inflateInternal(inflater, R.layout.item_reset_look, null, false, component);
    }

    public static ResetLookItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResetLookItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated item_reset_look layout, or the layout-id check
        // rejects it.
        return (ResetLookItemBinding)bind(component, view, R.layout.item_reset_look);
    }
}
