/*
 * Makeup editing screen over a shared GL preview, built from three horizontal lists: category
 * tabs, the materials of a category, and a secondary list whose first entry is a custom item. User
 * taps go into MakeupViewModel, and its LiveData drives selection, scrolling, the seek bar and
 * renderer parameters. The MakeupController2 renderer is built on a background task only after
 * notifyMenuHidden, so each renderer use outside that task is guarded against null. Once the
 * renderer exists, face detection picks one of three paths: a no-face layout, a face picker for
 * several faces, or switching to face 0. An A/B flag from the view model changes which lists and
 * toolbars show, and whether face picks pass through the main view model's tips data.
 */
package app.beauty.makeup.suit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beauty.adjust.GlEditFragment;
import app.beauty.adjust.MakeupFaceController;
import app.beauty.tune.MakeupController2;
import app.camera.settings.BeautyPrefs;
import app.ui.widget.toast.ToastUtil;
import com.elrovio.beautymain.data.FaceDataManager;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautymain.viewmodel.BeautyMainViewModel;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.MakeupFragmentBinding;
import com.elrovio.camera.makeup.MakeupEntity;
import com.elrovio.camera.makeup.MakeupHelper;
import com.elrovio.util.ResourceUtils;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupUtils;
import com.elrovio.camera.montage.CustomSeekbar;
import com.elrovio.camera.mvp.helper.ViewVisibilityHelper;
import com.elrovio.easyeditor.widget.CenterScrollLayoutManager;
import com.elrovio.easyeditor.widget.ParamAction;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.common.ValueCallback;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.v2.ItemListBuilder;
import com.elrovio.widget.v2.MultiTypeAdapter;
import com.renvozo.library.util.display.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BeautyMakeupFragment extends GlEditFragment {
    /**
     * Static and mutable: applyItemSpacing overwrites it with the gap that fit, so a later
     * instance starts its search from that smaller value.
     */
    public static int itemGap = DensityUtils.dp2px(12f);
    private static final int edgePadding = DensityUtils.dp2px(10f);
    /**
     * Read directly by SelectRunnable; assigned in onViewCreated.
     */
    MakeupViewModel viewModel;

    private MakeupFragmentBinding binding;
    private BeautyMainViewModel mainViewModel;
    private MultiTypeAdapter itemAdapter;
    private MakeupMaterialAdapter categoryAdapter;
    private MultiTypeAdapter subItemAdapter;
    private MakeupFaceController faceSelector;
    /**
     * Null until the background task in initGlRenderer assigns it; SelectRunnable also reads it
     * directly.
     */
    MakeupController2 glRenderer;

    private final boolean shouldRetain = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_beauty_makeup, container, false);
        return binding.getRoot();
    }

    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        // Renderer setup starts here, not in onViewCreated, so every renderer-dependent handler
        // has to tolerate a null renderer until this has run.
        initGlRenderer();
    }

    @Override
    public void onPause() {
        // Only when the renderer reports changes does it receive a copy of every face's materials,
        // and this happens before the base pause runs.
        if (glRenderer != null && glRenderer.isChanged()) {
            glRenderer.setMakeupSets(viewModel.copyAllFaceMaterials());
        }
        super.onPause();
    }

    @Override
    protected void onContrastPressed() {
        // The renderer may not exist yet; pressing shows the original image and releasing redraws
        // the edited one.
        if (glRenderer != null) {
            glRenderer.showOriginal();
        }
    }

    @Override
    protected void onContrastReleased() {
        if (glRenderer != null) {
            glRenderer.showRedraw();
        }
    }

    @Override
    protected String getStackName() {
        return null;
    }

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        // Turns on compare support; whether the compare button is enabled is later decided by the
        // renderer's active listener.
        setSupportContrast(true);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        BeautyViewUtils.adjustPreviewSize(attachedActivity, upShowView);

        // Scoped to this fragment; the main view model is taken from the activity in
        // observeViewModel.
        viewModel = ViewModelProviders.of(this).get(MakeupViewModel.class);
        // 底部控制栏
        initControls();
        observeViewModel();
        // 分类标签
        initCategoryList();
        // 组合项
        initItemList();
        // 二级的列表
        initSubItemList();

        // Under the A/B flag, category 2 is reached through the bottom toolbar instead of a tab.
        // It is selected up front, and tapping the toolbar reselects it, re-enables undo and logs
        // the category.
        if (viewModel.isAbTestEnabled()) {
            binding.shadowView.setVisibility(View.VISIBLE);
            binding.colorRecyclerView.setVisibility(View.VISIBLE);
            binding.bottomToolbar.setVisibility(View.VISIBLE);
            binding.bottomToolbar.setOnClickListener(v -> {
                viewModel.selectCategory(2);
                binding.undoButton.setEnabled(true);
                binding.undoButton.setAlpha(1);
                updateCategoryState(2);
                AnalyticsAgent.trackEventKeyValue("beauty_clk_makeup_category", "分类名称", MakeupHelper.getCategoryStatName(2));

            });
            updateCategoryState(2);
        }
    }

    /**
     * Category 2 shows the secondary list, highlights the tip text, shows the divider and clears
     * the tab selection by selecting null. Any other id selects that tab and shows the material
     * list instead.
     */
    private void updateCategoryState(int data) {
        if (data == 2) {
            binding.tipText.setTextColor(0xFFFB5986);
            binding.dividerView.setVisibility(View.VISIBLE);
            categoryAdapter.selectByData(null);
            binding.colorRecyclerView.setVisibility(View.VISIBLE);
            binding.makeupRecyclerView.setVisibility(View.GONE);
        } else {
            binding.tipText.setTextColor(0xFF333333);
            binding.dividerView.setVisibility(View.GONE);
            categoryAdapter.selectByData(data);
            binding.colorRecyclerView.setVisibility(View.GONE);
            binding.makeupRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void initItemList() {
        itemAdapter = new MultiTypeAdapter(attachedActivity);
        binding.makeupRecyclerView.setAdapter(itemAdapter);
        binding.makeupRecyclerView.setLayoutManager(new CenterScrollLayoutManager(attachedActivity, LinearLayoutManager.HORIZONTAL, false));

        // An entity equal to this adapter's selected data returns true at once. Otherwise
        // the list scrolls to it and the result of the view model's apply call is returned.
        itemAdapter.addInterceptor((r, o) -> {
            if (o.equals(itemAdapter.getSelectedData())) {
                return true;
            } else {
                binding.makeupRecyclerView.smoothScrollToPosition(r);
                return viewModel.applyMaterial(attachedActivity, o);
            }
        }, MakeupEntity.class);
        viewModel.getCategoryList().observe(getViewLifecycleOwner(),
                list -> itemAdapter.setItemsWithTypes(ItemListBuilder.create()
                        .addSelectableItems(list, MakeupMaterialHolder.class)
                        .getItems(), false));
        // Downloads report here. A material waiting to be applied is selected and applied once
        // downloaded, then its row is refreshed in the secondary list for type 2 and in the
        // material list for other types.
        viewModel.getMediatorMaterial().observe(getViewLifecycleOwner(), it -> {
            if (it == null) {
                return;
            }
            if (it.equals(viewModel.getPendingMaterial()) && it.isDownloaded()) {
                // 当处于待应用状态 下载结束后执行应用
                subItemAdapter.selectByData(it);
                viewModel.applyBaseMaterial(attachedActivity, it);
            }
            if (it.resolveType() == 2) {
                subItemAdapter.refreshByData(it);
            } else {
                itemAdapter.refreshByData(it);
            }
        });
        viewModel.getSelectedMaterialLive().observe(getViewLifecycleOwner(), item -> {
            itemAdapter.selectByData(item);
            // A null selection scrolls to position 0; a material not found in the adapter (-1)
            // leaves the scroll position as it is.
            int index = item == null ? 0 : itemAdapter.indexOfData(item);
            if (index != -1) {
                binding.makeupRecyclerView.smoothScrollToPosition(index);
            }
        });
    }

    private void initCategoryList() {
        categoryAdapter = new MakeupMaterialAdapter(attachedActivity);
        binding.styleRecyclerView.setAdapter(categoryAdapter);
        binding.styleRecyclerView.setLayoutManager(new CenterScrollLayoutManager(attachedActivity, LinearLayoutManager.HORIZONTAL, false));

        // Tapping the selected tab returns true with no side effects. For another tab, id 14 with
        // several faces disables undo and shows a toast, yet the tab is still selected, the view
        // model switched, the list scrolled and the tap logged. The interceptor then returns
        // false.
        categoryAdapter.addInterceptor((r, it) -> {
            if (it.equals(categoryAdapter.getSelectedData())) {
                return true;
            } else {
                if (it == 14 && glRenderer != null && glRenderer.getNativeController().hasMultipleFaces()) {
                    binding.undoButton.setEnabled(false);
                    binding.undoButton.setAlpha(0.5f);
                    ToastUtil.show(attachedActivity.getString(R.string.hair_no_support));
                } else {
                    binding.undoButton.setEnabled(true);
                    binding.undoButton.setAlpha(1);
                }

                updateCategoryState(it);

                viewModel.selectCategory(it);
                binding.styleRecyclerView.smoothScrollToPosition(r);
                AnalyticsAgent.trackEventKeyValue("beauty_clk_makeup_category", "分类名称", MakeupHelper.getCategoryStatName(it));
                return false;
            }
        }, Integer.class);
        // A null list is ignored; spacing is set up before the items arrive, and without the A/B
        // flag tab 3 is selected by default.
        viewModel.getCategoryIds().observe(getViewLifecycleOwner(), list -> {
            if (list == null) {
                return;
            }
            applyItemSpacing(list);
            categoryAdapter.setItems(list, MakeupTabHolder.class, true);
            if (!viewModel.isAbTestEnabled()) {
                categoryAdapter.selectByData(3);
            }
        });
        // 根据剩余滚动距离平移阴影
        int noneSize = DensityUtils.dp2px(40);
        // noneSize is 40dp in pixels. With noneSize 120 px and 30 px left to scroll, rate is (120
        // - 30) / 120 = 0.75, so the shadow shifts 0.75 of its width. With 120 px or more left,
        // rate is at most 0 and is clamped to no shift.
        Runnable updateNoneOffset = () -> {
            final int extent = binding.styleRecyclerView.computeHorizontalScrollExtent();
            final int range = binding.styleRecyclerView.computeHorizontalScrollRange();
            final int offset = binding.styleRecyclerView.computeHorizontalScrollOffset();
            final float rate = (float) (noneSize - (range - extent - offset)) / (float) noneSize;
            binding.shadowView.setTranslationX(Math.max(0, rate) * binding.shadowView.getWidth());
        };
        // Posted so the first computation runs after layout, when the scroll extent and range have
        // values; the scroll listener keeps it current.
        binding.styleRecyclerView.post(updateNoneOffset);
        binding.styleRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateNoneOffset.run();
            }
        });
    }

    private void applyItemSpacing(@NonNull List<Integer> list) {
        // Fewer than two ids leave no gaps, which also keeps the later division by (list.size() -
        // 1) from dividing by zero.
        if (list.size() < 2) {
            return;
        }
        int gap = itemGap;
        int extraSpacing = DensityUtils.dp2px(10);

        if (!viewModel.isAbTestEnabled()) {
            final int w = DensityUtils.getScreenWidth()
                    - binding.styleRecyclerView.getPaddingLeft()
                    - binding.styleRecyclerView.getPaddingRight();

            // Shrinks the trial gap 1dp at a time while it stays above half of itemGap. The first
            // gap whose labels fit width w sets extraSpacing to the leftover split over the n - 1
            // gaps and is stored in itemGap: for w = 1000 and labels measuring 880 with 5 ids,
            // that is (1000 - 880) / 4 = 30 px. If no gap fits, extraSpacing stays 10dp and
            // itemGap is unchanged.
            while (gap > itemGap / 2f) {
                int size = measureItemsWidth(gap, list);
                if (size <= w) {
                    extraSpacing = (w - size) / (list.size() - 1);
                    itemGap = gap;
                    break;
                } else {
                    gap -= DensityUtils.dp2px(1f);
                }
            }
            int finalExtraSpacing = extraSpacing;
            // Every tab except the first gets the spacing on its left, so the first tab sits flush
            // against the list padding.
            binding.styleRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // 第一个 Item 不设置间隔
                    if (parent.getChildAdapterPosition(view) != 0) {
                        outRect.left = finalExtraSpacing;
                    } else {
                        outRect.left = 0;
                    }
                }
            });
        } else {
            // With the A/B flag, each tab gets a fixed 10dp on both sides and the list's own
            // padding is removed.
            int finalExtraSpacing = extraSpacing;
            binding.styleRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.left = outRect.right = finalExtraSpacing;
                }
            });
            binding.styleRecyclerView.setPadding(0,0, 0, 0);
        }
    }

    private void initSubItemList() {
        // Kept in a local so the interceptors and observers below can set its snap preference
        // before each smooth scroll.
        final CenterScrollLayoutManager layoutManager = new CenterScrollLayoutManager(attachedActivity, LinearLayoutManager.HORIZONTAL, false);
        subItemAdapter = new MultiTypeAdapter(attachedActivity);
        binding.colorRecyclerView.setAdapter(subItemAdapter);
        binding.colorRecyclerView.setLayoutManager(layoutManager);
        binding.colorRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // 第一个 Item 两侧设置间隔
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = edgePadding;
                    outRect.right = edgePadding;
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                }
            }
        });
        // A material tap that is already selected returns true. Otherwise the list scrolls with
        // snap preference 2, and the view model's result of applying the material as the base is
        // returned.
        subItemAdapter.addInterceptor((r, it) -> {
            if (it.equals(subItemAdapter.getSelectedData())) {
                return true;
            } else {
                layoutManager.setSnapPreference(2);
                binding.colorRecyclerView.smoothScrollToPosition(r);
                return viewModel.applyBaseMaterial(attachedActivity, it);
            }
        }, MakeupEntity.class);

        // For the leading 0 entry the scroll happens even when it is already selected; a new tap
        // clears the base material by applying null.
        subItemAdapter.addInterceptor((r, it) -> {
            layoutManager.setSnapPreference(2);
            binding.colorRecyclerView.smoothScrollToPosition(r);
            if (it.equals(subItemAdapter.getSelectedData())) {
                return true;
            } else {
                return viewModel.applyBaseMaterial(attachedActivity, null);
            }
        }, Integer.class);

        // Each effect list is submitted behind the single 0 entry drawn by CustomSuitHolder, and
        // the selection resets to that entry.
        viewModel.getEffectList().observe(getViewLifecycleOwner(), list -> {
            subItemAdapter.submitItems(ItemListBuilder.create()
                    .addSelectableItems(Collections.singletonList(0), CustomSuitHolder.class)
                    .addSelectableItems(list, SuitMakeupViewHolder.class)
                    .getItems());
            subItemAdapter.selectByData(0);
        });
        // A null material falls back to the 0 entry; any other material is selected, and the list
        // scrolls to it only if the adapter contains it.
        viewModel.getMaterialSelected().observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                subItemAdapter.selectByData(0);
            } else {
                subItemAdapter.selectByData(data);
                int pos = subItemAdapter.indexOfData(data);
                if (pos != -1) {
                    layoutManager.setSnapPreference(2);
                    binding.colorRecyclerView.smoothScrollToPosition(pos);
                }
            }
        });
        viewModel.getDefaultIndex().observe(getViewLifecycleOwner(), data -> {
            // A negative default index skips scrolling; unlike the other scrolls here, this one
            // uses snap preference 0.
            if (data >= 0) {
                layoutManager.setSnapPreference(0);
                binding.colorRecyclerView.smoothScrollToPosition(data);
            }
        });
    }

    /**
     * Sums, for every category id, its type label measured at text size itemSize plus 10dp. Widths
     * are floats added into an int, so each addition drops its fraction.
     */
    private int measureItemsWidth(int itemSize, @NonNull List<Integer> list) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(itemSize);
        int len = 0;
        for (Integer category : list) {
            float width = paint.measureText(ResourceUtils.getString(MakeupUtils.Companion.getTypeStringRes(category))) + DensityUtils.dp2pxFloat(10);
            len += width;
        }
        return len;
    }

    /**
     * Needs glRenderer and a laid-out glSurfaceView, because face rectangles are mapped to the
     * surface's current width and height. It is called only from the UI-thread block in
     * initGlRenderer when several faces are found.
     */
    private void initFaceSelector() {
        binding.undoButton.setVisibility(View.VISIBLE);
        binding.undoButton.setOnClickListener(v -> {
            // The undo button reopens the face picker; the request is dispatched through
            // glSurfaceView and then posted to the UI thread before showing.
            glSurfaceView.dispatchCallback(() -> ThreadUtil.runOnUiThread(() -> faceSelector.scheduleShow()));
        });
        final SparseArray rectMap = MakeupFaceController.mapFaceRects(glRenderer.getNativeController().getFaceDataManager(), glSurfaceView.getWidth(), glSurfaceView.getHeight());
        faceSelector = new MakeupFaceController(ViewVisibilityHelper.inflate(binding.stubProxy), rectMap);

        // Under the A/B flag a pick is wrapped in a SelectRunnable and posted to the main view
        // model's tips data to run later. Otherwise all makeup maps are applied to that face at
        // once and the face is switched.
        faceSelector.setSelectedListener(index -> {
            if (viewModel.isAbTestEnabled()) {
                mainViewModel.getTipsLiveData().setValue(new SelectRunnable(BeautyMakeupFragment.this, index, index));
            } else {
                glRenderer.applyMakeup(index, viewModel.getAllParamMaps());
                selectWithTip(index);
            }
        });
        // When the native controller asks for a refresh, or the A/B flag is on, the picker shows
        // at once and the refresh flag is cleared. A dismissal not made by the user then selects
        // the controller's current face. Otherwise that face is selected without showing the
        // picker.
        if (glRenderer.getNativeController().isNeedsRefresh() || viewModel.isAbTestEnabled()) {
            faceSelector.scheduleShow();
            glRenderer.getNativeController().setNeedsRefresh(false);
            faceSelector.setDismissListener((fromUser, anchor) -> {
                if (!fromUser) {
                    selectWithTip(glRenderer.getNativeController().getSelectedFaceIndex());
                }
            });
        } else {
            selectWithTip(glRenderer.getNativeController().getSelectedFaceIndex());
        }
        // Runs on both paths, after the face choice has been set up.
        glRenderer.buildMaskData();
    }

    /**
     * Package-private so SelectRunnable can call it; the work always moves to the UI thread. On
     * the first call recorded in BeautyPrefs, the flag is set at once, the tip is shown, and
     * switchFace waits until ratioBottomLayout is tapped; later calls switch immediately. Since
     * the flag is set before the tap, the tip does not return even if it is never confirmed.
     */
    final void selectWithTip(int index) {
        ThreadUtil.runOnUiThread(() -> {
            ParamAction<Runnable> showTip = onConfirm -> {
                // 根据底部操作栏高度调整提示位置
                binding.faceTipView.setMarginBottom(binding.ratioRootLayout.getHeight()
                        + DensityUtils.dp2px(12f));
                ((ViewGroup.MarginLayoutParams) binding.previewImage.getLayoutParams()).bottomMargin
                        = binding.ratioRootLayout.getHeight() + DensityUtils.dp2px(14f);
                binding.ratioBottomLayout.setVisibility(View.VISIBLE);
                binding.ratioBottomLayout.setOnClickListener(v -> {
                    binding.ratioBottomLayout.setVisibility(View.GONE);
                    if (onConfirm != null) onConfirm.run();
                });
            };
            Runnable switchFace = () -> viewModel.switchFace(index);
            // 首次选择人脸时先显示提示，确认后再切换
            if (!BeautyPrefs.hasShowMakeupMultiFaceTips()) {
                BeautyPrefs.setHasShowMakeupMultiFaceTips(true);
                showTip.perform(switchFace);
            } else {
                switchFace.run();
            }
        });
    }

    private void initGlRenderer() {
        // Any waiting dialog is dismissed before the background setup starts.
        dismissWaitingDialog();
        // If glSurfaceView is null, no renderer is built and awaitInitBarrier is never called.
        TaskExecutor.execute(new NamedTask("initOpenGL") {
            @Override
            public void doTask() {
                if (glSurfaceView == null) {
                    return;
                }
                glRenderer = new MakeupController2(attachedActivity, glSurfaceView, null, upShowView);
                glRenderer.getController().getRenderer().setEnabled(true);
                // Makeup visibility in the renderer follows the A/B flag.
                glRenderer.setMakeupVisible(viewModel.isAbTestEnabled());
                // Each callback enables contrast. The compare button is enabled at full alpha when
                // makeup is present, otherwise disabled at half alpha, with the view work run on
                // the UI thread.
                glRenderer.setActiveListener((ValueCallback<Boolean>) hasMakeup -> ThreadUtil.runOnUiThread(() -> {
                    setContrastEnabled(true);
                    if (hasMakeup) {
                        binding.compareButton.setEnabled(true);
                        binding.compareButton.setAlpha(1);
                    } else {
                        binding.compareButton.setEnabled(false);
                        binding.compareButton.setAlpha(0.5f);
                    }
                }));
                // The renderer is registered with the base fragment before faces are updated and a
                // frame is requested.
                setGlController(glRenderer);
                glRenderer.updateFace();
                glSurfaceView.requestRender();

                // 将人脸数据传递给视图模型
                final FaceDataManager faceData = glRenderer.getNativeController().getFaceDataManager();
                // Done before the UI-thread block below, so switchFace and the face picker run
                // after the view model has the face context.
                viewModel.bindFaceContext(faceData, glRenderer.getNativeController().getFaceData());

                // View work returns to the UI thread, and all three face cases end in
                // awaitInitBarrier.
                ThreadUtil.runOnUiThread(() -> {
                    if (!glRenderer.getNativeController().hasFace()) {
                        // 没有检测到人脸
                        if (!viewModel.isAbTestEnabled()) {
                            binding.noFaceLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.contentFrame.setVisibility(View.VISIBLE);
                        }
                    } else if (glRenderer.getNativeController().hasMultipleFaces()) {
                        // 多人脸时显示人脸选择
                        initFaceSelector();
                    } else {
                        viewModel.switchFace(0);
                    }
                    awaitInitBarrier();
                });
            }
        });
    }

    /**
     * Both bars feed the same two handlers: each progress change goes to onSliderProgress, and the
     * end of a touch goes to onProgressChanged, which logs and fades the toolbar.
     */
    private void initSeekBars() {
        binding.xSeekBar.setOnProgressChangeListener(new XSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(int data, float progressF) {

            }

            @Override
            public void onPositionChanged(int data, float progressF) {

            }

            @Override
            public void onStopTrackingTouch(int data, float progressF, boolean fromUser) {
                BeautyMakeupFragment.this.onProgressChanged(data);
            }

            @Override
            public void onProgressChanged(int data, float progressF, boolean fromUser) {
                BeautyMakeupFragment.this.onSliderProgress(data, fromUser);
            }
        });
        binding.customSeekBar.setOnProgressChangeListener(new CustomSeekbar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(int data) {

            }

            @Override
            public void onProgressChanged(int data, boolean fromUser) {
                BeautyMakeupFragment.this.onSliderProgress(data, fromUser);
            }

            @Override
            public void onStopTrackingTouch(int data, boolean fromUser) {
                BeautyMakeupFragment.this.onProgressChanged(data);
            }
        });
    }

    private void initControls() {
        initSeekBars();
        BeautyViewUtils.adjustBottomHeight(attachedActivity, binding.ratioRootLayout, DensityUtils.dp2px(50));
    }

    private void observeViewModel() {
        // Activity-scoped, so it is the same instance other fragments of this activity get.
        mainViewModel = ViewModelProviders.of((BaseActivity) attachedActivity).get(BeautyMainViewModel.class);

        viewModel.getSelectedIndex().observe(getViewLifecycleOwner(), value -> {
            if (value == null) {
                return;
            }
            MakeupEntity current = viewModel.getCurrentCategoryMaterial();
            MakeupEntity base = viewModel.getBaseMaterial();
            // A preset material whose base alpha is 0 displays 0 whatever the stored index, so a
            // stored 60 shows as 0. A negative value hides the seek bar.
            if (current != null && current.isPreset() && base != null && base.getAlpha() == 0) {
                value = 0;
            }
            if (value < 0) {
                binding.xSeekBar.setVisibility(View.GONE);
            } else {
                binding.xSeekBar.setProgress(value);
                binding.xSeekBar.setVisibility(View.VISIBLE);
            }
        });
        viewModel.getParamsLive().observe(getViewLifecycleOwner(), params -> {
            // Parameter updates are dropped until the renderer exists.
            if (glRenderer != null) {
                glRenderer.applyMakeupMap(params, null);
            }
        });
        viewModel.getFaceMaterialLive().observe(getViewLifecycleOwner(), material -> {
            binding.toolbarLayout.setAlpha(1f);
            showSeekbarTip(material.getName(), String.valueOf(material.getAlpha()));
        });
    }

    /**
     * Acts only on user-driven changes, and only when both a renderer and a current material
     * exist. It applies the intensity, refreshes the category tab for types other than 2, updates
     * the toolbar text, and shows the toolbar at full alpha, cancelling any fade started by
     * onProgressChanged.
     */
    public void onSliderProgress(int data, boolean fromUser) {
        if (glRenderer == null) {
            return;
        }
        if (fromUser) {
            final MakeupEntity entity = viewModel.getCurrentCategoryMaterial();
            if (entity != null) {
                viewModel.applyIntensity(data, glRenderer);
                if (entity.resolveType() != 2) {
                    categoryAdapter.refreshByData(entity.resolveType());
                }
                if (!viewModel.isAbTestEnabled()) {
                    binding.titleText.setText(entity.getName());
                }
                binding.subtitleText.setText(String.valueOf(data));
                binding.toolbarLayout.animate().cancel();
                binding.toolbarLayout.setAlpha(1f);
                binding.toolbarLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onProgressChanged(int data) {
        // Logs the final value, then fades the toolbar to transparent over 300 ms and hides it
        // when the fade ends.
        AnalyticsAgent.trackEventKeyValue("beauty_makeup_material_slide", MakeupHelper.getMaterialStatKey(viewModel.getCurrentCategory()), data + "");

        binding.toolbarLayout.animate().cancel();
        binding.toolbarLayout.animate().alpha(0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.toolbarLayout.setVisibility(View.GONE);
                    }
                })
                .start();
    }

    @Override
    protected ArrayList<Float> getStackParameters() {
        return null;
    }

    public static BeautyMakeupFragment newInstance(MTGLSurfaceView glSurfaceView) {
        final BeautyMakeupFragment fragment = new BeautyMakeupFragment();
        // Set before the fragment runs its lifecycle; initGlRenderer reads it and builds nothing
        // if it is null.
        fragment.setGlSurfaceView(glSurfaceView);
        return fragment;
    }

    @Override
    public void requestCancel() {
        // While the face picker is showing, cancel closes it with false instead of reaching the
        // base cancel.
        if (faceSelector != null && faceSelector.isShowing()) {
            faceSelector.dismiss(false);
        } else {
            super.requestCancel();
        }
    }

}
