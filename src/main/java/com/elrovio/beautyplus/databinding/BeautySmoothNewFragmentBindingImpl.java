/*
 * Binds the 25-slot smooth-tool layout: the root FrameLayout in slot 0 stays private, slots 1 to
 * 23 go to the base class as typed views, and slot 24, a ViewStub, is wrapped in a ViewStubProxy.
 * The proxy is linked back to this binding so that, once the stub is inflated, its own binding is
 * driven from executeBindings here. Dirty state is one flag: the constructor sets it through
 * invalidateAll, and executeBindings clears it before forwarding to the inflated stub's binding,
 * if there is one.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.beauty_smooth_new_fragment: 25 view slots, no variables.
 */
public class BeautySmoothNewFragmentBindingImpl extends BeautySmoothNewFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot, and the slot order must match the casts passed to
        // super; for example R.id.radio_group lands in slot 16 and is cast to RadioGroup there, so
        // reordering either side breaks construction with a ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_layout, 1);
        sViewsWithIds.put(R.id.icon_front_view, 2);
        sViewsWithIds.put(R.id.constraint_layout, 3);
        sViewsWithIds.put(R.id.image_button, 4);
        sViewsWithIds.put(R.id.alpha_image_button, 5);
        sViewsWithIds.put(R.id.second_image_button, 6);
        sViewsWithIds.put(R.id.third_image_button, 7);
        sViewsWithIds.put(R.id.image_view, 8);
        sViewsWithIds.put(R.id.overlay_view, 9);
        sViewsWithIds.put(R.id.panel_layout, 10);
        sViewsWithIds.put(R.id.control_layout, 11);
        sViewsWithIds.put(R.id.separator_view, 12);
        sViewsWithIds.put(R.id.first_radio_button, 13);
        sViewsWithIds.put(R.id.second_radio_button, 14);
        sViewsWithIds.put(R.id.third_radio_button, 15);
        sViewsWithIds.put(R.id.radio_group, 16);
        sViewsWithIds.put(R.id.bottom_view, 17);
        sViewsWithIds.put(R.id.left_layout, 18);
        sViewsWithIds.put(R.id.right_layout, 19);
        sViewsWithIds.put(R.id.size_choose_view, 20);
        sViewsWithIds.put(R.id.title_view, 21);
        sViewsWithIds.put(R.id.smooth_path_view, 22);
        sViewsWithIds.put(R.id.magnifier_frame_view, 23);
        sViewsWithIds.put(R.id.stub_proxy, 24);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BeautySmoothNewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: slot 0 for the root plus the 24 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private BeautySmoothNewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 23 are cast to the view types the base constructor expects, in order; slot 24
        // is a ViewStub, which is replaced when it inflates, so it is wrapped in a ViewStubProxy
        // that follows the inflated view and its binding.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.elrovio.widget.IconFrontView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (com.elrovio.beautymain.widget.AlphaImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (com.elrovio.widget.IconFrontRadioButton) bindings[13]
            , (com.elrovio.widget.IconFrontRadioButton) bindings[14]
            , (com.elrovio.widget.IconFrontRadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.elrovio.beautymain.widget.SizeChooseView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.elrovio.beautymain.fragment.smooth.SmoothPathView) bindings[22]
            , (com.elrovio.beautymain.widget.MagnifierFrameView) bindings[23]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[24])
            );
        // Slot 0 is the root FrameLayout; it is held here instead of in the base class.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        // Links the proxy to this binding, so a binding created when the stub inflates has this
        // one as its parent.
        this.stubProxy.setContainingBinding(this);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets flag 0 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, because flag 0 is the only flag; the lock guards
                // mDirtyFlags, which executeBindings clears under the same lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // half-finished update is never seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the stub work, so a rebind requested meanwhile sets the flag again
            // instead of being lost.
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub has inflated and produced a binding; before that
        // there is nothing to forward.
        if (stubProxy.getBinding() != null) {
            executeBindingsOn(stubProxy.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
