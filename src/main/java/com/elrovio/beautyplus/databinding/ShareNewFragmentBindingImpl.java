/*
 * Binds the share_new_fragment layout, including two nested share_bottom_bar bindings. Static
 * tables place nineteen view ids in slots and route the two includes under the root to slots 17
 * and 18. The constructor casts all 22 slots into the superclass fields and registers both nested
 * bindings as contained. Each nested binding is also an observed local field. A change reported
 * from either one sets its own dirty bit. invalidateAll, hasPendingBindings and executeBindings
 * each pass the call on to both nested bindings, so the whole tree rebinds together.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.share_new_fragment: 22 view slots, no variables.
 */
public class ShareNewFragmentBindingImpl extends ShareNewFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sizes the include table for all 22 slots. The includes sit under slot 0, the root, and
        // their bindings land in slots 17 and 18.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0,
            new String[] {"share_bottom_bar", "share_bottom_bar"},
            new int[] {17, 18},
            new int[] {R.layout.share_bottom_bar, R.layout.share_bottom_bar});
        // Child ids skip slots 17 and 18, which the include table already fills. The ids resume at
        // 19 with R.id.ad_layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_dismiss, 1);
        sViewsWithIds.put(R.id.native_ad_view, 2);
        sViewsWithIds.put(R.id.top_container, 3);
        sViewsWithIds.put(R.id.bottom_container, 4);
        sViewsWithIds.put(R.id.header_image, 5);
        sViewsWithIds.put(R.id.iv_dismiss, 6);
        sViewsWithIds.put(R.id.logo_image, 7);
        sViewsWithIds.put(R.id.toolbar_layout, 8);
        sViewsWithIds.put(R.id.link_layout, 9);
        sViewsWithIds.put(R.id.done_button, 10);
        sViewsWithIds.put(R.id.pv_home, 11);
        sViewsWithIds.put(R.id.pv_next, 12);
        sViewsWithIds.put(R.id.weibo_layout, 13);
        sViewsWithIds.put(R.id.wechat_layout, 14);
        sViewsWithIds.put(R.id.qq_layout, 15);
        sViewsWithIds.put(R.id.share_list, 16);
        sViewsWithIds.put(R.id.ad_layout, 19);
        sViewsWithIds.put(R.id.title_label, 20);
        sViewsWithIds.put(R.id.footer_text, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ShareNewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 22 slots. For each included share_bottom_bar it stores the nested
        // binding object rather than a plain view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ShareNewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives the two nested bindings local field ids 0 and 1, which
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            , (com.renvozo.hwbusinesskit.core.widget.NativeAdView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.elrovio.widget.PressImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.elrovio.widget.PressImageView) bindings[10]
            , (com.elrovio.widget.PressTextView) bindings[11]
            , (com.elrovio.widget.PressTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.elrovio.beautyplus.databinding.ShareBottomBarBinding) bindings[17]
            , (com.elrovio.beautyplus.databinding.ShareBottomBarBinding) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each nested binding as contained makes it part of this binding's rebind
        // cycle. This must run after the superclass has set the fields.
        setContainedBinding(this.bottomBarBinding);
        setContainedBinding(this.secondaryBottomBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 and drops any 0x2 or 0x4 bits. The nested bindings are then
                // invalidated on their own.
                mDirtyFlags = 0x1L;
        }
        // Invalidating the children along with this binding makes them rebind in the same pass.
        bottomBarBinding.invalidateAll();
        secondaryBottomBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either nested binding is dirty, even if this binding's own
        // flags are 0.
        if (bottomBarBinding.hasPendingBindings()) {
            return true;
        }
        if (secondaryBottomBarBinding.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are local field ids: 0 is bottomBarBinding and 1 is
        // secondaryBottomBarBinding. Any other id returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBarBinding((com.elrovio.beautyplus.databinding.ShareBottomBarBinding) object, fieldId);
            case 1 :
                return onChangeSecondaryBottomBarBinding((com.elrovio.beautyplus.databinding.ShareBottomBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBarBinding(com.elrovio.beautyplus.databinding.ShareBottomBarBinding BottomBarBinding, int fieldId) {
        // Only field id 0 counts as a change. For example, after invalidateAll gives 0x1, a change
        // here ORs in 0x2, making 0x3. Any other field id returns false and leaves the flags as
        // they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryBottomBarBinding(com.elrovio.beautyplus.databinding.ShareBottomBarBinding SecondaryBottomBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same as the first bar, but it sets 0x4. If both bars report changes after
                    // invalidateAll, the flags become 0x7.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all three bits inside the lock before the children run, so a change reported
            // during their rebind sets a fresh bit.
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of each nested bar, the bottom bar first and then the
        // secondary one.
        executeBindingsOn(bottomBarBinding);
        executeBindingsOn(secondaryBottomBarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): bottomBarBinding
        flag 2 (0x4L): secondaryBottomBarBinding
    flag mapping end*/
}
