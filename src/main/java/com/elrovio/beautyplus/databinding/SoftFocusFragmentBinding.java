/*
 * Holds typed references to views of the beauty_soft_focus_fragment layout: action buttons, a
 * DefocusImageView and a PressImageView, side and top panels, two radio groups with their buttons,
 * a list, two seek bars and an overlay. Instances come from the inflate overloads, which inflate
 * that layout with or without a parent, or from bindView, which wraps a view already inflated from
 * it. Each path ends in ViewDataBinding's helpers with that layout id. All 28 fields are final and
 * set once in the constructor, and none is a nested binding, so no contained binding is
 * registered.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautymain.widget.AlphaImageButton;
import com.elrovio.beautymain.widget.gesturewidget.DefocusImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.ChooseThumbView;
import com.elrovio.widget.IconFrontLayout;
import com.elrovio.widget.IconFrontRadioButton;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.XSeekBar;

public abstract class SoftFocusFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final FrameLayout containerFrame;
    @NonNull
    public final ChooseThumbView thumbView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton confirmButton;
    @NonNull
    public final AlphaImageButton resetButton;
    @NonNull
    public final ImageButton compareButton;
    @NonNull
    public final DefocusImageView defocusImage;
    @NonNull
    public final PressImageView pressImage;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout seekBarPanel;
    /**
     * normalRadio and softRadio are plain RadioButtons, while firstRadio and secondRadio use
     * IconFrontRadioButton. Which group holds which button is set by the layout, not by this
     * class.
     */
    @NonNull
    public final RadioButton normalRadio;
    @NonNull
    public final RadioButton softRadio;
    @NonNull
    public final IconFrontRadioButton firstRadio;
    @NonNull
    public final IconFrontRadioButton secondRadio;
    /**
     * There are two RadioGroups, and each allows a single checked button only among its own
     * children, so a selection in one leaves the other unchanged.
     */
    @NonNull
    public final RadioGroup modeGroup;
    @NonNull
    public final RadioGroup strengthGroup;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final RecyclerView listView;
    /**
     * The two seek bars have different types: seekBar is the platform SeekBar and strengthSeekBar
     * has the XSeekBar type, so listeners are attached to each field separately.
     */
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final IconFrontLayout iconLayout;
    @NonNull
    public final View overlay;
    @NonNull
    public final XSeekBar strengthSeekBar;

    /**
     * Twenty-eight views bind by position, and many share a type: four ImageButtons, four
     * RelativeLayouts, three LinearLayouts and two RadioGroups. A reordered argument therefore
     * compiles but wires a field to the wrong view.
     */
    protected SoftFocusFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rootLayout, FrameLayout containerFrame, ChooseThumbView thumbView,
            ImageButton closeButton, ImageButton backButton, ImageButton confirmButton,
            AlphaImageButton resetButton, ImageButton compareButton, DefocusImageView defocusImage,
            PressImageView pressImage, LinearLayout leftPanel, LinearLayout rightPanel,
            RelativeLayout topLayout, RelativeLayout bottomLayout, View divider,
            LinearLayout seekBarPanel, RadioButton normalRadio, RadioButton softRadio,
            IconFrontRadioButton firstRadio, IconFrontRadioButton secondRadio,
            RadioGroup modeGroup, RadioGroup strengthGroup, RelativeLayout emptyLayout,
            RecyclerView listView, SeekBar seekBar, IconFrontLayout iconLayout, View overlay,
            XSeekBar strengthSeekBar) {
        // The base class keeps _root as the binding root and reserves one observer slot for each
        // of the _localFieldCount observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.containerFrame = containerFrame;
        this.thumbView = thumbView;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.resetButton = resetButton;
        this.compareButton = compareButton;
        this.defocusImage = defocusImage;
        this.pressImage = pressImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.seekBarPanel = seekBarPanel;
        this.normalRadio = normalRadio;
        this.softRadio = softRadio;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.modeGroup = modeGroup;
        this.strengthGroup = strengthGroup;
        this.emptyLayout = emptyLayout;
        this.listView = listView;
        this.seekBar = seekBar;
        this.iconLayout = iconLayout;
        this.overlay = overlay;
        this.strengthSeekBar = strengthSeekBar;
    }

    @NonNull
    public static SoftFocusFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the tree is added to root; with
        // false, root only lends layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SoftFocusFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The three-argument overload funnels here, and the cast holds because
        // beauty_soft_focus_fragment is this binding's layout.
        return (SoftFocusFragmentBinding)inflateInternal(inflater, R.layout.beauty_soft_focus_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SoftFocusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SoftFocusFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds getRoot() to its
        // container.
        return (SoftFocusFragmentBinding)inflateInternal(inflater, R.layout.beauty_soft_focus_fragment, null, false, bindingComponent);
    }

    public static SoftFocusFragmentBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SoftFocusFragmentBinding bindView(@NonNull View view,
            @Nullable Object bindingComponent) {
        // A view not inflated from beauty_soft_focus_fragment is rejected, since bind looks up the
        // binding by that layout id.
        return (SoftFocusFragmentBinding)bind(bindingComponent, view, R.layout.beauty_soft_focus_fragment);
    }
}
