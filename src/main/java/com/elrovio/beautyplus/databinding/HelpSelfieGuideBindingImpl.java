/*
 * Connects the help_selfie_guide view tree to its typed parent binding. The public constructor has
 * mapBindings collect the root and six id-tagged views into a seven-slot array, and the private
 * constructor casts each slot and hands it to the parent. The only rebind state is mDirtyFlags,
 * which invalidateAll raises under the instance lock and executeBindings clears, and no view
 * values are written during a rebind.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.help_selfie_guide: 7 view slots, no variables.
 */
public class HelpSelfieGuideBindingImpl extends HelpSelfieGuideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its index in the array that mapBindings fills, with slot 0 left for the
        // root, so title_text lands in slot 2 and is cast to TextView below.
        sViewsWithIds.put(R.id.divider_view, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.icon_image, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
        sViewsWithIds.put(R.id.second_icon, 5);
        sViewsWithIds.put(R.id.footer_text, 6);
    }

    public HelpSelfieGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HelpSelfieGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parent argument order differ: slot 1 comes first, then the root from slot
        // 0, then slots 2 to 6. A layout view whose class differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set every dirty bit, and it replaces them with
        // the single bit 0x1 so the first rebind is scheduled.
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
