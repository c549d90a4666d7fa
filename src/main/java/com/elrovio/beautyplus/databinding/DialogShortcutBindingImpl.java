/*
 * Binds the dialog_shortcut layout. mapBindings places the root and thirteen id-mapped views into
 * fourteen slots: a Button, layouts, four ImageViews and five AutoFitTextView titles. The private
 * constructor casts slots 1 to 13 into the base class in order. No variables are declared, so the
 * dirty-flag cycle shared by invalidateAll, hasPendingBindings and executeBindings only records
 * that a pass is due and then clears that record.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.dialog_shortcut: 14 view slots, no variables.
 */
public class DialogShortcutBindingImpl extends DialogShortcutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen ids fill slots 1 to 13 in the order listed, and the root FrameLayout takes slot
        // 0, making 14 in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.constraint_root, 2);
        sViewsWithIds.put(R.id.round_corner_layout, 3);
        sViewsWithIds.put(R.id.first_image, 4);
        sViewsWithIds.put(R.id.second_image, 5);
        sViewsWithIds.put(R.id.third_image, 6);
        sViewsWithIds.put(R.id.fourth_image, 7);
        sViewsWithIds.put(R.id.relative_layout, 8);
        sViewsWithIds.put(R.id.title_one, 9);
        sViewsWithIds.put(R.id.title_two, 10);
        sViewsWithIds.put(R.id.title_three, 11);
        sViewsWithIds.put(R.id.title_four, 12);
        sViewsWithIds.put(R.id.title_five, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogShortcutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogShortcutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A layout view whose class differs from its cast here, such as a title that is not an
        // AutoFitTextView, throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.elrovio.beautymain.widget.RoundCornerRelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.elrovio.widget.AutoFitTextView) bindings[9]
            , (com.elrovio.widget.AutoFitTextView) bindings[10]
            , (com.elrovio.widget.AutoFitTextView) bindings[11]
            , (com.elrovio.widget.AutoFitTextView) bindings[12]
            , (com.elrovio.widget.AutoFitTextView) bindings[13]
            );
        // The root is kept in a private field here rather than passed to the base class.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks for a later pass instead of binding now, and executeBindings then clears the flag.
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
            // Every variable id is reported as handled, though nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag reset happens, because there are no bound expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
