/*
 * Binds the dialog_common_c layout so that an icon image, a RatioConnerRelativeLayout content
 * container and a message text view are reachable as final fields. The views come in through the
 * protected constructor of a concrete subclass. The static inflate and bindView methods produce
 * that subclass via ViewDataBinding, and each no-component overload forwards with the default
 * DataBindingComponent.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.RatioConnerRelativeLayout;

public abstract class DialogCommonCBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    /**
     * Declared as RatioConnerRelativeLayout from com.elrovio.widget, so code reading this field
     * gets that type's own methods without a cast.
     */
    @NonNull
    public final RatioConnerRelativeLayout contentLayout;

    @NonNull
    public final TextView messageText;

    protected DialogCommonCBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, RatioConnerRelativeLayout contentLayout, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
    }

    @NonNull
    public static DialogCommonCBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The overload is chosen by arity: this four-argument call reaches the deprecated method
        // below, which does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCommonCBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DialogCommonCBinding>inflateInternal(inflater, R.layout.dialog_common_c, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCommonCBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCommonCBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false for root and attachToRoot, so the dialog content is inflated
        // detached.
        return ViewDataBinding.<DialogCommonCBinding>inflateInternal(inflater, R.layout.dialog_common_c, null, false, component);
    }

    public static DialogCommonCBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommonCBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // The result of the inherited bind is cast from the base type down to this binding.
        return (DialogCommonCBinding)bind(component, view, R.layout.dialog_common_c);
    }
}
