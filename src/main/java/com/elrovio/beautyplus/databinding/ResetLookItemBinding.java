/*
 * Binds the item_reset_look layout to four views: a RoundIconfontTextView, two RoundFrameLayouts
 * and an AutoFitTextView name label. A reset-look list item can then style these views directly.
 * Callers inflate the layout through inflate or wrap an existing view with bind. Every overload
 * lacking a component supplies DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload that names R.layout.item_reset_look.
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
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.elrovio.widget.round.RoundIconfontTextView;

public abstract class ResetLookItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundIconfontTextView ifvIcon;

    @NonNull
    public final RoundFrameLayout primaryFrame;

    @NonNull
    public final RoundFrameLayout rflName;

    @NonNull
    public final AutoFitTextView tvName;

    /**
     * primaryFrame and rflName are both RoundFrameLayout and are matched only by position.
     * Swapping them compiles and binds each field to the other frame.
     */
    protected ResetLookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RoundIconfontTextView ifvIcon, RoundFrameLayout primaryFrame,
                                   RoundFrameLayout rflName, AutoFitTextView tvName) {
        // The local field count passes to ViewDataBinding untouched. The four view fields are then
        // assigned once and, being final, are never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ifvIcon = ifvIcon;
        this.primaryFrame = primaryFrame;
        this.rflName = rflName;
        this.tvName = tvName;
    }

    @NonNull
    public static ResetLookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResetLookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating with a parent and attachToRoot false lets the item take layout params from
        // that parent without being added to it. With true, it is added immediately.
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
        // The layout id tells the library which binding to build for the view, and the result is
        // cast to this type.
        return (ResetLookItemBinding)bind(component, view, R.layout.item_reset_look);
    }
}
