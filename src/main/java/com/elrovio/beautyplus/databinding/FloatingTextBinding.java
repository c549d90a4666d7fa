/*
 * Binds a floating text layout. mapBindings fills four slots, and the private constructor hands
 * slots 1 to 3 (a LinearLayout and two StrokeTextViews) to the BeautyFilterTipsBinding base while
 * keeping slot 0 as container. No variables are bound, so rebinding only toggles one dirty bit:
 * invalidateAll sets 0x1 and requests a rebind, and executeBindings clears it.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class FloatingTextBinding extends BeautyFilterTipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fix slots 1 to 3, which must match the indexes read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_floating, 1);
        sViewsWithIds.put(R.id.tv_floating, 2);
        sViewsWithIds.put(R.id.tv_floating2, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout container;

    public FloatingTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one past the highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FloatingTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.elrovio.widget.StrokeTextView) bindings[2]
            , (com.elrovio.widget.StrokeTextView) bindings[3]
            );
        // Slot 0 is the root FrameLayout. Its tag is cleared, and setRootTag then stores this
        // binding on root.
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x1 and schedules the first pass.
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
            // Accepts any id and returns true without storing anything.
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
