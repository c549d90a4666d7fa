/*
 * Binds the camera settings layout to ImageQualityBinding. mapBindings collects twenty slots: slot
 * 0 is the root LinearLayout found by its tag, and slots 1 to 19 are found by id. The private
 * constructor casts each slot and passes nineteen views to the superclass in that class's
 * parameter order, keeping the root in a private field. A synchronized dirty flag is set by
 * invalidateAll and read by hasPendingBindings. Because there are no bound expressions,
 * executeBindings only clears the flag, and a rebind changes no view.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class CameraSettingBinding extends ImageQualityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 19 in layout order, for example top bar 1, back button 2, and lower
     * row 4 with its text 5 and image 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_camera_setting_top_bar, 1);
        sViewsWithIds.put(R.id.ibtn_camera_setting_go_back, 2);
        sViewsWithIds.put(R.id.setting_divide_camera_setting_top_divide_line, 3);
        sViewsWithIds.put(R.id.rl_quality_lower, 4);
        sViewsWithIds.put(R.id.tv_lower, 5);
        sViewsWithIds.put(R.id.iv_lower, 6);
        sViewsWithIds.put(R.id.setting_divide_1, 7);
        sViewsWithIds.put(R.id.rl_quality_normal, 8);
        sViewsWithIds.put(R.id.tv_normal, 9);
        sViewsWithIds.put(R.id.iv_normal, 10);
        sViewsWithIds.put(R.id.setting_divide_2, 11);
        sViewsWithIds.put(R.id.rl_quality_higher, 12);
        sViewsWithIds.put(R.id.tv_higher, 13);
        sViewsWithIds.put(R.id.iv_higher, 14);
        sViewsWithIds.put(R.id.setting_divide_3, 15);
        sViewsWithIds.put(R.id.rl_quality_ultra, 16);
        sViewsWithIds.put(R.id.tv_ultra, 17);
        sViewsWithIds.put(R.id.iv_ultra, 18);
        sViewsWithIds.put(R.id.setting_divide_4, 19);
    }

    /**
     * Starts at -1 and becomes 1 in the constructor. executeBindings sets it to 0, after which
     * hasPendingBindings is false.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CameraSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, indexes 0 to 19; slot 19 is setting_divide_4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CameraSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example, the four
        // ImageViews come from slots 14, 6, 10 and 18 (iv_higher, iv_lower, iv_normal, iv_ultra),
        // so iv_higher is the first image argument although its slot is larger.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            );
        // The root sits in slot 0 from its binding tag and is not among the superclass arguments,
        // so it is held here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to locate the root once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests the first rebind.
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
        // Nothing is stored, so no view changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is watched, and false requests no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
