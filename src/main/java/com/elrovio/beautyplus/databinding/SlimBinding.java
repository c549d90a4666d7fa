/*
 * Maps the slim fragment layout to typed view fields: buttons, image views, a face selector, a
 * seek bar and a panel stub that is inflated later. Static inflate overloads inflate that layout
 * through ViewDataBinding.inflateInternal, with or without a parent. The bind overloads wrap a
 * view that was already inflated from the layout. Overloads without a component pass
 * DataBindingUtil's default. The abstract class only stores the views it is given, and rebinding
 * is left to the concrete subclass the factories return.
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
import com.elrovio.beautymain.widget.gesturewidget.SlimImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.makeup.widget.MakeupMultipleFaceSelectView;
import com.elrovio.widget.XSeekBar;

public abstract class SlimBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final FrameLayout layoutFaceLeft;

    @NonNull
    public final FrameLayout layoutFaceRight;

    @NonNull
    public final ImageButton btnUndo;

    @NonNull
    public final AlphaImageButton btnCompare;

    @NonNull
    public final ImageButton btnRedo;

    @NonNull
    public final ImageButton btnApply;

    @NonNull
    public final AlphaImageButton btnCancel;

    @NonNull
    public final SlimImageView ivSlim;

    @NonNull
    public final ImageView ivBrush;

    @NonNull
    public final View viewBrushCursor;

    @NonNull
    public final MakeupMultipleFaceSelectView faceSelectView;

    @NonNull
    public final View viewSplit;

    @NonNull
    public final RelativeLayout layoutBottom;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final View viewDivider;

    /**
     * The panel layout behind this stub is not created until the stub is inflated. Until then only
     * the proxy exists, so reach the panel's views through the proxy after inflating it.
     */
    @NonNull
    public final ViewStubProxy stubPanel;

    @NonNull
    public final XSeekBar seekBarSlim;

    /**
     * Types repeat across parameters: three ImageButton, three View, two AlphaImageButton, two
     * FrameLayout, two RelativeLayout and two TextView. A reordered caller would compile and
     * silently put views into the wrong fields, so the order must match exactly.
     */
    protected SlimBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          RelativeLayout layoutRoot, FrameLayout layoutFaceLeft,
                          FrameLayout layoutFaceRight, ImageButton btnUndo,
                          AlphaImageButton btnCompare, ImageButton btnRedo, ImageButton btnApply,
                          AlphaImageButton btnCancel, SlimImageView ivSlim, ImageView ivBrush,
                          View viewBrushCursor, MakeupMultipleFaceSelectView faceSelectView,
                          View viewSplit, RelativeLayout layoutBottom, TextView tvTitle,
                          TextView tvHint, View viewDivider, ViewStubProxy stubPanel,
                          XSeekBar seekBarSlim) {
        // The base class is set up before any view field is assigned. _localFieldCount sizes its
        // tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.layoutFaceLeft = layoutFaceLeft;
        this.layoutFaceRight = layoutFaceRight;
        this.btnUndo = btnUndo;
        this.btnCompare = btnCompare;
        this.btnRedo = btnRedo;
        this.btnApply = btnApply;
        this.btnCancel = btnCancel;
        this.ivSlim = ivSlim;
        this.ivBrush = ivBrush;
        this.viewBrushCursor = viewBrushCursor;
        this.faceSelectView = faceSelectView;
        this.viewSplit = viewSplit;
        this.layoutBottom = layoutBottom;
        this.tvTitle = tvTitle;
        this.tvHint = tvHint;
        this.viewDivider = viewDivider;
        this.stubPanel = stubPanel;
        this.seekBarSlim = seekBarSlim;
    }

    @NonNull
    public static SlimBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SlimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                      boolean attachToRoot, @Nullable Object component) {
        // A non-null root lets the inflater create layout parameters for the fragment's root view
        // even when attachToRoot is false.
        return ViewDataBinding.<SlimBinding>inflateInternal(inflater, R.layout.beauty_slim_fragment_new, root, attachToRoot, component);
    }

    @NonNull
    public static SlimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SlimBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned root has no parent-derived
        // layout parameters and must be added by the caller.
        return ViewDataBinding.<SlimBinding>inflateInternal(inflater, R.layout.beauty_slim_fragment_new, null, false, component);
    }

    public static SlimBinding bind(@NonNull View view) {
        // Routes to the component-taking overload so that both bind paths end in the same library
        // call.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SlimBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from the slim fragment layout, since the library
        // chooses the binding from that layout id.
        return (SlimBinding) bind(component, view, R.layout.beauty_slim_fragment_new);
    }
}
