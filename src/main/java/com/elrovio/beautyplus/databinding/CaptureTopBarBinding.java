/*
 * Binds the capture screen's top bar, made of the root plus 19 named views such as mRlTopBar,
 * mMontageTopBar and certificateTopBar and their buttons. mapBindings fills a 20-slot array from
 * the root view, with the ids in sViewsWithIds fixing slots 1 to 19. The private constructor
 * passes those slots to the base class in the base's parameter order and keeps slot 0 as
 * topBarLayout. No variables are bound, so binding is one dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class CaptureTopBarBinding extends CaptureTopBarBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a fixed slot, and the cast list in the private constructor reads those
        // same numbers. Renumbering here without changing that list would hand views to the wrong
        // fields, or throw ClassCastException where the types differ.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mRlTopBar, 1);
        sViewsWithIds.put(R.id.mIvBack, 2);
        sViewsWithIds.put(R.id.rl_center, 3);
        sViewsWithIds.put(R.id.mIvFlash, 4);
        sViewsWithIds.put(R.id.mFpbProgress, 5);
        sViewsWithIds.put(R.id.mIvAlbumNew, 6);
        sViewsWithIds.put(R.id.mIvSwitchRatio, 7);
        sViewsWithIds.put(R.id.mIvSwitchCamera, 8);
        sViewsWithIds.put(R.id.mIvSettingNew, 9);
        sViewsWithIds.put(R.id.mMontageTopBar, 10);
        sViewsWithIds.put(R.id.mMontageBack, 11);
        sViewsWithIds.put(R.id.mMontageSwitch, 12);
        sViewsWithIds.put(R.id.certificateTopBar, 13);
        sViewsWithIds.put(R.id.certificateBack, 14);
        sViewsWithIds.put(R.id.certificateRatio, 15);
        sViewsWithIds.put(R.id.certificateAlbums, 16);
        sViewsWithIds.put(R.id.certificateFlash, 17);
        sViewsWithIds.put(R.id.certificateDelay, 18);
        sViewsWithIds.put(R.id.certificateSwitch, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout topBarLayout;

    public CaptureTopBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one more than the highest slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CaptureTopBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 16 (certificateAlbums) comes first and slot 1 (mRlTopBar) comes second to last.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.IconFrontView) bindings[16]
            , (com.elrovio.widget.IconFrontView) bindings[14]
            , (com.elrovio.widget.IconFrontView) bindings[18]
            , (com.elrovio.widget.IconFrontView) bindings[17]
            , (com.elrovio.widget.IconFrontView) bindings[15]
            , (com.elrovio.widget.IconFrontView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.elrovio.camera.ui.FastCaptureProgressBar) bindings[5]
            , (com.elrovio.widget.IconFrontView) bindings[6]
            , (com.elrovio.widget.IconFrontView) bindings[2]
            , (com.elrovio.widget.IconFrontView) bindings[4]
            , (com.elrovio.widget.IconFrontView) bindings[9]
            , (com.elrovio.widget.IconFrontView) bindings[8]
            , (com.elrovio.widget.IconFrontView) bindings[7]
            , (com.elrovio.widget.IconFrontView) bindings[11]
            , (com.elrovio.widget.IconFrontView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Slot 0, the root view, is not among the base constructor arguments, so it is held here
        // instead.
        this.topBarLayout = (android.widget.RelativeLayout) bindings[0];
        this.topBarLayout.setTag(null);
        setRootTag(root);
        // Narrows the all-ones flags from the field initializer to 0x1 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A long write is not guaranteed atomic, so taking the same lock as hasPendingBindings and
        // executeBindings keeps readers from seeing a torn value.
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
        // Reports any variable id as set without storing it; executeBindings reads no variables.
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
