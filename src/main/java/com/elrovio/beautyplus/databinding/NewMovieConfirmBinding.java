/*
 * Typed binding for the fragment_new_movie_confirm layout. It holds forty-one views as final
 * fields plus one bindable Boolean, confirmed. The inflateLayout overloads build the tree and
 * bindLayout wraps an existing one, each forwarding DataBindingUtil.getDefaultComponent() when no
 * component is given. The class is abstract, so the instance those calls return is a subclass that
 * passes every view positionally to the constructor here and implements setConfirmed. A caller
 * gets the binding, sets confirmed, and reads views through the public fields.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.beauty.WaterMarkImageView;
import com.elrovio.widget.StrokeTextView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.LinearGradient;
import com.elrovio.widget.PressStrokeTextView;
import com.elrovio.widget.SaveLoadingView;
import com.elrovio.widget.XSeekBar;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

/**
 * The class name does not match its layout; every inflate and bind call here uses
 * R.layout.fragment_new_movie_confirm.
 */
public abstract class NewMovieConfirmBinding extends ViewDataBinding {

    @NonNull
    public final IconFrontView backBtn;

    @NonNull
    public final LinearLayout backContainer;

    @NonNull
    public final PressStrokeTextView pressText;

    /**
     * ratioLayout, shareContainer, ratioLayout3, ratioLayout4 and ratioLayout5 share the
     * RatioRelativeLayout type, so only their positions in the constructor tell them apart.
     */
    @NonNull
    public final RatioRelativeLayout ratioLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final View clickBarrier;

    @NonNull
    public final IconFrontView editBtn;

    @NonNull
    public final RatioRelativeLayout shareContainer;

    @NonNull
    public final PressStrokeTextView pressText2;

    @NonNull
    public final FrameLayout editContainer;

    @NonNull
    public final IconFrontView flareBtn;

    @NonNull
    public final RatioRelativeLayout ratioLayout3;

    @NonNull
    public final PressStrokeTextView pressText3;

    @NonNull
    public final FrameLayout flareContainer;

    @NonNull
    public final IconFrontView shareBtn;

    @NonNull
    public final ImageView ivSubscribe;

    /**
     * This LinearGradient is the imported com.elrovio.widget class, not
     * android.graphics.LinearGradient.
     */
    @NonNull
    public final LinearGradient lgPremiumTipsBg;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final RatioRelativeLayout ratioLayout4;

    @NonNull
    public final RelativeLayout rlBlurContainer;

    @NonNull
    public final RelativeLayout rlFloating;

    @NonNull
    public final RecyclerView rvFlare;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final SaveLoadingView saveLoadingView;

    @NonNull
    public final RelativeLayout rlPremiumTipsContainer;

    @NonNull
    public final IconFrontView iconFront5;

    @NonNull
    public final RatioRelativeLayout ratioLayout5;

    @NonNull
    public final View shareMask;

    @NonNull
    public final PressStrokeTextView pressText4;

    @NonNull
    public final WaterMarkImageView sourceImageView;

    @NonNull
    public final TextView tvDiscountTitle;

    @NonNull
    public final TextView tvTips;

    /**
     * tvFloating is a StrokeTextView, while pressText through pressText4 use the separate
     * PressStrokeTextView type.
     */
    @NonNull
    public final StrokeTextView tvFloating;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final XSeekBar seekBar;

    /**
     * A boxed Boolean, so it has three states: null before any set, then true or false. Unboxing a
     * null value into boolean throws NullPointerException.
     */
    @Bindable
    protected Boolean confirmed;

    /**
     * Forty-one views follow the three bookkeeping arguments and are assigned in the same order.
     * Several share a type (five IconFrontView, five RatioRelativeLayout, four
     * PressStrokeTextView, five TextView, three plain View), so swapping two of them compiles
     * silently and binds the wrong view to a field.
     */
    protected NewMovieConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconFrontView backBtn, LinearLayout backContainer, PressStrokeTextView pressText
        , RatioRelativeLayout ratioLayout, FrameLayout frameLayout
        , ConstraintLayout constraintLayout, View clickBarrier, IconFrontView editBtn
        , RatioRelativeLayout shareContainer, PressStrokeTextView pressText2, FrameLayout editContainer
        , IconFrontView flareBtn, RatioRelativeLayout ratioLayout3
        , PressStrokeTextView pressText3, FrameLayout flareContainer, IconFrontView shareBtn
        , ImageView ivSubscribe, LinearGradient lgPremiumTipsBg, LinearLayout linearLayout2
        , LinearLayout linearLayout3, RatioRelativeLayout ratioLayout4
        , RelativeLayout rlBlurContainer, RelativeLayout rlFloating, RecyclerView rvFlare
        , ImageView imageView2, SaveLoadingView saveLoadingView, RelativeLayout rlPremiumTipsContainer
        , IconFrontView iconFront5, RatioRelativeLayout ratioLayout5, View shareMask
        , PressStrokeTextView pressText4, WaterMarkImageView sourceImageView, TextView tvDiscountTitle
        , TextView tvTips, StrokeTextView tvFloating, TextView textView3
        , TextView textView4, TextView textView5, View view3, View view4
        , XSeekBar seekBar) {
        // super runs first so the root and the observed-field count are set up before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.backContainer = backContainer;
        this.pressText = pressText;
        this.ratioLayout = ratioLayout;
        this.frameLayout = frameLayout;
        this.constraintLayout = constraintLayout;
        this.clickBarrier = clickBarrier;
        this.editBtn = editBtn;
        this.shareContainer = shareContainer;
        this.pressText2 = pressText2;
        this.editContainer = editContainer;
        this.flareBtn = flareBtn;
        this.ratioLayout3 = ratioLayout3;
        this.pressText3 = pressText3;
        this.flareContainer = flareContainer;
        this.shareBtn = shareBtn;
        this.ivSubscribe = ivSubscribe;
        this.lgPremiumTipsBg = lgPremiumTipsBg;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.ratioLayout4 = ratioLayout4;
        this.rlBlurContainer = rlBlurContainer;
        this.rlFloating = rlFloating;
        this.rvFlare = rvFlare;
        this.imageView2 = imageView2;
        this.saveLoadingView = saveLoadingView;
        this.rlPremiumTipsContainer = rlPremiumTipsContainer;
        this.iconFront5 = iconFront5;
        this.ratioLayout5 = ratioLayout5;
        this.shareMask = shareMask;
        this.pressText4 = pressText4;
        this.sourceImageView = sourceImageView;
        this.tvDiscountTitle = tvDiscountTitle;
        this.tvTips = tvTips;
        this.tvFloating = tvFloating;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.view3 = view3;
        this.view4 = view4;
        this.seekBar = seekBar;
    }

    /**
     * Implemented by the returned subclass. Passing null is allowed and is different from passing
     * false.
     */
    public abstract void setConfirmed(@Nullable Boolean confirmed);

    @Nullable
    public Boolean getConfirmed() {
        // Returns null until setConfirmed has stored a value, so test it against Boolean.TRUE or
        // check for null rather than unboxing it directly.
        return confirmed;
    }

    @NonNull
    public static NewMovieConfirmBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable
                                                       ViewGroup parent, boolean attachToParent) {
        // Only the component is defaulted; parent and attachToParent pass straight through.
        return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewMovieConfirmBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable
                                                       ViewGroup parent, boolean attachToParent, @Nullable Object
                                                               component) {
        // With attachToParent true the root is added to parent during inflation; with false,
        // parent only provides layout params.
        return ViewDataBinding.<NewMovieConfirmBinding>inflateInternal(inflater, R.layout.fragment_new_movie_confirm, parent, attachToParent, component);
    }

    @NonNull
    public static NewMovieConfirmBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewMovieConfirmBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object
            component) {
        // No parent, so the root stays detached and the caller must add getRoot() to a container.
        return ViewDataBinding.<NewMovieConfirmBinding>inflateInternal(inflater, R.layout.fragment_new_movie_confirm, null, false, component);
    }

    public static NewMovieConfirmBinding bindLayout(@NonNull View view) {
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewMovieConfirmBinding bindLayout(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of fragment_new_movie_confirm.
        return (NewMovieConfirmBinding)bind(component, view, R.layout.fragment_new_movie_confirm);
    }
}
