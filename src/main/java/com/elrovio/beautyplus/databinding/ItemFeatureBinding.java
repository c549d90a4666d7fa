/*
 * Concrete binding for a feature item layout with a RelativeLayout root. The first constructor
 * maps the views of an existing tree into an array using a table from view id to slot, then hands
 * the typed views to the base class. A single dirty flag drives rebinding: invalidateAll sets it
 * and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it. No
 * variables or observed fields are bound, so executeBindings only clears the flag and never
 * touches the views.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class ItemFeatureBinding extends FeatureItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so
        // these ids fill slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.iv_new_feature, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_ai_icon, 5);
        sViewsWithIds.put(R.id.iv_new_icon, 6);
        sViewsWithIds.put(R.id.iv_plus_icon, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.enter_arrow, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
        sViewsWithIds.put(R.id.download_iv, 11);
    }

    @NonNull
    private final RelativeLayout mRoot;
    /**
     * Starts at -1, with every bit set, so a fresh binding counts as dirty even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemFeatureBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, slot 0 for the root plus the 11 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemFeatureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot set in sViewsWithIds, for example slot 11 holds the view with
        // id download_iv and is passed first; the argument order must match the base constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.PressImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.elrovio.widget.CircleDownloadProgressView) bindings[10]
            , (com.elrovio.widget.AutoFitTextView) bindings[8]
            , (com.elrovio.widget.AutoFitTextView) bindings[4]
            );
        // Slot 0 is always the root, so this cast needs the layout's root to be a RelativeLayout.
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout put on the root once mapping is done, so the view no longer
        // carries the layout marker.
        this.mRoot.setTag(null);
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized because the flag is read and written from several methods that may run on
        // different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, after the flag has already been set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // No observable fields are tracked, so a change never triggers a rebind here.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a bind pass does, so hasPendingBindings reports false
            // afterwards until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
