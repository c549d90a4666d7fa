/*
 * Binds a small title and description layout to three TextView fields in the superclass. The
 * public constructor has mapBindings fill a 4-slot array. Slots 2 and 3 come from viewIdMap, slot
 * 0 is the root LinearLayout kept locally, and slot 1 is not in the map. On each pass after
 * invalidateAll, executeBindings gives btnRetry a shape background through BackgroundHelper.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class TitleDescBinding extends TitleDescBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Only slots 2 and 3 are mapped by ID. The 4 passed to mapBindings leaves room for slots 0 and
     * 1.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.desc, 3);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits set, so the binding is pending before the constructor narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public TitleDescBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private TitleDescBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three TextViews go to the superclass in parameter order: slot 3 (desc), slot 1, then
        // slot 2 (title).
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // btnRetry's tag is cleared once the view has been located, as is the root's tag on the
        // line above.
        this.btnRetry.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset under the lock, so an invalidateAll during the pass
            // triggers a fresh one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, including the first pass from the constructor, so
        // the background is applied on that path alone.
        if ((dirtyFlags & 0x1L) != 0) {

            // The constants are passed unchanged to BackgroundHelper.setShapeBackground, which
            // interprets them. This class does not compute any of them.
            app.binding.adapter.background.BackgroundHelper.setShapeBackground(this.btnRetry, 0
            ,-304762, 0F, 0, 20F, 0F, 0F, 0F, 0F);

        }
    }
}
