/*
 * Concrete binding that maps an inflated beauty screen into the fields of
 * ContouringFragmentBinding, including an included bottom-bar layout and a lazily inflated
 * ViewStub. The public constructor lets mapBindings walk the root into a 22-slot array, and the
 * private constructor casts that array slot by slot into the superclass fields. No binding
 * expressions run here. executeBindings only clears pendingFlags and forwards execution to the
 * included binding and, once it is inflated, to the stub's binding. invalidateAll,
 * onBottomBarChange, executeBindings and hasPendingBindings all share pendingFlags under the
 * instance lock.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.elrovio.beautyplus.R;

public class ActivityBeautyBinding extends ContouringFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray sparseViewIds;

  static {
    // 22 is the number of binding slots. Slot 0 is the root, and slots 1 to 21 hold tagged views,
    // id-only views and the included binding.
    includes = new ViewDataBinding.IncludedLayouts(22);
    // The include sits inside the view in slot 1, and its beauty_submodule_new_bottom_bar binding
    // lands in slot 3 instead of a view.
    includes.setIncludes(1, 
            new String[] {"beauty_submodule_new_bottom_bar"},
            new int[] {3},
            new int[] {R.layout.beauty_submodule_new_bottom_bar});
    // Views that have an id but no binding expression are found by id and placed in the slot given
    // here. For example, R.id.sb ends up in bindings[5] and is passed as the SeekBar argument.
    sparseViewIds = new SparseIntArray();
    sparseViewIds.put(R.id.ll_beauty_seekbar_adjust_tip_container, 2);
    sparseViewIds.put(R.id.rl_beauty_operator_container, 4);
    sparseViewIds.put(R.id.sb, 5);
    sparseViewIds.put(R.id.xsb, 6);
    sparseViewIds.put(R.id.beauty_view_area, 7);
    sparseViewIds.put(R.id.iv_beauty_process_show, 8);
    sparseViewIds.put(R.id.ibtn_beauty_help, 9);
    sparseViewIds.put(R.id.vs_show_help_tips, 10);
    sparseViewIds.put(R.id.ibtn_beauty_contrast, 11);
    sparseViewIds.put(R.id.ibtn_multi_face, 12);
    sparseViewIds.put(R.id.fl_multiple_face_layout, 13);
    sparseViewIds.put(R.id.mmfsv_multiple_face_view, 14);
    sparseViewIds.put(R.id.ibtn_face_select_cancel, 15);
    sparseViewIds.put(R.id.v_bottom_multiple_face_cover, 16);
    sparseViewIds.put(R.id.tv_multiple_face_tip, 17);
    sparseViewIds.put(R.id.tav_no_face_countouring, 18);
    sparseViewIds.put(R.id.rl_bubble, 19);
    sparseViewIds.put(R.id.iv_bubble, 20);
    sparseViewIds.put(R.id.tv_progress, 21);
  }

  /**
   * -1 sets every bit, so hasPendingBindings reports true before the first executeBindings.
   */
  private long pendingFlags = -1;

  @NonNull
  private final RelativeLayout rootLayout;

  public ActivityBeautyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, sparseViewIds));
  }

  private boolean onBottomBarChange(BeautySubmoduleNewBottomBarBinding BottomBar, int fieldId) {
    // fieldId 0 is the whole-object change id. Any other change on the bottom bar returns false,
    // so it schedules no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        pendingFlags |= 1;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.pendingFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(panelBinding);
    // The stub's binding is null until the ViewStub has been inflated, so it is executed only
    // after that.
    if (viewStub.getBinding() != null) {
        ViewDataBinding.executeBindingsOn(viewStub.getBinding());
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts too, so a change there makes this binding report
    // pending as well.
    if (panelBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        pendingFlags = 2;
    }
    panelBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // Local field 0 is the included bottom-bar binding, the single observed field declared by
        // the count of 1 passed to super.
        case 0 :
            return onBottomBarChange((BeautySubmoduleNewBottomBarBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding receives the same lifecycle owner, so anything it observes is tied to
    // the same lifecycle.
    panelBinding.setLifecycleOwner(lifecycleOwner);
  }

  private ActivityBeautyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.ImageButton) bindings[11]
        , (com.elrovio.beautymain.widget.AlphaImageButton) bindings[9]
        , (android.widget.ImageButton) bindings[15]
        , (com.elrovio.beautymain.widget.AlphaImageButton) bindings[12]
        , (com.elrovio.beautymain.widget.gesturewidget.GestureImageView) bindings[8]
        , (android.widget.ImageView) bindings[20]
        , (android.view.View) bindings[2]
        , (com.elrovio.makeup.widget.MakeupMultipleFaceSelectView) bindings[14]
        , (com.elrovio.beautyplus.databinding.BeautySubmoduleNewBottomBarBinding) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[19]
        , (android.widget.SeekBar) bindings[5]
        , (com.elrovio.camera.mvp.widget.ToastAnimationView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[21]
        , (android.view.View) bindings[16]
        , new ViewStubProxy((android.view.ViewStub) bindings[10])
        , (com.elrovio.widget.XSeekBar) bindings[6]
        );
    // Clears the binding tags on the tagged views (slot 1 and the root) now that mapBindings has
    // resolved them.
    this.toolbarLayout.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the stub to this binding so that the binding created when the stub inflates is tied to
    // this one.
    this.viewStub.setContainingBinding(this);
    setRootTag(root);
    // Marks everything dirty and requests a rebind, so the included binding is executed once after
    // construction.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }
}
