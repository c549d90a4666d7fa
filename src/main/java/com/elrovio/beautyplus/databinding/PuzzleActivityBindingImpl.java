/*
 * Binds the puzzle_activity layout to its typed view fields. A static table assigns sixteen view
 * ids to array slots 1 to 16. The public constructor has ViewDataBinding scan the root into a
 * 17-slot array, and the private constructor casts each slot into the superclass fields, keeping
 * slot 0, the root FrameLayout, in a private field. One dirty bit records that a rebind is due.
 * With no variables or observed fields, a rebind only clears that bit.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.puzzle_activity: 17 view slots, no variables.
 */
public class PuzzleActivityBindingImpl extends PuzzleActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the indexes the private constructor reads. For example,
        // R.id.mask goes to slot 5 and is cast to MaskView. A mismatch would raise a
        // ClassCastException or put the wrong view in a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.left_button, 2);
        sViewsWithIds.put(R.id.right_button, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.mask, 5);
        sViewsWithIds.put(R.id.seek_bar, 6);
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.world_view, 8);
        sViewsWithIds.put(R.id.ratio_layout, 9);
        sViewsWithIds.put(R.id.layout, 10);
        sViewsWithIds.put(R.id.second_list, 11);
        sViewsWithIds.put(R.id.tip_layout, 12);
        sViewsWithIds.put(R.id.icon, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.subtitle, 15);
        sViewsWithIds.put(R.id.label, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PuzzleActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 17-entry array: index 0 holds the
        // root, and 1 to 16 hold the views listed in sViewsWithIds. With sIncludes null, no
        // included layouts are expected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PuzzleActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. Nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.elrovio.widget.PressImageView) bindings[2]
            , (com.elrovio.widget.PressImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.elrovio.widget.MaskView) bindings[5]
            , (android.widget.SeekBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.elrovio.puzzle.patchedworld.PatchedWorldView) bindings[8]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.elrovio.widget.TipClipRalativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.elrovio.widget.AutoFitTextView) bindings[16]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root view's tag, then setRootTag stores this binding on root so later lookups
        // from that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first pending rebind call executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0 is the only flag this class defines.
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
        // No variables are declared, so every id yields true and the value is discarded.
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
            // No view values are set from code, so a rebind only resets the flags to 0, and
            // hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
