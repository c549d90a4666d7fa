/*
 * Holds typed references to the views of the head-scale beauty screen layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * overload that takes it as an Object. That overload calls into ViewDataBinding with the fixed
 * layout resource and casts the result to this type. The constructor is protected and the class
 * abstract, so instances come from those factories as a concrete subclass. That subclass stores
 * each view once in a final field and links the nested bottom-bar binding to this one.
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

import com.elrovio.beautymain.widget.AlphaImageButton;
import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.beautyplus.R;
import com.elrovio.camera.mvp.widget.ToastAnimationView;
import com.elrovio.makeup.widget.MakeupMultipleFaceSelectView;
import com.elrovio.widget.XSeekBar;

public abstract class FragmentBeautyMainHeadScaleBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootContainer;
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final FrameLayout rightContainer;
    @NonNull
    public final AlphaImageButton leftButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final AlphaImageButton rightButton;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final View dividerView;
    @NonNull
    public final MakeupMultipleFaceSelectView faceSelectView;
    /**
     * A binding for an included layout rather than a plain view; the constructor registers it as
     * contained by this binding.
     */
    @NonNull
    public final BeautySubmoduleNewBottomBarBinding includedItem;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final RelativeLayout scaleContainer;
    @NonNull
    public final SeekBar scaleSeekBar;
    @NonNull
    public final ToastAnimationView toastView;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView titleText;


    @NonNull
    public final UpShowView upShowView;
    @NonNull
    public final XSeekBar strengthSeekBar;

    /**
     * Assigns each view it receives unchanged, so callers must pass them in field order;
     * same-typed neighbours such as leftButton and rightButton (both AlphaImageButton) or
     * valueText and titleText would be swapped silently, since the compiler cannot tell them
     * apart.
     */
    protected FragmentBeautyMainHeadScaleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootContainer, FrameLayout leftContainer, FrameLayout rightContainer, AlphaImageButton leftButton
        , ImageButton closeButton, AlphaImageButton rightButton, ImageView previewImage, View dividerView
        , MakeupMultipleFaceSelectView faceSelectView, BeautySubmoduleNewBottomBarBinding includedItem, LinearLayout bottomContainer
        , RelativeLayout scaleContainer, SeekBar scaleSeekBar, ToastAnimationView toastView, TextView valueText, TextView titleText
        , UpShowView upShowView, XSeekBar strengthSeekBar
    ) {
        // Hands the component, root view and observed-field count to ViewDataBinding, which keeps
        // them for later rebinds.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.leftButton = leftButton;
        this.closeButton = closeButton;
        this.rightButton = rightButton;
        this.previewImage = previewImage;
        this.dividerView = dividerView;
        this.faceSelectView = faceSelectView;
        this.includedItem = includedItem;
        // Must follow the assignment above, because it reads this.includedItem; called earlier it
        // would receive null instead of the nested binding.
        setContainedBinding(this.includedItem);
        this.bottomContainer = bottomContainer;
        this.scaleContainer = scaleContainer;
        this.scaleSeekBar = scaleSeekBar;
        this.toastView = toastView;
        this.valueText = valueText;
        this.titleText = titleText;

        this.upShowView = upShowView;
        this.strengthSeekBar = strengthSeekBar;
    }
    /**
     * Main entry for inflating: root supplies layout params to the new view, and with attachToRoot
     * true the view is also added to root.
     */
    @NonNull
    public static FragmentBeautyMainHeadScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives the DataBindingComponent instance as type Object.
     *
     * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for the
     * default data binding components.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentBeautyMainHeadScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Passes parent, attach flag and component unchanged to ViewDataBinding.inflateInternal
        // together with this class's fixed layout id, then narrows the returned ViewDataBinding to
        // this type.
        return (FragmentBeautyMainHeadScaleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_beauty_main_head_scale, root, attachToRoot, component);
    }
    /**
     * Parentless variant, suited when the caller attaches the view itself later.
     */
    @NonNull
    public static FragmentBeautyMainHeadScaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives the DataBindingComponent instance as type Object.
     *
     * Use {@link #inflate(LayoutInflater)} for the
     * default data binding components.
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentBeautyMainHeadScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the inflated root receives no layout params from a parent
        // and is not attached anywhere.
        return (FragmentBeautyMainHeadScaleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_beauty_main_head_scale, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from the same layout, using the default component.
     */
    public static FragmentBeautyMainHeadScaleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives the DataBindingComponent instance as type Object.
     *
     * Use {@link #bind(View)} for the
     * default data binding components.
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentBeautyMainHeadScaleBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses ViewDataBinding's protected bind helper with the fixed layout id and casts the
        // returned binding to this type.
        return (FragmentBeautyMainHeadScaleBinding)bind(component, view, R.layout.fragment_beauty_main_head_scale);
    }
}
