/*
 * Holds the live data the beauty editing screen observes and decides which result to publish when
 * an edit is saved. onSaveEdit first tries the A/B test dialog path, which posts to the AR save
 * live data and stops. Otherwise it resolves a beauty code and publishes to the effect live data
 * when that code is nonzero, or to the plain one when it is zero. The class also derives the hash
 * tag and the analytics fields for AR material edits, treating edit type 38 as an AR step.
 */
package com.elrovio.beautymain.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import app.camera.settings.BeautyPrefs;

import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.widget.ValueRunnable;
import com.elrovio.beautyplus.abtest.chain.AbTestChainNode;
import com.elrovio.beautyplus.score.record.EditRecordHelper;
import com.elrovio.beautyplus.base.BaseVm;
import com.elrovio.beautyplus.util.ABTestUtil;
import com.elrovio.beautyplus.util.ArMaterialUtil;
import com.elrovio.camera.ArMaterialHelper;
import com.elrovio.camera.beauty.ArAnalyAgent;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupManager;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.ArMaterial;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BeautyMainViewModel extends BaseVm {

    /**
     * Backs getPlainSaveLiveData, while stickerSaveResult backs getEffectSaveLiveData; each of the
     * three save results is created on the first call to its getter.
     */
    private MutableLiveData<BeautyMainViewModel.SaveResult> effectSaveResult;
    private MutableLiveData<BeautyMainViewModel.SaveResult> stickerSaveResult;
    private MutableLiveData<BeautyMainViewModel.SaveResult> arSaveResult;
    /**
     * Created with the view model, so getTipsLiveData never returns null.
     */
    private MutableLiveData<ValueRunnable> tipsLiveData = new MutableLiveData<>();

    /**
     * Carries a result code and the save's origin flags to observers. hasNewEffect is set only on
     * the A/B dialog path, where it reports whether edit type 36 was present.
     */
    public class SaveResult {
        int resultCode;
        boolean fromSticker;
        boolean fromCamera;
        boolean hasNewEffect = false;

        public int getResultCode() {
            return resultCode;
        }

        public void setFromSticker(boolean fromSticker) {
            this.fromSticker = fromSticker;
        }

        public boolean isFromSticker() {
            return fromSticker;
        }

        public boolean isFromCamera() {
            return fromCamera;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public boolean isHasNewEffect() {
            return hasNewEffect;
        }

        public void setFromCamera(boolean fromCamera) {
            this.fromCamera = fromCamera;
        }

        public void setHasNewEffect(boolean hasNewEffect) {
            this.hasNewEffect = hasNewEffect;
        }
    }

    public void onSaveEdit(List<ImageStackModel> imageStackModelList, boolean fromSticker, boolean fromCamera) {
        int code = ABTestUtil.getDialogOptGroup();
        // A group code of 0 or less skips the dialog logic entirely.
        if (code > 0) {
            boolean showPopDialog = false;
            boolean contains = EditRecordHelper.containsEditType(imageStackModelList, 36);
            // Edit type 36 takes priority: when it is present and preference slot 2 reads false,
            // slot 2 is written false and the dialog is shown without drawing a number.
            if (contains && !BeautyPrefs.isSubmoduleNew(getApplication(), 2)) {
                BeautyPrefs.setSubmoduleNew(getApplication(), 2, false);
                showPopDialog = true;
            } else if (!BeautyPrefs.isSubmoduleNew(getApplication(), 1)) {
                // Otherwise, when slot 1 reads false, nextInt(100) gives 0 to 99 and the values 0
                // to 9 show the dialog, a 10 in 100 chance. Slot 1 is then written false whatever
                // the draw.
                int randomNumber = new Random().nextInt(100);
                if (randomNumber < 10) {
                    showPopDialog = true;
                }
                Debug.b("dev", "编辑保存获取随机数是：" + randomNumber);
                BeautyPrefs.setSubmoduleNew(getApplication(), 1, false);
            }

            if (showPopDialog) {
                SaveResult arResult = new SaveResult();
                arResult.setResultCode(code);
                arResult.setFromSticker(fromSticker);
                arResult.setFromCamera(fromCamera);
                arResult.setHasNewEffect(contains);
                // postValue may be called from any thread and delivers on the main thread, unlike
                // the setValue calls below, which require the main thread.
                getArSaveLiveData().postValue(arResult);
                return;
            }
        }


        int result = AbTestChainNode.resolveBeautyCode(imageStackModelList);
        BeautyMainViewModel.SaveResult saveResult = new SaveResult();
        saveResult.setResultCode(result);
        saveResult.setFromSticker(fromSticker);
        saveResult.setFromCamera(fromCamera);


        // For example, a resolved code of 0 goes to the plain save live data, and any other code,
        // negative ones included, goes to the effect live data.
        if (result != 0) {
            getEffectSaveLiveData().setValue(saveResult);
        } else {
            getPlainSaveLiveData().setValue(saveResult);
        }
    }

    public BeautyMainViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<BeautyMainViewModel.SaveResult> getArSaveLiveData() {
        if (arSaveResult == null) {
            arSaveResult = new MutableLiveData<>();
        }
        return arSaveResult;
    }

    public MutableLiveData<BeautyMainViewModel.SaveResult> getEffectSaveLiveData() {
        if (stickerSaveResult == null) {
            stickerSaveResult = new MutableLiveData<>();
        }
        return stickerSaveResult;
    }

    public MutableLiveData<BeautyMainViewModel.SaveResult> getPlainSaveLiveData() {
        if (effectSaveResult == null) {
            effectSaveResult = new MutableLiveData<>();
        }
        return effectSaveResult;
    }

    public MutableLiveData<ValueRunnable> getTipsLiveData() {
        return tipsLiveData;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {

    }


    /**
     * 根据AR素材记录，查找素材的hashTags值
     */
    public String findHashTags(List<ImageStackModel> arStack) {
        if (arStack == null) {
            return null;
        }

        // Returns the first type 38 step whose material is known to ArGroupManager and has a
        // non-empty hash tag; steps after it are not checked.
        for (int i = 0; i < arStack.size(); i++) {
            ImageStackModel model = arStack.get(i);
            if (model.getEditType() == 38) {
                ArMaterial arMaterial = ArGroupManager.getInstance().getArMaterial(model.getArID());
                if (arMaterial != null && !TextUtils.isEmpty(arMaterial.getHashTag())) {
                    return arMaterial.getHashTag();
                }
            }
        }

        return null;
    }

    /**
     * 上报所有有效的AR素材使用情况
     * 添加记录数据到map中
     *
     * @param arStack 编辑步骤记录
     */
    public void reportArStatistics(Map<String, String> map, List<ImageStackModel> arStack) {
        if (arStack == null) {
            return;
        }

        //上报素材的ID统计
        List<Integer> arIdList = new ArrayList<>();
        List<ImageStackModel> arArMaterialList = new ArrayList<>();
        boolean reportArId = false;

        // Each type 38 step is reported for usage, and special materials also get a save event
        // keyed by their id.
        for (int i = 0; i < arStack.size(); i++) {
            ImageStackModel model = arStack.get(i);
            if (model.getEditType() == 38) {
                arIdList.add(model.getArID());
                arArMaterialList.add(model);
                ArAnalyAgent.reportUsage(model.getArID(), model.isArVideoReward(), true);
                if (ArMaterialHelper.isSpecialMaterialById(model.getArID())) {
                    MtAnalyticsAgent.trackEventKeyValue("IPS_edit_photo_save", "素材ID", String.valueOf(model.getArID()));
                }

                reportArId = true;
            }
        }

        StringBuffer arIds = new StringBuffer();
        StringBuffer arPosition = new StringBuffer();
        StringBuffer arGroup = new StringBuffer();

        if (!arIdList.isEmpty()) {
            // Both lists grow together, so size - 1 picks the id of the last AR step: steps with
            // ids 101 and then 205 give "205".
            arIds.append("" + arIdList.get(arArMaterialList.size() - 1));
        }

        if (!arArMaterialList.isEmpty()) {
            ImageStackModel stackModel = arArMaterialList.get(arArMaterialList.size() - 1);
            String groupName = ArMaterialUtil.getGroupName(stackModel.getArGroup());

            arPosition.append(groupName + "_" + stackModel.getPosition());
            arGroup.append(groupName);
        }

        // These keys are added only when at least one AR step exists, and each value comes from
        // the last such step. ar_group is also skipped when its group name is empty.
        if (!TextUtils.isEmpty(arPosition)) {
            map.put("AR素材位置", reportArId ? arPosition.toString() : "未使用");
        }
        if (!TextUtils.isEmpty(arIds)) {
            map.put("AR素材id", reportArId ? arIds.toString() + "" : "未使用");
        }
        if (!TextUtils.isEmpty(arGroup)) {
            map.put("ar_group", reportArId ? arGroup.toString() + "" : "未使用");
        }
    }
}
