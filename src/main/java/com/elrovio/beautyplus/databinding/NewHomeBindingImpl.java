/*
 * Binds a home screen layout with 33 slots. Its rebind does more than reset a flag: when the
 * single dirty bit is set, executeBindings gives topDivider a shape background whose color comes
 * from R.color.color_FB5986. The constructor gathers the views through mapBindings and passes them
 * to the superclass in its parameter order. It then clears two binding tags, stores itself on the
 * root and calls invalidateAll, so the background is applied on the first scheduled rebind. Later
 * rebinds apply it again only after another invalidateAll, because nothing else in the class sets
 * the bit.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

public class NewHomeBindingImpl extends NewHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One id comes from a different package's R class, yet the indices still run 2 to 32
        // without gaps, leaving 0 and 1 to be filled from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srl_root, 2);
        sViewsWithIds.put(R.id.rv_content, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.vClickBarrier, 5);
        sViewsWithIds.put(com.miraclevision.fotoart.R.id.vTopMask, 6);
        sViewsWithIds.put(R.id.beauty_logo, 7);
        sViewsWithIds.put(R.id.iv_home_logo_beta, 8);
        sViewsWithIds.put(R.id.ivSetting, 9);
        sViewsWithIds.put(R.id.cv_premium, 10);
        sViewsWithIds.put(R.id.mGradientView, 11);
        sViewsWithIds.put(R.id.iv_diamond, 12);
        sViewsWithIds.put(R.id.tv_premium, 13);
        sViewsWithIds.put(R.id.tv_premium_off_collapse, 14);
        sViewsWithIds.put(R.id.tv_premium_off_expand, 15);
        sViewsWithIds.put(R.id.subcribe_banner, 16);
        sViewsWithIds.put(R.id.iv_new_home_subcribe_icon2, 17);
        sViewsWithIds.put(R.id.iv_new_home_subcribe_icon3, 18);
        sViewsWithIds.put(R.id.tv_new_home_subcribe, 19);
        sViewsWithIds.put(R.id.bottom_bar, 20);
        sViewsWithIds.put(R.id.bottom_bar_bg, 21);
        sViewsWithIds.put(R.id.line, 22);
        sViewsWithIds.put(R.id.go_camera, 23);
        sViewsWithIds.put(R.id.go_album_container, 24);
        sViewsWithIds.put(R.id.go_album, 25);
        sViewsWithIds.put(R.id.tv_go_album, 26);
        sViewsWithIds.put(R.id.go_mini_container, 27);
        sViewsWithIds.put(R.id.go_mini, 28);
        sViewsWithIds.put(R.id.tv_go_mini, 29);
        sViewsWithIds.put(R.id.miniapp_red_point, 30);
        sViewsWithIds.put(R.id.tv_mini_app_message, 31);
        sViewsWithIds.put(R.id.rrl_adsort, 32);
    }

    public NewHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 33 covers indices 0 to 32, the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private NewHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order. bindings[0], the root, is passed as a
        // RatioRelativeLayout in this list, so the root is also one of the superclass fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.view.View) bindings[21]
            , (com.elrovio.beautymain.widget.RoundCornerFrameLayout) bindings[10]
            , (com.elrovio.widget.PressImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (com.elrovio.widget.PressImageView) bindings[23]
            , (com.elrovio.widget.PressImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (com.elrovio.widget.IconFrontView) bindings[9]
            , (android.view.View) bindings[22]
            , (com.elrovio.widget.LinearGradient) bindings[11]
            , (android.view.View) bindings[30]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[32]
            , (com.elrovio.home.OutterRecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.elrovio.widget.PressAutoFitTextView) bindings[26]
            , (com.elrovio.widget.PressAutoFitTextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (com.elrovio.widget.BoldTextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Frees the tags on these two views once their bindings have been read.
        this.ratioFirst.setTag(null);
        this.topDivider.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 is what makes the next executeBindings reapply the topDivider
                // background.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings uses to reset them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id while storing nothing; the rebind depends only on the dirty
        // bit.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags inside one lock, so an invalidateAll that runs at the same
        // time is either seen in this pass or left for the next one, and is never lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after construction dirtyFlags is 0x1, so 0x1 & 0x1 is nonzero and the
        // background is set; a second pass with no invalidateAll in between reads 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            // The color is read from the resource through topDivider's context on each pass and is
            // not cached.
            app.binding.adapter.background.BackgroundHelper.setShapeBackground(this.topDivider, 0,androidx.databinding.ViewDataBinding.getColorFromResource(topDivider, R.color.color_FB5986), 0.0f,0,20.0f,0f,0f,0f,0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
