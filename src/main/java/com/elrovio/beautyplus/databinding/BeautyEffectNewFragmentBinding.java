/*
 * Gives typed access to the views of the beauty_effect_new_fragment layout through an AndroidX
 * data binding object. The class is abstract: a concrete subclass finds each view in the inflated
 * tree and passes it to the protected constructor. That constructor first hands the binding
 * component, root view and observable field count to ViewDataBinding, then stores each view in a
 * final field. Callers get an instance either from an inflate overload, which builds a new view
 * tree from the layout, or from a bind overload, which wraps a tree that already exists. The
 * shorter overloads fetch the default component and delegate to the longer ones.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.widget.BreathImageView;
import com.elrovio.camera.widget.BreathTextView;
import com.elrovio.camera.widget.CheckImageView;
import com.elrovio.camera.widget.ClipRelativeLayout;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.HorizonScrollBar;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.XSeekBar;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

/**
 * All view fields are public and final, so callers read them directly and none can be reassigned
 * after construction. Several fields share a type, such as the nine RatioRelativeLayout panels and
 * the four divider Views, so only the name tells them apart.
 */
public abstract class BeautyEffectNewFragmentBinding extends ViewDataBinding {
    @NonNull
    public final BreathImageView breathImage;
    @NonNull
    public final CheckImageView checkImageFirst;
    @NonNull
    public final CheckImageView checkImageSecond;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final RatioRelativeLayout ratioPanel;
    @NonNull
    public final HorizonScrollBar scrollBar;
    @NonNull
    public final View spacerView;
    @NonNull
    public final ImageView iconStart;
    @NonNull
    public final ImageView iconEnd;
    @NonNull
    public final LinearLayout controlPanel;
    @NonNull
    public final XSeekBar seekBar;
    @NonNull
    public final PressImageView pressImageA;
    @NonNull
    public final PressImageView pressImageB;
    @NonNull
    public final PressImageView pressImageC;
    @NonNull
    public final RecyclerView effectList;
    @NonNull
    public final RatioRelativeLayout effectPanel;
    @NonNull
    public final RatioRelativeLayout filterPanel;
    @NonNull
    public final RatioRelativeLayout skinPanel;
    @NonNull
    public final ClipRelativeLayout clipArea;
    @NonNull
    public final RatioRelativeLayout shapePanel;
    @NonNull
    public final RatioRelativeLayout eyePanel;
    @NonNull
    public final RatioRelativeLayout nosePanel;
    @NonNull
    public final RatioRelativeLayout mouthPanel;
    @NonNull
    public final RatioRelativeLayout browPanel;
    @NonNull
    public final RatioRelativeLayout chinPanel;
    @NonNull
    public final AutoFitTextView effectLabel;
    @NonNull
    public final AutoFitTextView valueLabel;
    @NonNull
    public final BreathTextView breathLabel;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final View fourthDivider;

    /**
     * Each argument is stored in the field of the same name, in parameter order. The compiler
     * checks only types, so swapping two arguments of the same type in the subclass call, for
     * example firstDivider and secondDivider or eyePanel and nosePanel, would compile and silently
     * wire the wrong view.
     */
    protected BeautyEffectNewFragmentBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, BreathImageView breathImage,
                                             CheckImageView checkImageFirst,
                                             CheckImageView checkImageSecond,
                                             LinearLayout leftPanel,
                                             LinearLayout rightPanel,
                                             RatioRelativeLayout ratioPanel,
                                             HorizonScrollBar scrollBar, View spacerView,
                                             ImageView iconStart,
                                             ImageView iconEnd,
                                             LinearLayout controlPanel,
                                             XSeekBar seekBar,
                                             PressImageView pressImageA,
                                             PressImageView pressImageB,
                                             PressImageView pressImageC,
                                             RecyclerView effectList,
                                             RatioRelativeLayout effectPanel,
                                             RatioRelativeLayout filterPanel,
                                             RatioRelativeLayout skinPanel, ClipRelativeLayout clipArea,
                                             RatioRelativeLayout shapePanel,
                                             RatioRelativeLayout eyePanel,
                                             RatioRelativeLayout nosePanel,
                                             RatioRelativeLayout mouthPanel,
                                             RatioRelativeLayout browPanel,
                                             RatioRelativeLayout chinPanel,
                                             AutoFitTextView effectLabel,
                                             AutoFitTextView valueLabel,
                                             BreathTextView breathLabel, View firstDivider,
                                             View secondDivider, View thirdDivider,
                                             View fourthDivider) {
        // Java requires super to run first; the base class receives the root view and the count of
        // observable local fields it has to track for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.breathImage = breathImage;
        this.checkImageFirst = checkImageFirst;
        this.checkImageSecond = checkImageSecond;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.ratioPanel = ratioPanel;
        this.scrollBar = scrollBar;
        this.spacerView = spacerView;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.controlPanel = controlPanel;
        this.seekBar = seekBar;
        this.pressImageA = pressImageA;
        this.pressImageB = pressImageB;
        this.pressImageC = pressImageC;
        this.effectList = effectList;
        this.effectPanel = effectPanel;
        this.filterPanel = filterPanel;
        this.skinPanel = skinPanel;
        this.clipArea = clipArea;
        this.shapePanel = shapePanel;
        this.eyePanel = eyePanel;
        this.nosePanel = nosePanel;
        this.mouthPanel = mouthPanel;
        this.browPanel = browPanel;
        this.chinPanel = chinPanel;
        this.effectLabel = effectLabel;
        this.valueLabel = valueLabel;
        this.breathLabel = breathLabel;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
    }

    /**
     * Uses whatever component DataBindingUtil.setDefaultComponent last installed, which is null if
     * none was ever set.
     */
    @NonNull
    public static BeautyEffectNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null root and attachToRoot false, root only supplies layout parameters and the
     * new tree is not added to it; with attachToRoot true the tree is added under root.
     */
    @Deprecated
    @NonNull
    public static BeautyEffectNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToRoot,
                                                         @Nullable Object component) {
        // inflateInternal inflates the fixed layout id and builds the binding for it; the explicit
        // type argument gives the right return type without a cast.
        return ViewDataBinding.<BeautyEffectNewFragmentBinding>inflateInternal(inflater,
                R.layout.beauty_effect_new_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout parameters declared on the layout's root element are
     * not applied until the view is added somewhere.
     */
    @NonNull
    public static BeautyEffectNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BeautyEffectNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // A null root with attachToRoot false makes this the component-taking form of the
        // parent-less overload above.
        return ViewDataBinding.<BeautyEffectNewFragmentBinding>inflateInternal(inflater,
                R.layout.beauty_effect_new_fragment, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated instead of inflating a new one; the view passed
     * in should be the root of that tree.
     */
    public static BeautyEffectNewFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BeautyEffectNewFragmentBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        // The base bind returns the general ViewDataBinding type, hence the cast; the layout id
        // ties the lookup to beauty_effect_new_fragment, so the view must come from that layout.
        return (BeautyEffectNewFragmentBinding)bind(component, view, R.layout.beauty_effect_new_fragment);
    }
}
