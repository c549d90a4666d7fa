/*
 * Binds the beauty filter layout, which nests two included layouts inside the root at slot 0: a
 * bottom bar at slot 1 and filter tips at slot 13. mapBindings fills 20 slots; sViewsWithIds
 * places the other identified views, and sIncludes binds each include into its nested binding
 * type. Both nested bindings are registered with setContainedBinding. invalidateAll,
 * hasPendingBindings and executeBindings each forward to both after handling this binding's own
 * mDirtyFlags. Changes inside the includes arrive through onFieldChange as local fields 0 and 1
 * and set bits 0x2 and 0x4.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.fragment_beauty_filter: 20 view slots, no variables.
 */
public class FragmentBeautyFilterBindingImpl extends FragmentBeautyFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout names, slot numbers and layout ids are parallel arrays: entry i of each
        // describes the same include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0,
            new String[] {"beauty_submodule_new_bottom_bar", "beauty_filter_tips"},
            new int[] {1, 13},
            new int[] {R.layout.beauty_submodule_new_bottom_bar, R.layout.beauty_filter_tips});
        // Slots 1 and 13 are absent here because sIncludes already claims them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adjust_layout, 2);
        sViewsWithIds.put(R.id.first_recycler, 3);
        sViewsWithIds.put(R.id.second_recycler, 4);
        sViewsWithIds.put(R.id.iv_left_collect, 5);
        sViewsWithIds.put(R.id.collect_tips, 6);
        sViewsWithIds.put(R.id.image_button, 7);
        sViewsWithIds.put(R.id.frame_layout, 8);
        sViewsWithIds.put(R.id.divider_view, 9);
        sViewsWithIds.put(R.id.overlay_image, 10);
        sViewsWithIds.put(R.id.close_button, 11);
        sViewsWithIds.put(R.id.footer_view, 12);
        sViewsWithIds.put(R.id.gradient_view, 14);
        sViewsWithIds.put(R.id.relative_layout, 15);
        sViewsWithIds.put(R.id.tv_category_unfold, 16);
        sViewsWithIds.put(R.id.premium_tips, 17);
        sViewsWithIds.put(R.id.filter_image_view, 18);
        sViewsWithIds.put(R.id.seek_bar, 19);
    }

    public FragmentBeautyFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentBeautyFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, one per include, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.elrovio.beautyplus.databinding.BeautySubmoduleNewBottomBarBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.view.View) bindings[12]
            , (com.elrovio.beautyplus.databinding.BeautyFilterTipsBinding) bindings[13]
            , (com.elrovio.widget.LinearGradient) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.elrovio.beautymain.widget.gesturewidget.RealtimeFilterImageView) bindings[18]
            , (com.elrovio.widget.XSeekBar) bindings[19]
            );
        this.rootLayout.setTag(null);
        setContainedBinding(this.containedBinding1);
        setContainedBinding(this.nameTips);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidation cascades, so both nested layouts rebind on the next pass; containedBinding1
        // is the bottom bar and nameTips the tips layout.
        containedBinding1.invalidateAll();
        nameTips.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked in order with an early return: once the bottom bar reports pending work, the
        // tips binding is not asked.
        if (containedBinding1.hasPendingBindings()) {
            return true;
        }
        if (nameTips.hasPendingBindings()) {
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
        // Case 0 receives the bottom bar binding and case 1 the tips binding; the casts rely on
        // that numbering.
        switch (localFieldId) {
            case 0 :
                return onChangeContainedBinding1((com.elrovio.beautyplus.databinding.BeautySubmoduleNewBottomBarBinding) object, fieldId);
            case 1 :
                return onChangeContainedBinding2((com.elrovio.beautyplus.databinding.BeautyFilterTipsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainedBinding1(com.elrovio.beautyplus.databinding.BeautySubmoduleNewBottomBarBinding ContainedBinding1, int fieldId) {
        // Only property id 0 marks the include dirty. For example, with flags at 0x2 after a
        // bottom bar change, a tips change ORs in 0x4 to give 0x6, and executeBindings later
        // resets both.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainedBinding2(com.elrovio.beautyplus.databinding.BeautyFilterTipsBinding ContainedBinding2, int fieldId) {
        // Same pattern for the tips include; returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // The flags are reset first; then each include runs its pending bindings at once, the
        // bottom bar before the tips.
        executeBindingsOn(containedBinding1);
        executeBindingsOn(nameTips);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): containedBinding1
        flag 2 (0x4L): nameTips
    flag mapping end*/
}
