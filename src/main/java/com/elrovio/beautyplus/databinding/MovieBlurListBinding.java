/*
 * Binds the movie blur list fragment layout. It holds twenty-three views: six IconFrontView
 * buttons, nested linear and relative layouts, a RecyclerView, an XSeekBar, several texts and two
 * dividers. There is no bindable variable, so fragment code reads these fields and drives the
 * views itself. The static inflate overloads inflate movie_blur_list_fragment, with or without a
 * parent. bindView attaches a binding to an already inflated view. The overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.XSeekBar;

public abstract class MovieBlurListBinding extends ViewDataBinding {
    /**
     * The six IconFrontView fields share one type, so only their constructor positions tell them
     * apart.
     */
    @NonNull
    public final IconFrontView btnBlurNone;
    @NonNull
    public final IconFrontView btnBlurRadial;
    @NonNull
    public final IconFrontView btnBlurLinear;
    @NonNull
    public final IconFrontView btnBlurMirror;
    @NonNull
    public final IconFrontView btnBlurAuto;
    @NonNull
    public final IconFrontView btnBlurCancel;
    @NonNull
    public final ImageView preview;
    /**
     * tabLayout, toolLayout, sizeLayout, sliderLayout, strengthLayout and modeLayout are all
     * LinearLayout, and topLayout and bottomLayout are RelativeLayout.
     */
    @NonNull
    public final LinearLayout tabLayout;
    @NonNull
    public final LinearLayout toolLayout;
    @NonNull
    public final LinearLayout sizeLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final LinearLayout sliderLayout;
    @NonNull
    public final LinearLayout strengthLayout;
    @NonNull
    public final LinearLayout modeLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final XSeekBar seekBar;
    /**
     * valueText, titleText and tipText are plain TextView, and hintText is an AutoFitTextView.
     */
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AutoFitTextView hintText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;

    /**
     * Parameters of the same type sit next to each other, for example the six IconFrontView and
     * the three LinearLayouts from toolLayout to sizeLayout, so a swapped argument still compiles
     * but binds the wrong view.
     */
    protected MovieBlurListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconFrontView btnBlurNone, IconFrontView btnBlurRadial, IconFrontView btnBlurLinear
        , IconFrontView btnBlurMirror, IconFrontView btnBlurAuto, IconFrontView btnBlurCancel
        , ImageView preview, LinearLayout tabLayout, LinearLayout toolLayout, LinearLayout sizeLayout
        , RelativeLayout topLayout, LinearLayout sliderLayout, LinearLayout strengthLayout
        , LinearLayout modeLayout, RelativeLayout bottomLayout, RecyclerView list, XSeekBar seekBar
        , TextView valueText, TextView titleText, AutoFitTextView hintText, TextView tipText
        , View dividerTop, View dividerBottom) {
        // The local field count goes straight to ViewDataBinding; no observable field is declared
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBlurNone = btnBlurNone;
        this.btnBlurRadial = btnBlurRadial;
        this.btnBlurLinear = btnBlurLinear;
        this.btnBlurMirror = btnBlurMirror;
        this.btnBlurAuto = btnBlurAuto;
        this.btnBlurCancel = btnBlurCancel;
        this.preview = preview;
        this.tabLayout = tabLayout;
        this.toolLayout = toolLayout;
        this.sizeLayout = sizeLayout;
        this.topLayout = topLayout;
        this.sliderLayout = sliderLayout;
        this.strengthLayout = strengthLayout;
        this.modeLayout = modeLayout;
        this.bottomLayout = bottomLayout;
        this.list = list;
        this.seekBar = seekBar;
        this.valueText = valueText;
        this.titleText = titleText;
        this.hintText = hintText;
        this.tipText = tipText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @NonNull
    public static MovieBlurListBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one has been set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MovieBlurListBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the fragment layout to root. With false, root only supplies
        // layout parameters, as a fragment creating its view needs.
        return ViewDataBinding.<MovieBlurListBinding>inflateInternal(inflater, R.layout.movie_blur_list_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MovieBlurListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MovieBlurListBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams.
        return ViewDataBinding.<MovieBlurListBinding>inflateInternal(inflater, R.layout.movie_blur_list_fragment, null, false, component);
    }

    public static MovieBlurListBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MovieBlurListBinding bindView(@NonNull View view, @Nullable Object component) {
        // The view must be the root of movie_blur_list_fragment for the result to be this binding
        // type.
        return (MovieBlurListBinding)ViewDataBinding.bind(component, view, R.layout.movie_blur_list_fragment);
    }
}
