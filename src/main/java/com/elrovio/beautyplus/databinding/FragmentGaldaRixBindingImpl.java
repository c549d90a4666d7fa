/*
 * Binds a 17-slot layout that includes two child layouts, and keeps the children's rebinds in step
 * with its own. The static tables tell mapBindings to put the two include bindings into slots 1
 * and 9 and thirteen id-named views into the other slots from 2 to 15. All of these are passed to
 * the superclass in slot order, while slot 0, the root FrameLayout, is kept here. The superclass
 * watches two local fields, the two includes, and a whole-object change in either sets that
 * include's own dirty bit through onFieldChange. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding first and then on both children.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.fragment_ai_beauty: 17 view slots (the bottom menu holds the includes), no variables.
 */
public class FragmentGaldaRixBindingImpl extends FragmentGaldaRixBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 17 to match the bindings array; setIncludes marks the view at slot 16 as holding
        // the two includes, whose bindings go to slots 1 and 9, paired by position with the layout
        // names and resources.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(16,
            new String[] {"ai_beauty_container_layout", "beauty_submodule_new_bottom_bar"},
            new int[] {1, 9},
            new int[] {R.layout.ai_beauty_container_layout, R.layout.beauty_submodule_new_bottom_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 2);
        sViewsWithIds.put(R.id.frame_layout, 3);
        sViewsWithIds.put(R.id.overlay_view, 4);
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.image_button, 6);
        sViewsWithIds.put(R.id.image_view, 7);
        sViewsWithIds.put(R.id.divider_view, 8);
        sViewsWithIds.put(R.id.left_layout, 10);
        sViewsWithIds.put(R.id.right_layout, 11);
        sViewsWithIds.put(R.id.seek_bar, 12);
        sViewsWithIds.put(R.id.filter_image_view, 13);
        sViewsWithIds.put(R.id.second_text_view, 14);
        sViewsWithIds.put(R.id.x_seek_bar, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentGaldaRixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentGaldaRixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields the superclass tracks: id 0 is the first include and
        // id 1 the second, as onFieldChange routes them.
        super(bindingComponent, root, 2
            , (com.elrovio.beautyplus.databinding.GaldaRixContainerLayoutBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (com.elrovio.beautyplus.databinding.BeautySubmoduleNewBottomBarBinding) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.SeekBar) bindings[12]
            , (com.elrovio.beautymain.widget.gesturewidget.RealtimeFilterImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.elrovio.widget.XSeekBar) bindings[15]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each include as contained makes a rebind requested by that child go through
        // this binding.
        setContainedBinding(this.includedBinding);
        setContainedBinding(this.secondIncludedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Both includes are invalidated as well, so a full invalidate reaches the included layouts
        // too.
        includedBinding.invalidateAll();
        secondIncludedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own
        // flags are 0.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (secondIncludedBinding.hasPendingBindings()) {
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
        // localFieldId tells which include reported the change: 0 the first, 1 the second; any
        // other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((com.elrovio.beautyplus.databinding.GaldaRixContainerLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSecondIncludedBinding((com.elrovio.beautyplus.databinding.BeautySubmoduleNewBottomBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(com.elrovio.beautyplus.databinding.GaldaRixContainerLayoutBinding IncludedBinding, int fieldId) {
        // Only fieldId 0, a change to the whole included object, marks it dirty; for example,
        // starting from 0 the flags become 0x2 and hasPendingBindings turns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondIncludedBinding(com.elrovio.beautyplus.databinding.BeautySubmoduleNewBottomBarBinding SecondIncludedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is this include's own bit, so it can be set alongside 0x2 without either
                    // hiding the other.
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
        // Own flags are cleared first, then each include is asked to run any bindings it has
        // pending.
        executeBindingsOn(includedBinding);
        executeBindingsOn(secondIncludedBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): includedBinding
        flag 2 (0x4L): secondIncludedBinding
    flag mapping end*/
}
