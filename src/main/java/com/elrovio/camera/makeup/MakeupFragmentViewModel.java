/*
 * View model holding the makeup material list and the current selection for a makeup screen. The
 * constructor listens once to MakeupManager's materials, arranges them into a MakeupCategoryList,
 * preselects defaults and publishes the list; until then makeupData is null, so clearAll,
 * refreshSelected, selectMaterial, applyMaterial, removeSelected and downloadCategory must wait
 * for that first delivery. The shared state is selectedParams, a map from makeup type to
 * MakeupParam that selection methods edit after dropping conflicting entries through MakeupHelper,
 * then post to paramsLive. Slider changes go out as MaterialChangeEvent values, and the report
 * methods send analytics events chosen by mode.
 */
package com.elrovio.camera.makeup;

import android.app.Application;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.base.BaseVm;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.DeviceCapabilityUtil;

import java.util.HashMap;
import java.util.List;

public class MakeupFragmentViewModel extends BaseVm {

    /**
     * Set by setMode and read only by reportMaterialSlip; the other report methods take mode as an
     * argument instead.
     */
    private int mode;
    /**
     * Null until the first materials delivery reaches the constructor's observer.
     */
    private MakeupCategoryList makeupData;
    private MutableLiveData<MakeupCategoryList> makeupDataLive = new MutableLiveData<MakeupCategoryList>();
    /**
     * The same map instance is posted each time, so observers hold a reference that later edits
     * also change.
     */
    private HashMap<Integer, MakeupParam> selectedParams;
    /**
     * Created on first getSelectedLive call, not in the constructor.
     */
    private MediatorLiveData<MakeupEntity> selectedLive;
    private MutableLiveData<MaterialChangeEvent> changeLive;
    private MutableLiveData<HashMap<Integer, MakeupParam>> paramsLive;
    private MutableLiveData<Boolean> loadingLive;

    public MakeupFragmentViewModel(@NonNull Application application) {
        super(application);
        selectedParams = new HashMap<>(16);
        changeLive = new MutableLiveData<>();
        paramsLive = new MutableLiveData<>();
        loadingLive = new MutableLiveData<>();
        // Registered forever and removed after its first delivery, so later changes to the
        // manager's materials do not rebuild makeupData; if the source already holds a value, it
        // is delivered at once.
        MakeupManager.getInstance().getMaterialsLive().observeForever(new Observer<SparseArray<List<MakeupEntity>>>() {
            @Override
            public void onChanged(@Nullable SparseArray<List<MakeupEntity>> listSparseArray) {
                SparseArray<List<MakeupEntity>> values = MakeupHelper.arrangeMaterials(listSparseArray, 1);
                makeupData = new MakeupCategoryList(values);
                refreshSelected();
                getMakeupDataLive().postValue(makeupData);
                MakeupManager.getInstance().getMaterialsLive().removeObserver(this);
            }
        });
    }

    /**
     * Keys are picked by the entity's type, and the event name by the mode field: 0 sends the
     * selfie event, 2 video, 3 movie, any other mode nothing. The map carries the material id and
     * its alpha as strings.
     */
    private void reportMaterialSlip(@NonNull MakeupEntity entity) {
        int type = entity.resolveType();
        String id;
        String value;
        switch (type) {
            case 3:
                id = "口红素材ID";
                value = "口红滑竿值";
                break;
            case 7:
                id = "眼妆素材ID";
                value = "眼妆滑竿值";
                break;
            case 4:
                id = "眉毛素材ID";
                value = "眉毛滑竿值";
                break;
            case 10:
                id = "腮红素材ID";
                value = "腮红滑竿值";
                break;
            case 14:
                id = "染发素材ID";
                value = "染发滑竿值";
                break;
            case 11:
                id = "修容素材ID";
                value = "修容滑竿值";
                break;
            default:
                id = "";
                value = "";
                break;
        }
        HashMap<String, String> map = new HashMap<>(4);
        map.put(id, String.valueOf(entity.getId()));
        map.put(value, String.valueOf(entity.getAlpha()));
        switch (mode) {
            case 0:
                MtAnalyticsAgent.trackEventWithParams("selfie_clk_makeup_material_slip", map);
                break;
            case 2:
                MtAnalyticsAgent.trackEventWithParams("video_clk_makeup_material_slip", map);
                break;
            case 3:
                MtAnalyticsAgent.trackEventWithParams("movie_clk_makeup_material_slip", map);
                break;
            default:
                break;
        }
    }

    public MutableLiveData<Boolean> getLoading() {
        return loadingLive;
    }

    /**
     * Mirrors the manager's selected material; the source callback uses setValue, which
     * MediatorLiveData runs on the main thread.
     */
    public MediatorLiveData<MakeupEntity> getSelectedLive() {
        if (selectedLive == null) {
            selectedLive = new MediatorLiveData<>();
            selectedLive.addSource(MakeupManager.getInstance().getSelectedMaterialLive(), makeupEntity -> selectedLive.setValue(makeupEntity));
        }
        return selectedLive;
    }

    public MutableLiveData<MaterialChangeEvent> getChangeLive() {
        return changeLive;
    }

    public MutableLiveData<MakeupCategoryList> getMakeupDataLive() {
        return makeupDataLive;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean hasSelected() {
        return !selectedParams.isEmpty();
    }

    /**
     * Clears the list's selection and the map together, then posts the now empty map.
     */
    public void clearAll() {
        makeupData.clearSelection();
        selectedParams.clear();
        getSelectedParamsLive().postValue(selectedParams);
    }

    /**
     * On low-memory or low-CPU devices it returns before posting anything. Otherwise it looks only
     * at categories 3 and 10, takes the first material there with one of the two listed ids that
     * canSelect allows, drops params conflicting with that category, adds the new param and stops
     * scanning that category. The map is posted once, after all categories.
     */
    public void refreshSelected() {
        if (DeviceCapabilityUtil.isLowMemoryDevice() || DeviceCapabilityUtil.isLowCpuDevice()) {
            return;
        }
        for (MakeupCategory.CategoryItem category : makeupData.getCategories()) {
            if (category.getCategoryId() != 3
                    && category.getCategoryId() != 10) {
                continue;
            }
            List<MakeupMaterialItem.MaterialItem> items = (List) makeupData.getMaterialsByCategory().get(category);
            for (MakeupMaterialItem.MaterialItem item : items) {
                if (item.getMaterial() == null) {
                    continue;
                }
                int makeupId = item.getMaterial().getId();
                if (makeupId != 3100002 && makeupId != 3300005) {
                    continue;
                }
                if (!makeupData.canSelect(item)) {
                    continue;
                }
                int type = category.getCategoryId();
                MakeupHelper.removeConflicting(selectedParams, type);
                if (item.getMaterial() != null) {
                    MakeupParam makeupParam = MakeupHelper.createMakeupParam(type, item.getMaterial());
                    if (makeupParam != null) {
                        selectedParams.put(makeupParam.getMakeupType(), makeupParam);
                    }
                }
                break;
            }
        }
        getSelectedParamsLive().postValue(selectedParams);
    }

    /**
     * Re-posts the map without changing it.
     */
    public void notifySelected() {
        getSelectedParamsLive().postValue(selectedParams);
    }

    /**
     * Only modes 0 and 2 send an event; other values send nothing.
     */
    public void reportCancel(int mode) {
        switch (mode) {
            case 0:
                MtAnalyticsAgent.trackEvent("selfie_clk_makeup_cancel");
                break;
            case 2:
                MtAnalyticsAgent.trackEvent("video_clk_makeup_cancel");
                break;
            default:
                break;
        }
    }

    public MutableLiveData<HashMap<Integer, MakeupParam>> getSelectedParamsLive() {
        return paramsLive;
    }

    /**
     * @return true正常选择，false暂未下载
     */
    public boolean selectMaterial(MakeupMaterialItem.MaterialItem item) {
        if (item.getMaterial() != null && !item.getMaterial().isInternal() && !item.getMaterial().isDownloaded2()) {
            MakeupManager.getInstance().download(item.getMaterial());
            return false;
        }
        if (makeupData.canSelect(item)) {
            reportMaterial(mode, item);
            int type = ((MakeupCategory.CategoryItem) item.getCategory()).getCategoryId();
            MakeupHelper.removeConflicting(selectedParams, type);
            if (item.getMaterial() != null) {
                MakeupParam makeupParam = MakeupHelper.createMakeupParam(type, item.getMaterial());
                if (makeupParam != null) {
                    selectedParams.put(makeupParam.getMakeupType(), makeupParam);
                }
            }
            getSelectedParamsLive().postValue(selectedParams);
        }

        return true;
    }

    /**
     * With replaceAll true observers get null instead of the map; selectedParams itself is left as
     * it is.
     */
    public void notifyEmpty(boolean replaceAll) {
        getSelectedParamsLive().postValue(replaceAll ? null : selectedParams);
    }

    /**
     * Because && binds tighter than ||, this is true for the type's own category, or for category
     * 7 when MakeupHelper.isEyeLinked(type) holds.
     */
    private boolean matchesCategory(int type, MakeupCategory.CategoryItem category) {
        return category.getCategoryId() == type
                || MakeupHelper.isEyeLinked(type) && category.getCategoryId() == 7;
    }

    /**
     * Works on the list's selected material; no selection, or a selection without a material, does
     * nothing. The new alpha is set at once, but saving through the manager and the slider report
     * happen only when replaceAll is true. The event goes out with setValue, so this must run on
     * the main thread.
     */
    public void applyMaterial(int value, boolean replaceAll) {
        MakeupMaterialItem.MaterialItem item = makeupData.getSelectedMaterial();
        if (item != null && item.getMaterial() != null) {
            item.getMaterial().setAlpha(value);
            if (replaceAll) {
                MakeupManager.getInstance().saveSelectedMaterial(item.getMaterial());
                reportMaterialSlip(item.getMaterial());
            }
            MaterialChangeEvent event = new MaterialChangeEvent(item.getMaterial(), replaceAll);
            getChangeLive().setValue(event);
        }
    }

    /**
     * Clears each list category that matches a type present in selectedParams; clearing the none
     * category also sets loading to true. Entries in selectedParams are not removed here, and
     * setValue needs the main thread.
     */
    public void removeSelected(List<Integer> types) {
        if (types == null) {
            return;
        }
        for (int type : types) {
            for (MakeupCategory.CategoryItem category : makeupData.getCategories()) {
                if (!selectedParams.containsKey(type) || !matchesCategory(type, category)) {
                    continue;
                }
                makeupData.clearCategory(category);
                if (category.isNoneCategory()) {
                    getLoading().setValue(true);
                }
            }
        }
    }

    /**
     * Being a non-static inner class, each event keeps a reference to this view model; selected
     * carries applyMaterial's replaceAll.
     */
    public class MaterialChangeEvent {
        private MakeupEntity material;
        private boolean selected;

        public MaterialChangeEvent(MakeupEntity material, boolean selected) {
            this.material = material;
            this.selected = selected;
        }

        public MakeupEntity getMaterial() {
            return material;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setMaterial(MakeupEntity material) {
            this.material = material;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Skips the none category and a missing map or list. It downloads checked materials for which
     * MakeupHelper.isVersionAvailable returns false.
     */
    public void downloadCategory(MakeupCategory.CategoryItem category) {
        if (category.isNoneCategory() || makeupData.getMaterialsByCategory() == null) {
            return;
        }
        List<MakeupMaterialItem.MaterialItem> items = (List) makeupData.getMaterialsByCategory().get(category);
        if (items == null) {
            return;
        }
        for (MakeupMaterialItem.MaterialItem item : items) {
            MakeupEntity material = item.getMaterial();
            if (!item.isChecked() || material == null) {
                continue;
            }
            if (!MakeupHelper.isVersionAvailable(material.getVersionControl(), material.getMinVersion())) {
                MakeupManager.getInstance().download(item.getMaterial());
            }
        }
    }

    /**
     * Mode 2 is reported as video and every other mode as selfie; the none category sends nothing.
     */
    public void reportCategory(int mode, MakeupCategory.CategoryItem category) {
        if (category.isNoneCategory()) {
            return;
        }
        switch (mode) {
            case 2:
                MtAnalyticsAgent.trackEventKeyValue("video_clk_makeup_category",
                        "分类名称", getCategoryName(category.getCategoryId()));
                break;
            default:
                MtAnalyticsAgent.trackEventKeyValue("selfie_clk_makeup_category",
                        "分类名称", getCategoryName(category.getCategoryId()));
                break;
        }
    }

    /**
     * An item with no material is logged under the none event with its category name, and only
     * when its category is a CategoryItem. A real material logs its id under a key built from the
     * category name plus a suffix, so a category getCategoryName does not know gives a key
     * beginning with "null". Mode 2 picks the video event, any other mode the selfie one.
     */
    public void reportMaterial(int mode, MakeupMaterialItem.MaterialItem item) {
        if (item.getMaterial() == null) {
            final String eventName;
            if (mode == 2) {
                eventName = "video_clk_makeup_none";
            } else {
                eventName = "selfie_clk_makeup_none";
            }
            if (item.getCategory() instanceof MakeupCategory.CategoryItem) {
                MakeupCategory.CategoryItem category = (MakeupCategory.CategoryItem) item.getCategory();
                MtAnalyticsAgent.trackEventKeyValue(eventName, "分类名称", getCategoryName(category.getCategoryId()));
            }
        } else {
            final String eventName;
            if (mode == 2) {
                eventName = "video_clk_makeup_material";
            } else {
                eventName = "selfie_clk_makeup_material";
            }
            MtAnalyticsAgent.trackEventKeyValue(eventName,
                    getCategoryName(((MakeupCategory.CategoryItem) item.getCategory()).getCategoryId()) + "素材ID",
                    String.valueOf(item.getMaterial().getId()));
        }
    }

    /**
     * Covers five types; any other type, including 11, returns null.
     */
    private String getCategoryName(int type) {
        switch (type) {
            case 10:
                return "腮红";
            case 4:
                return "眉毛";
            case 3:
                return "口红";
            case 14:
                return "染发";
            case 7:
                return "眼影";
            default:
                return null;
        }
    }
}
