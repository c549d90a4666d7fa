/*
 * Ties the AI editor layout to its typed view fields. The constructor gathers fourteen views by
 * id, passes cells 1 to 13 to the superclass in parameter order, and keeps the root FrameLayout
 * from cell 0 in a private field. One dirty bit drives rebinding: invalidateAll sets it and
 * requests a pass, and executeBindings only clears it, because the layout has no variables,
 * observed fields or stubs to update.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.activity_ai_editor: 14 view slots, no variables.
 */
public class ActivityAiEditorBindingImpl extends ActivityAiEditorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids listed here take cells 1 to 13 of mapBindings' array, and the root takes cell 0
        // without an entry. Each cell must match the index cast for the same view in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.effect_view, 3);
        sViewsWithIds.put(R.id.preview_container, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.iv_mode_icon, 6);
        sViewsWithIds.put(R.id.auto_fit_text, 7);
        sViewsWithIds.put(R.id.iv_color_plus_placeholder, 8);
        sViewsWithIds.put(R.id.text_view_third, 9);
        sViewsWithIds.put(R.id.v_load_failed, 10);
        sViewsWithIds.put(R.id.v_loading, 11);
        sViewsWithIds.put(R.id.btn_try, 12);
        sViewsWithIds.put(R.id.v_try_background, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityAiEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 14-cell array from the root's view tree before the private constructor hands
        // the cells out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAiEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.elrovio.widget.PressImageView) bindings[2]
            , (com.elrovio.aieditor.AiEditorEffectView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.elrovio.widget.AutoFitTextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (com.elrovio.widget.PressTextView) bindings[12]
            , (android.view.View) bindings[13]
            );
        // The root is not passed to the superclass, so it can be reached only through this private
        // field; its tag is cleared once it has been bound.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from that view later, then
        // marks the binding dirty for the first pass.
        setRootTag(root);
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
        // Any set bit counts as pending. The flag starts as all ones and the constructor's
        // invalidateAll narrows it to bit 0, so this is true from construction until
        // executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, since there is no variable for it to set.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
