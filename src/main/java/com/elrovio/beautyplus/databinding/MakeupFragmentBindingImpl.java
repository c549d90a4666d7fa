/*
 * Binds fragment_beauty_makeup, a root FrameLayout over twenty-eight views with ids, including
 * three RecyclerViews, two seek bars and a ViewStub. mapBindings fills twenty-nine slots, and the
 * constructor casts slots 1 to 28 in id order into MakeupFragmentBinding. Slot 27 is wrapped in a
 * ViewStubProxy, and this binding is set as the proxy's containing binding. The binding has no
 * variables of its own: executeBindings clears its dirty bit and then, if the stub has been
 * inflated and produced a binding, runs that binding's pending work as part of the same pass.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.fragment_beauty_makeup: 29 view slots, no variables.
 */
public class MakeupFragmentBindingImpl extends MakeupFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of these puts, so stub_proxy is slot 27 and x_seek_bar slot 28;
        // slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ratio_root_layout, 1);
        sViewsWithIds.put(R.id.bottom_toolbar, 2);
        sViewsWithIds.put(R.id.no_face_layout, 3);
        sViewsWithIds.put(R.id.content_frame, 4);
        sViewsWithIds.put(R.id.back_button, 5);
        sViewsWithIds.put(R.id.confirm_button, 6);
        sViewsWithIds.put(R.id.compare_button, 7);
        sViewsWithIds.put(R.id.undo_button, 8);
        sViewsWithIds.put(R.id.preview_image, 9);
        sViewsWithIds.put(R.id.toolbar_layout, 10);
        sViewsWithIds.put(R.id.slider_container, 11);
        sViewsWithIds.put(R.id.ratio_bottom_layout, 12);
        sViewsWithIds.put(R.id.top_bar_layout, 13);
        sViewsWithIds.put(R.id.makeup_recycler_view, 14);
        sViewsWithIds.put(R.id.style_recycler_view, 15);
        sViewsWithIds.put(R.id.color_recycler_view, 16);
        sViewsWithIds.put(R.id.strength_seek_bar, 17);
        sViewsWithIds.put(R.id.custom_seek_bar, 18);
        sViewsWithIds.put(R.id.title_text, 19);
        sViewsWithIds.put(R.id.subtitle_text, 20);
        sViewsWithIds.put(R.id.reset_text, 21);
        sViewsWithIds.put(R.id.tip_text, 22);
        sViewsWithIds.put(R.id.transparent_overlay, 23);
        sViewsWithIds.put(R.id.face_tip_view, 24);
        sViewsWithIds.put(R.id.divider_view, 25);
        sViewsWithIds.put(R.id.shadow_view, 26);
        sViewsWithIds.put(R.id.stub_proxy, 27);
        sViewsWithIds.put(R.id.x_seek_bar, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MakeupFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-nine slots: the root plus twenty-eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private MakeupFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order has to match the slot order; three of these slots, 1, 3 and 12, are
        // RatioRelativeLayouts, and the three RecyclerViews are 14 to 16.
        super(bindingComponent, root, 0
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (com.elrovio.beautymain.widget.AlphaImageButton) bindings[8]
            , (com.elrovio.widget.PressImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.SeekBar) bindings[17]
            , (com.elrovio.camera.montage.CustomSeekbar) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (com.elrovio.widget.TransparentView) bindings[23]
            , (com.elrovio.beautymain.widget.UpShowView) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[27])
            , (com.elrovio.widget.XSeekBar) bindings[28]
            );
        // The root is held privately here instead of being passed to the parent class.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Links the stub to this binding, so a layout inflated from it is bound with this
        // binding's component and its binding can be reached through the proxy.
        this.stubProxy.setContainingBinding(this);
        setRootTag(root);
        // Set up last, after the stub proxy is linked, so the first rebind can reach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x1, the single dirty bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared for this layout; any id returns true and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset first, so the flags are clear before the inflated stub's binding runs.
            mDirtyFlags = 0;
        }
        // getBinding is null until the stub has been inflated into a layout with a binding, and in
        // that case nothing is forwarded.
        if (stubProxy.getBinding() != null) {
            // Runs the stub binding's pending bindings now, in the same pass as this one.
            executeBindingsOn(stubProxy.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
