/*
 * Holds the camera screen's UI state as LiveData that views observe and update, plus predicates
 * that decide which camera features may show. The predicates read the CameraParamsModel and
 * FilterParamsModel given to setParams. Until that call both are null, and every predicate that
 * reads them returns false. loadLastAlbum fills the last-album LiveData from a named task. Most
 * LiveData are created with the view model, while lastPhotoPath and lastAlbumPath are created on
 * first access through their getters.
 */
package com.elrovio.camera;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import app.camera.settings.SettingPrefs;
import app.camera.settings.SubscribeStore;
import app.context.AppContextHolder;

import com.elrovio.album.provider.AlbumProvider;
import com.elrovio.beautyplus.data.BeautyEntityBuilder;
import com.elrovio.beautyplus.data.BeautyFaceBodyEntity;
import com.elrovio.beautyplus.data.BeautyFlags;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.camera.face.BeautyFilterUtils;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.lookwheel.StyleInfo;
import com.elrovio.camera.mvp.CameraParamsModel;
import com.elrovio.camera.mvp.FilterParamsModel;
import com.elrovio.materialmanager.RewardManager;
import com.elrovio.util.PermissionUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.ActivityStateChecker;

public class CameraViewModel extends AndroidViewModel implements LifecycleObserver {

    //region 相机界面的原生状态

    private final MutableLiveData<BeautyFaceBodyEntity> faceBodyData = new MutableLiveData<>();
    /**
     * Each LiveData starts without a value, so observers receive nothing until setValue or
     * postValue is called on it.
     */
    private final MutableLiveData<BeautyFaceBodyEntity> bodyData = new MutableLiveData<>();
    private final MutableLiveData<Integer> selectedIndexData = new MutableLiveData<>();
    private final MutableLiveData<Integer> faceRatioData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> faceDetectedData = new MutableLiveData<>();
    private final MutableLiveData<BeautyEntityBuilder> beautyStyleData = new MutableLiveData<>();
    private MutableLiveData<StyleInfo> styleInfoData = new MutableLiveData<>();
    private MutableLiveData<BeautyFlags> faceInfoData = new MutableLiveData<>();
    private MutableLiveData<Boolean> gifEnabledData = new MutableLiveData<>();
    private MutableLiveData<Boolean> albumEnabledData = new MutableLiveData<>();
    private MutableLiveData<Integer> beautyLevelData = new MutableLiveData<>();
    private MutableLiveData<Boolean> sharpenEnabledData = new MutableLiveData<>();
    private MutableLiveData<Integer> skinLevelData = new MutableLiveData<>();
    private MutableLiveData<Integer> toneLevelData = new MutableLiveData<>();
    private MutableLiveData<Boolean> toneEnabledData = new MutableLiveData<>();
    private MutableLiveData<StyleInfo> filterStyleInfo = new MutableLiveData<>();
    private MutableLiveData<String> lastFilterName = new MutableLiveData<>();
    private MutableLiveData<Integer> headScaleData = new MutableLiveData<>();

    private MutableLiveData<Boolean> arEnabled = new MutableLiveData<>();
    private MutableLiveData<Boolean> blurEnabledData = new MutableLiveData<>();
    private MutableLiveData<Boolean> smoothEnabledData = new MutableLiveData<>();
    private MutableLiveData<Boolean> lightEnabled = new MutableLiveData<>();
    private MutableLiveData<Integer> makeupLevelData = new MutableLiveData<>();

    private MutableLiveData<Boolean> bodySlimEnabledData = new MutableLiveData<>();

    private MutableLiveData<StyleInfo> arStyleInfo = new MutableLiveData<>();

    /**
     * Left null until getLastPhotoPath first runs, so read it only through that getter.
     */
    private MutableLiveData<String> lastPhotoPath;

    /**
     * Created lazily by getLastAlbumPath, which the task in loadLastAlbum also calls to post into
     * it.
     */
    private MutableLiveData<String> lastAlbumPath;

    private MutableLiveData<SelfiePhotoData> selfiePhotoData = new MutableLiveData<>();


    private MutableLiveData<Boolean> slimEnabledData = new MutableLiveData<>();
    //endregion

    //region 相机界面的控制者

    private CameraParamsModel cameraParams;
    /**
     * Both models are stored as passed to setParams, and the predicates below read them on each
     * call, so their answers follow later changes to the models.
     */
    private FilterParamsModel filterParams;

    //endregion

    //region 其他
    private boolean pendingFilterApply = false;
    //endregion

    public CameraViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getArEnabled() {
        return arEnabled;
    }

    public MutableLiveData<String> getLastAlbumPath() {
        // Every later call returns this same instance, so observers and the album task share one
        // LiveData.
        if (lastAlbumPath == null) {
            lastAlbumPath = new MutableLiveData<>();
        }
        return lastAlbumPath;
    }

    public MutableLiveData<String> getLastPhotoPath() {
        if (lastPhotoPath == null) {
            lastPhotoPath = new MutableLiveData<>();
        }
        return lastPhotoPath;
    }

    public MutableLiveData<StyleInfo> getArStyleInfo() {
        return arStyleInfo;
    }

    public MutableLiveData<StyleInfo> getStyleInfo() {
        return styleInfoData;
    }

    public MutableLiveData<StyleInfo> getFilterStyleInfo() {
        return filterStyleInfo;
    }

    public MutableLiveData<Boolean> getLightEnabled() {
        return lightEnabled;
    }

    /**
     * Needs both models, a face count other than 0, and a filter id that BeautyFilterUtils does
     * not report as legacy; for example, a face count of 0 gives false whatever the filter.
     */
    public boolean canUseFaceBeauty() {
        return cameraParams != null && filterParams != null
                && cameraParams.getFaceCount() != 0
                && !BeautyFilterUtils.isLegacyFilterId(filterParams.getmFilterId());
    }

    /**
     * True only when the picture ratio value is exactly 3.
     */
    public boolean isFullScreenRatio() {
        return cameraParams != null
                && cameraParams.getPictureRatio() == 3;
    }

    /**
     * Every condition must hold: both models set, a GIF count below 1, camera mode 0, AR material
     * id -1, ActivityStateChecker reporting the application context as not in the foreground, and
     * no pending startup in SettingPrefs. For example, a GIF count of 1 or an AR material id of 5
     * each gives false.
     */
    public boolean canShowGif() {
        return cameraParams != null
                && filterParams != null
                // gif个数
                && cameraParams.getGifNumberInCamera() < 1
                && cameraParams.getCameraMode() == 0
                && this.filterParams.getArMaterialId() == -1
                && !ActivityStateChecker.isForeground(AppContextHolder.getContext())
                && !SettingPrefs.isPendingStartup();
    }

    /**
     * Mode value 4, the same value shouldShowFilterTip excludes.
     */
    public boolean isVideoMode() {
        return cameraParams != null && cameraParams.getCameraMode() == 4;
    }

    public boolean isPendingFilterApply() {
        return pendingFilterApply;
    }

    /**
     * A tip needs both models and a non-null filter, then a group RewardManager has not rewarded,
     * a last click that was not AR, a group BeautyFilterUtils reports enabled, no unlocked
     * subscription feature and a mode other than 4. A null filter returns false before the group
     * id is read.
     */
    public boolean shouldShowFilterTip() {
        if (cameraParams != null && filterParams != null) {
            if (filterParams.getFilter() == null) {
                return false;
            }

            int filterGroupId = filterParams.getFilter().getGroupId();
            return !RewardManager.getDefault().isRewarded(filterGroupId) &&
                    !filterParams.isLastClickAr() &&
                    BeautyFilterUtils.isGroupEnabled(AppContextHolder.getContext(), filterGroupId) &&
                    !SubscribeStore.isFeatureUnlocked()
                    && cameraParams.getCameraMode() != 4;
        }

        return false;
    }


    /**
     * Must run before any predicate can return true; passing null for either model makes them all
     * return false again.
     */
    public void setParams(CameraParamsModel cameraParams, FilterParamsModel filterParams) {
        this.cameraParams = cameraParams;
        this.filterParams = filterParams;
    }

    /**
     * Plain flag with no side effects; callers read it back through isPendingFilterApply.
     */
    public void setPendingFilterApply(boolean pendingFilterApply) {
        this.pendingFilterApply = pendingFilterApply;
    }

    public MutableLiveData<BeautyFaceBodyEntity> getFaceBodyData() {
        return faceBodyData;
    }

    public MutableLiveData<BeautyEntityBuilder> getBeautyStyleData() {
        return beautyStyleData;
    }

    public MutableLiveData<BeautyFlags> getFaceInfoData() {
        if (faceInfoData == null) {
            faceInfoData = new MutableLiveData<>();
        }
        return faceInfoData;
    }

    public MutableLiveData<Integer> getSelectedIndexData() {
        return selectedIndexData;
    }

    public MutableLiveData<Integer> getSkinLevelData() {
        return skinLevelData;
    }

    public CameraParamsModel getCameraParams() {
        return cameraParams;
    }

    public MutableLiveData<Integer> getBeautyLevelData() {
        return beautyLevelData;
    }

    public MutableLiveData<Boolean> getToneEnabledData() {
        return toneEnabledData;
    }

    public MutableLiveData<SelfiePhotoData> getSelfiePhotoData() {
        return selfiePhotoData;
    }

    public MutableLiveData<Boolean> getFaceDetectedData() {
        return faceDetectedData;
    }

    public MutableLiveData<Boolean> getBlurEnabledData() {
        return blurEnabledData;
    }

    /**
     * Falls back to 0 when no filter model has been set.
     */
    public int getFilterId() {
        return filterParams == null ? 0 : filterParams.getmFilterId();
    }

    public FilterParamsModel getFilterParams() {
        return filterParams;
    }

    public MutableLiveData<Boolean> getSmoothEnabledData() {
        return smoothEnabledData;
    }

    public MutableLiveData<Boolean> getGifEnabledData() {
        return gifEnabledData;
    }

    public MutableLiveData<Boolean> getAlbumEnabledData() {
        return albumEnabledData;
    }

    public void loadLastAlbum() {
        // Without read-storage permission it returns at once and leaves the last-album value as it
        // was.
        boolean isGranted = PermissionUtil.checkPermission(getApplication(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!isGranted) {
            return;
        }
        // The query runs as a named task through TaskExecutor; postValue is used because it may be
        // called from a background thread and delivers the value on the main thread, and a null
        // path is posted as is.
        TaskExecutor.execute(new NamedTask("getLastAlbum") {
            @Override
            public void execute() {
                String path = AlbumProvider.queryLastImagePath(getApplication(),
                        PathUtil.DCIM_CAMERA_DIR);
                getLastAlbumPath().postValue(path);
            }
        });
    }

    public MutableLiveData<Integer> getMakeupLevelData() {
        return makeupLevelData;
    }

    public MutableLiveData<Boolean> getSharpenEnabledData() {
        return sharpenEnabledData;
    }

    public MutableLiveData<Integer> getHeadScaleData() {
        return headScaleData;
    }

    public MutableLiveData<Integer> getFaceRatioData() {
        return faceRatioData;
    }

    public MutableLiveData<Boolean> getSlimEnabledData() {
        return slimEnabledData;
    }

    public MutableLiveData<BeautyFaceBodyEntity> getBodyData() {
        return bodyData;
    }

    public MutableLiveData<Boolean> getBodySlimEnabledData() {
        return bodySlimEnabledData;
    }
}
