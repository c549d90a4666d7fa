/*
 * Wraps the dialog_shortcut_error layout. It exposes a ConstraintLayout root, a RelativeLayout
 * content area, title, confirm and cancel texts, and an AutoFitTextView hint. The protected
 * constructor stores the views a concrete subclass hands it. The static factories create or attach
 * that subclass through ViewDataBinding with R.layout.dialog_shortcut_error, using the default
 * DataBindingComponent when none is passed.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.AutoFitTextView;

public abstract class DialogShortcutErrorBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView cancelText;

    /**
     * Typed as AutoFitTextView from com.elrovio.widget rather than plain TextView, unlike the
     * three text fields above.
     */
    @NonNull
    public final AutoFitTextView hintText;

    protected DialogShortcutErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, RelativeLayout contentLayout, TextView titleText,
            TextView confirmText, TextView cancelText, AutoFitTextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.hintText = hintText;
    }

    @NonNull
    public static DialogShortcutErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; adding the view to root when attachToRoot is true
        // is done by the layout inflater inside inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogShortcutErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DialogShortcutErrorBinding>inflateInternal(inflater, R.layout.dialog_shortcut_error, root, attachToRoot, component);
    }

    @NonNull
    public static DialogShortcutErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogShortcutErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Detached inflation: root is null and attachToRoot is false.
        return ViewDataBinding.<DialogShortcutErrorBinding>inflateInternal(inflater, R.layout.dialog_shortcut_error, null, false, component);
    }

    public static DialogShortcutErrorBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogShortcutErrorBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // Attaches to a view tree already inflated from dialog_shortcut_error; the inherited
        // three-argument bind is chosen, not bindView.
        return (DialogShortcutErrorBinding)bind(component, view, R.layout.dialog_shortcut_error);
    }
}
