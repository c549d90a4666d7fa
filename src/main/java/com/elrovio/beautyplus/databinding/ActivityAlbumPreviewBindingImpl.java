/*
 * Ties the album preview layout to its typed view fields. The constructor gathers ten views by id,
 * passes cells 1 to 9 to the superclass and keeps the root FrameLayout from cell 0 privately. One
 * dirty bit is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings, which has no variables or stubs to update.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.activity_album_preview: 10 view slots, no variables.
 */
public class ActivityAlbumPreviewBindingImpl extends ActivityAlbumPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four press_image ids fill cells 2 to 5 in order, and all four are cast to
        // PressImageView. Swapping two of these entries would still compile and run, but each
        // field would then hold the other's view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_front, 1);
        sViewsWithIds.put(R.id.press_image, 2);
        sViewsWithIds.put(R.id.press_image2, 3);
        sViewsWithIds.put(R.id.press_image3, 4);
        sViewsWithIds.put(R.id.press_image4, 5);
        sViewsWithIds.put(R.id.relative_layout, 6);
        sViewsWithIds.put(R.id.relative_layout2, 7);
        sViewsWithIds.put(R.id.text_view, 8);
        sViewsWithIds.put(R.id.album_pager, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityAlbumPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 10-cell array, with cell 0 for the root and cells 1 to 9 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.widget.IconFrontView) bindings[1]
            , (com.elrovio.widget.PressImageView) bindings[2]
            , (com.elrovio.widget.PressImageView) bindings[3]
            , (com.elrovio.widget.PressImageView) bindings[4]
            , (com.elrovio.widget.PressImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.elrovio.album.AlbumViewPager) bindings[9]
            );
        // The root is reachable only through this private field; its tag is cleared once it has
        // been bound.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view for later lookup, then marks it dirty so the first
        // pass runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction, when the flag is all ones and then bit 0, until
            // executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since nothing is bound to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
