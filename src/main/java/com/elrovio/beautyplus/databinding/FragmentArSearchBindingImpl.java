/*
 * Binds the AR search layout, which embeds one included layout, layout_ar_seek, as a nested
 * LayoutArSeekBinding. mapBindings fills 21 slots: ids place views in slots 1-4 and 6-20, while
 * sIncludes has it bind the include found under the slot-0 view into slot 5. The constructor
 * registers the nested binding with setContainedBinding. From then on, invalidateAll,
 * hasPendingBindings and executeBindings each pass through to it after handling this binding's own
 * mDirtyFlags. A change reported by the nested binding arrives as local field 0 and sets bit 0x2.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.fragment_ar_search: 21 view slots, no variables.
 */
public class FragmentArSearchBindingImpl extends FragmentArSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the slot-0 view and takes slot 5, which is why slot 5 is missing
        // from sViewsWithIds below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
            new String[] {"layout_ar_seek"},
            new int[] {5},
            new int[] {R.layout.layout_ar_seek});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_edit, 1);
        sViewsWithIds.put(R.id.left_container, 2);
        sViewsWithIds.put(R.id.right_container, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.round_layout, 8);
        sViewsWithIds.put(R.id.top_layout, 9);
        sViewsWithIds.put(R.id.no_result_layout, 10);
        sViewsWithIds.put(R.id.material_layout, 11);
        sViewsWithIds.put(R.id.hot_word_list, 12);
        sViewsWithIds.put(R.id.material_list, 13);
        sViewsWithIds.put(R.id.clear_button, 14);
        sViewsWithIds.put(R.id.auto_fit_text, 15);
        sViewsWithIds.put(R.id.divider_top, 16);
        sViewsWithIds.put(R.id.divider_bottom, 17);
        sViewsWithIds.put(R.id.divider_left, 18);
        sViewsWithIds.put(R.id.divider_right, 19);
        sViewsWithIds.put(R.id.divider_center, 20);
    }

    public FragmentArSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentArSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed as the local field count matches the single observed field, the include,
        // which onFieldChange handles as id 0. bindings[0] is passed sixth because argument order
        // follows the base constructor, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.elrovio.widget.IconFrontView) bindings[4]
            , (com.elrovio.beautyplus.databinding.LayoutArSeekBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (com.elrovio.widget.round.RoundRelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.elrovio.widget.PressTextView) bindings[14]
            , (com.elrovio.widget.AutoFitTextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            );
        this.rootLayout.setTag(null);
        // Runs after super so includedBinding is already assigned; it links the nested binding to
        // this one as its parent.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the nested binding dirty too, so a full rebind of this layout also rebinds the
        // included layout.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here even when this binding's own flags
        // are 0.
        if (includedBinding.hasPendingBindings()) {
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
        // Local field 0 is the only observed field; any other id returns false and no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((com.elrovio.beautyplus.databinding.LayoutArSeekBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(com.elrovio.beautyplus.databinding.LayoutArSeekBinding IncludedBinding, int fieldId) {
        // Only property id 0 from the include sets bit 0x2; returning true asks the base class to
        // schedule a rebind, so flags of 0x0 become 0x2.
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
        // There are no expressions here, so after the flags are reset the only work is running the
        // include's pending bindings at once.
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): includedBinding
    flag mapping end*/
}
