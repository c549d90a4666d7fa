/*
 * Maps the debug-info overlay's 13 ID'd views onto typed superclass fields. The public constructor
 * has mapBindings fill a 14-slot array, and the private constructor hands slots 1 to 13 to the
 * superclass and keeps slot 0 as the root FrameLayout. There are no variables or observed fields:
 * invalidateAll sets one dirty bit and executeBindings only clears it, so this class writes
 * nothing into the text views.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class DebugInfoBinding extends CoverTestTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps view IDs to slots 1 to 13; slot 0 is left for the root. The size 14 passed to
     * mapBindings must stay above the largest index.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.ll_test_content, 1);
        viewIdMap.put(R.id.tv_size, 2);
        viewIdMap.put(R.id.tv_cpu, 3);
        viewIdMap.put(R.id.tv_cpu_name, 4);
        viewIdMap.put(R.id.tv_cpu_ratio, 5);
        viewIdMap.put(R.id.tv_memory_ratio, 6);
        viewIdMap.put(R.id.tv_input_fps, 7);
        viewIdMap.put(R.id.tv_out_fps, 8);
        viewIdMap.put(R.id.tv_ar, 9);
        viewIdMap.put(R.id.tv_camera_api, 10);
        viewIdMap.put(R.id.tv_look_id, 11);
        viewIdMap.put(R.id.tv_makeup_list, 12);
        viewIdMap.put(R.id.mFaceView, 13);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    /**
     * Every bit set, so the binding reports pending work until the first executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    public DebugInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates so the mapped array exists before the superclass constructor receives the
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }

    private DebugInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the superclass parameter order. For example, slot 1
        // (ll_test_content) is the LinearLayout passed first and slot 13 (mFaceView) the face view
        // passed second. Many entries share the TextView type, so a misordered slot would still
        // compile.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (com.elrovio.camera.SimpleFaceView) bindings[13]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
        );
        // Slot 0 is the root FrameLayout; its tag is cleared once located.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same monitor that executeBindings uses to clear the flag.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; the call ignores its arguments and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, which makes hasPendingBindings return false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
