package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.dialog_new_feature_test: 15 view slots, no variables.
 */
public class DialogNewFeatureTestBindingImpl extends DialogNewFeatureTestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.count_down_view, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.video_play_view, 3);
        sViewsWithIds.put(R.id.auto_fit_text, 4);
        sViewsWithIds.put(R.id.circle_image, 5);
        sViewsWithIds.put(R.id.image_view, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.left_button, 8);
        sViewsWithIds.put(R.id.right_button, 9);
        sViewsWithIds.put(R.id.ratio_layout, 10);
        sViewsWithIds.put(R.id.subtitle_text, 11);
        sViewsWithIds.put(R.id.auto_fit_subtitle, 12);
        sViewsWithIds.put(R.id.bottom_left_button, 13);
        sViewsWithIds.put(R.id.bottom_right_button, 14);
    }

    public DialogNewFeatureTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogNewFeatureTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.widget.CountDownView) bindings[1]
            , (android.widget.ScrollView) bindings[2]
            , (com.elrovio.widget.VideoPlayView) bindings[3]
            , (com.elrovio.widget.AutoFitTextView) bindings[4]
            , (com.elrovio.widget.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (com.elrovio.widget.PressTextView) bindings[8]
            , (com.elrovio.widget.PressTextView) bindings[9]
            , (com.elrovio.widget.RatioConnerRelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.elrovio.widget.AutoFitTextView) bindings[12]
            , (com.elrovio.widget.PressTextView) bindings[13]
            , (com.elrovio.widget.PressTextView) bindings[14]
            );
        this.rootLayout.setTag(null);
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
