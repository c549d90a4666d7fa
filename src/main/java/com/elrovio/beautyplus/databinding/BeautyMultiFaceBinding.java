/*
 * Wraps an 18-slot view tree as a binding whose only possible nested binding comes from a
 * ViewStub. mapBindings fills the slots, and the private constructor casts them for the parent and
 * wraps slot 8 in a ViewStubProxy tied to this binding. It then tags the root and requests the
 * first rebind. A rebind clears the dirty flag and, if the stub has inflated a bound layout,
 * rebinds that layout too.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautyplus.R;

public class BeautyMultiFaceBinding extends DarkCirclesFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_beauty_seekbar_adjust_tip_container, 2);
        sViewsWithIds.put(R.id.beauty_view_area, 3);
        sViewsWithIds.put(R.id.iv_beauty_acne_view, 4);
        sViewsWithIds.put(R.id.ibtn_beauty_undo, 5);
        sViewsWithIds.put(R.id.ibtn_multi_face, 6);
        sViewsWithIds.put(R.id.ibtn_beauty_help, 7);
        sViewsWithIds.put(R.id.vs_show_help_tips, 8);
        sViewsWithIds.put(R.id.ibtn_beauty_contrast, 9);
        sViewsWithIds.put(R.id.fl_multiple_face_layout, 10);
        sViewsWithIds.put(R.id.mmfsv_multiple_face_view, 11);
        sViewsWithIds.put(R.id.ibtn_face_select_cancel, 12);
        sViewsWithIds.put(R.id.v_bottom_multiple_face_cover, 13);
        sViewsWithIds.put(R.id.tv_multiple_face_tip, 14);
        sViewsWithIds.put(R.id.rl_bubble, 15);
        sViewsWithIds.put(R.id.iv_bubble, 16);
        sViewsWithIds.put(R.id.tv_progress, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public BeautyMultiFaceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers slots 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private BeautyMultiFaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8, from R.id.vs_show_help_tips, is wrapped in a ViewStubProxy as the last argument
        // instead of being cast like the other slots.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.ImageButton) bindings[9]
                , (com.elrovio.beautymain.widget.AlphaImageButton) bindings[7]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.ImageButton) bindings[12]
                , (com.elrovio.beautymain.widget.AlphaImageButton) bindings[6]
                , (com.elrovio.beautymain.widget.gesturewidget.DrawMaskImageView) bindings[4]
                , (android.widget.ImageView) bindings[16]
                , (android.view.View) bindings[2]
                , (com.elrovio.makeup.widget.MakeupMultipleFaceSelectView) bindings[11]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (android.view.View) bindings[13]
                , new ViewStubProxy((android.view.ViewStub) bindings[8])
        );
        // Clears the tags left on rootLayout and, on the next line, on the slot-0 root after
        // mapping.
        this.rootLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The proxy needs this binding so it can bind the layout it inflates with the same binding
        // component.
        this.stubProxy.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // When this is false, the base class skips executeBindings.
            return mDirtyFlags != 0;
        }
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
        // Null until vs_show_help_tips inflates a layout with a binding, so the nested rebind
        // waits until then.
        if (stubProxy.getBinding() != null) {
            executeBindingsOn(stubProxy.getBinding());
        }
    }
}
