/*
 * Collects typed references to the views of the beauty_dark_circles_fragment_new layout: frames,
 * action buttons, mask and preview images, a face selector and text views. Callers get an instance
 * from inflate, which inflates that layout with or without a parent, or from bindView, which wraps
 * a view already inflated from it. Both paths use ViewDataBinding's helpers keyed by the same
 * layout id. Fields are final and fixed at construction, and one of them is a ViewStubProxy whose
 * view exists only after its stub is inflated.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautymain.widget.AlphaImageButton;
import com.elrovio.beautymain.widget.gesturewidget.DrawMaskImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.makeup.widget.MakeupMultipleFaceSelectView;

public abstract class DarkCirclesFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final FrameLayout containerFrame;
    @NonNull
    public final FrameLayout previewFrame;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final AlphaImageButton backButton;
    @NonNull
    public final ImageButton confirmButton;
    @NonNull
    public final ImageButton resetButton;
    @NonNull
    public final AlphaImageButton compareButton;
    @NonNull
    public final DrawMaskImageView maskImage;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final View maskView;
    @NonNull
    public final MakeupMultipleFaceSelectView faceSelectView;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final View divider;
    /**
     * Unlike the other fields, this wraps a ViewStub. Its target view is not present until the
     * stub inflates, so callers check isInflated or inflate it before reaching the inner view.
     */
    @NonNull
    public final ViewStubProxy stubProxy;

    /**
     * Seventeen views arrive by position, and several share a type, such as closeButton,
     * confirmButton and resetButton, or titleText and tipText. A reordered argument therefore
     * compiles but binds the wrong view.
     */
    protected DarkCirclesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rootLayout, FrameLayout containerFrame, FrameLayout previewFrame,
            ImageButton closeButton, AlphaImageButton backButton, ImageButton confirmButton,
            ImageButton resetButton, AlphaImageButton compareButton, DrawMaskImageView maskImage,
            ImageView previewImage, View maskView, MakeupMultipleFaceSelectView faceSelectView,
            RelativeLayout bottomLayout, TextView titleText, TextView tipText, View divider,
            ViewStubProxy stubProxy) {
        // The base class keeps _root as the binding root and reserves observer slots for
        // _localFieldCount fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.containerFrame = containerFrame;
        this.previewFrame = previewFrame;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.resetButton = resetButton;
        this.compareButton = compareButton;
        this.maskImage = maskImage;
        this.previewImage = previewImage;
        this.maskView = maskView;
        this.faceSelectView = faceSelectView;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.tipText = tipText;
        this.divider = divider;
        this.stubProxy = stubProxy;
    }

    @NonNull
    public static DarkCirclesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot true adds the tree to root, while false with a
        // non-null root only borrows its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DarkCirclesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because this layout id belongs to this binding type; the three-argument
        // overload above ends here.
        return (DarkCirclesFragmentBinding)inflateInternal(inflater, R.layout.beauty_dark_circles_fragment_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DarkCirclesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DarkCirclesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates without a parent and unattached, so the caller must add getRoot() to a
        // container itself.
        return (DarkCirclesFragmentBinding)inflateInternal(inflater, R.layout.beauty_dark_circles_fragment_new, null, false, bindingComponent);
    }

    public static DarkCirclesFragmentBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DarkCirclesFragmentBinding bindView(@NonNull View view,
            @Nullable Object bindingComponent) {
        // A view not inflated from beauty_dark_circles_fragment_new is rejected, since the lookup
        // is keyed by that layout id.
        return (DarkCirclesFragmentBinding)bind(bindingComponent, view, R.layout.beauty_dark_circles_fragment_new);
    }
}
