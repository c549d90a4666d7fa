/*
 * Maps the face-remold adjustment layout onto typed view fields and keeps the one piece of binding
 * state it has. The static viewIdMap gives each view ID a slot. The public constructor has
 * mapBindings fill a 49-slot array from the inflated root, and the private constructor passes
 * those slots to the superclass and keeps slot 0 as the root RelativeLayout. There are no bound
 * variables, so the only dirty state is a single bit: invalidateAll sets it and requests a rebind.
 * executeBindings later clears the bit and, once the help-tips ViewStub has been inflated with its
 * own binding, runs that binding's pending work too.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautyplus.R;

public class BeautyAdjustBinding2 extends BeautyRemoldFragmentBinding {

    /**
     * Null means the layout has no included layouts with their own bindings, so mapBindings
     * creates no nested binding objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps a view resource ID to its index in the bindings array. Only slots 1 to 48 are used;
     * slot 0 is left for the root view, which the constructor reads directly.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // Each index must be unique and below the 49 passed to mapBindings. Adding a view means
        // adding an entry here, raising that size, and passing the slot at the matching position
        // of the superclass constructor call.
        viewIdMap.put(R.id.ll_beauty_seekbar_adjust_tip_container, 1);
        viewIdMap.put(R.id.beauty_bottom_menu, 2);
        viewIdMap.put(R.id.rl_beauty_operator_container, 3);
        viewIdMap.put(R.id.sb, 4);
        viewIdMap.put(R.id.ll_function_faces, 5);
        viewIdMap.put(R.id.rg_remold_face, 6);
        viewIdMap.put(R.id.rbtn_jaw, 7);
        viewIdMap.put(R.id.rbtn_face_width, 8);
        viewIdMap.put(R.id.ll_function_eyes, 9);
        viewIdMap.put(R.id.rg_remold_eyes, 10);
        viewIdMap.put(R.id.rbtn_eye_size, 11);
        viewIdMap.put(R.id.rbtn_eye_height, 12);
        viewIdMap.put(R.id.rbtn_eye_distance, 13);
        viewIdMap.put(R.id.rbtn_eye_angle, 14);
        viewIdMap.put(R.id.ll_function_noses, 15);
        viewIdMap.put(R.id.rg_remold_nose, 16);
        viewIdMap.put(R.id.rbtn_nose_size, 17);
        viewIdMap.put(R.id.rbtn_nose_up, 18);
        viewIdMap.put(R.id.rbtn_nosewing, 19);
        viewIdMap.put(R.id.rbtn_bridge_of_nose, 20);
        viewIdMap.put(R.id.rbtn_nose_tip, 21);
        viewIdMap.put(R.id.ll_function_lips, 22);
        viewIdMap.put(R.id.rg_remold_lip, 23);
        viewIdMap.put(R.id.rbtn_lip_size, 24);
        viewIdMap.put(R.id.rbtn_lip_height, 25);
        viewIdMap.put(R.id.rbtn_lip_thick, 26);
        viewIdMap.put(R.id.view_divide, 27);
        viewIdMap.put(R.id.ibtn_beauty_cancel, 28);
        viewIdMap.put(R.id.tv_beauty_title, 29);
        viewIdMap.put(R.id.ibtn_beauty_apply, 30);
        viewIdMap.put(R.id.rg_bottom_menu, 31);
        viewIdMap.put(R.id.rbtn_remold_face, 32);
        viewIdMap.put(R.id.rbtn_remold_eyes, 33);
        viewIdMap.put(R.id.rbtn_remold_nose, 34);
        viewIdMap.put(R.id.rbtn_remold_lips, 35);
        viewIdMap.put(R.id.fl_content_layout, 36);
        viewIdMap.put(R.id.up_show_view, 37);
        viewIdMap.put(R.id.ibtn_multi_face, 38);
        viewIdMap.put(R.id.ibtn_beauty_contrast, 39);
        viewIdMap.put(R.id.xsb, 40);
        viewIdMap.put(R.id.ibtn_beauty_help, 41);
        // Slot 42 holds a ViewStub, not an inflated view. The constructor wraps it in a
        // ViewStubProxy instead of casting it to a final widget type.
        viewIdMap.put(R.id.vs_show_help_tips, 42);
        viewIdMap.put(R.id.fl_multiple_face_layout, 43);
        viewIdMap.put(R.id.mmfsv_multiple_face_view, 44);
        viewIdMap.put(R.id.ibtn_face_select_cancel, 45);
        viewIdMap.put(R.id.v_bottom_multiple_face_cover, 46);
        viewIdMap.put(R.id.tv_multiple_face_tip, 47);
        viewIdMap.put(R.id.tav_no_face_remold, 48);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * reaches invalidateAll, which narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public BeautyAdjustBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns an Object[] of length 49 indexed
        // by viewIdMap. Chaining to the private constructor lets this array be built before super
        // is called.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, includedLayouts, viewIdMap));
    }

    private BeautyAdjustBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor's parameter list exactly; each cast
        // decides which slot becomes which field. For example, slot 2 (beauty_bottom_menu) is
        // passed first as a LinearLayout. The 0 is the number of observed local fields, which is
        // consistent with onFieldChange never reporting a change.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[36]
                , (android.widget.FrameLayout) bindings[43]
                , (com.elrovio.beautymain.widget.AlphaImageButton) bindings[30]
                , (com.elrovio.beautymain.widget.AlphaImageButton) bindings[28]
                , (com.elrovio.beautymain.widget.AlphaImageButton) bindings[39]
                , (com.elrovio.beautymain.widget.AlphaImageButton) bindings[41]
                , (android.widget.ImageButton) bindings[45]
                , (com.elrovio.beautymain.widget.AlphaImageButton) bindings[38]
                , (android.view.View) bindings[1]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[15]
                , (com.elrovio.makeup.widget.MakeupMultipleFaceSelectView) bindings[44]
                , (com.elrovio.widget.IconFrontRadioButton) bindings[20]
                , (com.elrovio.widget.IconFrontRadioButton) bindings[14]
                , (com.elrovio.widget.IconFrontRadioButton) bindings[13]
                , (com.elrovio.widget.IconFrontRadioButton) bindings[12]
                , (com.elrovio.widget.IconFrontRadioButton) bindings[11]
                , (com.elrovio.widget.IconFrontRadioButton) bindings[8]
                , (com.elrovio.widget.IconFrontRadioButton) bindings[7]
                , (com.elrovio.widget.IconFrontRadioButton) bindings[25]
                , (com.elrovio.widget.IconFrontRadioButton) bindings[24]
                , (com.elrovio.widget.IconFrontRadioButton) bindings[26]
                , (com.elrovio.widget.IconFrontRadioButton) bindings[17]
                , (com.elrovio.widget.IconFrontRadioButton) bindings[21]
                , (com.elrovio.widget.IconFrontRadioButton) bindings[18]
                , (com.elrovio.widget.IconFrontRadioButton) bindings[19]
                , (android.widget.RadioButton) bindings[33]
                , (android.widget.RadioButton) bindings[32]
                , (android.widget.RadioButton) bindings[35]
                , (android.widget.RadioButton) bindings[34]
                , (android.widget.RadioGroup) bindings[31]
                , (android.widget.RadioGroup) bindings[10]
                , (android.widget.RadioGroup) bindings[6]
                , (android.widget.RadioGroup) bindings[23]
                , (android.widget.RadioGroup) bindings[16]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.SeekBar) bindings[4]
                , (com.elrovio.camera.mvp.widget.ToastAnimationView) bindings[48]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[47]
                , (com.elrovio.beautymain.widget.UpShowView) bindings[37]
                , (android.view.View) bindings[46]
                , (android.view.View) bindings[27]
                , new ViewStubProxy((android.view.ViewStub) bindings[42])
                , (com.elrovio.widget.XSeekBar) bindings[40]
        );
        // The root RelativeLayout comes from slot 0. Its tag is cleared once the view has been
        // located, since mapping no longer needs it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // stubProxy is the superclass field built from slot 42. Registering this binding as its
        // container ties a later stub binding to this one, and executeBindings reaches that
        // binding through getBinding.
        this.stubProxy.setContainingBinding(this);

        // Associates this binding object with the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings reads and clears under the same
        // monitor.
        synchronized (this) {
            // Assignment rather than OR is enough because 0x1 is the only flag this class defines.
            // requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1 if this is called
            // before invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; both arguments are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to react to, so no rebind is ever triggered
        // from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag before doing the work means an invalidateAll that arrives during
            // the pass sets it again and leads to another pass.
            mDirtyFlags = 0;
        }
        // the stub is only bound once it has been inflated
        if (stubProxy.getBinding() != null) {
            // executeBindingsOn runs the stub binding's pending bindings within this pass, rather
            // than leaving them to a separately scheduled rebind.
            executeBindingsOn(stubProxy.getBinding());
        }
    }
}
