/*
 * Holds the views of the effect fragment layout: the root, two side frames, a close icon, the
 * category tab row, a horizontal scroll layout, a back button frame, the bottom layout, two
 * recycler views and a divider. All eleven are passed to the superclass, so this class stores no
 * view of its own. With no variables, invalidateAll and executeBindings only set and clear a
 * single dirty bit.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.fragment_effect: 11 view slots, no variables.
 */
public class EffectFragmentBindingImpl extends EffectFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ten ids fill slots 1 to 10, leaving slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_frame, 1);
        sViewsWithIds.put(R.id.right_frame, 2);
        sViewsWithIds.put(R.id.close_icon, 3);
        sViewsWithIds.put(R.id.ll_filter_category_tab, 4);
        sViewsWithIds.put(R.id.scroll_layout, 5);
        sViewsWithIds.put(R.id.rfl_back, 6);
        sViewsWithIds.put(R.id.bottom_layout, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.rv_filter_category, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }

    public EffectFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EffectFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root in bindings[0] is the first view argument, so the superclass holds it as a
        // field.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.elrovio.widget.IconFrontView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.elrovio.camera.widget.NestedScrollHLinearLayout) bindings[5]
            , (com.elrovio.widget.round.RoundFrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category.FadingEdgeRecyclerView) bindings[9]
            , (android.view.View) bindings[10]
            );
        // The root's tag is cleared through the superclass field before setRootTag records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag.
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
            // Every id is reported as handled, though nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
