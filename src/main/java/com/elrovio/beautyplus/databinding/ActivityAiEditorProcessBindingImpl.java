/*
 * Ties the AI editor processing layout to its typed view fields. The constructor gathers eighteen
 * views by id, passes cells 1 to 17 to the superclass in parameter order, and keeps the root
 * FrameLayout from cell 0 to itself. invalidateAll sets the only dirty bit and requests a pass,
 * and executeBindings clears it without touching any view, because no variable, observed field or
 * stub exists to drive an update.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.activity_ai_editor_process: 18 view slots, no variables.
 */
public class ActivityAiEditorProcessBindingImpl extends ActivityAiEditorProcessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids listed here take cells 1 to 17, and the root takes cell 0 without an entry, so
        // the array needs 18 cells.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.preview_image, 5);
        sViewsWithIds.put(R.id.result_tip, 6);
        sViewsWithIds.put(R.id.progress_container, 7);
        sViewsWithIds.put(R.id.effect_contact, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.percent_text, 10);
        sViewsWithIds.put(R.id.save_view, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.icon, 13);
        sViewsWithIds.put(R.id.hint_text, 14);
        sViewsWithIds.put(R.id.left_cover, 15);
        sViewsWithIds.put(R.id.right_cover, 16);
        sViewsWithIds.put(R.id.bottom_cover, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityAiEditorProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with id progress_bar lands in cell 9 and is cast to ProgressBar in
        // the private constructor, so the map entry and the cast must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAiEditorProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument position decides which superclass field a view fills, and the bracketed
        // index decides which view it is; here both run from 1 to 17 in step.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.elrovio.widget.PressImageView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (com.elrovio.beautymain.widget.gesturewidget.RealtimeFilterImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.elrovio.aieditor.EffectContactView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.elrovio.aieditor.AiEditorSaveView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            );
        // The root is kept only in this private field rather than passed to the superclass; its
        // tag is cleared once it has been bound.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view for later lookup, then sets the dirty bit so the
        // first pass runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to mDirtyFlags take the instance lock, which keeps a set and a clear on different
        // threads from interleaving.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when the flag is all ones and then bit 0, until
            // executeBindings zeroes it.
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
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; no view is written.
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
