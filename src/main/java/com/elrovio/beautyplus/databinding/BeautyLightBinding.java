/*
 * Wires a layout whose slot-1 view includes the bottom-bar layout and which holds a ViewStub. It
 * builds a 20-slot array, wraps the stub in a ViewStubProxy and passes everything to the parent
 * class. Its own flags use bit 0 for bottom-bar changes and bit 1 for a full refresh.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * included bottom-bar binding. executeBindings also runs the stub's binding once the stub has been
 * inflated.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class BeautyLightBinding extends BeautyRelightFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // The view in slot 1 includes beauty_submodule_new_bottom_bar, and that layout's binding
        // object lands in slot 3 instead of a view. This is why viewIdMap skips slots 1 and 3 and
        // covers 2 and 4 to 19.
        includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        includedLayouts.setIncludes(1
            , new String[] {"beauty_submodule_new_bottom_bar"}
            , new int[] {3}
            , new int[] {R.layout.beauty_submodule_new_bottom_bar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_beauty_seekbar_adjust_tip_container, 2);
        viewIdMap.put(R.id.rl_beauty_operator_container, 4);
        viewIdMap.put(R.id.sb, 5);
        viewIdMap.put(R.id.xsb, 6);
        viewIdMap.put(R.id.up_show_view, 7);
        viewIdMap.put(R.id.lsv_light, 8);
        viewIdMap.put(R.id.ibtn_beauty_help, 9);
        viewIdMap.put(R.id.vs_show_help_tips, 10);
        viewIdMap.put(R.id.ibtn_beauty_contrast, 11);
        viewIdMap.put(R.id.tav_no_face_relight, 12);
        viewIdMap.put(R.id.rl_user_guide, 13);
        viewIdMap.put(R.id.iv_light, 14);
        viewIdMap.put(R.id.iv_light_guide, 15);
        viewIdMap.put(R.id.tv_light_guide, 16);
        viewIdMap.put(R.id.rl_bubble, 17);
        viewIdMap.put(R.id.iv_bubble, 18);
        viewIdMap.put(R.id.tv_progress, 19);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public BeautyLightBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: root at 0, the include host at 1, the included binding at 3, and id views
        // at 2 and 4 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap));
    }
    private BeautyLightBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 sizes the base class's table of local fields; onFieldChange treats local field 0
        // as the bottom-bar binding. Slot 10 is a ViewStub and is wrapped in a ViewStubProxy so
        // its layout can be inflated later.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageButton) bindings[11]
            , (com.elrovio.beautymain.widget.AlphaImageButton) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[2]
            , (com.elrovio.beautymain.widget.LightSourceView) bindings[8]
            , (com.elrovio.beautyplus.databinding.BeautySubmoduleNewBottomBarBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.SeekBar) bindings[5]
            , (com.elrovio.camera.mvp.widget.ToastAnimationView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (com.elrovio.beautymain.widget.UpShowView) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , (com.elrovio.widget.XSeekBar) bindings[6]
            );
        // Clears the lookup tags that mapBindings read on the include host and the root layout.
        this.controlsLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the proxy to this binding, so a binding inflated from the stub later is tied to
        // this one.
        this.stubProxy.setContainingBinding(this);
        setRootTag(root);
        // The included bottom bar is invalidated here as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means a full refresh, and bit 0 stays free to record bottom-bar
                // changes.
                mDirtyFlags = 0x2L;
        }
        // Forwarded so the included bottom bar is refreshed along with this binding.
        this.containedControl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (this.containedControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included layout shares this binding's lifecycle owner.
        this.containedControl.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Field id 0 is the catch-all change id for the bottom-bar object. It sets bit 0 and returns
     * true, which makes the base class request a rebind. Any other field id returns false.
     */
    private boolean onBottomBarChanged(BeautySubmoduleNewBottomBarBinding BottomBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onBottomBarChanged((BeautySubmoduleNewBottomBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child bindings run. A change that arrives during those
            // calls then sets a new flag instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(containedControl);
        // The stub's binding stays null until the stub is inflated. After that, its pending
        // bindings run with this one.
        if (this.stubProxy.getBinding() != null) {
            executeBindingsOn(this.stubProxy.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBar
        flag 1 (0x2L): null
    flag mapping end*/
}
