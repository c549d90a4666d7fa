/*
 * Wires a layout of twelve id-tagged views under a root FrameLayout to its parent binding class,
 * and tracks one dirty-flag word. The public constructor calls mapBindings to fill a 13-slot view
 * array. The private constructor casts the slots to the parent's field types, tags the root with
 * this binding and schedules a first rebind. The layout has no variables and no expressions, so a
 * rebind only clears the dirty flag.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class AiSubscribeBinding extends GaldaRixContainerLayoutBinding {

    /**
     * There are no included layouts, so mapBindings receives null for that argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 12 and the array size passed below is 13.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ai_progress, 1);
        viewIdMap.put(R.id.ai_prompt_text, 2);
        viewIdMap.put(R.id.ai_beauty_loading_cancel_old, 3);
        viewIdMap.put(R.id.tv_times, 4);
        viewIdMap.put(R.id.tv_ai_subscribe_title, 5);
        viewIdMap.put(R.id.tv_ai_subscribe_feature, 6);
        viewIdMap.put(R.id.tv_ai_subscribe_feature_1, 7);
        viewIdMap.put(R.id.tv_ai_subscribe_feature_2, 8);
        viewIdMap.put(R.id.tv_ai_beauty_subscribe, 9);
        viewIdMap.put(R.id.ai_beauty_loading_cancel, 10);
        viewIdMap.put(R.id.fl_ad_container, 11);
        viewIdMap.put(R.id.nav_ad_container, 12);
    }

    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public AiSubscribeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills 13 slots. An id absent from the inflated
        // layout leaves its slot null, and the casts below pass that null on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }
    private AiSubscribeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The views follow the parent constructor's
        // order, not slot order; slot 10 goes first, then slot 3.
        super(bindingComponent, root, 0
            , (com.elrovio.beautymain.widget.AlphaImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.renvozo.hwbusinesskit.core.widget.NativeAdView) bindings[12]
            , (com.elrovio.widget.PressTextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the lookup tag that mapBindings read on the root frame. setRootTag then stores
        // this binding on the root view so it can be found from the view.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Sets the single flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only one mapped. While it is set, hasPendingBindings returns true
                // until executeBindings runs.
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
        // No variables are declared, so nothing is stored and true comes back for every id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to evaluate, clearing the flag is the whole rebind and ends the pending
        // state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
