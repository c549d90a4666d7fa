/*
 * Builds and maintains the face beauty options for a camera screen, each a BeautyFaceBodyEntity
 * holding a name, type, icon, current level and default level. Two builders refill one shared
 * entities list: loadBeautyList makes a twelve-item set and buildDefaultEntities a seven-item set,
 * and both read levels through loadProgress from CameraSettings. applyBeautyLevel writes levels
 * back with the same split loadProgress reads with, so a level set here is the one read next time.
 * resetProgress, refreshProgress, the lookups and setSmoothProgress all work on whichever list was
 * built last, so a builder must run before them. The log methods send analytics events chosen by
 * beauty type, selfie flag and effect mode.
 */
package com.elrovio.beautyplus.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.camera.settings.CameraSettings;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.data.BeautyFaceBodyEntity;
import com.elrovio.camera.BeautyDefaults;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one entities list for the ViewModel's lifetime, so each builder clears it before
 * refilling, and every other method sees only the most recent build.
 */
public class BeautyFaceViewModel extends AndroidViewModel {

    /**
     * Passed as the key argument in analytics calls and appended to ints to turn the logged level
     * into a string.
     */
    public static final String EMPTY = "";

    /**
     * Parallel to BEAUTY_TYPES and DRAWABLE_IDS: index i of all three arrays describes one entity
     * in buildDefaultEntities, whose loop reads indexes 0 to 4, so each array needs at least five
     * entries in matching order.
     */
    private static final int[] BEAUTY_NAME_IDS = new int[]{
            R.string.beauty_main_smooth, R.string.slim, R.string.chin, R.string.enlarge_eyes, R.string.camera_narrow
    };
    /**
     * Type values for the five default entities; index 0 is type 4, the type that applyBeautyLevel
     * and loadProgress route to the picture beauty level when not in selfie mode.
     */
    private static final int[] BEAUTY_TYPES = new int[]{4, 0, 1, 2, 3};
    private static final int[] DRAWABLE_IDS = new int[]{
            R.string.if_beauty_smooth, R.string.if_beauty_face, R.string.if_beauty_chin, R.string.if_beauty_eye, R.string.if_beauty_nose
    };

    /**
     * Final and shared by all methods; observers of beautyList receive this same list object, so a
     * later clear or rebuild changes what they hold.
     */
    private final List<BeautyFaceBodyEntity> entities = new ArrayList<>();
    private BeautyFaceBodyEntity selectedEntity;
    private MutableLiveData<Integer> selectedIndex;
    /**
     * Created on first call to getBeautyListLiveData rather than here, so always reach it through
     * that getter.
     */
    private MutableLiveData<List<BeautyFaceBodyEntity>> beautyList;  //所有美颜列表页数据
    /**
     * Written only by the default build: slots 0 to 4 from the loop, slot 5 by addSkin and slot 6
     * by addSmallHead, each with the level read when the entity was made.
     */
    private final int[] savedProgress = new int[9];
    private MutableLiveData<BeautyFaceBodyEntity> entityLiveData = new MutableLiveData<>();

    public BeautyFaceViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * 添加痘痘
     */
    private void addAcne(boolean selfie) {
        BeautyFaceBodyEntity entity;
        entity = new BeautyFaceBodyEntity();
        entity.setSourceType(0);
        entity.setBeautyName(ResourceUtils.getString(R.string.camera_acne));
        entity.setBeautyType(15);
        entity.setDrawableResId(R.string.if_camera_acne);
        entity.setSelected(false);
        // Reads the stored level for this type through loadProgress, so the slider starts where
        // CameraSettings last left it rather than at the default.
        entity.setProgress(loadProgress(entity.getBeautyType(), selfie));
        // The default level is kept separately so resetProgress can restore it later without
        // reading settings again.
        entity.setDefaultProgress(BeautyDefaults.getDefaultLevel(getApplication(), entity.getBeautyType()));
        // Appends at the end, so its place in the list is fixed by the call order in
        // loadBeautyList.
        entities.add(entity);
    }

    /**
     * 加入黑眼圈
     */
    private void addDarkCircle(boolean selfie) {
        BeautyFaceBodyEntity entity;
        entity = new BeautyFaceBodyEntity();
        entity.setSourceType(0);
        entity.setBeautyName(ResourceUtils.getString(R.string.camera_dark_circle));
        entity.setBeautyType(17);
        entity.setDrawableResId(R.string.if_camera_dark_circle);
        entity.setSelected(false);
        entity.setProgress(loadProgress(entity.getBeautyType(), selfie));
        entity.setDefaultProgress(BeautyDefaults.getDefaultLevel(getApplication(), entity.getBeautyType()));
        entities.add(entity);
    }

    /**
     * 加入大眼
     */
    private void addEye(boolean selfie) {
        BeautyFaceBodyEntity entity;
        entity = new BeautyFaceBodyEntity();
        entity.setSourceType(0);
        entity.setBeautyName(ResourceUtils.getString(R.string.enlarge_eyes));
        // Type 2 matches BEAUTY_TYPES index 3, so the full list and the default list share this
        // type with different icons.
        entity.setBeautyType(2);
        entity.setDrawableResId(R.string.if_camera_eye);
        entity.setSelected(false);
        entity.setProgress(loadProgress(entity.getBeautyType(), selfie));
        entity.setDefaultProgress(BeautyDefaults.getDefaultLevel(getApplication(), entity.getBeautyType()));
        entities.add(entity);
    }

    /**
     * 加入紧致
     */
    private void addFirm(boolean selfie) {
        BeautyFaceBodyEntity entity;
        entity = new BeautyFaceBodyEntity();
        entity.setSourceType(0);
        entity.setBeautyName(ResourceUtils.getString(R.string.camera_firm));
        // Type 16 appears only in the full list built by loadBeautyList.
        entity.setBeautyType(16);
        entity.setDrawableResId(R.string.if_camera_firm);
        entity.setSelected(false);
        entity.setProgress(loadProgress(entity.getBeautyType(), selfie));
        entity.setDefaultProgress(BeautyDefaults.getDefaultLevel(getApplication(), entity.getBeautyType()));
        entities.add(entity);
    }

    /**
     * 加入小头
     */
    private void addSmallHead(boolean selfie) {
        BeautyFaceBodyEntity entity;
        entity = new BeautyFaceBodyEntity();
        entity.setSourceType(0);
        entity.setBeautyName(getApplication().getResources().getString(R.string.beauty_main_shrink_head));
        // Type 13 is shared with addHead; the two differ only in icon, and only one of them goes
        // into any single build.
        entity.setBeautyType(13);
        entity.setDrawableResId(R.string.if_shrink_small);
        entity.setSelected(false);
        int level = loadProgress(entity.getBeautyType(), selfie);
        entity.setProgress(level);
        entity.setDefaultProgress(BeautyDefaults.getDefaultLevel(getApplication(), entity.getBeautyType()));
        // Slot 6 of savedProgress belongs to this entity in the default build.
        savedProgress[6] = level;
        // Inserted at index 3, not appended, which needs at least three entries already present;
        // buildDefaultEntities guarantees this by calling it after its five-item loop and addSkin.
        entities.add(3, entity);
    }

    /**
     * 加入头部调整
     */
    private void addHead(boolean selfie) {
        BeautyFaceBodyEntity entity;
        entity = new BeautyFaceBodyEntity();
        entity.setSourceType(0);
        entity.setBeautyName(getApplication().getResources().getString(R.string.beauty_main_shrink_head));
        // Same type 13 as addSmallHead but appended, because loadBeautyList places it by call
        // order instead of a fixed index.
        entity.setBeautyType(13);
        entity.setDrawableResId(R.string.if_camera_head);
        entity.setSelected(false);
        entity.setProgress(loadProgress(entity.getBeautyType(), selfie));
        entity.setDefaultProgress(BeautyDefaults.getDefaultLevel(getApplication(), entity.getBeautyType()));
        entities.add(entity);
    }


    /**
     * 加入提亮
     */
    private void addBrighten(boolean selfie) {
        BeautyFaceBodyEntity entity;
        entity = new BeautyFaceBodyEntity();
        entity.setSourceType(0);
        entity.setBeautyName(ResourceUtils.getString(R.string.camera_brighten));
        entity.setBeautyType(18);
        entity.setDrawableResId(R.string.if_camera_brighten);
        entity.setSelected(false);
        entity.setProgress(loadProgress(entity.getBeautyType(), selfie));
        entity.setDefaultProgress(BeautyDefaults.getDefaultLevel(getApplication(), entity.getBeautyType()));
        entities.add(entity);
    }

    /**
     * 加入小翅膀
     */
    private void addWing(boolean selfie) {
        BeautyFaceBodyEntity entity;
        entity = new BeautyFaceBodyEntity();
        entity.setSourceType(0);
        entity.setBeautyName(ResourceUtils.getString(R.string.camera_narrow));
        // Type 3 with the camera_narrow name, the same pair BEAUTY_NAME_IDS and BEAUTY_TYPES hold
        // at index 4.
        entity.setBeautyType(3);
        entity.setDrawableResId(R.string.if_camera_wing);
        entity.setSelected(false);
        entity.setProgress(loadProgress(entity.getBeautyType(), selfie));
        entity.setDefaultProgress(BeautyDefaults.getDefaultLevel(getApplication(), entity.getBeautyType()));
        entities.add(entity);
    }

    /**
     * 加入自然美颜
     */
    private void addSimple(boolean selfie) {
        BeautyFaceBodyEntity entity;
        entity = new BeautyFaceBodyEntity();
        entity.setSourceType(0);
        entity.setBeautyName(ResourceUtils.getString(R.string.simple_beauty_face));
        // Type 14 is the first entity of the full list, so an unmatched type in indexOfBeautyType
        // falls back to it there.
        entity.setBeautyType(14);
        entity.setDrawableResId(R.string.if_camera_simple);
        entity.setSelected(false);
        entity.setProgress(loadProgress(entity.getBeautyType(), selfie));
        entity.setDefaultProgress(BeautyDefaults.getDefaultLevel(getApplication(), entity.getBeautyType()));
        entities.add(entity);
    }

    /**
     * 加入肤色
     */
    private void addSkin(boolean selfie) {
        BeautyFaceBodyEntity entity;
        entity = new BeautyFaceBodyEntity();
        entity.setSourceType(0);
        entity.setBeautyName(getApplication().getResources().getString(R.string.beauty_skin));
        entity.setBeautyType(12);
        entity.setDrawableResId(R.string.if_beauty_skin);
        entity.setSelected(false);
        int data = loadProgress(entity.getBeautyType(), selfie);
        entity.setProgress(data);
        entity.setDefaultProgress(BeautyDefaults.getDefaultLevel(getApplication(), entity.getBeautyType()));
        // Slot 5 of savedProgress belongs to this entity in the default build.
        savedProgress[5] = data;
        // Inserted at index 1, right after the first default entity; with the default build this
        // shifts the loop's entities 1 to 4 one place down.
        entities.add(1, entity);
    }

    /**
     * add 肤色
     */
    private void addTone(boolean selfie) {
        BeautyFaceBodyEntity entity;
        entity = new BeautyFaceBodyEntity();
        entity.setSourceType(0);
        entity.setBeautyName(getApplication().getResources().getString(R.string.beauty_skin));
        // Type 12 is shared with addSkin; addTone appends with its own icon and is used only by
        // loadBeautyList.
        entity.setBeautyType(12);
        entity.setDrawableResId(R.string.if_camera_tone);
        entity.setSelected(false);
        entity.setProgress(loadProgress(entity.getBeautyType(), selfie));
        entity.setDefaultProgress(BeautyDefaults.getDefaultLevel(getApplication(), entity.getBeautyType()));
        entities.add(entity);
    }

    /**
     * 加入瘦脸
     */
    private void addSlim(boolean selfie) {
        BeautyFaceBodyEntity entity;
        entity = new BeautyFaceBodyEntity();
        entity.setSourceType(0);
        entity.setBeautyName(ResourceUtils.getString(R.string.slim));
        entity.setBeautyType(0);
        entity.setDrawableResId(R.string.if_camera_slim);
        entity.setSelected(false);
        entity.setProgress(loadProgress(entity.getBeautyType(), selfie));
        entity.setDefaultProgress(BeautyDefaults.getDefaultLevel(getApplication(), entity.getBeautyType()));
        entities.add(entity);
    }

    /**
     * 加入磨皮
     */
    private void addSmooth(boolean selfie) {
        BeautyFaceBodyEntity entity;
        entity = new BeautyFaceBodyEntity();
        entity.setSourceType(0);
        entity.setBeautyName(ResourceUtils.getString(R.string.beauty_main_smooth));
        entity.setBeautyType(4);
        entity.setDrawableResId(R.string.if_camera_smooth);
        entity.setSelected(false);
        // Type 4 level comes from the picture beauty level outside selfie mode and from the
        // per-type alpha in selfie mode, as loadProgress decides.
        entity.setProgress(loadProgress(entity.getBeautyType(), selfie));
        entity.setDefaultProgress(BeautyDefaults.getDefaultLevel(getApplication(), entity.getBeautyType()));
        entities.add(entity);
    }

    /**
     * 加入美白
     */
    private void addWhiten(boolean selfie) {
        BeautyFaceBodyEntity entity;
        entity = new BeautyFaceBodyEntity();
        entity.setSourceType(0);
        entity.setBeautyName(ResourceUtils.getString(R.string.camera_whiten));
        entity.setBeautyType(19);
        entity.setDrawableResId(R.string.if_camera_whiten);
        entity.setSelected(false);
        entity.setProgress(loadProgress(entity.getBeautyType(), selfie));
        entity.setDefaultProgress(BeautyDefaults.getDefaultLevel(getApplication(), entity.getBeautyType()));
        entities.add(entity);
    }


    /**
     * Writes one level to CameraSettings; loadProgress reads with the same branching, so values
     * round-trip to the same store.
     */
    public void applyBeautyLevel(int beautyType, int level, boolean selfie) {
        //不是自拍磨皮
        if (beautyType == 4 && !selfie) {
            // Returns right after, so outside selfie mode type 4 never also writes its per-type
            // alpha.
            CameraSettings.setPictureBeautyLevel(getApplication(), level);
            return;
        }
        CameraSettings.setBeautyTypeAlpha(beautyType, level);
    }

    /**
     * Rebuilds the full twelve-item list in this order: types 14, 4, 0, 2, 3, 12, 13, 15, 16, 17,
     * 18, 19; indexOfBeautyType and getCurrentIndex return positions in this order.
     */
    public List<BeautyFaceBodyEntity> loadBeautyList(boolean selfie) {
        entities.clear();
        addSimple(selfie);
        addSmooth(selfie);
        addSlim(selfie);
        addEye(selfie);
        addWing(selfie);
        addTone(selfie);
        addHead(selfie);
        addAcne(selfie);
        addFirm(selfie);
        addDarkCircle(selfie);
        addBrighten(selfie);
        addWhiten(selfie);
        // postValue delivers the list to observers later on the main thread, so this method can
        // run off the main thread, and the caller gets the list right away through the return
        // value.
        getBeautyListLiveData().postValue(entities);
        return entities;
    }


    /**
     * Lazily creates the LiveData so every caller and observer shares one instance.
     */
    public MutableLiveData<List<BeautyFaceBodyEntity>> getBeautyListLiveData() {
        if (beautyList == null) {
            beautyList = new MutableLiveData<>();
        }
        return beautyList;
    }


    public MutableLiveData<BeautyFaceBodyEntity> getEntityLiveData() {
        return entityLiveData;
    }

    /**
     * Position of the beauty type saved in CameraSettings within the current list; an unmatched
     * type gives 0, the same as the first entry.
     */
    public int getCurrentIndex() {
        return indexOfBeautyType(CameraSettings.getBeautyType());
    }

    /**
     * 恢复默认值
     */
    public void resetProgress(boolean selfie) {
        // Resets every entity in the current list and pushes each new level to CameraSettings
        // through applyBeautyLevel, so both memory and settings match afterwards.
        for (BeautyFaceBodyEntity entity : entities) {
            // 非自拍时磨皮重置为 0
            boolean PsFirstSmootOff = !selfie && entity.getBeautyType() == 4;

            // Types 8 and 9, and type 4 outside selfie mode, go to 0; every other type goes to its
            // stored default. Example: type 4 with selfie false sets progress 0 and
            // applyBeautyLevel writes 0 as the picture beauty level.
            int progress = (entity.getBeautyType() == 8
                    || entity.getBeautyType() == 9) || PsFirstSmootOff
                    ? 0 : entity.getDefaultProgress();
            entity.setProgress(progress);
            applyBeautyLevel(entity.getBeautyType(), progress, selfie);
        }
    }

    /**
     * 刷新progress
     */
    public void refreshProgress(boolean selfie) {
        BeautyFaceBodyEntity entity;
        // Re-reads each entity's level from CameraSettings without touching defaults or
        // savedProgress, so it reflects changes made elsewhere since the list was built.
        for (int i = 0; i < entities.size(); i++) {
            entity = entities.get(i);
            int progress = loadProgress(entity.getBeautyType(), selfie);
            entity.setProgress(progress);
        }
    }

    private int loadProgress(int beautyType, boolean selfie) {
        // Type 4 outside selfie mode reads the picture beauty level; every other case, including
        // type 4 in selfie mode, reads the per-type alpha.
        return beautyType == 4 && !selfie ? CameraSettings.getPictureBeautyLevel(getApplication()) :
                CameraSettings.getBeautyTypeAlpha(beautyType);
    }

    /**
     * Builds the seven-item default list and records each starting level in savedProgress; it does
     * not post to beautyList, so observers only get the returned list.
     */
    public List<BeautyFaceBodyEntity> buildDefaultEntities(boolean selfie) {
        entities.clear();
        // Fixed count of 5 must match the length of the three parallel arrays.
        for (int i = 0; i < 5; i++) {
            BeautyFaceBodyEntity entity;
            entity = new BeautyFaceBodyEntity();
            entity.setSourceType(0);
            entity.setBeautyName(getApplication().getResources().getString(BEAUTY_NAME_IDS[i]));
            entity.setBeautyType(BEAUTY_TYPES[i]);
            entity.setDrawableResId(DRAWABLE_IDS[i]);
            entity.setSelected(false);
            int data = loadProgress(BEAUTY_TYPES[i], selfie);
            entity.setProgress(data);
            entity.setDefaultProgress(BeautyDefaults.getDefaultLevel(getApplication(), BEAUTY_TYPES[i]));
            savedProgress[i] = data;
            entities.add(entity);
        }
        // Order matters: addSkin inserts at index 1 and addSmallHead at index 3, giving types 4,
        // 12, 0, 13, 1, 2, 3; swapping the two calls would change where each lands.
        addSkin(selfie);
        addSmallHead(selfie);
        return entities;
    }

    /**
     * Logs level clicks only for types 4 and 13; effect mode 2 picks the video event name, any
     * other mode the photo one.
     */
    public void logBeautyLevelClick(int effectMode, int beautyType, int progress) {
        if (beautyType == 4) {
            if (effectMode == 2) {
                MtAnalyticsAgent.trackEventKeyValue("selfievideo_beautylevel_click", EMPTY, progress + EMPTY);
            } else {
                MtAnalyticsAgent.trackEventKeyValue("selfie_beautylevel_click", EMPTY, progress + EMPTY);
            }
        }
        if (beautyType == 13) {
            MtAnalyticsAgent.trackEventKeyValue(effectMode == 2
                    ? "selfievidio_head_click" : "selfie_head_click", EMPTY, EMPTY + progress);
        }
    }

    /**
     * Outside selfie mode one event is sent whatever the effect mode; in selfie mode effect mode 0
     * sends the photo reset event and any other value the video one.
     */
    public void logResetClick(boolean selfie, int effectMode) {
        if (!selfie) {
            MtAnalyticsAgent.trackEvent("selfiecheck_beauty_reset_clk");
        } else {
            switch (effectMode) {
                case 0:
                    MtAnalyticsAgent.trackEvent("selfie_beauty_reset_clk");
                    break;
                default:
                    MtAnalyticsAgent.trackEvent("selfievidio_beauty_reset_clk");
                    break;
            }
        }
    }

    /**
     * Sends one analytics event per slider change, named by type, selfie flag and effect mode;
     * unlisted types send nothing.
     */
    public void logBeautyClick(int beautyType, int effectMode, int progress, boolean selfie) {
        switch (beautyType) {
            case 0:
                if (selfie) {
                    MtAnalyticsAgent.trackEventKeyValue((effectMode == 2
                                    ? "selfievidio_face_click"
                                    : "selfie_face_click"), EMPTY,
                            progress + EMPTY);
                } else {
                    MtAnalyticsAgent.trackEventKeyValue("selfiecheck_face_click", EMPTY, progress + EMPTY);
                }
                break;
            case 1:
                // Types 1, 10, 11 and 12 log the level offset by 50, so progress 70 is logged as
                // 20 and progress 30 as -20.
                int chinValue = progress - 50;
                if (selfie) {
                    MtAnalyticsAgent.trackEventKeyValue((effectMode == 2
                                    ? "selfievidio_chin_click"
                                    : "selfie_chin_click"), EMPTY,
                            chinValue + EMPTY);
                } else {
                    MtAnalyticsAgent.trackEventKeyValue("selfiecheck_chin_click", EMPTY,
                            chinValue + EMPTY);
                }
                break;
            case 2:
                if (selfie) {
                    MtAnalyticsAgent.trackEventKeyValue((effectMode == 2
                                    ? "selfievidio_eye_click"
                                    : "selfie_eye_click"),
                            EMPTY,
                            progress + EMPTY);
                } else {
                    MtAnalyticsAgent.trackEventKeyValue("selfiecheck_eye_click",
                            EMPTY, progress + EMPTY);
                }
                break;
            case 3:
                if (selfie) {
                    MtAnalyticsAgent.trackEventKeyValue(
                            (effectMode == 2
                                    ? "selfievidio_nose_click"
                                    : "selfie_nose_click"),
                            EMPTY, progress + EMPTY);
                } else {
                    MtAnalyticsAgent.trackEventKeyValue("selfiecheck_nose_click", EMPTY, progress + EMPTY);
                }
                break;
            // Type 12 is logged only in selfie mode; outside it nothing is sent.
            case 12:
                if (selfie) {
                    MtAnalyticsAgent.trackEventKeyValue("selfie_skin_click", EMPTY, EMPTY + (progress - 50));
                }
                break;
            case 8:
                if (selfie) {
                    MtAnalyticsAgent.trackEventKeyValue((effectMode == 2
                            ? "selfievidio_hair_click" : "selfie_hair_click"), EMPTY, progress + EMPTY);
                } else {
                    MtAnalyticsAgent.trackEventKeyValue("selfiecheck_hair_click", EMPTY, progress + EMPTY);
                }
                break;
            case 9:
                if (selfie) {
                    MtAnalyticsAgent.trackEventKeyValue(
                            (effectMode == 2 ? "selfievideo_contour_click" : "selfie_contour_click"
                            ), EMPTY,
                            progress + EMPTY);
                } else {
                    MtAnalyticsAgent.trackEventKeyValue("selfiecheck_contour_click", EMPTY, progress + EMPTY);
                }
                break;
            case 10: {
                int mouthValue = progress - 50;
                if (selfie) {
                    MtAnalyticsAgent.trackEventKeyValue(
                            (effectMode == 2
                                    ? "selfievideo_mouth_click"
                                    : "selfie_mouth_click"),
                            EMPTY, mouthValue + EMPTY);
                } else {
                    MtAnalyticsAgent.trackEventKeyValue("selfiecheck_mouth_click", EMPTY, mouthValue + EMPTY);
                }
                break;
            }
            // Unlike the other cases, this one passes a text label as the event key instead of
            // EMPTY.
            case 11: {
                int noseLengthValue = progress - 50;
                if (selfie) {
                    MtAnalyticsAgent.trackEventKeyValue(
                            (effectMode == 2 ? "selfievideo_nose_length_click" : "selfie_nose_length_click")
                            , "鼻子长短滑竿", noseLengthValue + EMPTY);
                } else {
                    MtAnalyticsAgent.trackEventKeyValue("selfiecheck_nose_length_click", "鼻子长短滑竿", noseLengthValue + EMPTY);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 根据当前美颜类型获取列表中对应数据实体
     */
    @Nullable
    public BeautyFaceBodyEntity getCurrentEntity() {
        // Returns the first entity in the current list whose type matches the saved beauty type.
        int currentBeautyType = CameraSettings.getBeautyType();
        for (BeautyFaceBodyEntity entity : entities) {
            if (entity.getBeautyType() == currentBeautyType) {
                return entity;
            }
        }
        // Null when the saved type is not in the list, for example a type that only the other
        // builder creates; callers must check, unlike indexOfBeautyType which falls back to 0.
        return null;
    }

    /**
     * Linear search returning the first matching position.
     */
    public int indexOfBeautyType(int beautyType) {
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getBeautyType() == beautyType) {
                return i;
            }
        }
        // Falls back to index 0 instead of -1, so a missing type and the first entry look the same
        // to callers.
        return 0;
    }

    /**
     * Only writes the selection to CameraSettings; getCurrentIndex and getCurrentEntity read it
     * back from there.
     */
    public void setBeautyType(int beautyType) {
        CameraSettings.setBeautyType(beautyType);
    }

    /**
     * Created lazily on first call, like getBeautyListLiveData, so the getter is the only way to
     * reach it.
     */
    public MutableLiveData<Integer> getSelectedIndexLiveData() {
        if (selectedIndex == null) {
            selectedIndex = new MutableLiveData<>();
        }
        return selectedIndex;
    }

    /**
     * Updates the in-memory progress of every type 4 entity without writing to CameraSettings, so
     * pair it with applyBeautyLevel if the setting must change too.
     */
    public void setSmoothProgress(int progress) {
        if (entities != null && !entities.isEmpty()) {
            for (BeautyFaceBodyEntity entity : entities) {
                if (entity.getBeautyType() == 4) {
                    entity.setProgress(progress);
                }
            }
        }
    }

    /**
     * Returns EMPTY for types 12, 13, 4, 0, 2, 1 and 3 and null for any other type.
     */
    @Nullable
    private String getEventKey(int beautyType) {
        switch (beautyType) {
            case 12:
                return EMPTY;
            case 13:
                return EMPTY;
            case 4:
                return EMPTY;
            case 0:
                return EMPTY;
            case 2:
                return EMPTY;
            case 1:
                return EMPTY;
            case 3:
                return EMPTY;
            default:
                return null;
        }
    }


}
