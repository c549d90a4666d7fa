/*
 * Binds the beauty_simple_beauty_gl_fragment layout. It holds a content container, a close button
 * and icon, a divider, a menu row, a slider area with a platform SeekBar, an XSeekBar and a value
 * text, plus the binding of an included bottom bar layout. The constructor stores each view and
 * registers the included BeautySubmoduleNewBottomBarBinding as contained. Static inflate and
 * bindView factories build instances from R.layout.beauty_simple_beauty_gl_fragment, adding
 * DataBindingUtil.getDefaultComponent() where no component is passed.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.XSeekBar;

public abstract class SimpleBeautyGlFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final View dividerView;
    /**
     * The binding of an included layout rather than a view; the bottom bar's views are reached
     * through its own fields.
     */
    @NonNull
    public final BeautySubmoduleNewBottomBarBinding includedBinding;
    @NonNull
    public final LinearLayout menuLayout;
    @NonNull
    public final RelativeLayout sliderLayout;
    /**
     * A platform SeekBar, distinct from the XSeekBar in strengthSeekBar; the two are separate
     * fields and neither is tied to the other here.
     */
    @NonNull
    public final SeekBar beautySeekBar;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final UpShowView upShowView;
    @NonNull
    public final XSeekBar strengthSeekBar;

    /**
     * Assigns each view argument to the field of the same name, in parameter order, after the base
     * constructor records component, root and observed-field count.
     */
    protected SimpleBeautyGlFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, FrameLayout contentContainer, ImageButton closeButton, ImageView iconImage, View dividerView, BeautySubmoduleNewBottomBarBinding includedBinding, LinearLayout menuLayout, RelativeLayout sliderLayout, SeekBar beautySeekBar, TextView valueText, UpShowView upShowView, XSeekBar strengthSeekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentContainer = contentContainer;
        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.includedBinding = includedBinding;
        // Registers the included binding, so its rebind requests pass through this one; it uses
        // the field set just above, so the two lines must stay in this order.
        setContainedBinding(this.includedBinding);
        this.menuLayout = menuLayout;
        this.sliderLayout = sliderLayout;
        this.beautySeekBar = beautySeekBar;
        this.valueText = valueText;
        this.upShowView = upShowView;
        this.strengthSeekBar = strengthSeekBar;
    }

    @NonNull
    public static SimpleBeautyGlFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SimpleBeautyGlFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the layout id maps to this binding type; the component goes to
        // any binding adapters that need it.
        return (SimpleBeautyGlFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.beauty_simple_beauty_gl_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SimpleBeautyGlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SimpleBeautyGlFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false.
        return (SimpleBeautyGlFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.beauty_simple_beauty_gl_fragment, null, false, component);
    }

    public static SimpleBeautyGlFragmentBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimpleBeautyGlFragmentBinding bindView(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from beauty_simple_beauty_gl_fragment; it creates no new
        // views.
        return (SimpleBeautyGlFragmentBinding) ViewDataBinding.bind(component, view, R.layout.beauty_simple_beauty_gl_fragment);
    }
}
