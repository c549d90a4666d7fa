/*
 * Binds the adsorbent_layout view tree. Ten view IDs map to slots 1 to 10 of the array mapBindings
 * fills, and slot 0 holds the root FrameLayout. The private constructor casts those slots and
 * passes them to AdsorbentLayoutBinding in that class's parameter order, which differs from slot
 * order. With no variables, dirty tracking is a single bit that invalidateAll sets and
 * executeBindings clears under the instance lock.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.adsorbent_layout: 11 view slots, no variables.
 */
public class AdsorbentLayoutBindingImpl extends AdsorbentLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adsorbent_image, 1);
        sViewsWithIds.put(R.id.adsorbent_background, 2);
        sViewsWithIds.put(R.id.close_image, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.gradient_view, 5);
        sViewsWithIds.put(R.id.frame_layout, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.left_text, 8);
        sViewsWithIds.put(R.id.right_text, 9);
        // root_layout takes slot 10, the highest index, even though the constructor passes it
        // sixth. The array size of 11 below is this highest slot plus one.
        sViewsWithIds.put(R.id.root_layout, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AdsorbentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is slot 0 plus slots 1 to 10; a smaller value would make bindings[10] below throw
        // ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdsorbentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: bindings[10] is cast
        // to RelativeLayout and passed between bindings[5] and bindings[6]. Reordering these lines
        // changes which view each superclass field receives, or makes a cast fail.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.elrovio.widget.LinearGradient) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.elrovio.widget.BoldTextView) bindings[8]
            , (com.elrovio.widget.BoldTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root tag used while mapping; setRootTag next attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass; bit 0x1 stays set until executeBindings runs.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can mark this binding dirty.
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
