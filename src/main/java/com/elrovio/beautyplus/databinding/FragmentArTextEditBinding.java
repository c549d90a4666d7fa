/*
 * Declares the typed base binding for the AR text input layout, holding its input field and two
 * press text views as final public fields set once by the constructor. The concrete work is left
 * to a subclass. The static inflate and bind methods are the entry points, and each resolves to
 * ViewDataBinding's own inflateInternal or bind with this layout id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.elrovio.camera.widget.ArTextEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.PressTextView;

/**
 * Typed holder for the views of R.layout.fragment_ar_text_edit, the AR text input.
 */
public abstract class FragmentArTextEditBinding extends ViewDataBinding {
    @NonNull
    public final ArTextEditText etInput;
    @NonNull
    public final PressTextView pvCancle;
    @NonNull
    public final PressTextView pvComplete;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, which sizes its table of observed fields
     * from it; the Impl subclass passes 0.
     */
    protected FragmentArTextEditBinding(Object _bindingComponent, View _root, int _localFieldCount, ArTextEditText etInput, PressTextView pvCancle, PressTextView pvComplete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.pvCancle = pvCancle;
        this.pvComplete = pvComplete;
    }

    @NonNull
    public static FragmentArTextEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentArTextEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; root may be null, in which
        // case no parent layout params apply.
        return ViewDataBinding.<FragmentArTextEditBinding>inflateInternal(inflater, R.layout.fragment_ar_text_edit, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentArTextEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentArTextEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view tree itself.
        return ViewDataBinding.<FragmentArTextEditBinding>inflateInternal(inflater, R.layout.fragment_ar_text_edit, null, false, component);
    }

    public static FragmentArTextEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentArTextEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view already inflated from this layout; the cast
        // expects view to come from fragment_ar_text_edit.
        return (FragmentArTextEditBinding)bind(component, view, R.layout.fragment_ar_text_edit);
    }
}
