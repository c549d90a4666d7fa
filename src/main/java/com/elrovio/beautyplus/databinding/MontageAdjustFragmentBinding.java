/*
 * Gives a montage adjustment screen typed access to the two views of fragment_montage_adjust: a
 * RecyclerView and a CustomViewPager. Inflation goes through inflate, which creates the views and
 * this binding in one step, and existing views are wrapped with bind. The overloads without a
 * component use the default from DataBindingUtil and delegate to the deprecated forms that name
 * the layout resource.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.montage.CustomViewPager;

public abstract class MontageAdjustFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView adjustRecyclerView;

    @NonNull
    public final CustomViewPager adjustViewPager;

    /**
     * The RecyclerView comes first and the CustomViewPager second. Because their types differ, a
     * call that reverses them does not compile.
     */
    protected MontageAdjustFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RecyclerView adjustRecyclerView, CustomViewPager adjustViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adjustRecyclerView = adjustRecyclerView;
        this.adjustViewPager = adjustViewPager;
    }

    @NonNull
    public static MontageAdjustFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MontageAdjustFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MontageAdjustFragmentBinding>inflateInternal(inflater, R.layout.fragment_montage_adjust, root, attachToRoot, component);
    }

    @NonNull
    public static MontageAdjustFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the two-argument overload, which inflates with no
        // parent and does not attach the result anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MontageAdjustFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MontageAdjustFragmentBinding>inflateInternal(inflater, R.layout.fragment_montage_adjust, null, false, component);
    }

    public static MontageAdjustFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MontageAdjustFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The component is passed as Object and checked by the library, which rejects a non-null
        // value that is not a DataBindingComponent before building the binding.
        return (MontageAdjustFragmentBinding)bind(component, view, R.layout.fragment_montage_adjust);
    }
}
