/*
 * Binds the photo edit screen. mapBindings fills a 39-slot array, 38 views by the ids in
 * sViewsWithIds plus the root in slot 0, and the private constructor passes them to the base class
 * in its parameter order. Slot 4 holds a ViewStub, wrapped in a ViewStubProxy (waterTipsStub) so
 * its layout can be inflated later. setContainingBinding ties that later binding to this one, and
 * executeBindings flushes the inflated binding in the same pass. No variables are bound, so the
 * dirty bit only marks that a pass is due.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class PhotoEditBinding extends PhotoEditBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 38. Each number is reused as an index in the private constructor,
        // so both must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_filter_explain, 1);
        sViewsWithIds.put(R.id.fl_container, 2);
        sViewsWithIds.put(R.id.source_image_view, 3);
        sViewsWithIds.put(R.id.vs_water_tips, 4);
        sViewsWithIds.put(R.id.tv_ai_beauty_debug, 5);
        sViewsWithIds.put(R.id.bottomOpt_container, 6);
        sViewsWithIds.put(R.id.back_container, 7);
        sViewsWithIds.put(R.id.back_btn, 8);
        sViewsWithIds.put(R.id.back_text, 9);
        sViewsWithIds.put(R.id.save_btn, 10);
        sViewsWithIds.put(R.id.saveLoadingView, 11);
        sViewsWithIds.put(R.id.edit_container, 12);
        sViewsWithIds.put(R.id.edit_btn, 13);
        sViewsWithIds.put(R.id.edit_text, 14);
        sViewsWithIds.put(R.id.share_container, 15);
        sViewsWithIds.put(R.id.share_btn, 16);
        sViewsWithIds.put(R.id.share_text, 17);
        sViewsWithIds.put(R.id.tv_montage_tip_container, 18);
        sViewsWithIds.put(R.id.tv_montage_tip, 19);
        sViewsWithIds.put(R.id.start_ai_beauty, 20);
        sViewsWithIds.put(R.id.ai_beauty_text, 21);
        sViewsWithIds.put(R.id.imageView2, 22);
        sViewsWithIds.put(R.id.ll_ai_beauty_tips, 23);
        sViewsWithIds.put(R.id.tv_ai_beauty_tips, 24);
        sViewsWithIds.put(R.id.ai_adjustment_container, 25);
        sViewsWithIds.put(R.id.v_ai_logo, 26);
        sViewsWithIds.put(R.id.tv_beauty_title, 27);
        sViewsWithIds.put(R.id.tv_progress, 28);
        sViewsWithIds.put(R.id.ai_beauty_seek_bar, 29);
        sViewsWithIds.put(R.id.tv_natural, 30);
        sViewsWithIds.put(R.id.tv_smooth, 31);
        sViewsWithIds.put(R.id.tv_perclein, 32);
        sViewsWithIds.put(R.id.ll_ai_bottom_menu, 33);
        sViewsWithIds.put(R.id.ibtn_beauty_cancel, 34);
        sViewsWithIds.put(R.id.ibtn_beauty_apply, 35);
        sViewsWithIds.put(R.id.share_mask, 36);
        sViewsWithIds.put(R.id.fragment_save_share, 37);
        sViewsWithIds.put(R.id.clickBarrier, 38);
    }

    public PhotoEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 sizes the array for slots 0 to 38; a new id at slot 39 would need 40 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private PhotoEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order. For example, slot 25 comes
        // first and slot 1 second to last, while slot 4 is wrapped rather than cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.SeekBar) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (com.elrovio.widget.IconFrontView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.elrovio.widget.PressStrokeTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[38]
            , (com.elrovio.widget.IconFrontView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.elrovio.widget.PressStrokeTextView) bindings[14]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[37]
            , (com.elrovio.widget.AutoFitTextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[10]
            , (com.elrovio.widget.SaveLoadingView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.elrovio.widget.IconFrontView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[36]
            , (com.elrovio.widget.PressStrokeTextView) bindings[17]
            , (com.elrovio.camera.beauty.WaterMarkImageView) bindings[3]
            , (com.elrovio.widget.PressRelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (com.elrovio.widget.AutoFitTextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
            );
        // Clears the root's tag; setRootTag below stores this binding on root.
        this.rootLayout.setTag(null);
        // Links the proxy to this binding. When the stub is inflated, the proxy uses this
        // binding's component to create the child binding.
        this.waterTipsStub.setContainingBinding(this);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Accepts any id and returns true without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears only this binding's flag; the stub's binding keeps its own flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // the water tips stub only has a binding once it has been inflated
        if (waterTipsStub.getBinding() != null) {
            // Flushes the inflated layout's pending bindings during this pass rather than leaving
            // them to a separate rebind.
            executeBindingsOn(waterTipsStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
