/*
 * Binds the dispersion editing layout: 17 typed views plus one included bottom bar, with no
 * variables. sIncludes places the include at slot 10 under the view at slot 17, which has no id
 * entry and is not passed to the base constructor. The constructor registers the include with
 * setContainedBinding. After that, invalidateAll, hasPendingBindings and executeBindings each
 * handle this binding's mDirtyFlags and then delegate to containedBinding. A property change
 * inside the include sets bit 0x2 through onFieldChange.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.fragment_beauty_main_dispersion: 18 view slots (the bottom menu holds the include), no variables.
 */
public class FragmentBeautyMainDispersionBindingImpl extends FragmentBeautyMainDispersionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Array size 18 covers slots 0 to 17; slot 17 serves only as the parent under which the
        // include at slot 10 is found.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(17,
            new String[] {"beauty_submodule_new_bottom_bar"},
            new int[] {10},
            new int[] {R.layout.beauty_submodule_new_bottom_bar});
        // Slots 0, 10 and 17 have no id entry; 0 is the root and 10 is taken by the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.content_frame, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.left_gesture_view, 4);
        sViewsWithIds.put(R.id.right_gesture_view, 5);
        sViewsWithIds.put(R.id.close_button, 6);
        sViewsWithIds.put(R.id.preview_image, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.check_box, 9);
        sViewsWithIds.put(R.id.bottom_layout, 11);
        sViewsWithIds.put(R.id.side_layout, 12);
        sViewsWithIds.put(R.id.intensity_seek_bar, 13);
        sViewsWithIds.put(R.id.value_text, 14);
        sViewsWithIds.put(R.id.up_show_view, 15);
        sViewsWithIds.put(R.id.x_seek_bar, 16);
    }

    public FragmentBeautyMainDispersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentBeautyMainDispersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single include, handled as field 0 in onFieldChange;
        // bindings[0] is cast to LinearLayout, so the layout's root must be one.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.elrovio.widget.DispersionGestureView) bindings[4]
            , (com.elrovio.widget.DispersionGestureView) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (com.elrovio.widget.IconFrontCheckBox) bindings[9]
            , (com.elrovio.beautyplus.databinding.BeautySubmoduleNewBottomBarBinding) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.elrovio.beautymain.widget.UpShowView) bindings[15]
            , (com.elrovio.widget.XSeekBar) bindings[16]
            );
        this.rootLayout.setTag(null);
        // Runs after super has set containedBinding and registers this binding as the include's
        // parent.
        setContainedBinding(this.containedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the include as well, so one full invalidation here also rebinds the bottom
        // bar.
        containedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the include has some.
        if (containedBinding.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onChangeContainedBinding((com.elrovio.beautyplus.databinding.BeautySubmoduleNewBottomBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainedBinding(com.elrovio.beautyplus.databinding.BeautySubmoduleNewBottomBarBinding ContainedBinding, int fieldId) {
        // A property-0 change in the include ORs 0x2 into the flags, so 0x1 becomes 0x3, and true
        // triggers a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the pass resets its flags and then executes the
        // include's pending bindings.
        executeBindingsOn(containedBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): containedBinding
    flag mapping end*/
}
