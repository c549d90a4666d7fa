/*
 * Connects a layout's views to typed fields; no data variables are bound. mapBindings fills a
 * 12-slot array from the ID map. The superclass receives slots 1 to 11 in its own parameter order,
 * and this class keeps slot 0, the FrameLayout root. executeBindings only clears the full-rebind
 * flag that the constructor sets through invalidateAll.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.IconFrontView;

//相机拍摄
public class CameraCaptureBinding2 extends CoverIdCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include table: only ID-mapped views and the root are resolved.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_mask, 1);
        sViewsWithIds.put(R.id.iv_time, 2);
        sViewsWithIds.put(R.id.rl_top_bar, 3);
        sViewsWithIds.put(R.id.mIvBack, 4);
        sViewsWithIds.put(R.id.mIvSwitchRatio, 5);
        sViewsWithIds.put(R.id.ifv_flash, 6);
        sViewsWithIds.put(R.id.ifv_count_down, 7);
        sViewsWithIds.put(R.id.mIvSwitchCamera, 8);
        sViewsWithIds.put(R.id.fl_bar, 9);
        sViewsWithIds.put(R.id.iv_capture, 10);
        sViewsWithIds.put(R.id.vClickBarrier, 11);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    public CameraCaptureBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover the 11 views with IDs plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CameraCaptureBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 (fl_bar) is passed first because the superclass's order is followed; the 0 means
        // no observable fields.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[9]
            , (IconFrontView) bindings[7]
            , (IconFrontView) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (IconFrontView) bindings[4]
            , (IconFrontView) bindings[8]
            , (IconFrontView) bindings[5]
            , (LinearLayout) bindings[3]
            , (View) bindings[11]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 replaces the all-ones starting value; requestRebind then schedules a
                // pass that clears it.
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
        // Clearing the flag is the entire pass, since no expressions are bound.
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
