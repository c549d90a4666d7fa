/*
 * Binds the confirm screen layout: 49 typed views, a private FrameLayout root, a ViewStub wrapped
 * in a ViewStubProxy, and one variable, confirmEnabled. mapBindings fills 51 slots from
 * sViewsWithIds, with slot 0 the root and slot 50 the stub. Setting the variable through
 * setConfirmEnabled or setVariable stores it, sets bit 0x1, notifies observers and requests a
 * rebind, while invalidateAll uses bit 0x2. executeBindings resets the flags and, only once the
 * stub has a binding, runs that nested binding's pending work; no view here is written from
 * confirmEnabled.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.fragment_confirm: 51 view slots.
 */
public class FragmentConfirmBindingImpl extends FragmentConfirmBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifty ids fill slots 1 to 50 in order, and slot N is cast to the Nth view argument of
        // the super call, so inserting an entry means renumbering every later slot and its
        // matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_root, 1);
        sViewsWithIds.put(R.id.seek_bar, 2);
        sViewsWithIds.put(R.id.primary_text, 3);
        sViewsWithIds.put(R.id.secondary_text, 4);
        sViewsWithIds.put(R.id.icon_front, 5);
        sViewsWithIds.put(R.id.back_container, 6);
        sViewsWithIds.put(R.id.stroke_text, 7);
        sViewsWithIds.put(R.id.ratio_layout, 8);
        sViewsWithIds.put(R.id.constraint_content, 9);
        sViewsWithIds.put(R.id.divider_view, 10);
        sViewsWithIds.put(R.id.icon_front_secondary, 11);
        sViewsWithIds.put(R.id.edit_container, 12);
        sViewsWithIds.put(R.id.stroke_text_secondary, 13);
        sViewsWithIds.put(R.id.frame_left, 14);
        sViewsWithIds.put(R.id.frame_right, 15);
        sViewsWithIds.put(R.id.auto_fit_text, 16);
        sViewsWithIds.put(R.id.confirm_text, 17);
        sViewsWithIds.put(R.id.icon_front_tertiary, 18);
        sViewsWithIds.put(R.id.image_view, 19);
        sViewsWithIds.put(R.id.gradient, 20);
        sViewsWithIds.put(R.id.linear_first, 21);
        sViewsWithIds.put(R.id.linear_second, 22);
        sViewsWithIds.put(R.id.linear_third, 23);
        sViewsWithIds.put(R.id.linear_fourth, 24);
        sViewsWithIds.put(R.id.relative_layout, 25);
        sViewsWithIds.put(R.id.image_view_secondary, 26);
        sViewsWithIds.put(R.id.saveLoadingView, 27);
        sViewsWithIds.put(R.id.relative_layout_secondary, 28);
        sViewsWithIds.put(R.id.icon_front_quaternary, 29);
        sViewsWithIds.put(R.id.share_container, 30);
        sViewsWithIds.put(R.id.divider_secondary, 31);
        sViewsWithIds.put(R.id.stroke_text_third, 32);
        sViewsWithIds.put(R.id.water_mark_image, 33);
        sViewsWithIds.put(R.id.space, 34);
        sViewsWithIds.put(R.id.press_layout, 35);
        sViewsWithIds.put(R.id.text_first, 36);
        sViewsWithIds.put(R.id.text_second, 37);
        sViewsWithIds.put(R.id.text_third, 38);
        sViewsWithIds.put(R.id.text_fourth, 39);
        sViewsWithIds.put(R.id.text_fifth, 40);
        sViewsWithIds.put(R.id.text_sixth, 41);
        sViewsWithIds.put(R.id.linear_fifth, 42);
        sViewsWithIds.put(R.id.text_seventh, 43);
        sViewsWithIds.put(R.id.text_eighth, 44);
        sViewsWithIds.put(R.id.text_ninth, 45);
        sViewsWithIds.put(R.id.text_tenth, 46);
        sViewsWithIds.put(R.id.auto_fit_text_secondary, 47);
        sViewsWithIds.put(R.id.text_eleventh, 48);
        sViewsWithIds.put(R.id.divider_tertiary, 49);
        // Slot 50 is a ViewStub; below, it is wrapped in a ViewStubProxy instead of being passed
        // as a plain view.
        sViewsWithIds.put(R.id.view_stub, 50);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 is one more than the highest slot used, 50.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private FragmentConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: confirmEnabled is a plain variable, not an observed field, so
        // onFieldChange never sees it.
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
            , (com.elrovio.widget.IconFrontView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (com.elrovio.widget.LinearGradient) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (com.elrovio.widget.SaveLoadingView) bindings[27]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.elrovio.widget.IconFrontView) bindings[29]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[30]
            , (android.view.View) bindings[31]
            , (com.elrovio.widget.PressStrokeTextView) bindings[32]
            , (com.elrovio.camera.beauty.WaterMarkImageView) bindings[33]
            , (android.widget.Space) bindings[34]
            , (com.elrovio.widget.PressRelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (com.elrovio.widget.AutoFitTextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.view.View) bindings[49]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[50])
            );
        // The root has no field in the base class, so it is kept privately and its tag is cleared
        // after mapping.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the proxy to this binding so that a layout later inflated from the stub has a
        // parent binding; executeBindings reaches that binding through viewStub.
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 belongs to confirmEnabled here, so the full-rebind bit moves to 0x2.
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
        // Id 1 is the only variable id this binding accepts; any other id leaves the value
        // untouched and returns false. The cast throws ClassCastException if variable is not a
        // Boolean, while null passes through.
        if (1 == variableId) {
            setConfirmEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirmEnabled(@Nullable java.lang.Boolean ConfirmEnabled) {
        // The value is stored before the flag is set and the rebind requested; null is accepted
        // and stored as is.
        this.confirmEnabled = ConfirmEnabled;
        synchronized(this) {
            // ORs into the flags, so 0x2 left by the constructor plus a set gives 0x3 until the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change listeners that property 1 changed; super.requestRebind
        // then schedules the next pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The variable is not observed through fields, so this returns false for every
        // notification.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step, so a set arriving after this
            // point marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getBinding is null until the stub inflates a layout that has a binding, so the nested
        // pass is skipped before then.
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): confirmEnabled
        flag 1 (0x2L): null
    flag mapping end*/
}
