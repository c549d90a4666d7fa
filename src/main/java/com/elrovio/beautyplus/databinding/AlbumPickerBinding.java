/*
 * Wraps an already inflated view tree as a data binding: the public constructor collects 34 view
 * slots with mapBindings, and the private one casts each slot to its widget type, hands them to
 * the parent constructor, tags the root and schedules a first rebind. No variables or observable
 * fields exist. A rebind therefore only clears the dirty flag and, once the ViewStub in slot 12
 * has inflated a layout with its own binding, runs that nested binding too.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautyplus.R;

public class AlbumPickerBinding extends AlbumPickerLayout {

    /**
     * No layouts are included, so mapBindings gets null here and creates no nested bindings from
     * includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, and mapBindings stores the view with
     * that id at that slot. For example, R.id.rv_album lands in bindings[13] and is passed on as
     * the RecyclerView argument. Slot 0 is not listed because it holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_top_bar, 1);
        sViewsWithIds.put(R.id.iv_cancel, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.cb_album_title, 4);
        sViewsWithIds.put(R.id.rl_function, 5);
        sViewsWithIds.put(R.id.iv_menu, 6);
        sViewsWithIds.put(R.id.tv_all, 7);
        sViewsWithIds.put(R.id.ll_bottom_container, 8);
        sViewsWithIds.put(R.id.fl_ad_container, 9);
        sViewsWithIds.put(R.id.nav_ad_container, 10);
        sViewsWithIds.put(R.id.piv_report_enter, 11);
        sViewsWithIds.put(R.id.vb_puzzle, 12);
        sViewsWithIds.put(R.id.rv_album, 13);
        sViewsWithIds.put(R.id.sb_album, 14);
        sViewsWithIds.put(R.id.tv_remove, 15);
        sViewsWithIds.put(R.id.hd_selected_view, 16);
        sViewsWithIds.put(R.id.hd_selected_count, 17);
        sViewsWithIds.put(R.id.ll_empty, 18);
        sViewsWithIds.put(R.id.tv_empty, 19);
        sViewsWithIds.put(R.id.ll_album_bucket_tip, 20);
        sViewsWithIds.put(R.id.sp_compare_tips_right, 21);
        sViewsWithIds.put(R.id.album_selector, 22);
        sViewsWithIds.put(R.id.album_selector_content, 23);
        sViewsWithIds.put(R.id.tv_mask, 24);
        sViewsWithIds.put(R.id.ll_puzzle, 25);
        sViewsWithIds.put(R.id.tv_puzzle, 26);
        sViewsWithIds.put(R.id.iv_puzzle, 27);
        sViewsWithIds.put(R.id.puzzle_tip, 28);
        sViewsWithIds.put(R.id.tv_puzzle_tip, 29);
        sViewsWithIds.put(R.id.iv_tips, 30);
        sViewsWithIds.put(R.id.v_animate_bg, 31);
        sViewsWithIds.put(R.id.iv_animate, 32);
        sViewsWithIds.put(R.id.fl_container, 33);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Bit 0x1 is the only dirty bit used here, and 0 means nothing is waiting to rebind. The -1
     * start value is replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    public AlbumPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array size, one more than the highest slot, 33, so every mapped index fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private AlbumPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent there are no observable local fields to watch. Each cast picks a
        // slot by number, so the arguments must follow the parent constructor's order, not the
        // slot order.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[22]
                , (android.widget.FrameLayout) bindings[23]
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[33]
                , (com.elrovio.widget.PressTextView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[25]
                , (com.renvozo.hwbusinesskit.core.widget.NativeAdView) bindings[10]
                , (com.elrovio.widget.PressImageView) bindings[11]
                , (android.widget.RelativeLayout) bindings[28]
                , (android.widget.RelativeLayout) bindings[5]
                , (com.elrovio.widget.CompatShadowToolBar) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (com.elrovio.widget.CommonScrollbar) bindings[14]
                , (android.widget.Space) bindings[21]
                , (com.elrovio.widget.PressImageView) bindings[7]
                , (android.widget.TextView) bindings[19]
                , (android.view.View) bindings[24]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[29]
                , (com.elrovio.widget.PressTextView) bindings[15]
                , (android.view.View) bindings[31]
                , new ViewStubProxy((android.view.ViewStub) bindings[12])
        );
        // Slot 0 is the root FrameLayout, which the parent does not receive, so this class keeps
        // it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag left on the root after mapping.
        this.mboundView0.setTag(null);
        // Hands the stub proxy this binding, so that when vb_puzzle inflates, the proxy can bind
        // the new layout with this binding's component.
        this.puzzlePanelStub.setContainingBinding(this);
        // Marks the root view so DataBindingUtil can later return this binding for it.
        setRootTag(root);
        // Comes last so the dirty bit is set and the first rebind requested only after every field
        // is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized because the dirty flags can be read and written from other threads while a
        // rebind is pending.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind for later instead of running executeBindings now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The base class skips executeBindings when this returns false.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is reported as set while nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Because the flag is cleared first, an invalidateAll that arrives during this pass
            // sets the bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub inflates, so the nested rebind is skipped before
        // then.
        if (puzzlePanelStub.getBinding() != null) {
            executeBindingsOn(puzzlePanelStub.getBinding());
        }
    }
}
