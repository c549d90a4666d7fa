/*
 * Holds the check box, thumbnail, selection mark and square view of one preview photo item, with
 * factories that inflate item_preview_photo or wrap an existing view. Overloads without a
 * component fetch DataBindingUtil's default one and forward to the Object-taking overloads, which
 * call ViewDataBinding with the fixed layout id and cast the result.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.SquareView;

public abstract class ItemPreviewPhotoBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final ImageView selectedMark;
    @NonNull
    public final SquareView squareImage;

    /**
     * Assigns each view unchanged; thumbImage and selectedMark share the ImageView type, so
     * swapping those arguments would go unnoticed by the compiler.
     */
    protected ItemPreviewPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox, ImageView thumbImage, ImageView selectedMark, SquareView squareImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.thumbImage = thumbImage;
        this.selectedMark = selectedMark;
        this.squareImage = squareImage;
    }
    @NonNull
    public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params; attachToRoot decides whether the view is also added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Delegates to ViewDataBinding.inflateInternal with this class's layout id and narrows the
        // returned binding to this type.
        return (ItemPreviewPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_preview_photo, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false leaves the view unattached and without parent layout params.
        return (ItemPreviewPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_preview_photo, null, false, component);
    }
    public static ItemPreviewPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPreviewPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_preview_photo through the protected bind helper
        // and casts the result.
        return (ItemPreviewPhotoBinding)bind(component, view, R.layout.item_preview_photo);
    }
}
