/*
 * Connects a layout's views to typed fields, including a nested binding for one included layout
 * and a proxy for one view stub. mapBindings fills a 20-slot array from both sViewsWithIds and the
 * include table, so slot 2 already holds the nested BeautySubmoduleNewBottomBarBinding. Dirty bit
 * 0x1 marks a change in that nested binding, and 0x2 marks a full rebind. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all pass through to the nested
 * binding, so the two stay in step. The stub's binding runs only after the stub has inflated.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.elrovio.beautymain.taller.CompoundEffectPreview;
import com.elrovio.beautymain.taller.ThumbSeekBar;
import com.elrovio.beautymain.widget.AlphaImageButton;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.PressAutoFitTextView;
import com.elrovio.widget.XSeekBar;

public class BeautyHeightenBinding extends BeautyHeighten2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The view in slot 1 hosts one include of beauty_submodule_new_bottom_bar, whose binding
        // goes in slot 2. IncludedLayouts(20) matches the 20 slots, indices 0 to 19.
        sIncludes.setIncludes(1,
                new String[]{"beauty_submodule_new_bottom_bar"},
                new int[]{2},
                new int[]{R.layout.beauty_submodule_new_bottom_bar});
        // IDs fill slots 3 to 19; slots 0 to 2 are filled through tags and the include table
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stretch_view_container, 3);
        sViewsWithIds.put(R.id.view_heighten, 4);
        sViewsWithIds.put(R.id.ibtn_beauty_help, 5);
        sViewsWithIds.put(R.id.vs_show_help_tips, 6);
        sViewsWithIds.put(R.id.ibtn_beauty_contrast, 7);
        sViewsWithIds.put(R.id.button_reset, 8);
        sViewsWithIds.put(R.id.heighten_bottom_menu_bar, 9);
        sViewsWithIds.put(R.id.seekbar_container, 10);
        sViewsWithIds.put(R.id.tv_ori_old, 11);
        sViewsWithIds.put(R.id.heighten_seekbar, 12);
        sViewsWithIds.put(R.id.tv_hei_old, 13);
        sViewsWithIds.put(R.id.xsb, 14);
        sViewsWithIds.put(R.id.tv_ori_new, 15);
        sViewsWithIds.put(R.id.tv_hei_new, 16);
        sViewsWithIds.put(R.id.rl_bubble, 17);
        sViewsWithIds.put(R.id.iv_bubble, 18);
        sViewsWithIds.put(R.id.tv_progress, 19);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public BeautyHeightenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private BeautyHeightenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0, which onFieldChange treats as the
        // bottom-bar binding.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (PressAutoFitTextView) bindings[8]
            , (RelativeLayout) bindings[9]
            , (ThumbSeekBar) bindings[12]
            , (ImageButton) bindings[7]
            , (AlphaImageButton) bindings[5]
            , (ImageView) bindings[18]
            , (BeautySubmoduleNewBottomBarBinding) bindings[2]
            , (RelativeLayout) bindings[17]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            , (CompoundEffectPreview) bindings[4]
            , new ViewStubProxy((ViewStub) bindings[6])
            , (XSeekBar) bindings[14]
            );
        // Slot 1 has no ID entry, so mapBindings found it by its tag; that tag is cleared here,
        // just as the root's is.
        this.bottomLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the stub proxy to this binding, so a binding created when the stub inflates is
        // attached to this one.
        this.stubProxy.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 rather than 0x1 because bit 0 is reserved for bottom-bar changes.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the nested binding, so a full rebind refreshes the included bar as
        // well.
        containedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bar counts as pending here, even when this binding's own
        // flags are clear.
        if (containedBinding.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner so the included bar observes with the same lifecycle as this
        // binding.
        containedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id falls through to false, and nothing is marked
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onBottomBarChanged((BeautySubmoduleNewBottomBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBottomBarChanged(BeautySubmoduleNewBottomBarBinding ObjectContainedBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A fieldId of 0 means the nested binding changed as a whole. Setting bit
                        // 0x1 and returning true asks the base class for a rebind, while any other
                        // fieldId returns false and triggers nothing.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The nested binding is executed on every pass. The stub binding runs only when getBinding
        // is non-null, that is, after the stub has inflated.
        executeBindingsOn(containedBinding);
        if (stubProxy.getBinding() != null) {
            executeBindingsOn(stubProxy.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBar
        flag 1 (0x2L): null
    flag mapping end*/
}
