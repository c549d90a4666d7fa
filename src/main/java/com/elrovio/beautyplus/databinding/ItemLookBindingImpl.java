/*
 * Fills the look-item fields from the inflated view tree and runs an empty rebind cycle.
 * mapBindings places the root FrameLayout and nine id-tagged children into a ten-slot array. The
 * private constructor then casts the slots into the fields declared by ItemLookBinding. After
 * that, the only state is a dirty mark, set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings, each under the instance lock.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.item_look: 10 view slots, no variables.
 */
public class ItemLookBindingImpl extends ItemLookBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 must match the argument order below; rfl_background, rfl_mask and rfl_name
        // share the RoundFrameLayout type, so a wrong number would compile but assign the wrong
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rfl_background, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.rfl_mask, 3);
        sViewsWithIds.put(R.id.ifv_select, 4);
        sViewsWithIds.put(R.id.ifv_download, 5);
        sViewsWithIds.put(R.id.cdpv_progress, 6);
        sViewsWithIds.put(R.id.iv_corner, 7);
        sViewsWithIds.put(R.id.rfl_name, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemLookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are the root at slot 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemLookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the layout's view under that id has another type.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.round.RoundFrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.elrovio.widget.round.RoundFrameLayout) bindings[3]
            , (com.elrovio.widget.IconFrontView) bindings[4]
            , (com.elrovio.widget.IconFrontView) bindings[5]
            , (com.elrovio.widget.CircleDownloadProgressView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.elrovio.widget.round.RoundFrameLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then links this binding to the root so it can
        // be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last so the first rebind request sees all nine fields set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mark is set to 1 because flag 0 is the only bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // This stays true until executeBindings resets the mark.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so the id and value are ignored and the result is
            // true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable reports here and the answer is false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written, so clearing the mark is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
