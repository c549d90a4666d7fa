/*
 * Drives the AR material panel of the camera's bottom area: a horizontal group strip with an
 * optional search entry, a pager of material pages per group, a seek bar with beauty/makeup
 * toggles, a third toggle, and a floating guide panel. The Android lifecycle runs onCreateView
 * first, which fetches three activity-scoped view models. Then onViewCreated runs bindViews, which
 * builds the adapters and listeners, and then observeViewModel, which wires LiveData to those
 * views. Material clicks arrive through the click mediator and pass a chain of mode,
 * compatibility, payment, guide and download checks before a material is applied or fetched. A
 * separate path picks a face photo from the album, uploads it through MontageManager and gets the
 * outcome back as an EventBus event.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.camera.settings.CameraSettings;
import app.camera.settings.EffectInstallChecker;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.armaterial.ArGiphyMaterialViewModel;
import com.elrovio.beautyplus.databinding.ArFragmentBinding;
import com.elrovio.beautyplus.databinding.LayoutArSeekBinding;
import com.elrovio.beautyplus.util.ABTestUtil;
import com.elrovio.camera.xcamera.armaterial.ArMaterialInfoFactory;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionBaseFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArGroupPagerAdapter;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.ar.MontageLoadingDialog;
import com.elrovio.camera.montage.MontageManager;
import com.elrovio.materialmanager.MaterialManager;
import com.elrovio.mypage.MyPageAlbumActivity;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.ListLiveData;
import com.elrovio.util.DeviceCapabilityUtil;
import com.elrovio.util.ResourceUtils;
import com.elrovio.util.ImageLoader;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.ArCoreSupportUtil;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.easyeditor.widget.CenterScrollLayoutManager;
import com.elrovio.widget.v2.ItemListBuilder;
import com.elrovio.widget.v2.MultiTypeAdapter;
import com.elrovio.beautyplus.util.ArMaterialUtil;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;

import app.context.AppContextHolder;
import app.ui.widget.toast.ToastUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ArMaterialGroupFragment extends BottomFunctionBaseFragment {

    /**
     * Request code for the album pick started by the type-5 entry; onActivityResult reacts only to
     * results carrying this code.
     */
    private static final int REQUEST_MONTAGE_PHOTO = 0x616;
    /**
     * Loading dialog of the montage request in flight; set in startMontage and cleared when the
     * matching result event arrives.
     */
    private MontageLoadingDialog montageDialog;
    /**
     * Counter of montage requests; each startMontage increments it, and onMontageEvent ignores
     * events whose id no longer equals it.
     */
    private int montageRequestId;
    public static final String TAG = "ArMaterialGroupFragment";
    private ArFragmentBinding dataBinding;
    private LayoutArSeekBinding binding;
    private MultiTypeAdapter groupAdapter;
    private ArGroupPagerAdapter childAdapter;
    private ArMaterialViewModel viewModel;
    private ArGiphyMaterialViewModel giphyViewModel;
    /**
     * Posts on the main looper; used to delay filling the pager on weaker devices, and cleared
     * before each such post so only the latest delayed fill runs.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the group list only after the pager has received it, so group-id requests wait until
     * pages exist.
     */
    private ListLiveData<List<ArMaterialGroup>> groupListLiveData = new ListLiveData<>();
    private BottomFunctionViewModel functionViewModel;
    /**
     * True until the first onShown call, which is skipped; later calls refresh the current pager
     * page.
     */
    private boolean isFirstResume = true;
    /**
     * Camera facing set from outside via setFrontCamera; it picks the front or back stored beauty
     * level and is passed to the view model in onCreateView.
     */
    private boolean frontCamera;
    /**
     * Last requested visibility of the guide panel; setPanelVisible returns early when asked for
     * the state it already holds.
     */
    private boolean panelShown = false;

    /**
     * Connects view-model LiveData to the views built in bindViews. It relies on groupAdapter and
     * childAdapter already existing, so it must run after bindViews.
     */
    private void observeViewModel() {
        if (null == dataBinding) {
            return;
        }

        viewModel.getGroupsLiveData().observe(getViewLifecycleOwner(), list -> {
            // Only the first non-null list fills the strip; once the adapter holds items, later
            // emissions of the group list are ignored.
            if (null == list || null != groupAdapter.getItems()) {
                return;
            }
            ItemListBuilder itemListBuilder = ItemListBuilder.create();
            // 编辑态屏蔽搜索
            if (!viewModel.isPortraitMode()) {
                // The search entry is a single Integer item at adapter position 0, so in camera
                // mode every group sits one position later than its list index.
                itemListBuilder.addItems(Arrays.asList(1), ArSearchViewHolder.class);
            }
            itemListBuilder.addSelectableItems(list, ArGroupViewHolder.class);

            groupAdapter.setItemsWithTypes(itemListBuilder.drainItems(), false);

            // Low- and mid-end devices fill the pager half a second later, after the strip has
            // been drawn; the three steps are the same in both branches.
            if (DeviceCapabilityUtil.isLowEndDevice() || DeviceCapabilityUtil.isMidEndDevice()) {
                mainHandler.removeCallbacksAndMessages(null);
                mainHandler.postDelayed(() -> {
                    childAdapter.setGroups(list);
                    dataBinding.pager.setOffscreenPageLimit(0);
                    // Publishing here releases any group-id request queued in groupListLiveData,
                    // now that the pager has pages.
                    groupListLiveData.setData(list);
                }, 500L);
            } else {
                childAdapter.setGroups(list);
                dataBinding.pager.setOffscreenPageLimit(0);
                groupListLiveData.setData(list);
            }

        });

        // 关系迷入口（类型 5）：从相册选一张人脸照片来生成个人 AR 素材
        viewModel.getEntryLiveData().observe(getViewLifecycleOwner(), entry -> {
            if (entry != null && entry.getType() == 5) {
                Intent intent = new Intent(getContext(), MyPageAlbumActivity.class);
                intent.putExtra(MyPageAlbumActivity.KEY_EXTRA_FROM, MyPageAlbumActivity.FROM_MONTAGE_LIMIT);
                startActivityForResult(intent, REQUEST_MONTAGE_PHOTO);
            }
        });

        viewModel.getGroupLiveData().observe(getViewLifecycleOwner(), arMaterialGroup -> {
            if (arMaterialGroup == null || groupAdapter.getItems() == null) {
                return;
            }

            List<ArMaterialGroup> arMaterialGroups = viewModel.getGroupsLiveData().getValue();
            if (arMaterialGroups == null) {
                return;
            }

            // A selected material from another group is dropped, so switching groups never keeps a
            // material that is not on the visible page.
            if (viewModel.getCurrentMaterial() != null && viewModel.getCurrentMaterial().getGroupNumber() != arMaterialGroup.getNumber()) {
                viewModel.clearCurrentMaterial();
            }

            int index = arMaterialGroups.indexOf(arMaterialGroup);
            if (index != -1) {
                // Animates only when the pager already has a current position; the first selection
                // jumps straight to the page.
                dataBinding.pager.setCurrentItem(index, childAdapter.getCurrentPosition() != -1);
                groupAdapter.selectByData(arMaterialGroup);
                // Converts the list index to an adapter position: with the search item shown,
                // group index 2 scrolls to position 3; in portrait mode it stays 2.
                dataBinding.listView.smoothScrollToPosition(viewModel.isPortraitMode() ? index : index + 1);
            }
        });

        // Waits for the pager's group list, then selects the group with the requested id. Lists
        // with fewer than two groups are ignored. An unknown id falls back to index 1: with 5
        // groups and no match, list.get(1) becomes the current group.
        viewModel.getGroupIdLiveData().observe(getViewLifecycleOwner(), integer -> groupListLiveData.withData(list -> {
            if (integer == null || list == null || list.size() < 2) {
                return;
            }
            int index = ArMaterialUtil.findGroupIndex(list, integer);
            if (index == -1) {
                index = 1;
            }
            ArMaterialGroup group = list.get(index);
            viewModel.getGroupLiveData().setValue(group);
            int finalIndex = index;
            // Scroll is posted to the main thread because this callback runs whenever
            // groupListLiveData delivers its data.
            ThreadUtil.runOnMainThread(() -> dataBinding.listView.smoothScrollToPosition(viewModel.isPortraitMode() ? finalIndex : finalIndex + 1));
        }));

        viewModel.getClickMediator().observe(getViewLifecycleOwner(), arMaterial -> {
            if (arMaterial == null) {
                return;
            }
            // The result is one of the conditions for showing the AR video guide further down.
            boolean arGuideOpened = com.renvozo.library.optimus.apm.u.h_2.b(AppContextHolder.getContext());
            // Clicks do nothing unless the panel is in portrait (edit) mode or applying is
            // enabled.
            if (viewModel.isPortraitMode() || viewModel.isApplyEnabled()) {

                //编辑模式下不需要检测分辨率
                if (!viewModel.isPortraitMode() && viewModel.shouldCheckSwitch()) {
                    boolean isCoreMaterial = ArMaterialUtil.isArCoreMaterial(viewModel.getCurrentMaterialLiveData().getValue());
                    // A material may not switch between ARCore and non-ARCore kinds while such a
                    // switch is being checked; a mismatch only shows a toast.
                    if (isCoreMaterial != ArMaterialUtil.isArCoreMaterial(arMaterial)) {
                        viewModel.getToastLiveData().setValue(getString(R.string.no_support_swicth_ar));
                        return;
                    }
                    if (viewModel.isIncompatibleWithCamera(arMaterial)) {
                        String dialog_text = getResources().getString(R.string.ar_lock_not_support);
                        // Maps the saved picture ratio into the toast text: 1 gives "3:4", 2 gives
                        // "1:1", any other value gives "16:9".
                        int arSizeType = CameraSettings.getPictureRatio(BaseApplication.getApplication());
                        if (arSizeType == 1) {
                            dialog_text = String.format(dialog_text, "3:4");
                        } else if (arSizeType == 2) {
                            dialog_text = String.format(dialog_text, "1:1");
                        } else {
                            dialog_text = String.format(dialog_text, "16:9");
                        }
                        viewModel.getToastLiveData().setValue(dialog_text);
                        return;
                    }
                }

                // In camera mode, an ARCore material on a device that supports ARCore but lacks it
                // asks for installation; any nonzero result stops the click.
                if (!viewModel.isPortraitMode() && ArMaterialUtil.isArCoreMaterial(arMaterial) && !ArCoreSupportUtil.isArCoreInstalled() && ArCoreSupportUtil.isArCoreSupported()) {
                    int errorCode = ArCoreSupportUtil.requestInstall(activity, true);
                    if (errorCode != 0) {
                        return;
                    }
                }

                // A failed material check clears the AR material flag, but handling carries on
                // with the same material.
                if (!viewModel.checkMaterial(arMaterial)) {
                    CameraSettings.setArMaterialFlag(false);
                }
                if (arMaterial.isVersionNoSupport()) {
                    CommonDialog.showUpdateDialog(activity);
                    return;
                }

                // Paid materials are handed to the pay LiveData and go no further; they are
                // neither applied nor downloaded here.
                if(arMaterial.isNeedPay()){
                    if(arMaterial.isVersionNoSupport()){
                        CommonDialog.showUpdateDialog(activity);
                    }else {
                        viewModel.getPayMaterialLiveData().setValue(arMaterial);
                    }

                    return;
                }

                boolean guideShowed = arMaterial.isNeedShowArGuide();

                // The guide is requested only once per material, only in camera mode and only when
                // both guide conditions hold. In every other case guideShowed is forced false, so
                // the material is applied right away below.
                if (!arMaterial.isHasCheckPopArVideoGuide()
                        && arGuideOpened && !viewModel.isPortraitMode() && guideShowed) {
                    viewModel.getGuideLiveData().setValue(arMaterial);
                } else {
                    guideShowed = false;
                }

                // Parses the material info on first use and caches it on the material, so later
                // clicks reuse it.
                if (arMaterial.getArMaterialInfo() == null) {
                    arMaterial.setArMaterialInfo(ArMaterialInfoFactory.parseArMaterialInfo(arMaterial));
                }
                if (arMaterial.isNeedRedirect()) {
                    GoFunctionUtils.openWebPage(activity, arMaterial.getRedirectTo());
                } else if (arMaterial.isDownload()) {
                    // With the guide shown in camera mode, the material is not switched here.
                    if (viewModel.isPortraitMode() || !guideShowed) {
                        viewModel.switchMaterial(arMaterial);
                    }
                } else if (!arMaterial.isDownLoading()) {
                    // When this check fails, a network error dialog is shown and the material is
                    // not set.
                    if (!com.renvozo.library.k.h.a_2.a(AppContextHolder.getContext())) {
                        CommonDialog.showNetworkError(activity);
                        return;
                    }
                    viewModel.setCurrentMaterial(arMaterial);
                }
            }
        });

        functionViewModel.getHeightLive().observe(getViewLifecycleOwner(), status -> {
            if (null == dataBinding || status == null) {
                return;
            }
            // Height status 1 shows only the overlay, 2 shows shadow and overlay, 3 hides both;
            // any other value leaves them as they are.
            switch (status) {
                case 1:
                    dataBinding.shadowView.setVisibility(View.GONE);
                    dataBinding.overlay.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    dataBinding.shadowView.setVisibility(View.VISIBLE);
                    dataBinding.overlay.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    dataBinding.shadowView.setVisibility(View.GONE);
                    dataBinding.overlay.setVisibility(View.GONE);
                    break;
            }
        });

        functionViewModel.getTopVisibility().observe(getViewLifecycleOwner(), visible -> {
            ViewUtils.setVisibility(dataBinding.topLayout, visible);
        });

        viewModel.getToggleState().observe(getViewLifecycleOwner(), lockForTivo -> {
            boolean tivo = lockForTivo != null && lockForTivo;
            // Sets the checkbox only on a real change, since its listener writes toggle state back
            // and would otherwise re-emit the same value.
            if (binding.checkThird.isChecked() != tivo) {
                binding.checkThird.setChecked(tivo);
            }
        });

        viewModel.getCurrentMaterialLiveData().observe(getViewLifecycleOwner(), arMaterial -> {
            // With no current material, every adjustment control is hidden.
            if (arMaterial == null) {
                binding.checkFirst.setVisibility(View.GONE);
                binding.checkSecond.setVisibility(View.GONE);
                binding.seekBar.setVisibility(View.GONE);
                binding.checkThird.setVisibility(View.GONE);
                return;
            }
            updateControls(arMaterial);
        });

        binding.seekBar.setOnProgressChangeListener(new XSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTracking(int value, float xPos) {
                // Centres the value label over the thumb: with a label 40 px wide and the thumb at
                // x = 100, translationX becomes 80.
                binding.titleText.setTranslationX(xPos - ((float) (binding.titleText.getWidth() / 2)));
                binding.titleText.setText(value + "");
                hideValueTip();
            }

            @Override
            public void onPositionChanged(int value, float xPos) {
                binding.titleText.setTranslationX(xPos - ((float) (binding.titleText.getWidth() / 2)));
                binding.titleText.setText(value + "");
            }

            @Override
            public void onProgressChanged(int value, float xPos, boolean fromUser) {
                // Programmatic progress changes are ignored, so setProgress calls from observers
                // do not write back into the levels.
                if (!fromUser) {
                    return;
                }
                // Makeup wins when its toggle is checked; with neither toggle checked, no level is
                // updated.
                if (binding.checkSecond.isChecked()) {
                    viewModel.getMakeLevel().setValue(value);
                } else if (binding.checkFirst.isChecked()) {
                    viewModel.getBeautyLevel().setValue(value);
                }
            }

            @Override
            public void onStopTracking(int value, float xPos, boolean fromUser) {
                binding.titleText.setTranslationX(xPos - binding.titleText.getWidth() / 2);
                binding.titleText.setText(value + "");
                showValueTip();

                ArMaterial arMaterial = viewModel.getCurrentMaterialLiveData().getValue();
                if (arMaterial != null) {
                    // Persists the released value per material: beauty goes to front or back
                    // storage by camera facing, and every other case is saved as the makeup level.
                    if (binding.checkFirst.isChecked()) {
                        if (frontCamera) {
                            MaterialManager.getInstance().saveFrontBeautyLevel(arMaterial, value);
                        } else {
                            MaterialManager.getInstance().saveBeautyLevel(arMaterial, value);
                        }
                    } else {
                        MaterialManager.getInstance().saveMakeLevel(arMaterial, value);
                    }
                    try {
                        //滑动统计
                        if (viewModel.isCameraModePhoto() || viewModel.isVideoMode()) {
                            HashMap<String, String> params = new HashMap<>(4);
                            params.put("AR素材ID", arMaterial.getNumber() + "");
                            params.put("AR滑竿值", value + "");
                            // The type label has the value appended, such as the makeup label
                            // followed by 60.
                            params.put("类型", (binding.checkSecond.isChecked() ? "妆容" : "美型") + value);
                            params.put("模式", viewModel.isPortraitMode() ? "人像美颜" : (viewModel.isCameraModePhoto() ? "拍摄模式" : "视频模式"));
                            MtAnalyticsAgent.logEvent("ar_slipper_move", params);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Debug.a(e);
                    }
                }
            }
        });
    }

    /**
     * 恢复数值提示的不透明度
     */
    public void hideValueTip() {
        // Clearing the start delay matters because the view's animator keeps the 800 ms delay set
        // by showValueTip; without it, fading in would wait too.
        binding.titleText.animate().setStartDelay(0).cancel();
        binding.titleText.animate().alpha(1.0f).setDuration(200).start();
    }

    /**
     * 数值提示延迟淡出
     */
    public void showValueTip() {
        binding.titleText.animate().cancel();
        binding.titleText.setAlpha(1.0f);
        // Resets to fully opaque first, so an interrupted fade does not shorten the visible time,
        // then fades out over 200 ms after 800 ms.
        binding.titleText.animate().alpha(0f).setStartDelay(800).setDuration(200).start();
    }

    /**
     * Fades the toggle name in over 200 ms; whether that finishes or is cancelled, hideTitleTip
     * then schedules the fade-out.
     */
    public void showTitleTip() {
        binding.valueText.animate().setStartDelay(0).cancel();
        binding.valueText.animate().alpha(1.0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                hideTitleTip();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hideTitleTip();
            }
        }).start();
    }

    /**
     * 隐藏值弹框
     */
    public void hideTitleTip() {
        // The listener is removed before cancelling so the cancel does not call hideTitleTip
        // again, and the following fade-out does not restart itself when it ends.
        binding.valueText.animate().setListener(null).cancel();
        binding.valueText.setAlpha(1.0f);
        // Shows the name at full opacity, then fades it out over 200 ms after a 500 ms delay.
        binding.valueText.animate().alpha(0f).setStartDelay(500).setDuration(200).start();
    }

    /**
     * Builds the toggle, seek-bar and list wiring and creates both adapters. observeViewModel
     * depends on these adapters, so this runs first.
     */
    private void bindViews() {
        // In portrait mode the third toggle is a lock that starts checked; in camera mode it is
        // the background-music toggle.
        if (viewModel.isPortraitMode()) {
            binding.checkThird.setBackgroundResource(R.drawable.beauty_ar_lock_sel);
            binding.checkThird.setChecked(true);
        } else {
            binding.checkThird.setBackgroundResource(R.drawable.camera_ar_bgm_sel);
        }
        // The beauty and makeup toggles act like a pair of radio buttons. Checking one unchecks
        // the other and loads its level into the seek bar. Unchecking the only checked one
        // re-checks it, so exactly one stays selected.
        binding.checkFirst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ArMaterial arMaterial = viewModel.getCurrentMaterialLiveData().getValue();
                if (arMaterial == null) {
                    return;
                }

                if (isChecked) {
                    binding.valueText.setText(ResourceUtils.getString(R.string.camera_beauty));
                    // isPressed is true only for a user tap, so programmatic checks do not flash
                    // the title tip.
                    if (buttonView != null && buttonView.isPressed()) {
                        showTitleTip();
                    }
                    viewModel.getMakeLevelSelected().setValue(false);
                    binding.checkSecond.setChecked(false);
                    // The default marker is the material's level over 100: a beauty level of 70
                    // puts it at 0.7.
                    binding.seekBar.setDefaultPosition(arMaterial.getBeautyLevel() / 100f);
                    binding.seekBar.setProgress(frontCamera ? MaterialManager.getInstance().getFrontBeautyLevel(arMaterial) : MaterialManager.getInstance().getBeautyLevel(arMaterial));
                } else {
                    // Reached when checking makeup unchecks this toggle; the makeup listener has
                    // already done the work.
                    if (binding.checkSecond.isChecked()) {
                        return;
                    }
                    binding.checkFirst.setChecked(true);
                }
            }
        });

        // 妆容
        binding.checkSecond.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ArMaterial arMaterial = viewModel.getCurrentMaterialLiveData().getValue();
                if (arMaterial == null) {
                    return;
                }
                if (isChecked) {
                    binding.valueText.setText(ResourceUtils.getString(R.string.camera_makeup));
                    if (buttonView != null && buttonView.isPressed()) {
                        showTitleTip();
                    }
                    viewModel.getMakeLevelSelected().setValue(true);
                    binding.checkFirst.setChecked(false);
                    binding.seekBar.setDefaultPosition(arMaterial.getMakeLevel() / 100f);
                    binding.seekBar.setProgress(MaterialManager.getInstance().getMakeLevel(arMaterial));
                } else {
                    if (binding.checkFirst.isChecked()) {
                        return;
                    }
                    binding.checkSecond.setChecked(true);
                }
            }
        });

        binding.checkThird.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both camera facings write the checked state to toggle state in the same way.
                if (frontCamera) {
                    viewModel.getToggleState().setValue(isChecked);
                } else {
                    viewModel.getToggleState().setValue(isChecked);
                }

            }
        });

        // Keeps the checkboxes in line with the selection stored in the view model, changing only
        // a box that is not already checked so the listeners do not loop.
        viewModel.getMakeLevelSelected().observe(getViewLifecycleOwner(), isMakeLevel -> {
            if (null == isMakeLevel) {
                return;
            }
            if (isMakeLevel) {
                if (!binding.checkSecond.isChecked()) {
                    binding.checkSecond.setChecked(true);
                }
            } else {
                if (!binding.checkFirst.isChecked()) {
                    binding.checkFirst.setChecked(true);
                }
            }
        });

        viewModel.getBeautyLevel().observe(getViewLifecycleOwner(), level -> {
            if (null == level) {
                return;
            }
            // Level updates reach the seek bar only for the active toggle and only when no
            // animation is running.
            if (binding.checkFirst.isChecked() && !isAnimating()) {
                binding.seekBar.setProgress(level);
            }
        });

        viewModel.getMakeLevel().observe(getViewLifecycleOwner(), level -> {
            if (null == level) {
                return;
            }
            if (binding.checkSecond.isChecked() && !isAnimating()) {
                binding.seekBar.setProgress(level);
            }
        });

        // Any dismiss signal hides the guide panel, whatever value it carries.
        viewModel.getDismissLiveData().observe(getViewLifecycleOwner(), isGradeFragment -> setPanelVisible(false));


        groupAdapter = new MultiTypeAdapter(activity);
        dataBinding.listView.setLayoutManager(new CenterScrollLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        dataBinding.listView.addItemDecoration(new ArGroupItemDecoration());
        dataBinding.listView.setAdapter(groupAdapter);
        // Item animations are off, which keeps in-place refreshes such as clearing a red dot from
        // animating.
        dataBinding.listView.setItemAnimator(null);
        dataBinding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll of the group strip hides the guide panel.
                setPanelVisible(false);
            }
        });

        childAdapter = new ArGroupPagerAdapter(activity, ArMaterialGroupFragment.this);
        childAdapter.setHost(viewModel);

        dataBinding.pager.setAdapter(childAdapter);

        // A tap on a new group makes it current. A pending red dot (groupRed 1) is cleared, saved
        // through ArGroupManager and redrawn; taps on the current group change nothing.
        groupAdapter.addInterceptor(ArMaterialGroup.class, (position, item) -> {
            ArMaterialGroup group = viewModel.getGroupLiveData().getValue();
            if (group != item) {
                viewModel.getGroupLiveData().setValue(item);

                if (item.getGroupRed() == 1) {
                    item.setGroupRed(0);
                    ArGroupManager.getInstance().updateGroup(item);
                    groupAdapter.refreshByData(item);
                }
            }
            return false;
        });

        // Integer items only come from the search entry; tapping it drops the current material and
        // opens the AR search function.
        groupAdapter.addInterceptor(Integer.class, (position, item) -> {
            viewModel.clearCurrentMaterial();
            functionViewModel.setFunction(BottomFunction.AR_SEARCH);
            MtAnalyticsAgent.logClick("ar_search_clk");
            return false;
        });

        dataBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (viewModel.getGroupsLiveData().getValue() != null) {
                    viewModel.getIndexLiveData().setValue(position);
                    if (viewModel.getGroupsLiveData().getValue().size() > position &&
                            viewModel.getGroupLiveData().getValue() != viewModel.getGroupsLiveData().getValue().get(position)) {
                        viewModel.getGroupLiveData().setValue(viewModel.getGroupsLiveData().getValue().get(position));
                    }
                }
                childAdapter.setCurrentPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Back clears the AR material and the Giphy selection together, then switches to no
        // material.
        dataBinding.backIcon.setOnClickListener(v -> {
            viewModel.clearCurrentMaterial();
            //清除当前选中的giphy
            giphyViewModel.getSelectedGif().setValue(null);
            viewModel.switchMaterial(null);
        });

        //编辑模式修改隐藏不必要的icon
        if (viewModel.isPortraitMode()) {
            dataBinding.arrowImage.setVisibility(View.GONE);
            dataBinding.shadowView.setVisibility(View.GONE);
            dataBinding.overlay.setVisibility(View.VISIBLE);
        }

        ImageLoader.with(this).load(R.drawable.ar_fragment_mask).into(dataBinding.arrowImage);
    }

    @Override
    public void onBottomHidden() {
        super.onBottomHidden();
        // The pending cancel-AR tip is consumed once: the flag is cleared before the guide panel
        // shows it.
        if (EffectInstallChecker.isCancelArTipPending()) {
            EffectInstallChecker.setCancelArTipPending(false);
            showGuideText(0, ResourceUtils.getString(R.string.click_to_cancel_ar));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned root.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ar, null, false);
        // These view models are scoped to the activity, so they are shared with other fragments of
        // the same activity.
        viewModel = ViewModelProviders.of((FragmentActivity) activity).get(ArMaterialViewModel.class);
        giphyViewModel = ViewModelProviders.of((FragmentActivity) activity).get(ArGiphyMaterialViewModel.class);
        // Copies the facing set by setFrontCamera, so that call must come before the view is
        // created for the view model to see it.
        viewModel.setFrontCamera(frontCamera);
        functionViewModel = ViewModelProviders.of((FragmentActivity) activity).get(BottomFunctionViewModel.class);
        binding = dataBinding.contentBinding;
        // Writes a static flag on ArMaterialGroup from the A/B test, which affects every group
        // instance.
        ArMaterialGroup.isTest = ABTestUtil.isArClassifyTextEnabled();
        return dataBinding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful album result for the montage request is used; an empty path is
        // ignored, and a missing face index becomes 0.
        if (requestCode == REQUEST_MONTAGE_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            String path = data.getStringExtra(MyPageAlbumActivity.KEY_RETURN_IMG_PATH);
            if (!TextUtils.isEmpty(path)) {
                startMontage(path, data.getIntExtra(MyPageAlbumActivity.KEY_RETURN_FACE_INDEX, 0));
            }
        }
    }

    /**
     * Uploads the chosen face photo (MontageManager); the loading dialog shows the photo until the
     * server's AR zip is downloaded, and its cancel icon stops the request.
     */
    private void startMontage(String path, int faceIndex) {
        // A new id makes the results of any earlier request stale.
        int requestId = ++montageRequestId;
        montageDialog = new MontageLoadingDialog();
        // The chosen photo is decoded straight from its path for the dialog preview.
        montageDialog.setImage(null, BitmapFactory.decodeFile(path));
        // Cancelling stops the request and unregisters, so a late result is not delivered to this
        // fragment.
        montageDialog.setCancelListener(dialog -> {
            MontageManager.cancelRequest();
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        });
        montageDialog.show(getChildFragmentManager(), "MontageLoadingDialog");
        // Registration is guarded because an earlier request may still be registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The network call runs off the main thread; its outcome arrives through onMontageEvent.
        TaskExecutor.execute(new NamedTask("MontageRequest") {
            @Override
            public void runTask() {
                MontageManager.requestMontageFromPath(path, faceIndex, requestId);
            }
        });
    }

    /**
     * The new material joins the montage group and is applied; a photo without a usable face or a
     * failed request only closes the dialog with a tip. Results of older requests are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMontageEvent(MontageManager.MontageEvent event) {
        // Stale events are dropped by comparing ids: if the user started request 3 after request
        // 2, a late event for 2 is ignored.
        if (event == null || event.getRequestId() != montageRequestId) {
            return;
        }
        // Unregisters after the first matching event, so each request is handled at most once.
        EventBus.getDefault().unregister(this);
        if (montageDialog != null) {
            montageDialog.dismissAllowingStateLoss();
            montageDialog = null;
        }
        if (event.getStatus() == MontageManager.STATUS_SUCCESS && event.getMaterial() != null) {
            // Queries group 6 and posts it to the montage group event, then applies the new
            // material. Statuses other than the three shown only close the dialog.
            ArGroupManager.getInstance().queryGroup(6, group -> ArGroupManager.getInstance().getMontageGroupEvent().setValue(group));
            viewModel.switchMaterial(event.getMaterial());
        } else if (event.getStatus() == MontageManager.STATUS_NO_FACE) {
            ToastUtil.showToast(getString(R.string.montage_photo_detect_failed));
        } else if (event.getStatus() == MontageManager.STATUS_FAILED) {
            ToastUtil.showToast(getString(R.string.montage_internet_error));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing the fragment drops the current material, as does pausing below.
        viewModel.clearCurrentMaterial();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.clearCurrentMaterial();
    }

    @Override
    public void onDestroy() {
        // Guarded because the fragment is registered only while a montage request is in flight.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: bindViews creates the adapters that observeViewModel uses.
        bindViews();
        observeViewModel();
    }

    @Override
    public void onShown() {
        super.onShown();
        // The first call after creation is skipped; later calls let the child adapter refresh its
        // current page.
        if (isFirstResume) {
            isFirstResume = false;
        }else{
            childAdapter.onPageSelected();
        }

    }

    /**
     * Shows only the controls this material supports and loads its stored levels. Both levels go
     * into the view model even when only one is shown. The seek bar then shows makeup or beauty;
     * for a beauty-only material the default marker is its beauty level over 100 and the progress
     * is the stored front or back value.
     */
    private void updateControls(ArMaterial item) {
        MaterialManager materialManager = MaterialManager.getInstance();

        // Portrait mode always shows the third toggle; camera mode shows it only for
        // background-music materials.
        if (viewModel.isPortraitMode()) {
            binding.checkThird.setVisibility(View.VISIBLE);
        } else {
            if (item.isBgm()) {
                binding.checkThird.setVisibility(View.VISIBLE);
                if (!viewModel.isPortraitMode()) {
                    binding.checkThird.setBackgroundResource(R.drawable.camera_ar_bgm_sel);
                }
            } else {
                binding.checkThird.setVisibility(View.GONE);
            }
        }

        if (ArMaterialUtil.hasAdjustableLevel(item)) {
            binding.seekBar.setVisibility(View.VISIBLE);
            boolean hasBeauty = ArMaterialUtil.hasBeautyLevel(item);
            boolean hasMake = ArMaterialUtil.hasMakeLevel(item);

            if (hasBeauty) {
                binding.checkFirst.setVisibility(View.VISIBLE);
            } else {
                binding.checkFirst.setVisibility(View.GONE);
            }

            if (hasMake) {
                binding.checkSecond.setVisibility(View.VISIBLE);
            } else {
                binding.checkSecond.setVisibility(View.GONE);
            }

            viewModel.getBeautyLevel().setValue(frontCamera ? materialManager.getFrontBeautyLevel(item) : materialManager.getBeautyLevel(item));
            viewModel.getMakeLevel().setValue(materialManager.getMakeLevel(item));

            // With both levels available, the checkbox that is already checked decides which level
            // the seek bar shows.
            if (hasMake && hasBeauty) {
                if (binding.checkSecond.isChecked()) {
                    viewModel.getMakeLevelSelected().setValue(true);
                    binding.seekBar.setDefaultPosition(item.getMakeLevel() / 100f);
                    binding.seekBar.setProgress(materialManager.getMakeLevel(item));
                } else {
                    viewModel.getMakeLevelSelected().setValue(false);
                    binding.seekBar.setDefaultPosition(item.getBeautyLevel() / 100f);
                    binding.seekBar.setProgress(frontCamera ? materialManager.getFrontBeautyLevel(item) : materialManager.getBeautyLevel(item));
                }
            } else if (hasMake) {
                viewModel.getMakeLevelSelected().setValue(true);
                binding.seekBar.setDefaultPosition(item.getMakeLevel() / 100f);
                binding.seekBar.setProgress(materialManager.getMakeLevel(item));
            } else {
                viewModel.getMakeLevelSelected().setValue(false);
                binding.seekBar.setDefaultPosition(item.getBeautyLevel() / 100f);
                binding.seekBar.setProgress(frontCamera ? materialManager.getFrontBeautyLevel(item) : materialManager.getBeautyLevel(item));
            }
        } else {
            binding.checkFirst.setVisibility(View.GONE);
            binding.checkSecond.setVisibility(View.GONE);
            binding.seekBar.setVisibility(View.GONE);
        }


    }


    /**
     * Moves the panel to the given offset, sets its text and shows it; once shown, it hides itself
     * after about three seconds.
     */
    public void showGuideText(int translationX, String text) {
        dataBinding.leftPanel.setTranslationX(translationX);
        dataBinding.titleText.setText(text);
        setPanelVisible(true);
    }


    public void setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    /**
     * Shows the panel by growing it from a pivot at its bottom edge, 20% in from the left, and
     * fading it in over 300 ms. When that animation ends, a hide is scheduled 3000 ms later.
     */
    private void setPanelVisible(boolean visible) {
        if (this.panelShown == visible) {
            return;
        }
        this.panelShown = visible;

        if (visible) {
            dataBinding.leftPanel.setVisibility(View.VISIBLE);
            dataBinding.leftPanel.setAlpha(0f);
            dataBinding.leftPanel.setPivotY(dataBinding.leftPanel.getHeight());
            dataBinding.leftPanel.setPivotX(dataBinding.leftPanel.getWidth() * 0.2f);
            dataBinding.leftPanel.setScaleX(0);
            dataBinding.leftPanel.setScaleY(0);
            dataBinding.leftPanel.animate().cancel();
            dataBinding.leftPanel.animate().setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    ThreadUtil.runOnMainThreadDelayed(() -> setPanelVisible(false), 3000);
                }
            }).alpha(1f).scaleX(1).scaleY(1).start();
        } else {
            // The listener is removed first so cancelling a show still in progress does not
            // schedule the delayed hide.
            dataBinding.leftPanel.animate().setListener(null).cancel();
            dataBinding.leftPanel.animate().setDuration(300).alpha(0f).scaleX(0).scaleY(0).start();
        }

    }
}
