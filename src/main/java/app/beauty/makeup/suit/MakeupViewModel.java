/*
 * Keeps the makeup panel's state for each face and publishes it to the UI through LiveData.
 * Materials arrive once from MakeupManager, are copied with their default alpha and grouped into
 * categoryMaterials. Each face has its own category-to-material map in faceMaterials, and
 * selectedMaterials is the current face's map, so writes through it change that face's saved
 * choice. Intensities and enabled flags are cached by face and material id. The apply methods
 * update these maps and rebuild the render params in paramsLive.
 */
package app.beauty.makeup.suit;

import android.app.Activity;
import android.app.Application;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.beauty.tune.MakeupController2;

import com.elrovio.beautymain.data.FaceDataManager;
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum;
import com.elrovio.beautyplus.util.ABTestUtil;
import com.elrovio.camera.makeup.MakeupEntity;
import com.elrovio.camera.makeup.MakeupHelper;
import com.elrovio.camera.makeup.MakeupManager;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.k.h.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class MakeupViewModel extends AndroidViewModel {
    /**
     * Base material whose download applyBaseMaterial started. It is cleared when a non-base
     * category is selected, when the face switches, or when a base material is applied.
     */
    private MakeupEntity pendingMaterial;
    private FaceDataManager beautyData;
    private FaceData faceData;
    private MediatorLiveData<MakeupEntity> mediatorMaterial;
    private MutableLiveData<List<Integer>> categoryIds = new MutableLiveData<>();
    private MutableLiveData<MakeupEntity> selectedMaterialLive = new MutableLiveData<>();
    private MutableLiveData<MakeupEntity> materialSelected = new MutableLiveData<>();
    private MutableLiveData<Integer> defaultIndexLive = new MutableLiveData<>();
    private MutableLiveData<List<MakeupEntity>> categoryList = new MutableLiveData<>();
    private MutableLiveData<List<MakeupEntity>> effectList = new MutableLiveData<>();
    private MutableLiveData<HashMap<Integer, MakeupParam>> paramsLive = new MutableLiveData<>();
    private MutableLiveData<SparseArray<MakeupEntity>> selectedMapLive = new MutableLiveData<>();
    private MutableLiveData<Integer> selectedIndexLive = new MutableLiveData<>();

    private int currentCategory;
    /**
     * Copied catalogue keyed by category, set by the materials observer; selectCategory returns
     * early until it is set.
     */
    private SparseArray<List<MakeupEntity>> categoryMaterials;
    /**
     * The same object as the current face's entry in faceMaterials, so puts and removes here
     * change that face's saved selection.
     */
    private SparseArray<MakeupEntity> selectedMaterials;
    /**
     * Intensity cache keyed by faceIndex_id, or by id alone for key-14 materials and whenever no
     * face data is bound; see resolveIntensity.
     */
    private HashMap<String, Integer> intensityByKey = new HashMap<>(16);
    /**
     * Enabled flags keyed by faceIndex_id; a missing key reads as false.
     */
    private HashMap<String, Boolean> enabledByKey = new HashMap<>(16);
    /**
     * Per-face selections: face index mapped to a category-to-material map.
     */
    private SparseArray<SparseArray<MakeupEntity>> faceMaterials = new SparseArray<>();
    private MutableLiveData<MakeupEntity> faceMaterialLive = new MutableLiveData<>();

    /**
     * {@link com.elrovio.beautyplus.util.ABTestUtil}
     * a test
     */
    private boolean abTestA;
    /**
     * {@link com.elrovio.beautyplus.util.ABTestUtil}
     * b test
     */
    private boolean abTestB;

    /**
     * Keyed by gender id, with 0 when no gender is reported. Once a gender is marked,
     * selectCategory no longer publishes a default index for it.
     */
    private SparseBooleanArray genderApplied = new SparseBooleanArray(); // 标识是否应用匹配性别妆容

    private Observer<SparseArray<List<MakeupEntity>>> materialsObserver;

    public MakeupViewModel(@NonNull Application application) {
        super(application);
        // Both flags are read once. isAbTestEnabled is true if either is set, and it decides which
        // lists are published and whether a category is auto-selected.
        abTestA = ABTestUtil.isAbTestEnabled(ABTestDataEnum.BEAUTY_MAKEUP_3_TEST_A.getCode());
        abTestB = ABTestUtil.isAbTestEnabled(ABTestDataEnum.BEAUTY_MAKEUP_3_TEST_B.getCode());
        // observeForever is not tied to any lifecycle. The observer removes itself after the
        // first non-null value, or is removed when the ViewModel is cleared, so later material
        // changes are not picked up here.
        MakeupManager.getInstance()
                .getMaterialsLive()
                .observeForever(materialsObserver = new Observer<SparseArray<List<MakeupEntity>>>() {
                    @Override
                    public void onChanged(@Nullable SparseArray<List<MakeupEntity>> array) {
                        if (array == null) {
                            return;
                        }
                        // Each entity is wrapped in a new MakeupEntity with its alpha reset to the
                        // default. Categories whose list is null or empty are left out of the
                        // copy.
                        SparseArray<List<MakeupEntity>> copied = new SparseArray<>();
                        for (int i = 0; i < array.size(); i++) {
                            List<MakeupEntity> list = array.valueAt(i);
                            if (list == null || list.isEmpty()) {
                                continue;
                            }
                            List<MakeupEntity> covered = new ArrayList<>();
                            for (MakeupEntity entity : list) {
                                MakeupEntity added = new MakeupEntity(entity);
                                added.setAlpha(
                                        added.getDefaultAlpha());
                                covered.add(added);
                            }
                            copied.put(array.keyAt(i), covered);
                        }
                        // With A/B enabled, the key-2 list of the arranged catalogue is also
                        // published as the effect list.
                        categoryMaterials = MakeupHelper.arrangeMaterials(copied, 2);
                        publishCategories(categoryMaterials);
                        if (isAbTestEnabled()) {
                            publishEffects(categoryMaterials);
                        }
                        // 数据从加载后，只需要加载一次
                        MakeupManager.getInstance().getMaterialsLive().removeObserver(this);
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        MakeupManager.getInstance().getMaterialsLive().removeObserver(materialsObserver);
    }

    /**
     * Returns params for the first other face, in face order, that has a key-14 material. Returns
     * null without face data or when no other face has one.
     */
    private MakeupParam findMakeupFromOtherFace(int curFaceIndex) {
        if (beautyData == null) {
            return null;
        }
        for (int i = 0; i < beautyData.getFaceCount(); ++i) {
            if (i != curFaceIndex) {
                SparseArray<MakeupEntity> currentFaceMaterials = faceMaterials.get(i);
                if (currentFaceMaterials != null) {
                    MakeupEntity entity = currentFaceMaterials.get(14);
                    if (entity != null) {
                        return MakeupHelper.createMakeupParam(14, entity);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds render params for one face from its saved selection. Each entry is copied, then given
     * that face's cached intensity and, for type 2, its enabled flag. Entries for which
     * createMakeupParam returns null are skipped. An unknown or empty face gives an empty map.
     */
    private HashMap<Integer, MakeupParam> buildParamMap(int faceIndex) {
        HashMap<Integer, MakeupParam> params = new HashMap<>(8);
        SparseArray<MakeupEntity> currentFaceMaterials = faceMaterials.get(faceIndex);
        if (currentFaceMaterials != null && currentFaceMaterials.size() > 0) {
            for (int i = 0; i < currentFaceMaterials.size(); i++) {
                // 复制一份再设置当前人脸的 alpha，不改动保存的素材
                MakeupEntity copyEntity = new MakeupEntity(currentFaceMaterials.valueAt(i));
                copyEntity.setAlpha(resolveIntensity(copyEntity, faceIndex));
                if (copyEntity.resolveType() == 2) {
                    copyEntity.setSelected2(isEnabledFor(copyEntity, faceIndex));
                }
                MakeupParam param =
                        MakeupHelper.createMakeupParam(currentFaceMaterials.keyAt(i), copyEntity);
                if (param != null) {
                    params.put(param.getMakeupType(), param);
                }
            }
        }
        return params;
    }

    /**
     * Returns the face's stored map, creating it on first use. An existing map has every entry's
     * alpha reset from that face's intensity cache, changing the stored entities in place.
     */
    private SparseArray<MakeupEntity> prepareSelectedMap(int faceIndex) {
        SparseArray<MakeupEntity> before = selectedMaterials;
        SparseArray<MakeupEntity> after = faceMaterials.get(faceIndex);
        if (after == null) {
            after = new SparseArray<>();
            // 新的人脸沿用当前已选的全脸妆容
            if (before != null && before.get(14) != null) {
                after.put(14, before.get(14));
            }
            faceMaterials.put(faceIndex, after);
        } else {
            for (int i = 0; i < after.size(); ++i) {
                MakeupEntity entity = after.valueAt(i);
                entity.setAlpha(resolveIntensity(entity, faceIndex));
            }
        }
        return after;
    }

    private int getCurrentFaceIndex() {
        return beautyData != null ? beautyData.getSelectedFaceIndex() : 0;
    }

    /**
     * An empty map is published as null. The key-14 fallback from another face is only added when
     * this face already has other params. Example: face 1 holds only a key-3 material and face 0
     * holds a key-14 one, so face 1's params get both.
     */
    private void refreshParamsLive() {
        HashMap<Integer, MakeupParam> params = buildParamMap(getCurrentFaceIndex());
        if (params.isEmpty()) {
            getParamsLive().setValue(null);
        } else {
            if (params.get(14) == null) {
                MakeupParam allFaceParam = findMakeupFromOtherFace(getCurrentFaceIndex());
                if (allFaceParam != null) {
                    params.put(allFaceParam.getMakeupType(), allFaceParam);
                }
            }
            getParamsLive().setValue(params);
        }
    }

    public MakeupEntity getCurrentCategoryMaterial() {
        if (selectedMaterials == null) {
            return null;
        }
        return selectedMaterials.get(currentCategory);
    }

    public MakeupEntity getBaseMaterial() {
        if (selectedMaterials == null) {
            return null;
        }
        return selectedMaterials.get(2);
    }

    /**
     * 切换到某个分类下
     */
    @UiThread
    public void selectCategory(int type) {
        // Does nothing before the catalogue arrives. The current face's map is created lazily on
        // the first call.
        if (categoryMaterials == null) {
            return;
        }
        currentCategory = type;
        if (selectedMaterials == null) {
            selectedMaterials = prepareSelectedMap(getCurrentFaceIndex());
        }
        MakeupEntity make = selectedMaterials.get(2);
        // For key 2 the selected index is the base material's intensity, or -1 when there is none.
        // Under test B with no base chosen, the first visit for each gender publishes a default
        // index from findGenderMatchIndex.
        if (type == 2) {
            if (make == null) {
                getSelectedIndex().setValue(-1);
            } else {
                getSelectedIndex().setValue(getIntensity(make));
            }
            getMaterialSelected().setValue(make);
            // 取出妆容性别
            if (abTestB && make == null && faceData != null) {
                FaceData.MTGender curFaceGender = faceData.getGender(getCurrentFaceIndex());
                // A face with no gender result is treated as gender id 0.
                int mGender = curFaceGender != null ? curFaceGender.id : 0;
                if (!genderApplied.get(mGender)) {
                    genderApplied.put(mGender, true);
                    // 变更索引
                    int genderInsertIndex = findGenderMatchIndex(curFaceGender);
                    // Only non-negative indices shift: -1 (no match) stays -1, 0 becomes 1, and 3
                    // becomes 4.
                    if (genderInsertIndex >= 0) {
                        genderInsertIndex = genderInsertIndex + 1;
                    }
                    getDefaultIndex().setValue(genderInsertIndex);
                }
            } else {
                getMaterialSelected().setValue(make);
            }
        } else {
            // For other categories the shown list is the catalogue with None first, plus a copy of
            // the base's linked entry for this category at position 1. Example: catalogue [A, B]
            // with linked L gives [None, L', A, B].
            pendingMaterial = null;
            List<MakeupEntity> materials = categoryMaterials.get(type);
            if (materials == null || materials.isEmpty()) {
                getCategoryList().setValue(null);
                return;
            }
            List<MakeupEntity> copied = new ArrayList<>(materials);
            copied.add(0, MakeupHelper.getNoneMaterial());
            if (make != null && make.getSubItems() != null) {
                MakeupEntity linked = make.getSubItems().get(type);
                if (linked != null) {
                    copied.add(1, new MakeupEntity(linked));
                }
            }
            // Only the catalogue entries are prefetched, not None or the linked copy.
            prefetchMaterials(materials);
            getCategoryList().setValue(copied);
            // With nothing saved for the category, None is shown as selected and the intensity
            // index is -1.
            if (selectedMaterials.get(type) == null) {
                getSelectedMaterialLive().setValue(MakeupHelper.getNoneMaterial());
                getSelectedIndex().setValue(-1);
            } else {
                getSelectedIndex().setValue(getIntensity(selectedMaterials.get(type)));
                getSelectedMaterialLive().setValue(selectedMaterials.get(type));
            }
        }
    }

    /**
     * 切换人脸
     */
    @UiThread
    public void switchFace(int faceIndex) {
        // The face index is stored first so that getCurrentFaceIndex, used by selectCategory and
        // the intensity lookups, already reports the new face. selectedMaterials then swaps to
        // that face's map before the current category is published again.
        if (beautyData != null) {
            beautyData.setSelectedFaceIndex(faceIndex);
        }
        pendingMaterial = null;
        selectedMaterials = prepareSelectedMap(faceIndex);
        selectCategory(currentCategory);
        if (isAbTestEnabled()) {
            refreshParamsLive();
        }
    }

    public MutableLiveData<MakeupEntity> getSelectedMaterialLive() {
        return selectedMaterialLive;
    }

    public MutableLiveData<List<MakeupEntity>> getCategoryList() {
        return categoryList;
    }

    public MutableLiveData<List<Integer>> getCategoryIds() {
        return categoryIds;
    }

    /**
     * Returns one map per face in face order, each entry a new MakeupEntity; a face with nothing
     * saved gives an empty map. Without face data, a single entry for face 0 is returned.
     */
    public List<SparseArray<MakeupEntity>> copyAllFaceMaterials() {
        List<SparseArray<MakeupEntity>> copied = new LinkedList<>();
        final int faceCount = beautyData != null ? beautyData.getFaceCount() : 1;
        for (int i = 0; i < faceCount; ++i) {
            SparseArray<MakeupEntity> currentMaterials = faceMaterials.get(i);
            copied.add(copyParams(currentMaterials));
        }
        return copied;
    }

    public MutableLiveData<Integer> getSelectedIndex() {
        return selectedIndexLive;
    }

    public int getCurrentCategory() {
        return currentCategory;
    }

    public MutableLiveData<MakeupEntity> getFaceMaterialLive() {
        return faceMaterialLive;
    }

    public MutableLiveData<List<MakeupEntity>> getEffectList() {
        return effectList;
    }

    public MutableLiveData<MakeupEntity> getMaterialSelected() {
        return materialSelected;
    }

    /**
     * ab第一支测试是否可以 。
     * a,b其中有一种即可
     */
    public boolean isAbTestEnabled() {
        return abTestA || abTestB;
    }

    /**
     * Category ids are published in makeupTypes order, skipping those with no materials. Without
     * A/B the first makeupTypes entry is selected. With A/B only currentCategory is set to 2 and
     * nothing is selected.
     */
    private void publishCategories(@NonNull SparseArray<List<MakeupEntity>> materials) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < MakeupHelper.makeupTypes.length; ++i) {
            List<MakeupEntity> categoryEntities =
                    materials.get(MakeupHelper.makeupTypes[i]);
            if (categoryEntities == null || categoryEntities.isEmpty()) {
                continue;
            }
            ids.add(MakeupHelper.makeupTypes[i]);
        }
        getCategoryIds().setValue(ids);
        // ab 测试
        if (!isAbTestEnabled()) {
            selectCategory(MakeupHelper.makeupTypes[0]);
        } else {
            currentCategory = 2;
        }
        // 统计
        MtAnalyticsAgent.logEvent("beauty_clk_makeup_category", "\u5206\u7c7b\u540d\u79f0",
                MakeupHelper.getCategoryStatName(currentCategory));
    }

    /**
     * ab 第一支 ab 公用
     */
    private void publishEffects(@NonNull SparseArray<List<MakeupEntity>> materials) {
        // Publishes the key-2 list without a None entry, seeding each entry's extra value with its
        // filter default alpha. These are the same objects held in categoryMaterials, so changes
        // made through the effect list show up there.
        List<MakeupEntity> effectList = materials.get(2);
        if (effectList != null) {
            for (MakeupEntity entity : effectList) {
                entity.setExtraValue(entity.getFilterDefaultAlpha());
            }
        }
        prefetchMaterials(effectList);
        getEffectList().setValue(effectList);
    }

    /**
     * ab 测试 第二支
     */
    private int findGenderMatchIndex(FaceData.MTGender gender) {
        // Returns the position of the first key-2 catalogue material matching the gender. Returns
        // -1 with no catalogue, no key-2 list or no match; the caller adds one to a found
        // position.
        if (categoryMaterials == null) {
            return -1;
        }
        final List<MakeupEntity> entities = categoryMaterials.get(2);
        if (entities != null) {
            for (int i = 0; i < entities.size(); ++i) {
                if (MakeupHelper.matchesGender(entities.get(i), gender)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public MutableLiveData<Integer> getDefaultIndex() {
        return defaultIndexLive;
    }

    /**
     * Only faces with non-empty params get an entry, so the keys may have gaps; without face data
     * the result is empty. Unlike refreshParamsLive, no key-14 fallback from other faces is added.
     */
    public SparseArray<HashMap<Integer, MakeupParam>> getAllParamMaps() {
        SparseArray<HashMap<Integer, MakeupParam>> array = new SparseArray<>();
        if (beautyData != null) {
            for (int i = 0; i < beautyData.getFaceCount(); i++) {
                HashMap<Integer, MakeupParam> params = buildParamMap(i);
                if (params != null && !params.isEmpty()) {
                    array.put(i, params);
                }
            }
        }
        return array;
    }

    /**
     * @param make 素材
     * @return false 表示这个素材已应用 true表示素材不可用或需要下载
     */
    @UiThread
    public boolean applyMaterial(Activity context, @NonNull MakeupEntity make) {
        // An unavailable material returns before anything changes. A material that needs a
        // download returns after either showing the network error dialog or starting the download,
        // depending on a_2.a, and is not applied by this call.
        if (!MakeupHelper.isMaterialAvailable(context, make)) {
            return true;
        }
        if (MakeupHelper.needsDownload(make)) {
            // 需要下载
            if (!a_2.a(context)) {
                CommonDialog.showNetworkError(context);
            } else {
                MakeupManager.getInstance().download(make);
            }
            return true;
        } else if (!MakeupHelper.getNoneMaterial().equals(make)) {
            // 不是 None
            make.setAlpha(getIntensity(make));
            selectedMaterials.put(make.resolveType(), make);
            // While key 14 is the current category and more than one face map exists, the same
            // entity goes into every other face's map. The None branch below removes it from all
            // faces the same way.
            if (currentCategory == 14 && faceMaterials.size() > 1) {
                for (int i = 0; i < faceMaterials.size(); ++i) {
                    if (faceMaterials.valueAt(i) != selectedMaterials) {
                        faceMaterials.valueAt(i).put(make.resolveType(), make);
                    }
                }
            }
            getSelectedIndex().setValue(getIntensity(make));
            HashMap<String, String> map = new HashMap<>(4);
            map.put(MakeupHelper.getMaterialStatKey(make.resolveType()), make.getDisplayName());
            MtAnalyticsAgent.logEventWithParams("beauty_clk_makeup_material", map);
        } else {
            // None
            selectedMaterials.remove(currentCategory);
            if (currentCategory == 14 && faceMaterials.size() > 1) {
                for (int i = 0; i < faceMaterials.size(); ++i) {
                    if (faceMaterials.valueAt(i) != selectedMaterials) {
                        faceMaterials.valueAt(i).remove(currentCategory);
                    }
                }
            }
            getSelectedIndex().setValue(-1);
            MtAnalyticsAgent.logEvent("beauty_clk_makeup_none",
                    "\u5206\u7c7b\u540d\u79f0",
                    MakeupHelper.getCategoryStatName(currentCategory));
        }
        // Params are rebuilt and the selection map republished after either branch, so observers
        // see the change at once.
        refreshParamsLive();
        getSelectedMapLive().setValue(selectedMaterials);
        return false;
    }

    /**
     * Created lazily on first call, so download events before then are not forwarded. Each
     * non-null update that equals a catalogue entity has its flags copied onto that entity and is
     * re-emitted; updates with no match are dropped.
     */
    public MediatorLiveData<MakeupEntity> getMediatorMaterial() {
        if (mediatorMaterial == null) {
            mediatorMaterial = new MediatorLiveData<>();
            mediatorMaterial.addSource(MakeupManager.getInstance()
                                                    .getDownloadLive(), item -> {
                if (item == null) {
                    return;
                }
                MakeupEntity make = findMatchingMaterial(item);
                if (make == null) {
                    return;
                }
                make.setFlagged(item.isDownloaded());
                make.setDownloaded(item.isDownloaded2());
                mediatorMaterial.setValue(item);
            });
        }
        return mediatorMaterial;
    }

    public MutableLiveData<HashMap<Integer, MakeupParam>> getParamsLive() {
        return paramsLive;
    }

    public MakeupEntity getPendingMaterial() {
        return pendingMaterial;
    }

    private boolean isEnabledFor(@NonNull MakeupEntity entity, int faceIndex) {
        Boolean enabled = enabledByKey.get(faceIndex + "_" + entity.getId());
        return enabled != null && enabled;
    }

    @UiThread
    public boolean applyBaseMaterial(Activity context, MakeupEntity entity) {
        // Same availability and download checks as applyMaterial. A started download also records
        // the entity as pendingMaterial, which getPendingMaterial returns.
        if (!MakeupHelper.isMaterialAvailable(context, entity)) {
            return true;
        }
        if (MakeupHelper.needsDownload(entity)) {
            if (!a_2.a(context)) {
                CommonDialog.showNetworkError(context);
            } else {
                MakeupManager.getInstance().download(entity);
                pendingMaterial = entity;
            }
            return true;
        }
        if (selectedMaterials == null) {
            selectedMaterials = prepareSelectedMap(getCurrentFaceIndex());
        }
        // Choosing a base clears the whole current-face selection and removes key 14 from every
        // face, so earlier per-category picks on this face are dropped.
        selectedMaterials.clear();
        for (int i = 0; i < faceMaterials.size(); ++i) {
            SparseArray<MakeupEntity> faceMats = faceMaterials.valueAt(i);
            if (faceMats != null) faceMats.remove(14);
        }
        pendingMaterial = null;
        if (entity == null) {
            selectedMaterials.remove(2);
            getSelectedIndex().setValue(-1);
            MtAnalyticsAgent.logEvent("beauty_clk_makeup_none",
                    "\u5206\u7c7b\u540d\u79f0",
                    MakeupHelper.getCategoryStatName(currentCategory));
        } else {
            // The base starts at its suit default alpha and disabled, with both saved for the
            // current face. Its linked sub-items are then copied into the selection.
            selectedMaterials.put(2, entity);
            entity.setAlpha(entity.getSuitDefaultAlpha());
            saveIntensity(entity, entity.getAlpha());
            entity.setSelected2(false);
            saveEnabled(entity, false);
            copyLinkedMaterials(entity, selectedMaterials);
            getSelectedIndex().setValue(entity.getAlpha());
            HashMap<String, String> map = new HashMap<>(4);
            map.put(MakeupHelper.getMaterialStatKey(entity.resolveType()), entity.getDisplayName());
            map.put("\u6027\u522b\u63a8\u8350", MakeupHelper.getGenderStatValue(entity));
            MtAnalyticsAgent.logEventWithParams("beauty_clk_makeup_material", map);
        }
        refreshParamsLive();
        return false;
    }

    private int getIntensity(@NonNull MakeupEntity entity) {
        return resolveIntensity(entity, getCurrentFaceIndex());
    }

    public MutableLiveData<SparseArray<MakeupEntity>> getSelectedMapLive() {
        return selectedMapLive;
    }

    /**
     * Copies only the linked entries under keys 3, 10, 7 and 4 into the target map as new objects.
     * Each original entry's alpha is cached as its intensity for the current face; other sub-item
     * keys are ignored.
     */
    private void copyLinkedMaterials(MakeupEntity templet, SparseArray<MakeupEntity> tobe) {
        if (templet == null) {
            return;
        }
        SparseArray<MakeupEntity> subEntities = templet.getSubItems();
        if (subEntities == null) {
            return;
        }
        MakeupEntity entity = subEntities.get(3);
        if (entity != null) {
            tobe.put(3, new MakeupEntity(entity));
            saveIntensity(entity, entity.getAlpha());
        }
        entity = subEntities.get(10);
        if (entity != null) {
            tobe.put(10, new MakeupEntity(entity));
            saveIntensity(entity, entity.getAlpha());
        }
        entity = subEntities.get(7);
        if (entity != null) {
            tobe.put(7, new MakeupEntity(entity));
            saveIntensity(entity, entity.getAlpha());
        }
        entity = subEntities.get(4);
        if (entity != null) {
            tobe.put(4, new MakeupEntity(entity));
            saveIntensity(entity, entity.getAlpha());
        }
    }

    /**
     * Key-14 materials, and all materials without face data, are looked up by id alone, so they
     * share one value across faces. On a cache miss: with A/B on, id 3300005 gives 50; id 3100002
     * gives 80; type 2 gives the suit default alpha; any other gives the default alpha. Negative
     * values clamp to 0, so a cached -5 gives 0.
     */
    private int resolveIntensity(@NonNull MakeupEntity entity, int faceIndex) {
        Integer cached;
        if (beautyData == null || entity.resolveType() == 14) {
            cached = intensityByKey.get("" + entity.getId());
        } else {
            cached = intensityByKey.get(faceIndex + "_" + entity.getId());
        }
        int alpha =
                cached != null ? cached :
                        (isAbTestEnabled() && entity.getId() == 3300005 ? 50 : (entity.getId() == 3100002 ? 80 : (entity
                                .resolveType() != 2 ? entity.getDefaultAlpha() : entity
                                .getSuitDefaultAlpha())));
        return Math.max(alpha, 0);
    }

    /**
     * Sets the value on the current category's material and pushes it to the renderer. If that
     * material is a preset and the base sits at alpha 0, every other preset in the makeupTypes
     * categories is zeroed first. The base is then raised to 100 and enabled, along with
     * rendering. Nothing happens when the category has no material.
     */
    public void applyIntensity(int value, MakeupController2 makeupController2) {
        MakeupEntity entity = selectedMaterials.get(currentCategory);
        if (entity != null) {
            if (entity.isPreset()) {
                MakeupEntity suit = selectedMaterials.get(2);
                if (suit != null && suit.getAlpha() == 0) {
                    for (int key : MakeupHelper.makeupTypes) {
                        if (key == entity.resolveType()) {
                            continue;
                        }
                        MakeupEntity other = selectedMaterials.get(key);
                        if (other != null && other.isPreset()) {
                            other.setAlpha(0);
                            saveIntensity(other, 0);
                            makeupController2.setMakeupValue(key, 0);
                        }
                    }
                    suit.setAlpha(100);
                    saveIntensity(suit, 100);
                    suit.setSelected2(true);
                    saveEnabled(suit, true);
                    makeupController2.getController().getRenderer().setEnabled(true);
                    makeupController2.setMakeupValue(2, 100);
                }
            }
            entity.setAlpha(value);
            saveIntensity(entity, value);
            makeupController2.setMakeupValue(entity.resolveType(), value);
        }
    }

    private void saveEnabled(@NonNull MakeupEntity material, boolean enabled) {
        enabledByKey.put(getCurrentFaceIndex() + "_" + material.getId(), enabled);
    }

    private void saveIntensity(MakeupEntity entity, int alpha) {
        saveIntensityFor(entity, alpha, getCurrentFaceIndex());
    }

    /**
     * This is the write side of resolveIntensity. Both must use the same key rule, or saved values
     * would not be found.
     */
    private void saveIntensityFor(MakeupEntity entity, int value, int faceIndex) {
        if (beautyData == null || entity.resolveType() == 14) {
            intensityByKey.put("" + entity.getId(), value);
        } else {
            intensityByKey.put(faceIndex + "_" + entity.getId(), value);
        }
    }

    /**
     * Until this runs, face index 0 is used and intensities are keyed by id alone, so values saved
     * before and after binding use different keys.
     */
    public void bindFaceContext(FaceDataManager beautyData, FaceData faceData) {
        this.beautyData = beautyData;
        this.faceData = faceData;
    }

    /**
     * A linear search over every category list, returning the stored entity that equals item, not
     * item itself. Returns null with no catalogue, a null item or no match.
     */
    public MakeupEntity findMatchingMaterial(MakeupEntity item) {
        if (categoryMaterials != null && item != null) {
            for (int cType = 0; cType < categoryMaterials.size(); ++cType) {
                List<MakeupEntity> entities = categoryMaterials.valueAt(cType);
                for (MakeupEntity entity : entities) {
                    if (item.equals(entity)) {
                        return entity;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Downloads start only when a_2.a(getApplication()) holds, and only for entries that need a
     * download and whose file is not ready. Type-2 entries also need getAutoDownload() == 1. A
     * null list does nothing.
     */
    private void prefetchMaterials(List<MakeupEntity> materials) {
        if (materials == null) {
            return;
        }
        boolean net = a_2.a(getApplication());
        for (MakeupEntity make : materials) {
            if (!MakeupHelper.needsDownload(make)) {
                continue;
            }
            if (!net) {
                continue;
            }
            if (!MakeupHelper.isFileReady(make.getFilePath(), make.getFileName())
                    && (make.resolveType() != 2 || make.getAutoDownload() == 1)) {
                MakeupManager.getInstance().download(make);
            }
        }
    }

    /**
     * A null map gives an empty copy. Otherwise each entry is wrapped in a new MakeupEntity under
     * the same key.
     */
    private SparseArray<MakeupEntity> copyParams(SparseArray<MakeupEntity> faceMats) {
        SparseArray<MakeupEntity> copied = new SparseArray<>();
        if (faceMats != null) {
            for (int i = 0; i < faceMats.size(); i++) {
                int key = faceMats.keyAt(i);
                MakeupEntity value = faceMats.valueAt(i);
                copied.put(key, new MakeupEntity(value));
            }
        }
        return copied;
    }
}
