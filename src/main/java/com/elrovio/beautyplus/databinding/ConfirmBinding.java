/*
 * Binds the confirm layout. mapBindings collects the root and six id-matched views into a 7-slot
 * array, and the private constructor passes them to the base class as typed fields, including an
 * ImageView, a bottom FrameLayout and a SaveLoadingView. Nothing observable is bound, so
 * onFieldChange returns false and executeBindings only clears the dirty bit that invalidateAll
 * sets.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class ConfirmBinding extends ConfirmBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fix slots 1 to 6. Slot 0 is the root, which mapBindings takes from the root view
        // itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_confirm, 1);
        sViewsWithIds.put(R.id.fl_confirm_bottom, 2);
        sViewsWithIds.put(R.id.ll_back, 3);
        sViewsWithIds.put(R.id.back_btn, 4);
        sViewsWithIds.put(R.id.back_text, 5);
        sViewsWithIds.put(R.id.slv, 6);
    }

    public ConfirmBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers slots 0 to 6, so a new id at slot 7 would need 8 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.widget.IconFrontView) bindings[4]
            , (com.elrovio.widget.PressStrokeTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.elrovio.widget.SaveLoadingView) bindings[6]
            );
        // Clears the tag on the base class's rootLayout field. setRootTag then stores this binding
        // on root so that later lookups on that view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from invalidateAll until the next executeBindings, because only those two
     * methods change mDirtyFlags here.
     */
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
