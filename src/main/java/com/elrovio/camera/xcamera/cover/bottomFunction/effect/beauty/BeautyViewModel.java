/*
 * Keeps the beauty adjustment items for the camera effect panel and posts their changes to
 * observers through LiveData. getEntities builds the item list once; each create method reads its
 * saved progress from CameraSettings and its default from BeautyDefaults. Slim, enlarge eyes and
 * narrow wing also go into adjustableEntities, and a combined simple-face item (selectedEntity,
 * present only with the premium flag) drives all three together. Slider input arrives through
 * applySliderProgress or updateEntityProgress, which change progress, recompute the modified flag
 * and post the changed items. updateModifiedState, resetAll and onCleared read the list held in
 * entitiesLiveData, so they see items only once that LiveData has a value; onCleared then writes
 * each item's progress back to CameraSettings.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.camera.settings.CameraSettings;
import app.camera.settings.SettingPrefs;
import app.context.AppContextHolder;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.data.BeautyFaceBodyEntity;
import com.elrovio.beautyplus.util.ABTestUtil;
import com.elrovio.camera.BeautyDefaults;
import com.elrovio.camera.xcamera.cover.SingleEventLiveData;
import com.elrovio.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class BeautyViewModel extends AndroidViewModel {
    public static final String TAG = "d";
    /**
     * Filled only by the first getEntities call; the isEmpty check there stops later calls from
     * rebuilding it.
     */
    private final List<BeautyFaceBodyEntity> entities = new ArrayList<>();
    private final int[] beautyValues = new int[9];
    private MutableLiveData<List<BeautyFaceBodyEntity>> entitiesLiveData = new MutableLiveData<>();
    private MutableLiveData<BeautyFaceBodyEntity> currentEntityLiveData = new MutableLiveData<>();
    /**
     * Carries selectedEntity for the combined slider, with the enabled flag set just before each
     * post.
     */
    private SingleEventLiveData<BeautyFaceBodyEntity> sliderLiveData = new SingleEventLiveData<>();
    /**
     * Set only when the premium flag is on during getEntities, otherwise null, and each method
     * that touches it checks for null.
     */
    private BeautyFaceBodyEntity selectedEntity;
    /**
     * The three items the combined slider moves together, in the order slim, enlarge eyes, narrow
     * wing.
     */
    private List<BeautyFaceBodyEntity> adjustableEntities = new ArrayList<>();
    private MutableLiveData<Boolean> modifiedLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> resetLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> visibleLiveData = new MutableLiveData<>();
    /**
     * Carries the item chosen for the slider; hasSelectedEntity and isSelectedAdjustable read its
     * current value.
     */
    private SingleEventLiveData<BeautyFaceBodyEntity> sliderEntityLiveData = new SingleEventLiveData<>();
    private MutableLiveData<Integer> progressLiveData;


    public BeautyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each create method fills one item the same way: source type 0, a display name, a type code
     * that also keys the saved value in CameraSettings, an icon string id, not selected, and the
     * saved and default progress for that type.
     */
    private BeautyFaceBodyEntity createSkinToneEntity() {
        BeautyFaceBodyEntity entity = new BeautyFaceBodyEntity();
            entity.setSourceType(0);
            entity.setBeautyName(getApplication().getResources().getString(R.string.beauty_skin));
            entity.setBeautyType(12);
            entity.setDrawableResId(R.string.if_camera_tone);
            entity.setSelected(false);
            entity.setProgress(CameraSettings.getCameraBeautyTypeAlpha(entity.getBeautyType()));
            entity.setDefaultProgress(BeautyDefaults.getDefaultProgress(AppContextHolder.getAppContext(), entity.getBeautyType()));
            return entity;
    }

    private BeautyFaceBodyEntity createSlimEntity() {
        BeautyFaceBodyEntity entity = new BeautyFaceBodyEntity();
            entity.setSourceType(0);
            entity.setBeautyName(ResourceUtils.getStringById(R.string.slim));
            entity.setBeautyType(0);
            entity.setDrawableResId(R.string.if_camera_slim);
            entity.setSelected(false);
            entity.setProgress(CameraSettings.getCameraBeautyTypeAlpha(entity.getBeautyType()));
            entity.setDefaultProgress(BeautyDefaults.getDefaultProgress(AppContextHolder.getAppContext(), entity.getBeautyType()));
            return entity;
    }

    private BeautyFaceBodyEntity createSmoothEntity() {
        BeautyFaceBodyEntity entity = new BeautyFaceBodyEntity();
            entity.setSourceType(0);
            entity.setBeautyName(ResourceUtils.getStringById(R.string.beauty_main_smooth));
            entity.setBeautyType(4);
            entity.setDrawableResId(R.string.if_camera_smooth);
            entity.setSelected(false);
            entity.setProgress(CameraSettings.getCameraBeautyTypeAlpha(entity.getBeautyType()));
            entity.setDefaultProgress(BeautyDefaults.getDefaultProgress(AppContextHolder.getAppContext(), entity.getBeautyType()));
            return entity;
    }

    private BeautyFaceBodyEntity createSoftHairEntity() {
        BeautyFaceBodyEntity entity = new BeautyFaceBodyEntity();
        entity.setSourceType(0);
        entity.setBeautyName(ResourceUtils.getStringById(R.string.soft_hair));
        entity.setBeautyType(8);
        entity.setDrawableResId(R.string.if_camera_soft_hair);
        entity.setSelected(false);
        // Progress and default are fixed at 0 instead of being read from CameraSettings, so a
        // value onCleared saves for type 8 is not read back here.
        entity.setProgress(0);
        entity.setDefaultProgress(0);
        return entity;
    }

    private BeautyFaceBodyEntity createWhitenEntity() {
        BeautyFaceBodyEntity entity = new BeautyFaceBodyEntity();
            entity.setSourceType(0);
            entity.setBeautyName(ResourceUtils.getStringById(R.string.camera_whiten));
            entity.setBeautyType(19);
            entity.setDrawableResId(R.string.if_camera_whiten);
            entity.setSelected(false);
            entity.setProgress(CameraSettings.getCameraBeautyTypeAlpha(entity.getBeautyType()));
            entity.setDefaultProgress(BeautyDefaults.getDefaultProgress(AppContextHolder.getAppContext(), entity.getBeautyType()));
            return entity;
    }

    private BeautyFaceBodyEntity createAcneEntity() {
        BeautyFaceBodyEntity entity = new BeautyFaceBodyEntity();
            entity.setSourceType(0);
            entity.setBeautyName(ResourceUtils.getStringById(R.string.camera_acne));
            entity.setBeautyType(15);
            entity.setDrawableResId(R.string.if_camera_acne);
            entity.setSelected(false);
            // Acne works as an on/off switch: a saved setting that is on gives 100, off gives
            // -100, and onCleared stores on only for exactly 100.
            entity.setProgress(CameraSettings.isRemoveBeverageAcne(AppContextHolder.getAppContext()) ? 100 : -100);
            entity.setDefaultProgress(BeautyDefaults.getDefaultProgress(AppContextHolder.getAppContext(), entity.getBeautyType()));
            return entity;
        }

    private BeautyFaceBodyEntity createDarkCircleEntity() {
        BeautyFaceBodyEntity entity = new BeautyFaceBodyEntity();
        entity.setSourceType(0);
        entity.setBeautyName(ResourceUtils.getStringById(R.string.camera_dark_circle));
        entity.setBeautyType(17);
        entity.setDrawableResId(R.string.if_camera_dark_circle);
        entity.setSelected(false);
        entity.setProgress(CameraSettings.getCameraBeautyTypeAlpha(entity.getBeautyType()));
        entity.setDefaultProgress(BeautyDefaults.getDefaultProgress(AppContextHolder.getAppContext(), entity.getBeautyType()));
        return entity;
    }

    private BeautyFaceBodyEntity createEnlargeEyesEntity() {
        BeautyFaceBodyEntity entity = new BeautyFaceBodyEntity();
        entity.setSourceType(0);
        entity.setBeautyName(ResourceUtils.getStringById(R.string.enlarge_eyes));
        entity.setBeautyType(2);
        entity.setDrawableResId(R.string.if_camera_eye);
        entity.setSelected(false);
        entity.setProgress(CameraSettings.getCameraBeautyTypeAlpha(entity.getBeautyType()));
        entity.setDefaultProgress(BeautyDefaults.getDefaultProgress(AppContextHolder.getAppContext(), entity.getBeautyType()));
        return entity;
    }

    private BeautyFaceBodyEntity createFirmEntity() {
        BeautyFaceBodyEntity entity = new BeautyFaceBodyEntity();
        entity.setSourceType(0);
        entity.setBeautyName(ResourceUtils.getStringById(R.string.camera_firm));
        entity.setBeautyType(16);
        entity.setDrawableResId(R.string.if_camera_firm);
        entity.setSelected(false);
        entity.setProgress(CameraSettings.getCameraBeautyTypeAlpha(entity.getBeautyType()));
        entity.setDefaultProgress(BeautyDefaults.getDefaultProgress(AppContextHolder.getAppContext(), entity.getBeautyType()));
        return entity;
    }

    private BeautyFaceBodyEntity createShrinkHeadEntity() {
        BeautyFaceBodyEntity entity = new BeautyFaceBodyEntity();
            entity.setSourceType(0);
            entity.setBeautyName(getApplication().getResources().getString(R.string.beauty_main_shrink_head));
            entity.setBeautyType(13);
            entity.setDrawableResId(R.string.if_camera_head);
            entity.setSelected(false);
            entity.setProgress(CameraSettings.getCameraBeautyTypeAlpha(entity.getBeautyType()));
            entity.setDefaultProgress(BeautyDefaults.getDefaultProgress(AppContextHolder.getAppContext(), entity.getBeautyType()));
            return entity;
    }

    private BeautyFaceBodyEntity createBrightenEntity() {
        BeautyFaceBodyEntity entity = new BeautyFaceBodyEntity();
            entity.setSourceType(0);
            entity.setBeautyName(ResourceUtils.getStringById(R.string.camera_brighten));
            entity.setBeautyType(18);
            entity.setDrawableResId(R.string.if_camera_brighten);
            entity.setSelected(false);
            entity.setProgress(CameraSettings.getCameraBeautyTypeAlpha(entity.getBeautyType()));
            entity.setDefaultProgress(BeautyDefaults.getDefaultProgress(AppContextHolder.getAppContext(), entity.getBeautyType()));
            return entity;
    }

    private BeautyFaceBodyEntity createNarrowWingEntity() {
        BeautyFaceBodyEntity entity = new BeautyFaceBodyEntity();
            entity.setSourceType(0);
            entity.setBeautyName(ResourceUtils.getStringById(R.string.camera_narrow));
            entity.setBeautyType(3);
            entity.setDrawableResId(R.string.if_camera_wing);
            entity.setSelected(false);
            entity.setProgress(CameraSettings.getCameraBeautyTypeAlpha(entity.getBeautyType()));
            entity.setDefaultProgress(BeautyDefaults.getDefaultProgress(AppContextHolder.getAppContext(), entity.getBeautyType()));
            return entity;
    }

    private BeautyFaceBodyEntity createSimpleFaceEntity() {
        BeautyFaceBodyEntity entity = new BeautyFaceBodyEntity();
            entity.setSourceType(0);
            entity.setBeautyName(ResourceUtils.getStringById(R.string.simple_beauty_face));
            entity.setBeautyType(14);
            entity.setDrawableResId(R.string.if_camera_simple);
            entity.setSelected(false);
            // Its progress is later overwritten from the three adjustable items by
            // syncSelectedEntityProgress whenever they agree.
            entity.setProgress(CameraSettings.getCameraBeautyTypeAlpha(entity.getBeautyType()));
            entity.setDefaultProgress(BeautyDefaults.getDefaultProgress(AppContextHolder.getAppContext(), entity.getBeautyType()));
            return entity;
    }

    public void selectEntity(BeautyFaceBodyEntity entity, boolean fromAdjust) {
        // fromAdjust becomes the enabled flag before posting, so it applies to this post.
        getSliderEntityLiveData().setEnabled(fromAdjust);
        getSliderEntityLiveData().setValue(entity);
    }

    public void setSliderEnabled(boolean b) {
        // The LiveData flag is set even when no combined item exists. The item itself is enabled
        // only when the three adjustable items share one progress, which it then copies; e.g. 30,
        // 30, 30 enables it at 30, while 30, 40, 30 disables it and keeps its old progress.
        getSliderLiveData().setEnabled(b);
        if (selectedEntity != null) {
            selectedEntity.setEnable(syncSelectedEntityProgress());
            getSliderLiveData().setValue(selectedEntity);
        }
    }

    public void updateModifiedState() {
        // True if any item's progress differs from its default; an empty or unset list gives
        // false, which is still posted.
        boolean hasModified = false;

        if (entitiesLiveData.getValue() != null) {
            for (BeautyFaceBodyEntity en : entitiesLiveData.getValue()) {
                if (en.getProgress() != en.getDefaultProgress()) {
                    hasModified = true;
                    break;
                }
            }
        }

        getModifiedLiveData().setValue(hasModified);
    }

    public SingleEventLiveData<BeautyFaceBodyEntity> getSliderEntityLiveData() {
        return sliderEntityLiveData;
    }

    public List<BeautyFaceBodyEntity> getEntities() {
        if (entities.isEmpty()) {
            {
                entities.clear();

                // The combined item goes in first, so it heads the list; the premium flag is
                // checked only on this first build.
                if (ABTestUtil.isPremiumFeatureOn()) {
                    selectedEntity = createSimpleFaceEntity();
                    entities.add(selectedEntity);
                }
                entities.add(createSmoothEntity());

                BeautyFaceBodyEntity entity = createSlimEntity();
                entities.add(entity);
                // The same object sits in both lists, so progress set through either list is seen
                // in the other.
                adjustableEntities.add(entity);

                entity = createEnlargeEyesEntity();
                entities.add(entity);
                adjustableEntities.add(entity);

                entity = createNarrowWingEntity();
                entities.add(entity);
                adjustableEntities.add(entity);

                entities.add(createSkinToneEntity());

                entities.add(createShrinkHeadEntity());

                entities.add(createAcneEntity());
                entities.add(createFirmEntity());

                entities.add(createDarkCircleEntity());

                entities.add(createBrightenEntity());

                entities.add(createWhitenEntity());

                // Soft hair comes last and is added only when the GL3 support check passes.
                if (SettingPrefs.checkGl3Support(AppContextHolder.getAppContext(), true)) {
                    entities.add(createSoftHairEntity());
                }
            }
        }


        return entities;

    }

    public MutableLiveData<List<BeautyFaceBodyEntity>> getEntitiesLiveData() {return entitiesLiveData;}

    public void applyProgressToAll(int progress) {
        // Only the three adjustable items change, and nothing is posted here; the caller posts
        // afterwards.
        for (BeautyFaceBodyEntity adjustableEntity : adjustableEntities) {
            adjustableEntity.setProgress(progress);
        }
    }


    public MutableLiveData<Boolean> getVisibleLiveData() {
        return visibleLiveData;
    }

    public MutableLiveData<Boolean> getModifiedLiveData() {
        return modifiedLiveData;
    }

    public MutableLiveData<Boolean> getResetLiveData() {
        if (resetLiveData == null) {
            resetLiveData = new MutableLiveData<>();
        }
        return resetLiveData;
    }

    public BeautyFaceBodyEntity getSelectedEntity() {
        return selectedEntity;
    }

    public SingleEventLiveData<BeautyFaceBodyEntity> getSliderLiveData() {
        return sliderLiveData;
    }

    public MutableLiveData<Integer> getProgressLiveData() {
        if (progressLiveData == null) {
            progressLiveData = new MutableLiveData<>();
        }
        return progressLiveData;
    }

    public boolean hasSelectedEntity() {
        // Checks the slider item LiveData, not selectedEntity.
        return sliderEntityLiveData.getValue() != null;
    }

    public boolean isSelectedEntityShown() {
        // An identity check: true only when the slider LiveData holds the combined item object
        // itself.
        return selectedEntity != null && sliderEntityLiveData.getValue() == selectedEntity;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Nothing is saved unless entitiesLiveData holds a list; items that are only in the
        // entities field are not saved from here.
        if (entitiesLiveData == null || entitiesLiveData.getValue() == null) {
            return;
        }
        List<BeautyFaceBodyEntity> value = entitiesLiveData.getValue();
        for (BeautyFaceBodyEntity entity : value) {
            // Acne (15) is the remove-acne switch that the settings page shows too.
            if (entity.getBeautyType() == 15) {
                CameraSettings.setRemoveBeverageAcne(getApplication(), entity.getProgress() == 100);
            } else {
                // Every other type, including the combined item's type 14, is stored as its
                // progress.
                CameraSettings.setCameraBeautyTypeAlpha(entity.getBeautyType(), entity.getProgress());
            }
        }
    }

    public boolean isSelectedAdjustable() {
        if (sliderEntityLiveData.getValue() != null) {
            // Uses List.contains, so the match follows BeautyFaceBodyEntity's equals.
            return adjustableEntities.contains(sliderEntityLiveData.getValue());
        }
        return false;
    }

    public boolean syncSelectedEntityProgress() {
        if (selectedEntity == null) {
            return false;
        }

        // -999 marks that no value has been read yet. Example: 50, 50, 50 copies 50 and returns
        // true, while 50, 20, 50 returns false at the second item and leaves selectedEntity
        // untouched.
        int progress = -999;
        for (BeautyFaceBodyEntity entity : adjustableEntities) {
            if (progress == -999) {
                progress = entity.getProgress();
            } else {
                if (progress != entity.getProgress()) {
                    return false;
                }
            }
        }

        selectedEntity.setProgress(progress);
        return true;
    }


    public void resetAll() {
        if (entitiesLiveData.getValue() != null) {
            for (BeautyFaceBodyEntity en : entitiesLiveData.getValue()) {
                // Restores each item in the LiveData list to its default.
                en.setProgress(en.getDefaultProgress());
            }
            // Posts the combined item with the flag off; the item's own enable state follows
            // whether the three restored defaults are equal.
            setSliderEnabled(false);
            getSliderEntityLiveData().setEnabled(false);
            // Reposts the current slider item with the flag off so that observers refresh it after
            // the reset.
            getSliderEntityLiveData().setValue(getSliderEntityLiveData().getValue());
            // Uses the field directly, which is set at construction.
            resetLiveData.setValue(true);
        }
    }

    public void applySliderProgress(int progress) {
        if (selectedEntity != null) {
            selectedEntity.setEnable(true);
            selectedEntity.setProgress(progress);
        }

        // All three items move to the same value, so a later sync check passes.
        applyProgressToAll(progress);
        for (BeautyFaceBodyEntity adjustableEntity : adjustableEntities) {
            // Each adjustable item is posted in turn; with setValue on the main thread, every
            // active observer receives all three, not only the last.
            getCurrentEntityLiveData().setValue(adjustableEntity);
        }

        updateModifiedState();
        getSliderLiveData().setEnabled(true);
        // Posted even when selectedEntity is null, as it is without the premium flag.
        getSliderLiveData().setValue(selectedEntity);
    }

    public void updateEntityProgress(BeautyFaceBodyEntity entity, int progress) {
        if (entity == null) {
            return;
        }
        entity.setProgress(progress);
        // Changing one of the three re-syncs the combined item, which turns disabled if the three
        // now differ.
        if (adjustableEntities.contains(entity)) {
            setSliderEnabled(true);
        }
        updateModifiedState();

        getCurrentEntityLiveData().setValue(entity);
    }

    public MutableLiveData<BeautyFaceBodyEntity> getCurrentEntityLiveData() {
        return currentEntityLiveData;
    }

    public void setCurrentEntityLiveData(MutableLiveData<BeautyFaceBodyEntity> currentEntityLiveData) {
        // Replaces the LiveData object; observers attached to the previous one are not moved and
        // get no later posts.
        this.currentEntityLiveData = currentEntityLiveData;
    }

    public void setSliderLiveData(SingleEventLiveData<BeautyFaceBodyEntity> sliderLiveData) {
        // As with the setter above, observers of the replaced slider LiveData get no later posts.
        this.sliderLiveData = sliderLiveData;
    }
}
