/*
 * Holds the state of the AR material panel as LiveData and turns taps, hot-material jumps and
 * finished downloads into one stream of materials to apply. Group lists come from the
 * ArGroupManager singleton and are filtered in portrait mode. Taps reach clickMediator in two
 * ways: selectedMaterial goes through unchanged, while clickLiveData passes only the pending or
 * hot-jump material after checking locks, the guide and recording limits. switchMaterial applies
 * or deselects a material in currentMaterialLiveData. setCurrentMaterial starts a download whose
 * result returns through the manager's success and fail events. The capture, params and BpCamera
 * view models must be set from outside for the mode and recording checks to see anything.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.camera.settings.CameraSettings;
import app.context.AppContextHolder;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautyplus.ActivityTracker;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.util.ArMaterialUtil;
import com.elrovio.camera.ArMaterialHelper;
import com.elrovio.camera.ArUnlockHelper;
import com.elrovio.camera.beauty.ArAnalyAgent;
import com.elrovio.camera.mvp.CameraParamsModel;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.armaterial.ArMaterialInfoFactory;
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArEntryItem;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.ResourceUtils;
import com.elrovio.util.ThreadUtil;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Registered with ArGroupManager from construction until onCleared. The setters here use setValue
 * and so expect the main thread; only switchMaterial falls back to postValue when called from
 * another thread.
 */
public class ArMaterialViewModel extends AndroidViewModel {

    /**
     * Groups shown by the panel: the manager's list as is, or a filtered copy of it in portrait
     * mode.
     */
    private MediatorLiveData<List<ArMaterialGroup>> groupsLiveData = new MediatorLiveData<>();

    /**
     * Taps from a group panel or the search list; they are forwarded unchanged into clickMediator.
     */
    private MutableLiveData<ArMaterial> selectedMaterial = new MutableLiveData<>();

    /**
     * The material being applied, or null for none; isSelected compares against it by reference.
     */
    private MutableLiveData<ArMaterial> currentMaterialLiveData = new MutableLiveData<>();

    /**
     * While either lock is set, clicks routed through clickLiveData are logged and then dropped.
     */
    private boolean switchLocked;

    private boolean photoLocked;

    /**
     * Emits a multi-effect material after its effect index advances, or null when another material
     * is chosen.
     */
    private MutableLiveData<ArMaterial> switchLiveData = new MutableLiveData<>();

    private MutableLiveData<ArMaterialGroup> groupLiveData = new MutableLiveData<>();

    private MutableLiveData<Integer> numberLiveData = new MutableLiveData<>();

    private MutableLiveData<ArMaterial> lockedLiveData = new MutableLiveData<>();

    // 直接跳转项，如热门直接跳转时，只有素材id，没有分类id
    private MutableLiveData<Integer> materialNumberLiveData = new MutableLiveData<>();

    private MutableLiveData<ArMaterial> lastSelectedLiveData = new MutableLiveData<>();

    private MutableLiveData<ArMaterial> downloadedLiveData = new MutableLiveData<>();

    private MutableLiveData<ArMaterial> clickLiveData = new MutableLiveData<>();

    private MutableLiveData<List<ArMaterial>> materialsLiveData = new MutableLiveData<>();

    private MutableLiveData<ArEntryItem> entryLiveData = new MutableLiveData<>();

    private MutableLiveData<ArMaterial> payMaterialLiveData = new MutableLiveData<>();

    private MutableLiveData<ArMaterial> guideLiveData = new MutableLiveData<>();

    private MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    private MutableLiveData<ArSlot> slotLiveData = new MutableLiveData<>();

    private MutableLiveData<Boolean> updateLiveData = new MutableLiveData<>();

    private MutableLiveData<Boolean> noNetworkLiveData = new MutableLiveData<>();

    private MutableLiveData<String> toastLiveData = new MutableLiveData<>();

    /**
     * Final stream of materials to apply, fed by clickLiveData after filtering and by
     * selectedMaterial as is.
     */
    private MediatorLiveData<ArMaterial> clickMediator = new MediatorLiveData<>();

    /**
     * Number of the selected group; set to 1 once the constructor's UI task runs, and again by
     * resetSelection.
     */
    private MutableLiveData<Integer> groupIdLiveData = new MutableLiveData<>();

    private MutableLiveData<Integer> positionLiveData = new MutableLiveData<>();

    private MutableLiveData<Integer> indexLiveData = new MutableLiveData<>();

    /**
     * Seeded once from the device check at construction; clearAll sets it to null, not back to
     * that check.
     */
    private MutableLiveData<Boolean> supportArLiveData = new MutableLiveData<>(DeviceUtil.isArSupported());

    private MutableLiveData<Boolean> dismissLiveData = new MutableLiveData<>();

    /**
     * True in the beauty editor; it changes group filtering, guide display, download tracking and
     * the analytics mode name.
     */
    private boolean portraitMode;

    // AR 美颜/美妆强度滑竿（0-100），makeLevelSelected 为 true 时滑竿调的是美妆
    private MutableLiveData<Integer> beautyLevel = new MutableLiveData<>();

    private MutableLiveData<Integer> makeLevel = new MutableLiveData<>();

    private MutableLiveData<Boolean> makeLevelSelected = new MutableLiveData<>();

    private MutableLiveData<Integer> highlightLevel = new MutableLiveData<>();

    // 前置摄像头的开关状态（checkThird）
    private MutableLiveData<Boolean> toggleState = new MutableLiveData<>();

    private MutableLiveData<Boolean> renderEnabled = new MutableLiveData<>();

    private MutableLiveData<Boolean> bgmEnabled = new MutableLiveData<>(true);

    // 下载完成、可以直接应用的素材
    private MutableLiveData<ArMaterial> materialReadyLiveData = new MutableLiveData<>();

    private MutableLiveData<ArPreviewInfo> previewEvent = new MutableLiveData<>();

    private MutableLiveData<ArMaterialGroup> montageJumpEvent = new MutableLiveData<>();

    // 等待下载的素材（美颜编辑页点了未下载的素材）
    private MutableLiveData<ArMaterial> downloadRequest = new MutableLiveData<>();

    // 美颜编辑页的下载弹窗：true 开始，false 结束
    private MutableLiveData<Boolean> downloadStart = new MutableLiveData<>();

    // 正在下载（弹窗跟踪）的素材编号，-1 为没有
    private int downloadingNumber = -1;

    private boolean frontCamera;

    private boolean manageDialogShowing;

    /**
     * Observes the manager's download-success event for as long as this view model lives;
     * onCleared removes it.
     */
    private final androidx.lifecycle.Observer<ArMaterial> downloadedObserver = material -> {
        if (material == null) {
            return;
        }
        getDownloadedLiveData().setValue(material);
        // A finished download comes back as a click: the pipeline lets only the pending material
        // (or the hot jump's) through, and the panel applies it.
        clickLiveData.setValue(material);
        // Only the material tracked by the editor's download dialog closes the dialog and is
        // announced as ready; other downloads only take the click path.
        if (material.getNumber() == downloadingNumber) {
            downloadStart.setValue(false);
            downloadingNumber = -1;
            materialReadyLiveData.setValue(material);
        }
    };

    /**
     * When the tracked material fails, the dialog closes and tracking resets; failures of other
     * materials are ignored here.
     */
    private final androidx.lifecycle.Observer<ArMaterial> downloadFailObserver = material -> {
        if (material != null && material.getNumber() == downloadingNumber) {
            downloadStart.setValue(false);
            downloadingNumber = -1;
        }
    };

    /**
     * Size of the last group list received; it tells a content refresh apart from a new list.
     */
    private int lastListSize;

    /**
     * The material whose download was last requested through setCurrentMaterial. A finished
     * download passes the click filter only if it is this same object, and switchMaterial clears
     * it after applying a material.
     */
    private ArMaterial currentMaterial;

    /**
     * The applied material just before the last switchMaterial call; applyPreviousMaterial goes
     * back to it.
     */
    private ArMaterial previousMaterial;

    /**
     * False until the first non-null group list has been published.
     */
    private boolean hasLoadedGroups = false;

    private CameraParamsModel cameraParams;

    private CameraCaptureViewModel captureViewModel;

    private BpCameraViewModel bpCameraViewModel;

    /**
     * For each theme number, the material numbers already marked by markFirstTime.
     */
    private SparseArray<SparseIntArray> tagCounts = new SparseArray<>();

    private String modeName;

    /**
     * Number of the material requested by loadHotMaterial, or -1 when none is pending; it lets
     * that material through the click filter.
     */
    private int hotMaterialNumber = -1;

    private String tempName;

    /**
     * Registration happens at once, but the LiveData wiring is posted to the UI thread, because
     * addSource and observeForever must run on the main thread.
     */
    public ArMaterialViewModel(@NonNull Application application) {
        super(application);

        ArGroupManager.getInstance().register(this);

        ThreadUtil.runOnUiThread(()->{
            groupsLiveData.addSource(ArGroupManager.getInstance().getGroupsLiveData(), groups -> {
                if(groups == null) {
                    return;
                }

                // A list of the same size after the first load is treated as an update of the same
                // groups. Only the current group's materials are refreshed, and an applied
                // material that is no longer downloaded is dropped through switchMaterial(null).
                // For example, a list of 12 groups after one of 12 takes this branch, while a list
                // of 13 rebuilds.
                if (hasLoadedGroups && lastListSize == groups.size()) {
                    if (ArGroupManager.getInstance().getCurrentGroupLiveData().getValue() != null) {
                        getMaterialsLiveData().setValue(ArGroupManager.getInstance().getCurrentGroupLiveData().getValue().getMaterials());
                    }
                    ArMaterial currentArMaterial = getCurrentMaterialLiveData().getValue();
                    if (currentArMaterial != null && !currentArMaterial.isDownload()) {
                        switchMaterial(null);
                    }
                } else {
                    hasLoadedGroups = true;
                    List<ArMaterialGroup> newGroups = groups;
                    // In portrait mode a copy is filtered, so the manager's own list is left
                    // unchanged.
                    if (portraitMode) {
                        // 移除素材全部满足条件的非额外分类
                        newGroups = new ArrayList<>(groups);
                        Iterator<ArMaterialGroup> groupI = newGroups.iterator();
                        while (groupI.hasNext()) {
                            ArMaterialGroup oldGroup = groupI.next();
                            // A group is dropped when every material is background or body AR,
                            // unless it is an extra group; an empty group counts as all-matching
                            // and is dropped too.
                            boolean allMatch = true;
                            for (ArMaterial material : new ArrayList<>(oldGroup.getMaterials())) {
                                if (!ArMaterialUtil.isBackgroundAr(material) && !ArMaterialUtil.isBodyAr(material)) {
                                    allMatch = false;
                                    break;
                                }
                            }

                            if (allMatch && !oldGroup.isExtralGroup()) {
                                groupI.remove();
                            }
                        }

                        // At most one group of type 6 is removed. The loop breaks right after
                        // removing from the list, because the iterator cannot go on after that
                        // change.
                        Iterator<ArMaterialGroup> dynamicI = newGroups.iterator();
                        while (dynamicI.hasNext()) {
                            ArMaterialGroup group = dynamicI.next();
                            if (group.getGroupType() == 6) {
                                newGroups.remove(group);
                                break;
                            }
                        }
                    }
                    groupsLiveData.setValue(newGroups);
                }
                // Updated on every non-null list, so the next emission is compared against this
                // one.
                lastListSize = groups.size();
            });
            clickMediator.addSource(clickLiveData, material -> {
                if (material == null) {
                    return;
                }

                // Every non-null click is logged, even one that the locks or filters below then
                // drop.
                ArAnalyAgent.logMaterialClick(portraitMode, material.getNumber(), ArMaterialUtil.isArCoreMaterial(material));

                if (isSwitchLocked()) {
                    return;
                }

                if (isPhotoLocked()) {
                    return;
                }

                // When the hot-jump material arrives, the loading state started by loadHotMaterial
                // ends, whether or not the material is applied.
                if (material.getNumber() == hotMaterialNumber) {
                    getLoadingLiveData().setValue(false);
                }

                // 只处理当前素材或热门跳转的素材
                if (material != currentMaterial && material.getNumber() != hotMaterialNumber) {
                    return;
                }

                // In portrait mode or outside recording, the only check is the video guide; while
                // the camera is recording, the background-AR and ratio checks apply instead.
                if (isPortraitMode() || !isBpCameraActive()) {
                    // The guide replaces applying only outside portrait mode, for a material that
                    // needs it and has not had it checked yet, and only when the h_2.b check
                    // passes.
                    if (material.isNeedShowArGuide() && com.renvozo.library.optimus.apm.u.h_2.b(AppContextHolder.getContext()) && !material.isHasCheckPopArVideoGuide() && !isPortraitMode()) {
                        getGuideLiveData().setValue(material);
                        return;
                    }
                } else {
                    // While recording, switching between background AR and other AR is refused
                    // with a toast.
                    if (ArMaterialUtil.isBackgroundAr(getCurrentMaterialLiveData().getValue()) != ArMaterialUtil.isBackgroundAr(material)) {
                        getToastLiveData().setValue(ResourceUtils.getString(R.string.no_support_swicth_ar));
                        return;
                    }

                    if (isIncompatibleWithCamera(material)) {
                        String unlockText = ResourceUtils.getString(R.string.ar_lock_not_support);
                        // The toast names the current picture ratio: setting 1 gives 3:4, 2 gives
                        // 1:1, and any other value gives 16:9.
                        int ratio = CameraSettings.getPictureRatio(BaseApplication.getApplication());
                        if (ratio == 1) {
                            unlockText = String.format(unlockText, "3:4");
                        } else if (ratio == 2) {
                            unlockText = String.format(unlockText, "1:1");
                        } else {
                            unlockText = String.format(unlockText, "16:9");
                        }
                        getToastLiveData().setValue(unlockText);
                        return;
                    }
                }

                // A material that passes ends the hot jump, so a later click of it must match the
                // pending material.
                clearHotMaterialNumber();
                getClickMediator().setValue(material);
            });
            // A tap in a group panel or the search list (the selection) is a click of its own: the
            // panel checks it, then applies or downloads it.
            clickMediator.addSource(selectedMaterial, clickMediator::setValue);
            groupIdLiveData.setValue(1);
            // Registered here and removed in onCleared; both run on the UI thread.
            ArGroupManager.getInstance().getDownloadSuccessEvent().observeForever(downloadedObserver);
            ArGroupManager.getInstance().getDownloadFailEvent().observeForever(downloadFailObserver);
        });
    }

    /**
     * Creates the array for a theme on first use, so the result is never null.
     */
    private SparseIntArray getTagArray(int themeNumber) {
        SparseIntArray tagArray = tagCounts.get(themeNumber, null);
        if (tagArray == null) {
            tagArray = new SparseIntArray();
            tagCounts.put(themeNumber, tagArray);
        }
        return tagArray;
    }

    public int getHotMaterialNumber() {
        return hotMaterialNumber;
    }

    public MutableLiveData<ArMaterial> getLastSelectedLiveData() {
        return lastSelectedLiveData;
    }

    public ArMaterial getCurrentMaterial() {
        return currentMaterial;
    }

    public String getModeName() {
        return modeName;
    }

    public MutableLiveData<ArMaterial> getDownloadedLiveData() {
        return downloadedLiveData;
    }

    public MutableLiveData<List<ArMaterial>> getMaterialsLiveData() {
        return materialsLiveData;
    }

    public MutableLiveData<ArMaterial> getClickLiveData() {
        return clickLiveData;
    }

    public MutableLiveData<ArMaterial> getSwitchLiveData() {
        return switchLiveData;
    }

    public MutableLiveData<ArMaterial> getLockedLiveData() {
        return lockedLiveData;
    }

    public boolean hasCurrentMaterial() {
        return getCurrentMaterialLiveData().getValue() != null;
    }

    /**
     * A paused recording also counts as active; the answer is false when no BpCameraViewModel has
     * been set.
     */
    public boolean isBpCameraActive(){
        return bpCameraViewModel != null && (bpCameraViewModel.isRecording() || bpCameraViewModel.isRecordPaused());
    }

    public boolean isCurrentMontageAr() {
        ArMaterial material = getCurrentMaterialLiveData().getValue();
        return material != null && material.isMontageAr();
    }

    public boolean isCurrentTouchAr() {
        ArMaterial material = getCurrentMaterialLiveData().getValue();
        return material != null && material.isTouchAr();
    }

    public boolean isSwitchLocked() {
        return switchLocked;
    }

    public boolean isPhotoLocked() {
        return photoLocked;
    }

    /**
     * Camera mode 0 is photo. The capture view model is asked first, and cameraParams only when it
     * is unset; with neither set the answer is false.
     */
    public boolean isCameraModePhoto() {
        if (captureViewModel != null) {
            return captureViewModel.getCameraMode() == 0;
        }

        return cameraParams != null && cameraParams.getCameraMode() == 0;
    }

    public boolean isPortraitMode() {
        return portraitMode;
    }

    /**
     * Mode 2 is video, looked up the same way as in isCameraModePhoto.
     */
    public boolean isVideoMode() {
        if (captureViewModel != null) {
            return captureViewModel.getCameraMode() == 2;
        }

        return cameraParams != null && cameraParams.getCameraMode() == 2;
    }

    /**
     * Goes back to group 1 with no direct-jump material.
     */
    @UiThread
    public void resetSelection() {
        groupIdLiveData.setValue(1);
        materialNumberLiveData.setValue(null);
    }

    /**
     * Clears only the pending-download field, not the applied material in currentMaterialLiveData.
     */
    public void clearCurrentMaterial() {
        currentMaterial = null;
    }

    public void clearPreviousMaterial() {
        previousMaterial = null;
    }

    public void clearHotMaterialNumber() {
        hotMaterialNumber = -1;
    }

    /**
     * Passes the stored material through switchMaterial, so its usual rules apply; a null stored
     * material deselects the current one.
     */
    public void applyPreviousMaterial() {
        switchMaterial(previousMaterial);
    }

    /**
     * Compares by reference with the applied material; null never counts as selected.
     */
    public boolean isSelected(ArMaterial material) {
        return material != null && getCurrentMaterialLiveData().getValue() == material;
    }

    /**
     * Returns true only the first time a material number is marked within a theme, with -1
     * standing for an unseen entry. For example, markFirstTime(3, 17) returns true, then false on
     * every later call with the same pair.
     */
    public boolean markFirstTime(int themeNumber, int materialNumber) {
        SparseIntArray tagArray = getTagArray(themeNumber);
        if (tagArray != null) {
            if (tagArray.get(materialNumber, -1) == -1) {
                tagArray.put(materialNumber, 1);
                return true;
            }
        }

        return false;
    }

    /**
     * Records the material as pending and starts its download through the manager; the result
     * comes back through downloadedObserver or downloadFailObserver. Null is ignored.
     */
    public void setCurrentMaterial(ArMaterial material) {
        if (material == null) return;
        currentMaterial = material;
        if (portraitMode) {
            // 美颜编辑页用下载弹窗跟踪这个素材
            downloadingNumber = material.getNumber();
            downloadStart.setValue(true);
        }
        // Download analytics are skipped in video mode.
        if (!isVideoMode()) {
            ArAnalyAgent.logMaterialDownload(portraitMode, material.getNumber(), ArMaterialUtil.isArCoreMaterial(material));
        }
        ArGroupManager.getInstance().downloadMaterial(material);
    }

    @UiThread
    public void setGroupId(int groupId) {
        // -1 keeps the existing direct-jump material number.
        setGroupAndNumber(groupId, -1);
    }

    public MutableLiveData<ArMaterialGroup> getGroupLiveData() {
        return groupLiveData;
    }

    public MutableLiveData<Integer> getNumberLiveData() {
        return numberLiveData;
    }

    public MutableLiveData<Boolean> getSupportArLiveData() {
        return supportArLiveData;
    }

    public MutableLiveData<ArSlot> getSlotLiveData() {
        return slotLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public MediatorLiveData<ArMaterial> getClickMediator() {
        return clickMediator;
    }

    public MutableLiveData<Integer> getPositionLiveData() {
        return positionLiveData;
    }

    public BpCameraViewModel getBpCameraViewModel() {
        return bpCameraViewModel;
    }

    @Override
    protected void onCleared() {
        ArGroupManager.getInstance().unregister(this);
        ThreadUtil.runOnUiThread(() -> {
            ArGroupManager.getInstance().getDownloadSuccessEvent().removeObserver(downloadedObserver);
            ArGroupManager.getInstance().getDownloadFailEvent().removeObserver(downloadFailObserver);
        });
        super.onCleared();
    }

    public CameraCaptureViewModel getCaptureViewModel() {
        return captureViewModel;
    }

    /**
     * 显示toast时
     */
    public MutableLiveData<String> getToastLiveData() {
        return toastLiveData;
    }

    public MutableLiveData<ArMaterial> getSelectedMaterial() {
        return selectedMaterial;
    }

    public MutableLiveData<Integer> getMaterialNumberLiveData() {
        return materialNumberLiveData;
    }

    public MutableLiveData<Integer> getGroupIdLiveData() {
        return groupIdLiveData;
    }

    /**
     * -2 stands for no selected group.
     */
    public int getSelectedGroupNumber() {
        ArMaterialGroup group = getGroupLiveData().getValue();
        return group != null ? group.getNumber() : -2;
    }

    public MutableLiveData<List<ArMaterialGroup>> getGroupsLiveData() {
        return groupsLiveData;
    }

    public MutableLiveData<Boolean> getUpdateLiveData() {
        return updateLiveData;
    }

    public MutableLiveData<Boolean> getDismissLiveData() {
        return dismissLiveData;
    }

    public MutableLiveData<Integer> getIndexLiveData() {
        return indexLiveData;
    }

    public MutableLiveData<Boolean> getNoNetworkLiveData() {
        return noNetworkLiveData;
    }

    @UiThread
    public void setGroupAndNumber(int groupNumber, int materialNumber) {
        getGroupIdLiveData().setValue(groupNumber);
        // A material number of -1 leaves materialNumberLiveData unchanged rather than clearing it.
        if (materialNumber != -1) {
            getMaterialNumberLiveData().setValue(materialNumber);
        }
    }

    public MutableLiveData<ArMaterial> getGuideLiveData() {
        return guideLiveData;
    }

    public void setSwitchLocked(boolean locked) {
        this.switchLocked = locked;
    }

    /**
     * Parses the material's info on first use, then checks it against the camera state's ratio.
     * The answer is false without a material or without a BpCameraViewModel.
     */
    public boolean isIncompatibleWithCamera(ArMaterial material) {
        if (material == null) {
            return false;
        }

        if (getBpCameraViewModel() != null) {
            if (material.getArMaterialInfo() == null) {
                material.setArMaterialInfo(ArMaterialInfoFactory.parseArMaterialInfo(material));
            }
            return !ArMaterialUtil.isValidRatio(material, getBpCameraViewModel().getCameraState().getRatio());
        }

        return false;
    }

    public MutableLiveData<ArMaterial> getPayMaterialLiveData() {
        return payMaterialLiveData;
    }

    public MutableLiveData<ArEntryItem> getEntryLiveData() {
        return entryLiveData;
    }

    public void setPhotoLocked(boolean photoLocked) {
        this.photoLocked = photoLocked;
    }

    public boolean isEnabled() {
        return true;
    }

    /**
     * Runs only in portrait mode. It first passes the pending material, or null, through
     * switchMaterial, which also records the previous material. It then resets the panel's
     * LiveData, mostly to null; noNetworkLiveData is set to false.
     */
    public void clearAll() {
        if (!portraitMode) return;
        ArMaterial currentMaterial = getCurrentMaterial();
        if (currentMaterial != null) {
            switchMaterial(currentMaterial);
        } else {
            switchMaterial(null);
        }
        getGroupIdLiveData().setValue(null);
        getGroupLiveData().setValue(null);
        getSlotLiveData().setValue(null);
        getMaterialsLiveData().setValue(null);
        getSelectedMaterial().setValue(null);
        getUpdateLiveData().setValue(null);
        getDownloadedLiveData().setValue(null);
        getClickLiveData().setValue(null);
        getClickMediator().setValue(null);
        // Set to null after the switch above, so observers end up with no applied material.
        getCurrentMaterialLiveData().setValue(null);
        getLockedLiveData().setValue(null);
        getNoNetworkLiveData().setValue(false);
        getPayMaterialLiveData().setValue(null);
        getNumberLiveData().setValue(null);
        getMaterialNumberLiveData().setValue(null);
        getGuideLiveData().setValue(null);
        getSupportArLiveData().setValue(null);
        getPositionLiveData().setValue(null);
        getIndexLiveData().setValue(null);
        getDismissLiveData().setValue(null);
    }

    public MutableLiveData<ArMaterial> getCurrentMaterialLiveData() {
        return currentMaterialLiveData;
    }

    public void setPortraitMode(boolean portraitMode) {
        this.portraitMode = portraitMode;
        // The mode name goes into the select and hot-jump analytics events.
        modeName = portraitMode ? "人像美颜" : "自拍";
    }

    public void setCaptureViewModel(CameraCaptureViewModel captureViewModel) {
        this.captureViewModel = captureViewModel;
    }

    /**
     * A plain tap, not one from the hot list.
     */
    public void onMaterialClick(@Nullable ArMaterial material, @Nullable ArMaterialGroup group, int position) {
        selectMaterial(material, group, position, false);
    }

    /**
     * 用来切换选中的item
     *
     * @param isFromHot 是否来自于热门
     */
    public void selectMaterial(@Nullable ArMaterial material, @Nullable ArMaterialGroup group, int position, boolean isFromHot) {
        // Click position and group are stamped only when both the material and the group are
        // given.
        if (material != null && group != null) {
            material.setClickPosition(position);
            material.setClickGroupNumber(group.getNumber());
        }
        //数据上报
        if ((portraitMode || isVideoMode() || isCameraModePhoto()) && material != null && !isSelected(material)) {
            final int groupNumber = group != null ? group.getNumber() : material.getGroupNumber();
            //点击的位置
            String groupAnalyPosition;
            // Without a group the position is logged as plain text; for example, position 4 gives
            // "4".
            if (group != null) {
                groupAnalyPosition = group.getGroupAnalyPosition(position);
            } else {
                groupAnalyPosition = position + "";
            }
            // Stopping capture is flagged for an ARCore material outside group 6.
            boolean isNeedStopCapture = material.getGroupNumber() != 6 && ArMaterialUtil.isArCoreMaterial(material);
            //视频模式素材选中单独上报
            if (isVideoMode()) {
                ArAnalyAgent.logVideoMaterialSelect(material.getId(), groupAnalyPosition, material.getClickGroupNumber(), isNeedStopCapture);
            } else {
                ArAnalyAgent.logMaterialSelect(isFromHot, material.getNumber(), material.getClickGroupNumber(), groupAnalyPosition, modeName, isNeedStopCapture);
            }
        }

        // Always published, even for null, and forwarded to clickMediator without going through
        // the click filter.
        getSelectedMaterial().setValue(material);
    }

    /**
     * 用来切换选中的item，如果再次点击同一个则取消选中
     */
    public void switchMaterial(@Nullable ArMaterial material) {
        // Saved before any change, so applyPreviousMaterial can return to it; it is overwritten
        // even when a paid material is refused below.
        previousMaterial = getCurrentMaterialLiveData().getValue();
        if (material != null && isSelected(material) && material.isNeedSwitching()) {
            //再次点击的是切换状态的且素材正在使用且是多个素材模式
            int index = material.getCurrentArIndex();
            // Tapping the applied multi-effect material again advances its effect index and wraps
            // to 0 after the last one. With getIsSwitching() == 3, index 0 becomes 1, 1 becomes 2,
            // and 2 becomes 0.
            index++;
            material.setCurrentArIndex(material.getCurrentArIndex() >= material.getIsSwitching() - 1 ? 0 : index);
            getSwitchLiveData().postValue(material);
        } else {
            //切换其他Material  首先把上一个切换状态的重置
            getSwitchLiveData().postValue(null);
            // A different, non-null material is applied; null or the material already applied
            // clears the current one.
            if (material != null && previousMaterial != material) {
                // A paid material is not applied here, though the switch state has already been
                // reset above.
                if (material.isNeedPay()) {
                    return;
                }
                //隐藏红点并记录使用时间
                material.setIsHideRed(1);
                material.setEndUseTime(System.currentTimeMillis());
                ArGroupManager.getInstance().updateMaterial(material);
                if (ArMaterialHelper.isSpecialGroupMaterial(material)) {
                    //统计特殊id的使用埋点
                    AnalyticsAgent.trackEventKeyValue("IPS_use_material_ip", "素材ID", String.valueOf(material.getNumber()));
                }
                // setValue works only on the main thread, so other threads post the change, which
                // is delivered later.
                if (ThreadUtil.isMainThread()) {
                    getCurrentMaterialLiveData().setValue(material);
                } else {
                    getCurrentMaterialLiveData().postValue(material);
                }
                //点击完成移除之前有写给material的id
                clearCurrentMaterial();
            } else {
                //选中的是同一个，取消掉当前的
                if (ThreadUtil.isMainThread()) {
                    getCurrentMaterialLiveData().setValue(null);
                } else {
                    getCurrentMaterialLiveData().postValue(null);
                }
            }
        }
    }

    /**
     * 根据编号加载热门素材，只能异步
     */
    public void loadHotMaterial(final int materialNumber, boolean autoSwitch) {
        if (materialNumber <= 0) {
            return;
        }
        hotMaterialNumber = materialNumber;

        ArGroupManager.getInstance().queryMaterial(materialNumber, material -> {
            // A null result shows a toast only when autoSwitch is set.
            if (material == null) {
                if (autoSwitch) {
                    ToastUtil.show(R.string.model_not_support);
                }
                return;
            }

            ArAnalyAgent.logMaterialSelect(false, material.getNumber(), material.getGroupNumber(), "Hot_0",modeName, ArMaterialUtil.isArCoreMaterial(material));

            ArMaterialGroup cachedGroup = getGroupLiveData().getValue();
            // The direct-jump number is published only when the shown group does not already
            // contain the material.
            if (cachedGroup == null || cachedGroup.getMaterials() == null || !cachedGroup.getMaterials().contains(material)) {
                getMaterialNumberLiveData().setValue(material.getNumber());
            }

            // Each check below ends the flow. A locked material shows the unlock dialog, an
            // unsupported version shows the update dialog, a redirect opens its page, and a paid
            // material is reported through payMaterialLiveData.
            if (ArUnlockHelper.isLockedMaterial(material) && !ArUnlockHelper.isUnlocked(material.getId()) && ArMaterialUtil.needShowUnlock(material)) {
                ArMaterialUtil.showUnlockDialog(ActivityTracker.getInstance().getTopActivity(), material);
                return;
            }

            if (!material.isVersionSupport()) {
                CommonDialog.showUpdateDialog(ActivityTracker.getInstance().getTopActivity());
                return;
            }

            if (!TextUtils.isEmpty(material.getRedirectTo())) {
                //有跳转链接
                if (material.isVersionSupport()) {
                    GoFunctionUtils.openWebPage((Context) ActivityTracker.getInstance().getTopActivity(), material.getRedirectTo());
                } else {
                    CommonDialog.showUpdateDialog(ActivityTracker.getInstance().getTopActivity());
                }
                return;
            }

            if (material.isNeedPay()) {
                getPayMaterialLiveData().setValue(material);
                // The pending-pay flag is stored in CameraSettings as well as being sent as the
                // LiveData event.
                CameraSettings.setPayMaterialPending(true);
                return;
            }

            ArGroupManager.getInstance().queryGroup(material, group -> {
                //这里要同步一下分类状态
                if (group != null) {
                    groupIdLiveData.setValue(group.getNumber());
                }
                // A downloaded material is applied at once. One that is not downloading yet starts
                // a download with loading on when the h_2.b check passes, and raises
                // noNetworkLiveData otherwise. One already downloading is left to finish.
                if (material.isDownload()) {
                    switchMaterial(material);
                } else if (!material.isDownLoading()) {
                    if (com.renvozo.library.optimus.apm.u.h_2.b(AppContextHolder.getContext())) {
                        setCurrentMaterial(material);
                        getLoadingLiveData().setValue(true);
                    } else {
                        getNoNetworkLiveData().setValue(true);
                    }
                }
            });

        });
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public void setCameraParams(CameraParamsModel cameraParams) {
        this.cameraParams = cameraParams;
    }

    public void setBpCameraViewModel(BpCameraViewModel bpCameraViewModel) {
        this.bpCameraViewModel = bpCameraViewModel;
    }

    public MutableLiveData<Integer> getBeautyLevel() {
        return beautyLevel;
    }

    public MutableLiveData<Integer> getMakeLevel() {
        return makeLevel;
    }

    public MutableLiveData<Boolean> getMakeLevelSelected() {
        return makeLevelSelected;
    }

    public MutableLiveData<Integer> getHighlightLevel() {
        return highlightLevel;
    }

    public MutableLiveData<Boolean> getToggleState() {
        return toggleState;
    }

    public MutableLiveData<Boolean> getRenderEnabled() {
        return renderEnabled;
    }

    public MutableLiveData<Boolean> getBgmEnabledLive() {
        return bgmEnabled;
    }

    public MutableLiveData<ArMaterial> getMaterialReadyLive() {
        return materialReadyLiveData;
    }

    public MutableLiveData<ArPreviewInfo> getPreviewEvent() {
        return previewEvent;
    }

    public MutableLiveData<ArMaterialGroup> getMontageJumpEvent() {
        return montageJumpEvent;
    }

    public MutableLiveData<ArMaterial> getDownloadRequest() {
        return downloadRequest;
    }

    public MutableLiveData<Boolean> getDownloadStart() {
        return downloadStart;
    }

    public MutableLiveData<ArMaterial> getDownloadStartEvent() {
        return ArGroupManager.getInstance().getDownloadStartEvent();
    }

    public MutableLiveData<ArMaterial> getDownloadProgressEvent() {
        return ArGroupManager.getInstance().getDownloadProgressEvent();
    }

    public MutableLiveData<ArMaterial> getDownloadFailEvent() {
        return ArGroupManager.getInstance().getDownloadFailEvent();
    }

    public int getDownloadingNumber() {
        return downloadingNumber;
    }

    public boolean isDownloading(ArMaterial material) {
        return material != null && material.isDownLoading();
    }

    /** Closes the download dialog; the caller cancels the download itself. */
    public void stopDownload() {
        downloadStart.setValue(false);
    }

    /**
     * Drops both the dialog's tracking number and the pending material. A later finished download
     * then neither closes the dialog nor passes the click filter, unless it is the hot-jump
     * material.
     */
    public void resetDownload() {
        downloadingNumber = -1;
        clearCurrentMaterial();
    }

    /** The movie camera mode (3), beside photo (0) and video (2). */
    public boolean isMovieMode() {
        if (captureViewModel != null) {
            return captureViewModel.getCameraMode() == CameraCaptureViewModel.MODE_MOVIE;
        }
        return cameraParams != null && cameraParams.getCameraMode() == CameraCaptureViewModel.MODE_MOVIE;
    }

    /**
     * A downloaded material's files must still be there (they may have been cleared); a material
     * not downloaded yet passes.
     */
    public boolean checkMaterial(ArMaterial material) {
        // A null material fails the check.
        return material != null && (!material.isDownload()
                || new java.io.File(ArGroupManager.getMaterialDir(material.getNumber())).exists());
    }

    /** Clicks apply materials unless switching or photo capture is locked. */
    public boolean isApplyEnabled() {
        return !isSwitchLocked() && !isPhotoLocked();
    }

    /** While recording, a click may not switch between ARCore and plain AR. */
    public boolean shouldCheckSwitch() {
        return isBpCameraActive();
    }

    public void setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    public void setManageDialogShowing(boolean manageDialogShowing) {
        this.manageDialogShowing = manageDialogShowing;
    }

    /** The beauty editor does not list the preset materials, so it cannot delete them. */
    public boolean isPresetHidden() {
        return portraitMode;
    }
}
