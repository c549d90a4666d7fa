/*
 * Finds the tag-list screen's views in one pass over the inflated hierarchy and hands them to the
 * ActivityFilterShopBinding constructor. A static table maps view ids to array slots, with the
 * root in slot 0. A view stub is wrapped so that its layout, once inflated, is rebound from here.
 * One dirty-flag field, read and written under the instance lock, records whether a rebind is
 * pending; executeBindings clears it and then runs only the stub layout's binding, if there is
 * one.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.IconFrontView;
import com.google.android.material.appbar.AppBarLayout;

public class TagListBinding extends ActivityFilterShopBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each value is an index into the Object array built by mapBindings; slot 0 is kept for
        // the root, which is why the size passed below is 11 (slots 0 to 10). Renumbering a slot
        // requires changing the matching cast in the private constructor.
        viewIdMap.put(R.id.tagLayoutContainer, 1);
        viewIdMap.put(R.id.appBarLayout, 2);
        viewIdMap.put(R.id.twoLineRv, 3);
        viewIdMap.put(R.id.groupRv, 4);
        viewIdMap.put(R.id.oneLineRv, 5);
        viewIdMap.put(R.id.divider, 6);
        viewIdMap.put(R.id.back, 7);
        viewIdMap.put(R.id.title, 8);
        viewIdMap.put(R.id.netErrorLayout, 9);
        viewIdMap.put(R.id.detailContainer, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout constraintRoot;

    public TagListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and its descendants once and fills an 11-element array using the
        // table above; the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }
    private TagListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: R.id.back sits in slot 7
        // but is passed second as the IconFrontView, and slot 9 holds a ViewStub that is wrapped
        // in a ViewStubProxy. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (IconFrontView) bindings[7]
            , (FrameLayout) bindings[10]
            , (View) bindings[6]
            , (RecyclerView) bindings[4]
            , new ViewStubProxy((ViewStub) bindings[9])
            , (RecyclerView) bindings[5]
            , (CoordinatorLayout) bindings[1]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[3]
            );
        this.constraintRoot = (ConstraintLayout) bindings[0];
        // Clears the root layout view's tag before setRootTag below stores this binding on root.
        this.constraintRoot.setTag(null);
        // Lets the stub's layout, once inflated, know that this binding contains it.
        this.netErrorLayout.setContainingBinding(this);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x1 is the only single flag bit any method here
                // sets.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means invalidateAll ran, or the initial all-ones value still stands, with
            // no executeBindings since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0 in the constructor), so no change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock before doing the work, so an invalidateAll that
            // arrives during the rebind sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated; only then is there a nested binding to
        // run.
        if (this.netErrorLayout.getBinding() != null) {
            executeBindingsOn(this.netErrorLayout.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
