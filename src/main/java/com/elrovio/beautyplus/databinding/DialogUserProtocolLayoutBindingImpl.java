/*
 * Pushes three Boolean inputs onto the views of the user-protocol dialog layout. One input
 * switches textContent between visible and gone, one switches both option texts, and one sets
 * textContent's selected state. Each setter stores its value, sets its own dirty bit, notifies
 * observers under the same id that setVariable accepts, and requests a rebind. executeBindings
 * then updates only the views whose bit, or the invalidate-all bit 0x8, is set. The flag word is
 * read and written under the object's lock, so a setter running on another thread does not lose
 * its bit.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.dialog_user_protocol_layout: showCheckbox shows the agree line, isChecked selects it,
 * isEu shows the two decision options.
 */
public class DialogUserProtocolLayoutBindingImpl extends DialogUserProtocolLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_agree, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.text_content, 3);
        sViewsWithIds.put(R.id.text_option1, 4);
        sViewsWithIds.put(R.id.text_option2, 5);
        sViewsWithIds.put(R.id.view_divider, 6);
    }

    public DialogUserProtocolLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0 and the six ids above in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogUserProtocolLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order rather than slot order,
        // which is why bindings[1] comes before the root in bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.layoutProtocol.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every mask that executeBindings tests, so a full invalidate
                // refreshes all three view groups in one pass.
                mDirtyFlags = 0x8L;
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
        // Ids 1, 2 and 3 match the property ids the setters notify. A value that is not a Boolean
        // throws ClassCastException at the cast.
        if (1 == variableId) {
            setShowCheckbox((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setIsEu((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setIsChecked((java.lang.Boolean) variable);
        }
        else {
            // An unknown id leaves every field untouched and returns false, telling the caller the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowCheckbox(@Nullable java.lang.Boolean ShowCheckbox) {
        this.mShowCheckbox = ShowCheckbox;
        synchronized(this) {
            // OR keeps any bits set by other setters that have not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setIsEu(@Nullable java.lang.Boolean IsEu) {
        this.mIsEu = IsEu;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setIsChecked(@Nullable java.lang.Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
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
            // Copying the word and then clearing it under the lock means a setter that runs during
            // this pass sets a fresh bit for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox turns a null Boolean into false. An unset or null input therefore hides
        // textContent or the options, and leaves textContent unselected.
        boolean showCheckbox = safeUnbox(mShowCheckbox);
        boolean isEu = safeUnbox(mIsEu);
        boolean isChecked = safeUnbox(mIsChecked);
        // 0x9 is showCheckbox's bit 0x1 plus 0x8. For example, setIsEu alone leaves the flags at
        // 0x2, so only the 0xa branch runs and textContent keeps its current visibility.
        if ((dirtyFlags & 0x9L) != 0) {
            this.textContent.setVisibility(showCheckbox ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.textOption1.setVisibility(isEu ? android.view.View.VISIBLE : android.view.View.GONE);
            this.textOption2.setVisibility(isEu ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // 0xc is isChecked's bit 0x4 plus the invalidate-all bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            this.textContent.setSelected(isChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showCheckbox
        flag 1 (0x2L): isEu
        flag 2 (0x4L): isChecked
        flag 3 (0x8L): null
    flag mapping end*/
}
