/*
 * Binds the common image dialog layout: a FrameLayout root with two icons, a VideoPlayView, a
 * content container and a two-button row, driven by one ImageBuilder variable. setDialogItem
 * stores the builder, sets bit 0x1, notifies observers and schedules a pass. invalidateAll sets
 * bit 0x2. executeBindings reads both button texts from the builder when either bit is set and
 * writes them to the two PressTextViews. Later changes to the builder's fields are not observed
 * and only appear after another set or invalidate.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.dialog_common_b: 8 view slots.
 */
public class DialogCommonBBindingImpl extends DialogCommonBBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.second_icon_image, 2);
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.button_layout, 5);
        sViewsWithIds.put(R.id.cancel_button, 6);
        sViewsWithIds.put(R.id.confirm_button, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogCommonBBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogCommonBBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.elrovio.widget.VideoPlayView) bindings[3]
            , (com.elrovio.widget.RatioConnerRelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.elrovio.widget.PressTextView) bindings[6]
            , (com.elrovio.widget.PressTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for no variable, but it falls inside the 0x3 mask, so a full
                // invalidation re-reads the builder's texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 1 is accepted and is cast to ImageDialog.ImageBuilder; other IDs return
        // false.
        if (1 == variableId) {
            setDialogItem((com.elrovio.widget.dialog.common.ImageDialog.ImageBuilder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogItem(@Nullable com.elrovio.widget.dialog.common.ImageDialog.ImageBuilder DialogItem) {
        // Only the reference is stored, so the texts are read from the builder when the pass runs,
        // not when this method is called.
        this.mDialogItem = DialogItem;
        synchronized(this) {
            // OR keeps any pending 0x2 bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local after the flags are cleared, so the whole pass uses
        // the same builder even if a setter runs meanwhile.
        com.elrovio.widget.dialog.common.ImageDialog.ImageBuilder dialogItem = mDialogItem;
        java.lang.String negativeText = null;
        java.lang.String positiveText = null;
        // Example: the flags are 0x1 after setDialogItem or 0x2 after invalidateAll, and either
        // value AND 0x3 is non-zero, so both buttons are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null builder both texts stay null, so the two buttons are cleared rather than
            // left with their old text.
            if (dialogItem != null) {
                negativeText = dialogItem.getNegativeText();
                positiveText = dialogItem.getButtonText();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, negativeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, positiveText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogItem
        flag 1 (0x2L): null
    flag mapping end*/
}
