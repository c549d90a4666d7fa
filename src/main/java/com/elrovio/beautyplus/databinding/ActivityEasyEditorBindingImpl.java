/*
 * Connects the activity_easy_editor view tree to its typed binding. A static table gives 21 view
 * IDs the slots 1 to 21 of the array that mapBindings fills, and slot 0 holds the root
 * FrameLayout. The private constructor casts each slot to its view type and hands the views to the
 * superclass. The layout has no variables or expressions, so the only state is mDirtyFlags:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.activity_easy_editor: 22 view slots, no variables.
 */
public class ActivityEasyEditorBindingImpl extends ActivityEasyEditorBinding  {

    /**
     * There are no include layouts, so this stays null and mapBindings fills slots only from view
     * tags and sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its index in the bindings array. For example, R.id.close_button
        // maps to 2, so that ImageView arrives as bindings[2]. Changing a number here without
        // changing the matching cast below hands the wrong view to the superclass or makes the
        // cast throw.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.mode_title, 3);
        sViewsWithIds.put(R.id.result_container, 4);
        sViewsWithIds.put(R.id.gl_surface_view, 5);
        sViewsWithIds.put(R.id.overlay_view, 6);
        sViewsWithIds.put(R.id.face_box_view, 7);
        sViewsWithIds.put(R.id.marker_view, 8);
        sViewsWithIds.put(R.id.license_view, 9);
        sViewsWithIds.put(R.id.multi_face_tip, 10);
        sViewsWithIds.put(R.id.tool_bar, 11);
        sViewsWithIds.put(R.id.undo_button, 12);
        sViewsWithIds.put(R.id.redo_button, 13);
        sViewsWithIds.put(R.id.compare_button, 14);
        sViewsWithIds.put(R.id.face_switch_button, 15);
        sViewsWithIds.put(R.id.edit_bar, 16);
        sViewsWithIds.put(R.id.bottom_bar, 17);
        sViewsWithIds.put(R.id.mode_switch_button, 18);
        sViewsWithIds.put(R.id.mode_switch_text, 19);
        sViewsWithIds.put(R.id.auto_edit_button, 20);
        sViewsWithIds.put(R.id.fl_share_container, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityEasyEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: slot 0 for the root plus the 21 mapped IDs. A smaller size would
        // make the cast of bindings[21] below throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityEasyEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, and there are none here. Each cast throws
        // ClassCastException during construction if the inflated layout has a different view type
        // under that ID, for example anything but an EditorGLSurfaceView at gl_surface_view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.elrovio.easyeditor.widget.EditorGLSurfaceView) bindings[5]
            , (com.elrovio.easyeditor.widget.EditOverlayView) bindings[6]
            , (com.elrovio.easyeditor.widget.FaceBoxView) bindings[7]
            , (com.elrovio.easyeditor.widget.MarkerView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[21]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings; setRootTag then stores this binding
        // on the root so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a first pass; with no expressions, that pass only
        // resets mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards every read and write of mDirtyFlags in these methods.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the binding pass rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means invalidateAll ran after the last executeBindings; after
            // construction this holds until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the value is discarded and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0, so no change notification can
        // dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
