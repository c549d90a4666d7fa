/*
 * Holds typed references to the desc, btnRetry and title text views of the layout_title_desc
 * layout. Static overloads inflate that layout or bind a view already inflated from it. Overloads
 * without a component argument pass DataBindingUtil's default component to a deprecated twin,
 * which hands the fixed layout id to ViewDataBinding and returns the result typed as this class.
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
 * Typed holder for the views of R.layout.layout_title_desc.
 */
public abstract class TitleDescBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView desc;
    @NonNull
    public final android.widget.TextView btnRetry;
    @NonNull
    public final android.widget.TextView title;

    /**
     * The three final TextView fields are set once, from views the subclass located in the
     * inflated tree.
     */
    protected TitleDescBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView desc, android.widget.TextView btnRetry, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desc = desc;
        this.btnRetry = btnRetry;
        this.title = title;
    }

    @NonNull
    public static TitleDescBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TitleDescBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a root and attachToRoot false, the view gets root's layout params but is not added
        // to root.
        return ViewDataBinding.<TitleDescBindingBase>inflateInternal(inflater, R.layout.layout_title_desc, root, attachToRoot, component);
    }

    @NonNull
    public static TitleDescBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TitleDescBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned view is detached.
        return ViewDataBinding.<TitleDescBindingBase>inflateInternal(inflater, R.layout.layout_title_desc, null, false, component);
    }

    public static TitleDescBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleDescBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated layout_title_desc, or the lookup or the cast
        // fails.
        return (TitleDescBindingBase)bind(component, view, R.layout.layout_title_desc);
    }
}
