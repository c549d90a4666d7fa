/*
 * Holds typed references to the four views of the makeup suspend layout and provides static
 * factories to inflate that layout or wrap an existing view. Overloads without a component fetch
 * DataBindingUtil's default one and forward to the Object-taking overloads, which call
 * ViewDataBinding with the fixed layout id and cast the result.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.widget.CameraContractImageView;
import com.elrovio.widget.XSeekBar;

public abstract class FragmentMakeupSuspendBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final CameraContractImageView contractImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final XSeekBar seekBar;

    /**
     * Stores each located view once in its final field; instances come only from the factories
     * below, since the class is abstract.
     */
    protected FragmentMakeupSuspendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, CameraContractImageView contractImage, TextView titleText, XSeekBar seekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contractImage = contractImage;
        this.titleText = titleText;
        this.seekBar = seekBar;
    }
    @NonNull
    public static FragmentMakeupSuspendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params; when attachToRoot is true the inflated view is also added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMakeupSuspendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Forwards everything to ViewDataBinding.inflateInternal with this class's layout id and
        // narrows the result to this type.
        return (FragmentMakeupSuspendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_makeup_suspend, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMakeupSuspendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMakeupSuspendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view gets no parent layout params and stays
        // unattached.
        return (FragmentMakeupSuspendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_makeup_suspend, null, false, component);
    }
    public static FragmentMakeupSuspendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMakeupSuspendBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from fragment_makeup_suspend, using ViewDataBinding's
        // protected bind helper.
        return (FragmentMakeupSuspendBinding)bind(component, view, R.layout.fragment_makeup_suspend);
    }
}
