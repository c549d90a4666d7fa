/*
 * Holds the views of the dialog_common_a layout as public final fields, carries a bindable dialog
 * builder, and offers static factories that inflate or bind that layout. Subclasses supply the
 * view references through the protected constructor and implement setBuilder, while getBuilder
 * reads the protected mBuilder. Every inflate overload ends in inflateInternal with
 * R.layout.dialog_common_a, and both bind overloads end in ViewDataBinding.bind with that layout
 * id. The overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

/**
 * Typed holder for the views of R.layout.dialog_common_a.
 */
public abstract class DialogItemBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentView;
    @NonNull
    public final android.widget.RelativeLayout backgroundView;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final com.elrovio.widget.PressTextView negativeButton;
    @NonNull
    public final com.elrovio.widget.PressTextView positiveButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView closeButton;

    @Bindable
    protected com.elrovio.widget.dialog.common.CommonDialog.CommonBuilder mBuilder;

    /**
     * Takes the views in a fixed order, icon image first and close button last, and assigns each
     * one to the final field of the same name.
     */
    protected DialogItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconImage, androidx.constraintlayout.widget.ConstraintLayout contentView, android.widget.RelativeLayout backgroundView, android.widget.TextView messageText, com.elrovio.widget.PressTextView negativeButton, com.elrovio.widget.PressTextView positiveButton, android.widget.TextView titleText, android.widget.ImageView closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.contentView = contentView;
        this.backgroundView = backgroundView;
        this.messageText = messageText;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleText = titleText;
        this.closeButton = closeButton;
    }

    /**
     * Has no body here, so the concrete binding class decides how the builder is stored. Null is
     * an allowed argument.
     */
    public abstract void setBuilder(@Nullable com.elrovio.widget.dialog.common.CommonDialog.CommonBuilder item);

    @Nullable
    public com.elrovio.widget.dialog.common.CommonDialog.CommonBuilder getBuilder() {
        return mBuilder;
    }

    @NonNull
    public static DialogItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogItemBindingBase>inflateInternal(inflater, R.layout.dialog_common_a, root, attachToRoot, component);
    }

    @NonNull
    public static DialogItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<DialogItemBindingBase>inflateInternal(inflater, R.layout.dialog_common_a, null, false, component);
    }

    public static DialogItemBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogItemBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so that the data binding mapper builds the dialog_common_a binding
        // around the given view.
        return (DialogItemBindingBase)bind(component, view, R.layout.dialog_common_a);
    }
}
