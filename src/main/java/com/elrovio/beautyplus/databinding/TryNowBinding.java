/*
 * mapBindings fills nine view slots. The constructor clears the tags on the four views it will
 * size, tags the root with this binding, and calls invalidateAll. executeBindings reacts only to
 * flag 0x1, and only invalidateAll sets that flag. As a result, all sizes and shapes are written
 * once per full invalidation, and nothing else triggers them.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miraclevision.fotoart.R;

/**
 * Binds the try-now item layout and sizes its cover, root, background and shadow from
 * HomeLayoutParams on every full rebind. It binds no variables.
 */
public class TryNowBinding extends MaterialItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 4 to 8. mapBindings finds slots 0 to 3 from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vTopMask, 4);
        sViewsWithIds.put(R.id.llTryNow, 5);
        sViewsWithIds.put(com.elrovio.beautyplus.R.id.tvTryNow, 6);
        sViewsWithIds.put(R.id.tvFilterName, 7);
        sViewsWithIds.put(R.id.ivIap, 8);
    }
    // views
    @NonNull
    private final FrameLayout layoutRoot;

    public TryNowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TryNowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.elrovio.widget.StrokeTextView) bindings[7]
            , (com.elrovio.widget.AutoFitTextView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
        );
        this.ivCover.setTag(null);
        this.layoutRoot = (android.widget.FrameLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.vBackground.setTag(null);
        this.vShadow.setTag(null);
        setRootTag(root);
        // Raises the only flag, so the first executeBindings reads HomeLayoutParams and sizes the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only place flag 0x1 is set. If HomeLayoutParams changes later, call
                // this method to resize the views.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flag under the lock, so an invalidateAll arriving during
            // this pass is kept for the next one.
            mDirtyFlags = 0;
        }
        float itemWidth = 0f;
        int itemHeight = 0;
        int backgroundHeight = 0;

        // Example: if dp2px(20) gives 60 and getItemHeight gives 300, the cover and the shadow are
        // 300 px tall, and the root and the background are 360 px tall.
        if ((dirtyFlags & 0x1L) != 0) {

                // read HomeLayoutParams.getItemHeight()
                itemHeight = com.elrovio.home.HomeLayoutParams.getItemHeight();
                // read HomeLayoutParams.getItemWidth()
                itemWidth = com.elrovio.home.HomeLayoutParams.getItemWidth();
                // the background reaches 20dp below the item
                backgroundHeight = com.renvozo.library.util.display.DensityUtils.dp2px(20.0f) + itemHeight;
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {

            // The cover, the root and the background share the item width; the shadow receives no
            // width here, only a height.
            app.binding.adapter.background.BackgroundHelper.setLayoutWidth(this.ivCover, itemWidth);
            app.binding.adapter.background.BackgroundHelper.setLayoutHeight(this.ivCover, (float) itemHeight);
            app.binding.adapter.background.BackgroundHelper.setLayoutWidth(this.layoutRoot, itemWidth);
            app.binding.adapter.background.BackgroundHelper.setLayoutHeight(this.layoutRoot, (float) backgroundHeight);
            app.binding.adapter.background.BackgroundHelper.setLayoutWidth(this.vBackground, itemWidth);
            app.binding.adapter.background.BackgroundHelper.setLayoutHeight(this.vBackground, (float) backgroundHeight);
            // Both shapes use constant arguments, so they are rebuilt on every full invalidation
            // together with the sizes.
            app.binding.adapter.background.BackgroundHelper.setShapeBackground(this.vBackground, 0, (int) 0xfffb5986,(float) 0f,(int) 0,(float) 6.0f,(float) 0.0f,(float) 0.0f,(float) 0.0f,(float) 0.0f);
            app.binding.adapter.background.BackgroundHelper.setLayoutHeight(this.vShadow, (float) itemHeight);
            app.binding.adapter.background.BackgroundHelper.setShapeBackground(this.vShadow, 0, (int) 0x19000000,(float) 0f,(int) 0,(float) 6.0f,(float) 0.0f,(float) 0.0f,(float) 0.0f,(float) 0.0f);
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
