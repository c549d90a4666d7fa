/*
 * Fills a dialog layout from a DialogContentModel: a content text view and two press-text buttons
 * inside a constraint container. All five views carry binding tags, so no id map is needed and
 * they occupy slots 0 to 4. Setting the model with setVariable(2) or setSubscribeInfo marks flag 0
 * and schedules a rebind. executeBindings then copies the model's three strings into the views. On
 * a full refresh (flag 1) it also draws fixed shape backgrounds.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.dialog.subscribe.model.DialogContentModel;

import app.binding.adapter.background.BackgroundHelper;

public class DialogContentBinding extends DialogCommonSubscribeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Both are null because every view this binding needs is found by its binding tag, not by
        // id.
        includedLayouts = null;
        viewIdMap = null;
    }

    public DialogContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots; slot 0 is the root, which the parent receives as the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private DialogContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.elrovio.widget.PressTextView) bindings[4]
            , (com.elrovio.widget.PressTextView) bindings[3]
            );
        // Clears the tags that mapBindings used on all five bound views.
        this.constraintRoot.setTag(null);
        this.container.setTag(null);
        this.textContent.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 by itself is enough for executeBindings to draw the backgrounds and set
                // the texts.
                mDirtyFlags = 0x2L;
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
        // Variable id 2 is the model; any other id returns false and changes nothing. A value of
        // another type fails the cast with ClassCastException.
        if (2 == variableId) {
            setSubscribeInfo((DialogContentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscribeInfo(@Nullable DialogContentModel SubscribeInfo) {
        this.subscribeInfo = SubscribeInfo;
        synchronized(this) {
            // Flag 0 covers text updates only, so the backgrounds are not redrawn for a model
            // change.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2, so anything watching this binding sees the new model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. Bits set after this
            // point are handled in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogContentModel subscribeInfo = this.subscribeInfo;
        java.lang.String content = null;
        java.lang.String positiveText = null;
        java.lang.String negativeText = null;

        // 0x3 matches either bit. With a null model all three strings stay null, and the views are
        // then given null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (subscribeInfo != null) {
                    positiveText = subscribeInfo.getPositiveText();
                    content = subscribeInfo.getContent();
                    negativeText = subscribeInfo.getNegativeText();
                }
        }
        // The backgrounds depend on no variable, so they are drawn only on a full refresh.
        // Example: after construction the flags are 0x2, so both backgrounds and texts are
        // applied. A later setSubscribeInfo leaves 0x1; 0x1 & 0x2 is 0, so the backgrounds are
        // skipped while the texts are applied again.
        if ((dirtyFlags & 0x2L) != 0) {
            BackgroundHelper.setShapeBackground(this.constraintRoot, 0, getColorFromResource(this.constraintRoot, R.color.white), 0.0f, 0, 10.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            BackgroundHelper.setShapeBackground(this.positiveButton, 0, getColorFromResource(this.positiveButton, R.color.white), 0.5f, getColorFromResource(this.positiveButton, R.color.color_FB5986), 20.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            BackgroundHelper.setShapeBackground(this.negativeButton, 0, getColorFromResource(this.negativeButton, R.color.color_FB5986), 0.0f, 0, 20.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        // Uses the same mask as the read above, so the three strings read there are always applied
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textContent, content);
            TextViewBindingAdapter.setText(this.positiveButton, positiveText);
            TextViewBindingAdapter.setText(this.negativeButton, negativeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscribeInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
