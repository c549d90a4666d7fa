/*
 * Binds the camera screen's views. mapBindings walks the root view once and puts each view whose
 * id is in sViewsWithIds into its numbered slot. The private constructor then passes slots 0 to 4
 * to the base class as typed views. The layout binds no variables, so rebinding is a single dirty
 * bit: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miraclevision.fotoart.R;

public class CameraLayoutBinding extends CameraLayoutBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indexes in the array that mapBindings fills. Slot
        // 0 is not listed here, so the indexes run from 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mMTCameraLayout, 1);
        sViewsWithIds.put(R.id.mFocusView, 2);
        sViewsWithIds.put(R.id.cc, 3);
        sViewsWithIds.put(R.id.fl_confirm_container, 4);
    }

    public CameraLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes the slot array and must stay one above the highest index in sViewsWithIds,
        // here 4. Adding an id at slot 5 would need 6 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CameraLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.camera.xcamera.cover.CoverContainer) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (com.elrovio.camera.mvp.SimpleFocusView) bindings[2]
            , (com.renvozo.library.camera.MTCameraLayout) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones starting value of
        // mDirtyFlags with 0x1 and schedules the first executeBindings.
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
