/*
 * Binds the selfie-confirm screen: forty-one id-tagged views plus a ViewStub become typed
 * superclass fields, the FrameLayout root is kept privately, and one Boolean variable, selected,
 * can be set by id or through its setter. The dirty mask has two bits: 0x1 is set when selected
 * changes and 0x2 by a full invalidate. Either bit makes hasPendingBindings true until
 * executeBindings copies and clears the mask. The stub is wrapped in a ViewStubProxy that is
 * linked back to this binding, so rebinding passes on to whatever binding the stub holds once it
 * is inflated.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.fragment_selfieconfirm: 43 view slots.
 */
public class FragmentSelfieConfirmBindingImpl extends FragmentSelfieConfirmBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 42 in this order, and the private constructor reads the same
        // indexes. Slot 42 holds the ViewStub, and it must stay in step with the proxy built from
        // bindings[42].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.seek_bar, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
        sViewsWithIds.put(R.id.close_icon, 5);
        sViewsWithIds.put(R.id.back_container, 6);
        sViewsWithIds.put(R.id.save_text, 7);
        sViewsWithIds.put(R.id.layout_top, 8);
        sViewsWithIds.put(R.id.layout_bottom, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.back_icon, 11);
        sViewsWithIds.put(R.id.edit_container, 12);
        sViewsWithIds.put(R.id.confirm_text, 13);
        sViewsWithIds.put(R.id.frame_left, 14);
        sViewsWithIds.put(R.id.frame_right, 15);
        sViewsWithIds.put(R.id.name_text, 16);
        sViewsWithIds.put(R.id.hint_text, 17);
        sViewsWithIds.put(R.id.preview_image, 18);
        sViewsWithIds.put(R.id.actions_layout, 19);
        sViewsWithIds.put(R.id.tips_layout, 20);
        sViewsWithIds.put(R.id.share_image, 21);
        sViewsWithIds.put(R.id.saveLoadingView, 22);
        sViewsWithIds.put(R.id.top_bar, 23);
        sViewsWithIds.put(R.id.next_icon, 24);
        sViewsWithIds.put(R.id.share_container, 25);
        sViewsWithIds.put(R.id.shadow, 26);
        sViewsWithIds.put(R.id.skip_text, 27);
        sViewsWithIds.put(R.id.watermark, 28);
        sViewsWithIds.put(R.id.spacer, 29);
        sViewsWithIds.put(R.id.press_layout, 30);
        sViewsWithIds.put(R.id.label1, 31);
        sViewsWithIds.put(R.id.label2, 32);
        sViewsWithIds.put(R.id.label3, 33);
        sViewsWithIds.put(R.id.label4, 34);
        sViewsWithIds.put(R.id.buttons_layout, 35);
        sViewsWithIds.put(R.id.label5, 36);
        sViewsWithIds.put(R.id.label6, 37);
        sViewsWithIds.put(R.id.title_auto, 38);
        sViewsWithIds.put(R.id.footer_text, 39);
        sViewsWithIds.put(R.id.footer_divider_top, 40);
        sViewsWithIds.put(R.id.vs_filter_explain, 41);
        sViewsWithIds.put(R.id.stub_proxy, 42);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSelfieConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 slots are the 42 mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentSelfieConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casting is checked slot by slot: changing a view's type in the layout without changing
        // the matching cast throws ClassCastException here. The 0 means no local fields are
        // observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.elrovio.widget.IconFrontView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.elrovio.widget.PressStrokeTextView) bindings[7]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (com.elrovio.widget.IconFrontView) bindings[11]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[12]
            , (com.elrovio.widget.PressStrokeTextView) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (com.elrovio.widget.AutoFitTextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (com.elrovio.widget.SaveLoadingView) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.elrovio.widget.IconFrontView) bindings[24]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[25]
            , (android.view.View) bindings[26]
            , (com.elrovio.widget.PressStrokeTextView) bindings[27]
            , (com.elrovio.camera.beauty.WaterMarkImageView) bindings[28]
            , (android.widget.Space) bindings[29]
            , (com.elrovio.widget.PressRelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (com.elrovio.widget.AutoFitTextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[41]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[42])
            );
        // The root is not one of the superclass views, so it is kept in mboundView0.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Linking the proxy to this binding lets a layout inflated from the stub be bound with
        // this binding as its parent.
        this.stubProxy.setContainingBinding(this);
        setRootTag(root);
        // Queues the first rebind with flag 0x2. The all-ones starting value of mDirtyFlags is
        // overwritten before any rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, distinct from 0x1, which tracks selected.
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
        // Only id 1, the same id setSelected passes to notifyPropertyChanged, is accepted; any
        // other id returns false and changes nothing. A non-Boolean value throws
        // ClassCastException at the cast, while null passes through.
        if (1 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        // The value is stored in the superclass field before the flag is raised, so a rebind
        // triggered by the flag sees the new value.
        this.selected = Selected;
        synchronized(this) {
            // OR keeps any bit already pending; for example, 0x2 from invalidateAll plus this
            // gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Informs property-change callbacks registered on this binding that id 1 changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings; repeated calls before it runs are covered by the single dirty
        // mask.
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
            // The copy and reset happen under one lock, so a flag raised during this rebind stays
            // set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getBinding returns null until the stub is inflated, so before then the stub has nothing
        // to execute.
        if (stubProxy.getBinding() != null) {
            executeBindingsOn(stubProxy.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): null
    flag mapping end*/
}
