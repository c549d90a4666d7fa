/*
 * Holds the views of the web-share dialog layout: the root FrameLayout, which this class keeps
 * itself, plus thirteen named views passed to the superclass. No variables exist, so the
 * dirty-flag cycle only records and clears that a rebind was requested, and it never writes to a
 * view. The public constructor builds a fourteen-slot array from the inflated tree. The private
 * constructor casts each slot to its widget type, which throws ClassCastException if the layout
 * holds a different widget there.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.dialog_web_share: 14 view slots, no variables.
 */
public class DialogWebShareBindingImpl extends DialogWebShareBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so these thirteen ids fill slots 1 to 13 in the order
        // listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_first, 1);
        sViewsWithIds.put(R.id.iv_second, 2);
        sViewsWithIds.put(R.id.iv_third, 3);
        sViewsWithIds.put(R.id.iv_forth, 4);
        sViewsWithIds.put(R.id.wechat_layout, 5);
        sViewsWithIds.put(R.id.moments_layout, 6);
        sViewsWithIds.put(R.id.weibo_layout, 7);
        sViewsWithIds.put(R.id.qq_layout, 8);
        sViewsWithIds.put(R.id.title_text, 9);
        sViewsWithIds.put(R.id.content_text, 10);
        sViewsWithIds.put(R.id.url_text, 11);
        sViewsWithIds.put(R.id.hint_text, 12);
        sViewsWithIds.put(R.id.cancel_text, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogWebShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length, one more than the highest slot index read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogWebShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.widget.PressImageView) bindings[1]
            , (com.elrovio.widget.PressImageView) bindings[2]
            , (com.elrovio.widget.PressImageView) bindings[3]
            , (com.elrovio.widget.PressImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag before setRootTag leaves the root tagged with this binding, so
        // the binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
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
            // With no variables, any id returns true without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word is the whole pass; hasPendingBindings reports false from here
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
