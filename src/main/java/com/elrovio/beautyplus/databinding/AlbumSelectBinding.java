/*
 * Connects the views of one layout to typed fields; no data variables are bound. The public
 * constructor has mapBindings scan the view tree into an 11-slot array, using sViewsWithIds to put
 * each view with an ID in its slot. The private constructor hands those views to the superclass
 * and keeps slot 0 as the root. Construction ends in invalidateAll, which schedules one rebind
 * pass, and executeBindings only clears the dirty flag.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CommonScrollbar;
import com.elrovio.widget.PressImageView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public class AlbumSelectBinding extends SelectPhotoBinding {

    /**
     * Null because this layout has no included layouts, so mapBindings resolves only ID-mapped
     * views and the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is left for the root, so the
        // highest slot, 10, calls for an array of 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_delete_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_all, 3);
        sViewsWithIds.put(R.id.cb_album_title, 4);
        sViewsWithIds.put(R.id.fl_done_bg, 5);
        sViewsWithIds.put(R.id.tv_done, 6);
        sViewsWithIds.put(R.id.rv_album, 7);
        sViewsWithIds.put(R.id.sb_album, 8);
        sViewsWithIds.put(R.id.album_selector, 9);
        sViewsWithIds.put(R.id.album_selector_content, 10);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public AlbumSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AlbumSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: slot 9, the
        // album_selector view, comes first. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[10]
            , (CheckBox) bindings[4]
            , (FrameLayout) bindings[5]
            , (PressImageView) bindings[3]
            , (ImageView) bindings[2]
            , (RatioRelativeLayout) bindings[1]
            , (RecyclerView) bindings[7]
            , (CommonScrollbar) bindings[8]
            , (AutoFitTextView) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root view's tag; setRootTag on the next line then records this binding on
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and stands for a full rebind. Setting it here replaces
                // the all-ones starting value of mDirtyFlags, and every later read or write of the
                // flags happens inside synchronized(this).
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
        // Clearing the flag is the whole pass, since no expressions are bound; afterwards
        // hasPendingBindings reports false until invalidateAll runs again.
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
