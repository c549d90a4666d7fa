/*
 * Turns an inflated view tree with one included layout into a binding: mapBindings fills 16 slots,
 * and the private constructor casts them for the parent, with the included layout's binding
 * arriving in slot 2. That nested binding is watched as local field 0. Invalidation, pending
 * checks, the lifecycle owner and rebinds are all forwarded to contentBinding, while this binding
 * keeps only two dirty bits of its own.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrovio.beautyplus.R;

public class ArMaskBinding extends ArFragmentBinding {

    /**
     * Sized 16 to match the bindings array. setIncludes records that the view in slot 1 contains
     * one include of layout_ar_seek, whose binding goes into slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    static {
        sIncludes.setIncludes(1
                , new String[] {"layout_ar_seek"}
                , new int[] {2}
                , new int[] {R.layout.layout_ar_seek});
    }
    /**
     * Slots 3 to 15 come from ids, while slots 0 to 2 are filled by the root, the include's parent
     * and the include itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_cancel_tips, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
        sViewsWithIds.put(R.id.iv_indicator, 5);
        sViewsWithIds.put(R.id.rl_ar, 6);
        sViewsWithIds.put(R.id.v_head_background, 7);
        sViewsWithIds.put(R.id.v_bottom_background, 8);
        sViewsWithIds.put(R.id.ll_top, 9);
        sViewsWithIds.put(R.id.iv_cancel, 10);
        sViewsWithIds.put(R.id.rv_group, 11);
        sViewsWithIds.put(R.id.fl_container, 12);
        sViewsWithIds.put(R.id.line_bottom_v, 13);
        sViewsWithIds.put(R.id.vp, 14);
        sViewsWithIds.put(R.id.v_ar_mask, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ArMaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ArMaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers one observed local field, which is why onFieldChange handles id 0.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[12]
                , (com.elrovio.widget.IconFrontView) bindings[10]
                , (android.widget.ImageView) bindings[5]
                , (com.elrovio.beautyplus.databinding.LayoutArSeekBinding) bindings[2]
                , (android.view.View) bindings[13]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[15]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[7]
                , (androidx.viewpager.widget.ViewPager) bindings[14]
        );
        // Clears the tag left on this view after mapping.
        this.bottomLayout.setTag(null);
        // Slot 1 is the FrameLayout that setIncludes names as the include's parent, not the root
        // in slot 0.
        this.mboundView0 = (android.widget.FrameLayout) bindings[1];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks this binding's own state, and 0x1 is kept for changes in the included
                // binding, set in onChangeArSeek.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding as well, so both rebind in the same pass.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending nested rebind also counts, since executeBindings is the only place that
        // forwards to it.
        if (contentBinding.hasPendingBindings()) {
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
                // Local field 0 is the included binding, the single field counted by the 1 passed
                // to the parent.
                return onChangeArSeek((com.elrovio.beautyplus.databinding.LayoutArSeekBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArSeek(com.elrovio.beautyplus.databinding.LayoutArSeekBinding ArSeek, int fieldId) {
        // field id 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the include bit so the next rebind runs. Any other field id returns
                    // false and is ignored.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the nested binding's lifecycle-aware updates follow this
        // one.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The nested binding is rebound on every pass, with no null check, unlike a stub proxy's
        // binding.
        executeBindingsOn(contentBinding);
    }
}
