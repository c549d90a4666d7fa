/*
 * Gives typed access to the single view of the cover_fill_light layout through a data binding
 * object. A concrete subclass supplies that view to the protected constructor, and callers get
 * instances from the inflate overloads, which build a new tree, or the bind overloads, which wrap
 * an existing one.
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

public abstract class CoverFillLightBinding extends ViewDataBinding {
    @NonNull
    public final View mVFillLight;

    /**
     * Only a subclass calls this. The base class is set up before mVFillLight is stored.
     */
    protected CoverFillLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    View mVFillLight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mVFillLight = mVFillLight;
    }

    @NonNull
    public static CoverFillLightBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was installed through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoverFillLightBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // A non-null root with attachToRoot false lends only layout parameters; with attachToRoot
        // true the inflated view is added to root.
        return ViewDataBinding.<CoverFillLightBinding>inflateInternal(inflater,
                R.layout.cover_fill_light, root, attachToRoot, component);
    }

    @NonNull
    public static CoverFillLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoverFillLightBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // A null root with attachToRoot false means the root element's layout parameters are
        // dropped until the view gets a parent.
        return ViewDataBinding.<CoverFillLightBinding>inflateInternal(inflater,
                R.layout.cover_fill_light, null, false, component);
    }

    public static CoverFillLightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoverFillLightBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the general type, hence the cast; the view must be the root of a
        // cover_fill_light tree because that layout id is passed.
        return (CoverFillLightBinding)bind(component, view, R.layout.cover_fill_light);
    }
}
