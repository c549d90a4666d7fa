/*
 * Binds the new movie confirm fragment's layout, resolving 41 mapped views plus the FrameLayout
 * root into a 42-slot array at construction. Slots 1 to 41 go to the parent constructor in slot
 * order, and the root is kept privately. The layout declares one variable, a Boolean named
 * confirmed, which can be set directly or through setVariable with id 1. Setting it raises dirty
 * flag 0x1, notifies observers and schedules a pass, while invalidateAll raises flag 0x2;
 * executeBindings takes a snapshot of the flags and clears them.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.fragment_new_movie_confirm: 42 view slots.
 */
public class NewMovieConfirmBindingImpl extends NewMovieConfirmBinding  {

    /**
     * No included layouts, so no child bindings are created during mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns each id a slot from 1 to 41; the highest slot, 41 for R.id.seek_bar, sets the
        // array size of 42 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.back_container, 2);
        sViewsWithIds.put(R.id.press_text, 3);
        sViewsWithIds.put(R.id.ratio_layout, 4);
        sViewsWithIds.put(R.id.frame_layout, 5);
        sViewsWithIds.put(R.id.constraint_layout, 6);
        sViewsWithIds.put(R.id.click_barrier, 7);
        sViewsWithIds.put(R.id.edit_btn, 8);
        sViewsWithIds.put(R.id.share_container, 9);
        sViewsWithIds.put(R.id.press_text2, 10);
        sViewsWithIds.put(R.id.edit_container, 11);
        sViewsWithIds.put(R.id.flare_btn, 12);
        sViewsWithIds.put(R.id.ratio_layout3, 13);
        sViewsWithIds.put(R.id.press_text3, 14);
        sViewsWithIds.put(R.id.flare_container, 15);
        sViewsWithIds.put(R.id.share_btn, 16);
        sViewsWithIds.put(R.id.iv_subscribe, 17);
        sViewsWithIds.put(R.id.lg_premium_tips_bg, 18);
        sViewsWithIds.put(R.id.linear_layout2, 19);
        sViewsWithIds.put(R.id.linear_layout3, 20);
        sViewsWithIds.put(R.id.ratio_layout4, 21);
        sViewsWithIds.put(R.id.rl_blur_container, 22);
        sViewsWithIds.put(R.id.rl_floating, 23);
        sViewsWithIds.put(R.id.rv_flare, 24);
        sViewsWithIds.put(R.id.image_view2, 25);
        sViewsWithIds.put(R.id.save_loading_view, 26);
        sViewsWithIds.put(R.id.rl_premium_tips_container, 27);
        sViewsWithIds.put(R.id.icon_front5, 28);
        sViewsWithIds.put(R.id.ratio_layout5, 29);
        sViewsWithIds.put(R.id.share_mask, 30);
        sViewsWithIds.put(R.id.press_text4, 31);
        sViewsWithIds.put(R.id.source_image_view, 32);
        sViewsWithIds.put(R.id.tv_discount_title, 33);
        sViewsWithIds.put(R.id.tv_tips, 34);
        sViewsWithIds.put(R.id.tv_floating, 35);
        sViewsWithIds.put(R.id.text_view3, 36);
        sViewsWithIds.put(R.id.text_view4, 37);
        sViewsWithIds.put(R.id.text_view5, 38);
        sViewsWithIds.put(R.id.view3, 39);
        sViewsWithIds.put(R.id.view4, 40);
        sViewsWithIds.put(R.id.seek_bar, 41);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NewMovieConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 slots are the root in slot 0 plus the 41 mapped ids; a count below 42 would leave no
        // room for slot 41.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private NewMovieConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order, so the first argument is bindings[1], the IconFrontView
        // mapped from R.id.back_btn. Every cast must match the class the layout declares for that
        // id.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.IconFrontView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.elrovio.widget.PressStrokeTextView) bindings[3]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (com.elrovio.widget.IconFrontView) bindings[8]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[9]
            , (com.elrovio.widget.PressStrokeTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (com.elrovio.widget.IconFrontView) bindings[12]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[13]
            , (com.elrovio.widget.PressStrokeTextView) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (com.elrovio.widget.IconFrontView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (com.elrovio.widget.LinearGradient) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (com.elrovio.widget.SaveLoadingView) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.elrovio.widget.IconFrontView) bindings[28]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[29]
            , (android.view.View) bindings[30]
            , (com.elrovio.widget.PressStrokeTextView) bindings[31]
            , (com.elrovio.camera.beauty.WaterMarkImageView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (com.elrovio.widget.StrokeTextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[40]
            , (com.elrovio.widget.XSeekBar) bindings[41]
            );
        // The root is not a public field, so it is held here, its layout tag is cleared, and then
        // setRootTag attaches this binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the rebind-everything flag; it replaces the all-ones starting
                // value, so right after construction mDirtyFlags is 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever either flag is set. For example, a call to setConfirmed right after
            // construction makes the flags 0x3 until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts at true and is turned false only when the id is not the one variable this layout
        // declares.
        boolean variableSet = true;
        // Id 1 is the only variable id handled here; it is the same id that setConfirmed passes to
        // notifyPropertyChanged.
        if (1 == variableId) {
            // The cast accepts null, but any object that is not a Boolean throws a
            // ClassCastException.
            setConfirmed((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirmed(@Nullable java.lang.Boolean Confirmed) {
        // Stores the value in the inherited confirmed field before raising the flag, so a pass
        // that runs after the flag is set sees the new value.
        this.confirmed = Confirmed;
        synchronized(this) {
            // ORs in flag 0 rather than assigning it, so a pending full rebind (0x2) is kept
            // together with the new flag.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that property id 1 has changed.
        notifyPropertyChanged(1);
        // Asks the library to schedule executeBindings, so several setters called before the next
        // frame lead to a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside one synchronized block, so a setter running on
        // another thread either lands in this snapshot or raises the flags again for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): confirmed
        flag 1 (0x2L): null
    flag mapping end*/
}
