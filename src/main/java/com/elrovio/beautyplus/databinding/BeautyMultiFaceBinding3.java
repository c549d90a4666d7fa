/*
 * Wires a layout whose slot-1 view includes the bottom-bar layout, building a 19-slot array and
 * handing the cast views to the parent class. Its dirty word uses bit 0 for changes to the
 * included bottom-bar binding and bit 1 for a full refresh. The included binding follows this one:
 * invalidation, the pending check, the lifecycle owner and executeBindings are all passed down to
 * it. There are no variables, so a rebind only clears the flags and runs the included binding.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class BeautyMultiFaceBinding3 extends FragmentBeautyMainHeadScaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // The include host is slot 1 and the included binding goes to slot 3. viewIdMap therefore
        // skips both and maps ids to slots 2 and 4 to 18.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        includedLayouts.setIncludes(1
            , new String[] {"beauty_submodule_new_bottom_bar"}
            , new int[] {3}
            , new int[] {R.layout.beauty_submodule_new_bottom_bar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_beauty_seekbar_adjust_tip_container, 2);
        viewIdMap.put(R.id.beauty_view_area, 4);
        viewIdMap.put(R.id.up_show_view, 5);
        viewIdMap.put(R.id.ibtn_beauty_contrast, 6);
        viewIdMap.put(R.id.ibtn_multi_face, 7);
        viewIdMap.put(R.id.rl_beauty_operator_container, 8);
        viewIdMap.put(R.id.sb, 9);
        viewIdMap.put(R.id.xsb, 10);
        viewIdMap.put(R.id.tav_no_face_countouring, 11);
        viewIdMap.put(R.id.fl_multiple_face_layout, 12);
        viewIdMap.put(R.id.mmfsv_multiple_face_view, 13);
        viewIdMap.put(R.id.ibtn_face_select_cancel, 14);
        viewIdMap.put(R.id.tv_multiple_face_tip, 15);
        viewIdMap.put(R.id.rl_bubble, 16);
        viewIdMap.put(R.id.iv_bubble, 17);
        viewIdMap.put(R.id.tv_progress, 18);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public BeautyMultiFaceBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: root at 0, the include host at 1, the included binding at 3, and id
        // views in the remaining slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap));
    }
    private BeautyMultiFaceBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the bottom-bar binding. The parent's argument order
        // differs from slot order; slot 4 comes second and slot 12 third.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (com.elrovio.beautymain.widget.AlphaImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[14]
            , (com.elrovio.beautymain.widget.AlphaImageButton) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[2]
            , (com.elrovio.makeup.widget.MakeupMultipleFaceSelectView) bindings[13]
            , (com.elrovio.beautyplus.databinding.BeautySubmoduleNewBottomBarBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.SeekBar) bindings[9]
            , (com.elrovio.camera.mvp.widget.ToastAnimationView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (com.elrovio.beautymain.widget.UpShowView) bindings[5]
            , (com.elrovio.widget.XSeekBar) bindings[10]
            );
        // Removes the lookup tags from the include host and the root layout after mapBindings has
        // used them.
        this.rootContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and also invalidates the included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh is bit 1. Bit 0 is set only by bottom-bar changes in
                // onBottomBarChanged.
                mDirtyFlags = 0x2L;
        }
        // Without this call the included bottom bar would keep its old state after a full refresh
        // of this binding.
        this.includedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding is pending if either its own flags or the included binding's state say so.
        if (this.includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout receives the same lifecycle owner.
        this.includedItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only the catch-all field id 0 marks bit 0 and returns true, so the base class schedules a
     * rebind. Other field ids return false.
     */
    private boolean onBottomBarChanged(BeautySubmoduleNewBottomBarBinding BottomBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the bottom-bar binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onBottomBarChanged((BeautySubmoduleNewBottomBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing happens before the child runs, so changes raised while it runs mark fresh bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the bottom bar's pending bindings as part of this pass.
        executeBindingsOn(includedItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBar
        flag 1 (0x2L): null
    flag mapping end*/
}
