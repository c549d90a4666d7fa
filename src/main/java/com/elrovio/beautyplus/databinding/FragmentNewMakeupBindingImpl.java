/*
 * Binds the new-makeup layout: twelve id-tagged views, among them three RecyclerViews and custom
 * icon and text views, become typed superclass fields, and the FrameLayout root stays private. The
 * order is fixed: mapBindings fills a thirteen-slot array, the private constructor casts it, tags
 * are settled and a rebind is queued. Since there are no variables or observed fields, the only
 * state is the dirty mask that invalidateAll sets and executeBindings clears.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.fragment_new_makeup: 13 view slots, no variables.
 */
public class FragmentNewMakeupBindingImpl extends FragmentNewMakeupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve ids fill slots 1 to 12. A layout id that is missing here is not mapped into the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout, 1);
        sViewsWithIds.put(R.id.fl_makeup_reset, 2);
        sViewsWithIds.put(R.id.fl_makeup_shrink, 3);
        sViewsWithIds.put(R.id.first_icon_view, 4);
        sViewsWithIds.put(R.id.second_icon_view, 5);
        sViewsWithIds.put(R.id.second_linear_layout, 6);
        sViewsWithIds.put(R.id.rv_makeup, 7);
        sViewsWithIds.put(R.id.rv_child, 8);
        sViewsWithIds.put(R.id.rv_title, 9);
        sViewsWithIds.put(R.id.subtitle_view, 10);
        sViewsWithIds.put(R.id.auto_fit_text_view, 11);
        sViewsWithIds.put(R.id.title_view, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentNewMakeupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the twelve mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentNewMakeupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slot order. Each cast throws ClassCastException during construction if
        // the layout's view at that slot has another type; for example, slot 4 must be an
        // IconFrontView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.elrovio.widget.IconFrontView) bindings[4]
            , (com.elrovio.widget.IconFrontView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.elrovio.widget.AutoFitTextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, after setRootTag, so the queued rebind finds the binding fully set up.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // True is returned for any id while nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole rebind; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
