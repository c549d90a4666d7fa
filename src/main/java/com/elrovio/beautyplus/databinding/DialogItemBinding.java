/*
 * Binds a dialog item layout to a CommonBuilder. setBuilder stores the builder and marks bit 0x1,
 * invalidateAll marks bit 0x2, and each call schedules executeBindings. That pass snapshots and
 * clears the flags under the lock. It then pushes the builder's title, message and button texts
 * into the views, showing the title and negative button only when their text is non-null. Bit 0x2
 * also reapplies the white shape background to contentView, so the background is set on
 * construction and invalidateAll but not when only the builder changes.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.dialog.common.CommonDialog.CommonBuilder;
import app.binding.adapter.background.BackgroundHelper;

public class DialogItemBinding extends DialogItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only iv_close is found by id, in slot 7. Slots 0 to 6 are views with binding
        // expressions, which mapBindings places by their binding tags.
        sViewsWithIds.put(R.id.iv_close, 7);
    }

    public DialogItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.elrovio.widget.PressTextView) bindings[6]
            , (com.elrovio.widget.PressTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            );
        // These seven views were matched by binding tag, so their tags are cleared once mapping is
        // done. iv_close, found by id, is not touched.
        this.iconImage.setTag(null);
        this.contentView.setTag(null);
        this.backgroundView.setTag(null);
        this.messageText.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, but executeBindings tests 0x3 for the text bindings. A full
                // invalidation therefore rebinds the builder's values as well as the background.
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
        // Only id 2 is routed to setBuilder, and any other id returns false. A non-null value of
        // another type makes the cast throw ClassCastException.
        if (2 == variableId) {
            setBuilder((CommonBuilder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBuilder(@Nullable CommonBuilder Item) {
        // executeBindings reads mBuilder once into a local, so the pass uses whichever builder was
        // stored last before it ran.
        this.mBuilder = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 2 changed, then schedules the rebind that applies the
        // new builder.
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
            // Snapshots and clears the flags under the lock, then binds outside it. A setBuilder
            // call during binding sets a bit again and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonBuilder item = mBuilder;
        java.lang.String itemNegativeText = null;
        java.lang.String itemTitleText = null;
        java.lang.String itemMessageText = null;
        int itemContentImageVisibility = 0;
        int itemTitleVisibility = 0;
        int itemNegativeVisibility = 0;
        boolean itemContentImageBoolean = false;
        java.lang.String itemPositiveText = null;

        // Example: after setBuilder the flags are 0x1. 0x1 & 0x3 is nonzero, so the texts rebind;
        // 0x1 & 0x2 is zero, so the background below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null builder every text stays null, so the title and negative button
                // become GONE and the message and positive texts are set to null.
                if (item != null) {
                    // read item.negativeText
                    itemNegativeText = item.getNegativeText();
                    // read item.titleText
                    itemTitleText = item.getTitle();
                    // read item.messageText
                    itemMessageText = item.getMessage();
                    // read item.positiveText
                    itemPositiveText = item.getPositiveText();
                }


                // read item.contentImageBoolean ? View.VISIBLE : View.GONE
                itemContentImageVisibility = ((itemContentImageBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (item.negativeText != null) ? View.VISIBLE : View.GONE
                itemNegativeVisibility = ((itemNegativeText != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (item.titleText != null) ? View.VISIBLE : View.GONE
                itemTitleVisibility = ((itemTitleText != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.iconImage.setVisibility(itemContentImageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, itemMessageText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, itemNegativeText);
            // The negative button is visible only when the builder supplies a negative text. For
            // example, null hides it, while "Cancel" shows it with that label.
            this.negativeButton.setVisibility(itemNegativeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, itemPositiveText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitleText);
            // The title follows the same rule: GONE for a null title, VISIBLE otherwise.
            this.titleText.setVisibility(itemTitleVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // Runs only when bit 0x2 is set, that is after invalidateAll. The color is read
                // from R.color.white through the view's resources.
                BackgroundHelper.setShapeBackground(this.contentView, 0, getColorFromResource(this.contentView, R.color.white), 0f, 0, 10.0f, 0f, 0f, 0f, 0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
