/*
 * Exposes the easy editor's views as twenty-one typed final fields, from the top bar and GL
 * surface through the overlay, face box and marker views to the tool, edit and bottom bars.
 * Instances come only from the static factories: each passes the layout id to ViewDataBinding,
 * which builds the concrete subclass that calls the protected constructor. The overloads without a
 * component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.easyeditor.widget.EditOverlayView;
import com.elrovio.easyeditor.widget.EditorGLSurfaceView;
import com.elrovio.easyeditor.widget.FaceBoxView;
import com.elrovio.easyeditor.widget.MarkerView;

/**
 * Typed holder for the views of R.layout.activity_easy_editor, the easy editor.
 */
public abstract class ActivityEasyEditorBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout topBar;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView modeTitle;
    @NonNull
    public final FrameLayout resultContainer;
    @NonNull
    public final EditorGLSurfaceView glSurfaceView;
    @NonNull
    public final EditOverlayView overlayView;
    @NonNull
    public final FaceBoxView faceBoxView;
    @NonNull
    public final MarkerView markerView;
    @NonNull
    public final View licenseView;
    @NonNull
    public final TextView multiFaceTip;
    @NonNull
    public final LinearLayout toolBar;
    @NonNull
    public final ImageView undoButton;
    @NonNull
    public final ImageView redoButton;
    @NonNull
    public final ImageView compareButton;
    @NonNull
    public final FrameLayout faceSwitchButton;
    @NonNull
    public final FrameLayout editBar;
    @NonNull
    public final RelativeLayout bottomBar;
    @NonNull
    public final LinearLayout modeSwitchButton;
    @NonNull
    public final TextView modeSwitchText;
    @NonNull
    public final ImageView autoEditButton;
    @NonNull
    public final FrameLayout shareContainer;

    /**
     * Parameters are assigned to fields purely by position. Several share a type, such as the five
     * ImageViews (closeButton, undoButton, redoButton, compareButton, autoEditButton) and the
     * FrameLayouts, so swapping two same-typed arguments still compiles but stores each view in
     * the other's field.
     */
    protected ActivityEasyEditorBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout topBar, ImageView closeButton, TextView modeTitle, FrameLayout resultContainer, EditorGLSurfaceView glSurfaceView, EditOverlayView overlayView, FaceBoxView faceBoxView, MarkerView markerView, View licenseView, TextView multiFaceTip, LinearLayout toolBar, ImageView undoButton, ImageView redoButton, ImageView compareButton, FrameLayout faceSwitchButton, FrameLayout editBar, RelativeLayout bottomBar, LinearLayout modeSwitchButton, TextView modeSwitchText, ImageView autoEditButton, FrameLayout shareContainer) {
        // The base class receives the component, the root view and the count of observed local
        // fields before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.closeButton = closeButton;
        this.modeTitle = modeTitle;
        this.resultContainer = resultContainer;
        this.glSurfaceView = glSurfaceView;
        this.overlayView = overlayView;
        this.faceBoxView = faceBoxView;
        this.markerView = markerView;
        this.licenseView = licenseView;
        this.multiFaceTip = multiFaceTip;
        this.toolBar = toolBar;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.compareButton = compareButton;
        this.faceSwitchButton = faceSwitchButton;
        this.editBar = editBar;
        this.bottomBar = bottomBar;
        this.modeSwitchButton = modeSwitchButton;
        this.modeSwitchText = modeSwitchText;
        this.autoEditButton = autoEditButton;
        this.shareContainer = shareContainer;
    }

    @NonNull
    public static ActivityEasyEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with DataBindingUtil's default component; with
        // attachToRoot true, the inflated tree is added to the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEasyEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_easy_editor through ViewDataBinding with the given component, which
        // may be null.
        return ViewDataBinding.<ActivityEasyEditorBinding>inflateInternal(inflater, R.layout.activity_easy_editor, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEasyEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must place the returned
        // root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEasyEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityEasyEditorBinding>inflateInternal(inflater, R.layout.activity_easy_editor, null, false, component);
    }

    public static ActivityEasyEditorBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from activity_easy_editor instead of inflating a new
        // one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEasyEditorBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, since the base bind call is typed only as a general
        // binding.
        return (ActivityEasyEditorBinding)bind(component, view, R.layout.activity_easy_editor);
    }
}
