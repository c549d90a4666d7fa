/*
 * Binds the movie in-app-purchase dialog layout by resolving eleven mapped views plus the root
 * into a 12-slot array at construction. Unlike the sibling bindings, it sends the view in slot 11
 * to the parent constructor as its first argument, so parameter order does not follow slot order.
 * The layout has no variables, so the binding pass only clears the single dirty flag that
 * invalidateAll set.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.movie_iap_dialog: 11 view slots, no variables.
 */
public class MovieIapDialogBindingImpl extends MovieIapDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 11 come from this table; R.id.root_layout takes the last slot, 11, and slot 0
        // stays reserved for the inflated root.
        sViewsWithIds.put(R.id.image_first, 1);
        sViewsWithIds.put(R.id.image_second, 2);
        sViewsWithIds.put(R.id.loading_first, 3);
        sViewsWithIds.put(R.id.loading_second, 4);
        sViewsWithIds.put(R.id.ratio_first, 5);
        sViewsWithIds.put(R.id.ratio_second, 6);
        sViewsWithIds.put(R.id.button_first, 7);
        sViewsWithIds.put(R.id.button_second, 8);
        sViewsWithIds.put(R.id.button_third, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.root_layout, 11);
    }

    public MovieIapDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the highest mapped slot, 11, plus one, which leaves room for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MovieIapDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[11], the FrameLayout mapped from R.id.root_layout, is passed first, and slots 1
        // to 10 follow in order. Any reordering here has to match the parent constructor's
        // parameter list.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.elrovio.widget.LoadingView) bindings[3]
            , (com.elrovio.widget.LoadingView) bindings[4]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[5]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[6]
            , (com.elrovio.widget.PressTextView) bindings[7]
            , (com.elrovio.widget.PressTextView) bindings[8]
            , (com.elrovio.widget.PressTextView) bindings[9]
            , (android.view.View) bindings[10]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // setRootTag attaches this binding to the dialog's root view once the root's layout tag
        // has been cleared just above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag, 0x1, which means that everything must be rebound, and then
                // schedules the pass.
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
        // Succeeds for any id without storing a value, because there are no layout variables.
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
            // With no expressions to evaluate, the pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
