/*
 * Binds the AR guide dialog layout: a FrameLayout root with two PressAutoFitTextViews, a ratio
 * container, a guide image and an MTVideoView, driven by four variables. Each setter stores its
 * value, ORs in its own bit, notifies observers under the matching property ID and schedules a
 * pass. invalidateAll sets bit 0x10, which belongs to no variable. executeBindings snapshots and
 * clears the flags, then updates each view whose mask includes a set bit. Every mask also includes
 * 0x10, so a full invalidation refreshes every bound view.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.dialog_ar_guide: 6 view slots.
 */
public class DialogArGuideBindingImpl extends DialogArGuideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_label, 1);
        sViewsWithIds.put(R.id.ratio_container, 2);
        sViewsWithIds.put(R.id.guide_image, 3);
        sViewsWithIds.put(R.id.action_text, 4);
        sViewsWithIds.put(R.id.video_view, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogArGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogArGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.widget.PressAutoFitTextView) bindings[1]
            , (com.elrovio.widget.RatioConnerRelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.elrovio.widget.PressAutoFitTextView) bindings[4]
            , (com.elrovio.widget.MTVideoView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in the masks 0x11, 0x12 and 0x14 below, so this single bit
                // forces the image visibility, the action text and the title label to be rewritten
                // together.
                mDirtyFlags = 0x10L;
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
        // IDs 1 to 4 map to guideVisible, description, title and subtitle in that order. Unknown
        // IDs make the method return false.
        if (1 == variableId) {
            setGuideVisible((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuideVisible(@Nullable java.lang.Boolean GuideVisible) {
        // A null Boolean is accepted here. executeBindings later unboxes it to false, which hides
        // the image.
        this.guideVisible = GuideVisible;
        synchronized(this) {
            // Each setter owns one bit (0x1, 0x2, 0x4, 0x8), so the pass can tell which values
            // changed.
            mDirtyFlags |= 0x1L;
        }
        // The property ID passed here equals the variable ID used in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags inside one lock keeps a setter on another thread from
        // having its bit cleared before it is seen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox turns a null guideVisible into false, so the image becomes GONE rather than
        // throwing on unboxing.
        boolean visible = safeUnbox(this.guideVisible);
        // Example: after setGuideVisible(true) only 0x1 is set; 0x1 & 0x11 is non-zero, while 0x12
        // and 0x14 do not match, so only the image visibility changes.
        if ((dirtyFlags & 0x11L) != 0) {
            this.guideImage.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Runs when description (0x2) changed or on a full invalidation (0x10); a null description
        // is handed to the adapter unchanged.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, this.description);
        }
        // Example: after setTitle the flags are 0x4, and 0x4 & 0x14 is non-zero, so the title
        // label is the only view updated.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, this.title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guideVisible
        flag 1 (0x2L): description
        flag 2 (0x4L): title
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): null
    flag mapping end*/
}
