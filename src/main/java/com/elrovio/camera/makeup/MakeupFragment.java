/*
 * Shows the camera makeup panel: a horizontal list of categories and materials fed by
 * MakeupFragmentViewModel, a strength seek bar, a remove-all button and a press-and-hold compare
 * image. initViews wires click listeners that each check canApplyMakeup, which reads face flags
 * from the activity-scoped CameraViewModel. initData observes the panel data and then calls
 * observeCameraViewModel, which assigns cameraViewModel, the field those listeners and checks
 * read. selectedEntity, the material picked by the last accepted child click, is the shared state
 * the seek bar uses to snap to the default strength. The mode index from CameraViewModel is
 * forwarded to the view model and to event reports.
 */
package com.elrovio.camera.makeup;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.base.BaseVMFragment;
import com.elrovio.beautyplus.data.BeautyFlags;
import com.elrovio.beautyplus.databinding.FragmentMakeupBinding;
import com.elrovio.camera.CameraViewModel;
import com.elrovio.camera.mvp.CameraConstants;
import com.elrovio.camera.mvp.CameraLayoutConfig;
import com.elrovio.camera.widget.CameraContractImageView;
import com.elrovio.push.PushGuideDialog;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.AppLaunchUtils;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.library.util.device.DeviceUtils;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.puckerrecyclerview.PuckerAdapter;
import com.renvozo.puckerrecyclerview.PuckerGroup;

public class MakeupFragment extends BaseVMFragment<MakeupFragmentViewModel> {

    public static final String TAG = "MakeupFragment";

    /**
     * Set when the face ratio value is 3; it picks the ratio background and hides the footer.
     */
    private boolean isVideoMode;
    /**
     * The last non-null list from the view model. It stays null until the first emission, which is
     * why callers check it.
     */
    private MakeupCategoryList effectPanel;
    private CameraViewModel cameraViewModel;
    private PuckerAdapter adapter;
    /**
     * Compared by reference so that clicking the current material again is ignored; remove-all
     * clears it.
     */
    private MakeupEntity selectedEntity;
    private FragmentMakeupBinding binding;
    /**
     * Starts true until the first face info arrives.
     */
    private boolean supportsMakeup = true;
    private SpacingDecoration spacingDecoration;
    @CameraConstants.Mode
    private int selectedId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_makeup;
    }

    @Override
    protected void initViews(View root) {
        binding = DataBindingUtil.bind(root);
        adapter = new PuckerAdapter(activity);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new ScrollLeftLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.linearLayout.setVisibility(View.VISIBLE);
        binding.rootView.setVisibility(View.VISIBLE);
        binding.pressTextView.setVisibility(View.GONE);
        binding.linearLayout.setOnClickListener((v) -> confirmRemoveAll());
        ViewUtils.setMarginBottom(binding.titleText, CameraLayoutConfig.bottomBarHeight + DensityUtils.dp2px(32.0f));
        // The seek listener reads selectedEntity to snap near the default strength.
        binding.seekBar.setOnProgressChangeListener(new MakeupSeekListener());
        spacingDecoration = new SpacingDecoration();
        // The decoration receives the list data later, in initData.
        binding.recyclerView.addItemDecoration(spacingDecoration);
        // Each early false return stops before viewModel.selectMaterial runs.
        adapter.setOnChildClickListener(entry -> {
            // Child entries are cast to MaterialItem without a check.
            MakeupMaterialItem.MaterialItem item = (MakeupMaterialItem.MaterialItem) entry;
            // type 14 is the head scale item
            if (item.getMaterial() != null && item.getMaterial().resolveType() == 14) {
                // A type-14 item is refused while the light is on. The message goes out through
                // getLastPhotoPath, the same channel canApplyMakeup uses for its hints.
                Boolean isLightOn = cameraViewModel.getLightEnabled().getValue();
                if (isLightOn != null && isLightOn) {
                    cameraViewModel.getLastPhotoPath().setValue(getString(R.string.cancel_head_scale));
                    return false;
                }
            }
            // isHeadScaleItem counts only items that are already downloaded, so a type-14 item
            // still to be downloaded skips the locked-face check.
            if (!canApplyMakeup(true, isHeadScaleItem(item)) || selectedEntity == item.getMaterial()) {
                return false;
            }
            // The selection is recorded after the upgrade and network checks, and the seek bar
            // snapping reads it.
            initViewModel();
            // A material that fails the version check opens the update dialog and stays
            // unselected.
            if (item.getMaterial() != null && !MakeupHelper.isVersionAvailable(item.getMaterial().getVersionControl(), item.getMaterial().getMinVersion())) {
                CommonDialog.showUpdateDialog(activity);
                return false;
            }
            // Only items that still need a download require the network.
            if (item.needDownload() && !DeviceUtils.isNetworkEnabled(activity)) {
                CommonDialog.showNetworkError(activity);
                return false;
            }
            selectedEntity = item.getMaterial();
            // The seek bar is refreshed only when selectMaterial reports true. The click still
            // returns true otherwise.
            if (viewModel.selectMaterial(item)) {
                updateSeekBar(item.getMaterial());
            }
            return true;
        });
        // Group clicks change neither selectedEntity nor the selection in the view model.
        adapter.setOnGroupClickListener((entry) -> {
            if (!canApplyMakeup(true, false)) {
                return false;
            }
            MakeupCategory.CategoryItem item = (MakeupCategory.CategoryItem) entry;
            PuckerGroup last = effectPanel.getExpandedGroup();
            // A click on the group that is already expanded hides the seek bar. Any other group
            // shows the bar for its selected child, or hides it when there is none.
            if (last == entry) {
                updateSeekBar(null);
            } else {
                MakeupMaterialItem.MaterialItem actualDataItem = effectPanel.getSelectedChild(item);
                updateSeekBar(actualDataItem != null ? actualDataItem.getMaterial() : null);
            }
            // The category is reported first, then its materials are downloaded.
            viewModel.reportCategory(selectedId, item);
            viewModel.downloadCategory(item);
            return true;
        });
        adapter.setOnItemClickListener((PuckerAdapter.OnItemClickListener) entry -> {
            if (!canApplyMakeup(true, false)) return false;
            // Only the More entry does anything: it opens the external makeup app. The listener
            // always returns false.
            if (entry instanceof MoreItem.Item) {
                openMakeupApp();
                MtAnalyticsAgent.trackEventKeyValue("selfie_clk_makeup_category", "分类名称", "更多");
            }
            return false;
        });

        binding.cameraContractImage.setContractTouchListener(new CameraContractImageView.TouchListener() {
            @Override
            public void onPressed() {
                if (!canApplyMakeup(false, false)) {
                    return;
                }
                MtAnalyticsAgent.trackEventKeyValue("selfie_compare_clk", "mode_a", selectedId == 0 ? "shoot" : "video");
                viewModel.notifyEmpty(true);
            }

            @Override
            public void onReleased() {
                if (!canApplyMakeup(false, false)) {
                    return;
                }
                viewModel.notifyEmpty(false);
            }
        });

        binding.footerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onShown() {
        super.onShown();
    }

    @Override
    protected void initData() {
        viewModel.getMakeupDataLive().observe(this, (list) -> {
            if (list == null) {
                return;
            }
            // The adapter, the decoration and effectPanel all receive the same list object.
            adapter.setData(list);
            spacingDecoration.setData(list);
            effectPanel = list;
        });
        // Every loading emission hides the seek bar, whatever its value.
        viewModel.getLoading().observe(this, (loading) -> binding.seekBar.setVisibility(View.GONE));
        viewModel.getSelectedLive().observe(this, (item) -> {
            if (effectPanel != null) {
                // Selections emitted before the first list arrives are dropped.
                effectPanel.select(item);
            }
        });

        // observeCameraViewModel assigns cameraViewModel, so it has to run before the read on the
        // next line. If no index is present yet, selectedId keeps its value.
        observeCameraViewModel();
        selectedId = cameraViewModel.getSelectedIndexData().getValue() == null ? selectedId : cameraViewModel.getSelectedIndexData().getValue();
    }

    private void observeCameraViewModel() {
        cameraViewModel = ViewModelProviders.of((BaseActivity) activity).get(CameraViewModel.class);
        cameraViewModel.getFaceRatioData().observe(this, integer -> {
            if (integer != null) {
                isVideoMode = integer == 3;
                // (int) (255 * 0.5f) is 127, which gives half-opaque black for the other ratios.
                int photoColor = Color.argb((int) (255 * 0.5f), 0, 0, 0);
                binding.ratioLayoutTwo.setBackgroundColor(isVideoMode ? Color.parseColor("#73000000") : photoColor);
                if (isVideoMode) {
                    binding.footerView.setVisibility(View.GONE);
                } else {
                    binding.footerView.setVisibility(View.VISIBLE);
                }
            }
        });
        cameraViewModel.getFaceInfoData().observe(this, flags -> {
            if (flags == null) {
                return;
            }
            // The body-enabled flag decides support. The overlay shows when makeup is unsupported
            // or the ready flag is set.
            supportsMakeup = flags.isBodyEnabled();
            binding.frameLayout.setVisibility(!supportsMakeup || flags.isReady() ? View.VISIBLE : View.GONE);
            binding.titleText.setText(flags.isDirty() ? R.string.ar_no_support_makeup : R.string.makeup_filter_no_support_makeup);
            // Reset is enabled only when makeup is supported and the ready flag is off.
            setResetEnabled(supportsMakeup && !flags.isReady());
        });
        cameraViewModel.getSelectedIndexData().observe(this, id -> {
            if (id != null) {
                // New indices reach the view model only once viewModel exists.
                selectedId = id;
                if (viewModel != null) {
                    viewModel.setMode(selectedId);
                }
            }
        });

    }

    private void openMakeupApp() {
        // Launches the external app by its package name when it is installed. Otherwise a guide
        // dialog opens whose confirm button opens the download page.
        if (AppLaunchUtils.isPackageInstalled(activity, "com.renvozo.makeup")) {
            AppLaunchUtils.launchApp(activity, "com.renvozo.makeup");
        } else {
            PushGuideDialog popupWindow = new PushGuideDialog(activity, R.layout.go_make_popup_window, 1);
            popupWindow.setOnGuideClickListener(new PushGuideDialog.OnGuideClickListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    AppLaunchUtils.openAppDownloadPage(activity, R.string.makeup_appsflyer_click_url, R.string.makeup_market_url, "Save");
                }
            });
            popupWindow.show();
        }
    }

    private void confirmRemoveAll() {
        // Runs only when something is selected and makeup is allowed. The cancel report is sent
        // before the dialog opens, so it goes out even if the user declines.
        if (viewModel.hasSelected() && canApplyMakeup(true, false)) {
            viewModel.reportCancel(selectedId);
            CommonDialog.showDialog(null, activity.getString(R.string.remove_all_makeup),
                    activity.getString(R.string.dialog_confirm), dialog -> {
                        // After clearing, selectedEntity is dropped as well so that the seek bar
                        // stops snapping, the list is redrawn and the bar is hidden.
                        viewModel.clearAll();
                        selectedEntity = null;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        updateSeekBar(null);
                        dialog.dismiss();
                    }, activity.getString(R.string.cancel), null, true, null);
        }
    }

    /**
     * Refreshes the panel's state; before the first list arrives it does nothing.
     */
    private void initViewModel() {
        if (effectPanel != null) {
            effectPanel.updateState();
        }
    }

    void updateSeekBar(MakeupEntity entity) {
        // INVISIBLE keeps the bar's space in the layout. A material with defaultAlpha 70 puts the
        // default marker at 0.7 and the thumb at its current alpha.
        if (entity == null) {
            binding.seekBar.setVisibility(View.INVISIBLE);
        } else {
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.seekBar.setDefaultPosition(entity.getDefaultAlpha() / 100f);
            binding.seekBar.setProgress(entity.getAlpha());
        }
    }

    class MakeupSeekListener implements XSeekBar.OnProgressChangeListener {

        /**
         * The applied value is snapped and then written back, so the thumb lands on it. For
         * example, with a default of 70, progress 72 becomes 70, while 73 stays 73.
         */
        @Override
        public void onProgressChanged(int progress, float total, boolean fromUser) {
            int newProgress = progress;
            // snap to the default value when close to it
            if (selectedEntity != null) {
                int delta = Math.abs(selectedEntity.getDefaultAlpha() - progress);
                if (delta <= 2) {
                    newProgress = selectedEntity.getDefaultAlpha();
                }
            }
            // Calls applyMaterial with true here; live drags in onProgressUpdated use false.
            viewModel.applyMaterial(newProgress, true);
            binding.seekBar.setProgress(newProgress);
            initViewModel();
        }

        @Override
        public void onStartTracking(int progress, float total) {
        }

        @Override
        public void onStopTracking(int progress, float total) {
        }

        @Override
        public void onProgressUpdated(int progress, float total, boolean fromUser) {
            // Only drags by the user are applied live; programmatic progress changes are ignored
            // here.
            if (fromUser) {
                viewModel.applyMaterial(clampToDefault(progress), false);
                initViewModel();
            }
        }

        /**
         * Uses the same two-step snap window as onProgressChanged.
         */
        private int clampToDefault(int progress) {
            if (selectedEntity != null) {
                int delta = Math.abs(selectedEntity.getDefaultAlpha() - progress);
                if (delta <= 2) {
                    return selectedEntity.getDefaultAlpha();
                }
            }
            return progress;
        }
    }

    private boolean isHeadScaleItem(@NonNull MakeupMaterialItem.MaterialItem item) {
        // True only for a downloaded material of type 14.
        return item.getMaterial() != null && !item.needDownload() && item.getMaterial().resolveType() == 14;
    }

    public void setResetEnabled(boolean enabled) {
        // The icon, the press effect and the text colour always follow the argument.
        binding.pressImage.setImageResource(enabled ? R.drawable.makeup_reset_ic : R.drawable.makeup_reset_disable_ic);
        binding.pressImage.setPressEffectEnable(enabled);
        binding.subtitleText.setTextColor(enabled ? Color.WHITE : Color.LTGRAY);
        // The panel is refreshed only when its enabled state actually changes. Disabling it also
        // hides the seek bar.
        if (effectPanel != null && effectPanel.isEnabled() != enabled) {
            effectPanel.setEnabled(enabled);
            effectPanel.refresh();
            adapter.notifyDataSetChanged();
            if (!enabled) {
                updateSeekBar(null);
            }
        }
    }

    /**
     * Runs its checks in this order: the ready flag, makeup support, then the locked flag for
     * scale items. The first check that fails posts its message when showDialog is true and
     * returns false. A null face info passes the first and third checks.
     */
    public boolean canApplyMakeup(boolean showDialog, boolean isScaleItem) {
        BeautyFlags faceInfo = cameraViewModel.getFaceInfoData().getValue();
        if (faceInfo != null && faceInfo.isReady()) {
            if (showDialog) {
                cameraViewModel.getLastPhotoPath().setValue(activity.getString(R.string.makeup_filter_no_support_makeup));
            }
            return false;
        }
        if (!supportsMakeup) {
            if (showDialog) {
                cameraViewModel.getLastPhotoPath().setValue(activity.getString(R.string.ar_no_support_makeup));
            }
            return false;
        }
        if (faceInfo != null && isScaleItem && faceInfo.isLocked()) {
            if (showDialog) {
                cameraViewModel.getLastPhotoPath().setValue(activity.getString(R.string.cur_filter_no_support_makeup));
            }
            return false;
        }
        return true;
    }
}
