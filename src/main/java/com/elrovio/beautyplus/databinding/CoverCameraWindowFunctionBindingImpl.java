/*
 * Binds the cover camera window function layout: a ConstraintLayout root with eighteen identified
 * children and no bindable variables. Two of those children are ViewStubs, each wrapped in a
 * ViewStubProxy. Construction maps the inflated tree into nineteen slots, passes them typed to the
 * parent, and links both stub proxies to this binding. It then schedules a first pass. Each pass
 * clears the dirty flag and forwards execution to any binding the stubs have produced after
 * inflation, so stub content is refreshed along with this layout.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.cover_camera_window_function: 19 view slots, no variables.
 */
public class CoverCameraWindowFunctionBindingImpl extends CoverCameraWindowFunctionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IDs map to slots 1 through 18, and slot 0 stays reserved for the root, which gives the
        // 19 passed to mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.second_frame_layout, 3);
        sViewsWithIds.put(R.id.third_frame_layout, 4);
        sViewsWithIds.put(R.id.fourth_frame_layout, 5);
        sViewsWithIds.put(R.id.relative_layout, 6);
        sViewsWithIds.put(R.id.first_press_image_view, 7);
        sViewsWithIds.put(R.id.second_press_image_view, 8);
        sViewsWithIds.put(R.id.second_image_view, 9);
        sViewsWithIds.put(R.id.linear_layout, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.overlay_view, 12);
        sViewsWithIds.put(R.id.third_image_view, 13);
        sViewsWithIds.put(R.id.texture_view, 14);
        sViewsWithIds.put(R.id.press_text_view, 15);
        sViewsWithIds.put(R.id.first_stub_proxy, 16);
        sViewsWithIds.put(R.id.second_overlay_view, 17);
        sViewsWithIds.put(R.id.second_stub_proxy, 18);
    }

    public CoverCameraWindowFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CoverCameraWindowFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root in slot 0 is passed to the parent as a typed field rather than kept
        // locally. Slots 16 and 18 hold raw ViewStubs, wrapped so the binding can follow each stub
        // after it inflates.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.elrovio.widget.PressImageView) bindings[7]
            , (com.elrovio.widget.PressImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.view.TextureView) bindings[14]
            , (com.elrovio.widget.PressTextView) bindings[15]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[16])
            , (android.view.View) bindings[17]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[18])
            );
        // The root reaches this class through the parent's rootLayout field, so its layout tag is
        // cleared there before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        // Linking each proxy to this binding lets a stub's inflated layout create its own binding
        // under this one, which executeBindings later reaches through getBinding.
        this.firstStubProxy.setContainingBinding(this);
        this.secondStubProxy.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists and it stands for no variable. Setting it marks work as
                // pending so that requestRebind leads to a pass.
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
        // Every variable ID is answered true even though none is declared, because variableSet is
        // never cleared.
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
            // Cleared under the lock that invalidateAll also takes, so a concurrent invalidation
            // is not lost between reading and clearing.
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub has inflated a layout with a binding, so an
        // uninflated stub is simply skipped.
        if (firstStubProxy.getBinding() != null) {
            executeBindingsOn(firstStubProxy.getBinding());
        }
        // Checked on its own, independent of the first stub, since either stub may be inflated
        // without the other.
        if (secondStubProxy.getBinding() != null) {
            executeBindingsOn(secondStubProxy.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
