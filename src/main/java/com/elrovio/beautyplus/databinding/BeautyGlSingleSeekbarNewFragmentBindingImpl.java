/*
 * Binds beauty_gl_single_seekbar_new_fragment, which includes beauty_submodule_new_bottom_bar, so
 * this binding owns and drives a child binding. mapBindings fills 13 slots: the root at 0, ten
 * view IDs, the include's container at 12 and the child binding at 5. The constructor passes the
 * child on as bottomBarBinding and registers it as observed local field 0. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own dirty bits and then
 * forward to the child, so a parent pass also refreshes the bottom bar.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.beauty_gl_single_seekbar_new_fragment: 13 view slots (the bottom menu holds the include), no variables.
 */
public class BeautyGlSingleSeekbarNewFragmentBindingImpl extends BeautyGlSingleSeekbarNewFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 matches the bindings array size. setIncludes(12, ...) means the view at slot 12
        // contains one include, inflated from beauty_submodule_new_bottom_bar, whose binding is
        // stored at slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(12,
            new String[] {"beauty_submodule_new_bottom_bar"},
            new int[] {5},
            new int[] {R.layout.beauty_submodule_new_bottom_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout, 1);
        sViewsWithIds.put(R.id.image_button, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.view, 4);
        // Slot 5 is missing from this table because the included binding takes it.
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.seek_bar_container, 7);
        sViewsWithIds.put(R.id.seek_bar, 8);
        sViewsWithIds.put(R.id.value_text, 9);
        sViewsWithIds.put(R.id.up_show_view, 10);
        sViewsWithIds.put(R.id.x_seek_bar, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BeautyGlSingleSeekbarNewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BeautyGlSingleSeekbarNewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field; the included binding is field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (com.elrovio.beautyplus.databinding.BeautySubmoduleNewBottomBarBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.elrovio.beautymain.widget.UpShowView) bindings[10]
            , (com.elrovio.widget.XSeekBar) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child so its rebind requests go through this binding.
        setContainedBinding(this.bottomBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Without this call, a full invalidation of the parent would leave the child's dirty state
        // unchanged.
        bottomBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the child has work, even when its own flags are 0.
        if (bottomBarBinding.hasPendingBindings()) {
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
                return onChangeBottomBarBinding((com.elrovio.beautyplus.databinding.BeautySubmoduleNewBottomBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBarBinding(com.elrovio.beautyplus.databinding.BeautySubmoduleNewBottomBarBinding BottomBarBinding, int fieldId) {
        // Any fieldId other than 0 is ignored. For 0, bit 0x2 is set, and returning true reports
        // that a rebind is needed.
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
        // Runs on every pass after the flags are cleared, whether or not bit 0x2 was set.
        executeBindingsOn(bottomBarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): bottomBarBinding
    flag mapping end*/
}
