/*
 * Binds the help-selfie screen: twenty-four id-tagged views, two ViewStubs and an included
 * help_selfie_guide layout become typed superclass fields, and the FrameLayout root is held
 * privately. The included layout has its own binding. That binding is observed as local field 0,
 * and invalidate, pending checks and rebinds all reach it. A change reported by the included
 * binding sets dirty bit 0x2, and a full invalidate sets 0x1. executeBindings clears the mask,
 * rebinds the included layout, then rebinds each stub only if it has been inflated.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.activity_help_selfie: 26 view slots, no variables.
 */
public class HelpSelfieBindingImpl extends HelpSelfieBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 26 must equal the bindings array size passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // Index 0 means the include sits inside the root view; its tag "help_selfie_guide" is
        // bound into slot 21 with the given layout resource.
        sIncludes.setIncludes(0,
            new String[] {"help_selfie_guide"},
            new int[] {21},
            new int[] {R.layout.help_selfie_guide});
        // Slot 21 is skipped here because the include fills it; ids resume at 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preview_container, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.camera_mask, 3);
        sViewsWithIds.put(R.id.shutter_mask, 4);
        sViewsWithIds.put(R.id.flash_container, 5);
        sViewsWithIds.put(R.id.grid_mask, 6);
        sViewsWithIds.put(R.id.top_mask, 7);
        sViewsWithIds.put(R.id.left_mask, 8);
        sViewsWithIds.put(R.id.right_mask, 9);
        sViewsWithIds.put(R.id.help_image, 10);
        sViewsWithIds.put(R.id.grid_view, 11);
        sViewsWithIds.put(R.id.focus_image, 12);
        sViewsWithIds.put(R.id.focus_view, 13);
        sViewsWithIds.put(R.id.icon_view, 14);
        sViewsWithIds.put(R.id.camera_layout, 15);
        sViewsWithIds.put(R.id.title_text, 16);
        sViewsWithIds.put(R.id.tip_text, 17);
        sViewsWithIds.put(R.id.action_text, 18);
        sViewsWithIds.put(R.id.first_stub, 19);
        sViewsWithIds.put(R.id.second_stub, 20);
        sViewsWithIds.put(R.id.bottom_container, 22);
        sViewsWithIds.put(R.id.bottom_image, 23);
        sViewsWithIds.put(R.id.bottom_title, 24);
        sViewsWithIds.put(R.id.bottom_hint, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HelpSelfieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root, twenty-four ids, and the included binding at slot 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private HelpSelfieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which setContainedBinding later fills with the
        // included binding. Slots 19 and 20 are ViewStubs wrapped in proxies.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.elrovio.widget.CircleImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.elrovio.helpcapture.HelpSelfieGridView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.elrovio.camera.mvp.SimpleFocusView) bindings[13]
            , (com.elrovio.widget.IconFrontView) bindings[14]
            , (com.renvozo.library.camera.MTCameraLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[19])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[20])
            , (com.elrovio.beautyplus.databinding.HelpSelfieGuideBinding) bindings[21]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        // The root FrameLayout is not a superclass field, so it lives in mboundView0.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each proxy is linked to this binding so that a layout inflated from either stub is bound
        // with this binding as its parent.
        this.firstStub.setContainingBinding(this);
        this.secondStub.setContainingBinding(this);
        // Registers the included binding as observed local field 0. Its change notices then arrive
        // in onFieldChange, which must run before invalidateAll queues the first rebind.
        setContainedBinding(this.includedFilterBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the included binding too keeps it from holding stale values when this
        // screen is rebuilt.
        includedFilterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding is pending if either its own mask or the included binding has work, so a
        // caller waiting for both sees true until both are clear.
        if (includedFilterBinding.hasPendingBindings()) {
            return true;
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
        // Local field 0 is the included binding registered in the constructor; any other id
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedFilterBinding((com.elrovio.beautyplus.databinding.HelpSelfieGuideBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedFilterBinding(com.elrovio.beautyplus.databinding.HelpSelfieGuideBinding IncludedFilterBinding, int fieldId) {
        // Only field id 0 marks this binding dirty; for example, a notice with fieldId 0 sets bit
        // 0x2 and returns true, which asks for a rebind, while any other fieldId returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included binding is executed on every pass, whatever bits were set, so its pending
        // changes land together with this one.
        executeBindingsOn(includedFilterBinding);
        // A stub's proxy has no binding before inflation, so each check keeps the uninflated stub
        // from being touched.
        if (firstStub.getBinding() != null) {
            executeBindingsOn(firstStub.getBinding());
        }
        if (secondStub.getBinding() != null) {
            executeBindingsOn(secondStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): includedFilterBinding
    flag mapping end*/
}
