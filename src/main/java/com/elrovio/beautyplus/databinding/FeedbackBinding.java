/*
 * Concrete data binding for the feedback screen that finds fourteen views by id, plus the root,
 * and hands them to FeedbackBaseBinding. The static table gives each view id a slot in the array
 * that mapBindings fills from the root view. The private constructor casts each slot to the type
 * the base constructor expects. The layout binds no variables or observable fields, so a rebind
 * only clears the dirty flag and forwards to the binding of the stub's inflated layout, if there
 * is one.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautyplus.R;

public class FeedbackBinding extends FeedbackBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 14 and slot 0 holds the root, which is why mapBindings is asked for
        // 15 slots; for example send_btn lands in slot 12 and is cast to TextView in the private
        // constructor.
        sViewsWithIds.put(R.id.mCrashFeedContent, 1);
        sViewsWithIds.put(R.id.feed_email_address_content, 2);
        sViewsWithIds.put(R.id.feed_email_content_content, 3);
        sViewsWithIds.put(R.id.bar_prompt, 4);
        sViewsWithIds.put(R.id.feed_email_address_title, 5);
        sViewsWithIds.put(R.id.feed_email_content_tilte, 6);
        sViewsWithIds.put(R.id.textCount, 7);
        sViewsWithIds.put(R.id.tvSeekbarProgress, 8);
        sViewsWithIds.put(R.id.commttied_prompt, 9);
        sViewsWithIds.put(R.id.feed_back_bar, 10);
        sViewsWithIds.put(R.id.title_bar, 11);
        sViewsWithIds.put(R.id.send_btn, 12);
        sViewsWithIds.put(R.id.line_space, 13);
        sViewsWithIds.put(R.id.icon_back, 14);
    }

    public FeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the 15-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields the base class watches. Arguments follow the
        // base parameter order, not slot order. Slot 9 is a ViewStub, so it is wrapped in a
        // ViewStubProxy, and slot 0, the root, is passed as a FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , new ViewStubProxy((ViewStub) bindings[9])
            , (com.elrovio.camera.montage.CustomSeekbar) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.elrovio.widget.IconFrontView) bindings[14]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Linking the proxy to this binding lets the layout it inflates later be bound with the
        // same component, and lets executeBindings reach it.
        this.commttiedPrompt.setContainingBinding(this);
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on root so DataBindingUtil can find it from the view;
        // invalidateAll then queues the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, since there are no variables to track; requestRebind
                // is called outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag stays nonzero from invalidateAll until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding is null until the stub has been inflated, so the nested layout is only
        // rebound once it exists.
        if (commttiedPrompt.getBinding() != null) {
            executeBindingsOn(commttiedPrompt.getBinding());
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the call returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
