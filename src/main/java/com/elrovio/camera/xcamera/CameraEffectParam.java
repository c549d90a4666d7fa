/*
 * A plain holder of the main camera's current effects. Every field is set and read through
 * accessors, except the public GIF counter, and nothing is checked on the way in. The id getters
 * turn a missing filter or AR material into 0.
 */
package com.elrovio.camera.xcamera;

import com.elrovio.beautyplus.data.BeautyFaceBodyEntity;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.LookMaterial;
import com.renvozo.template.bean.MakeupState;

import java.util.List;

/**
 * 主相机当前应用的效果：美颜、滤镜、Look（妆容状态）、AR 素材与 GIF 贴纸。
 * BpCameraViewModel 应用效果时写入，拍照/录像统计时读取。
 */
public class CameraEffectParam {

    /** 当前妆容状态（Look 或 AR 取消后恢复的状态） */
    private MakeupState makeUpState;
    /** 默认 Look 的妆容状态 */
    private MakeupState lookEffectBean;
    /**
     * The list is stored as passed, so later changes the caller makes to it show here.
     */
    private List<BeautyFaceBodyEntity> beautyEntities;
    private ArMaterial arMaterial;
    private LookMaterial lookMaterial;
    private Filter filter;
    /**
     * Read by both isGifActive and isArGiphy.
     */
    private boolean gifActive;
    private boolean lightEnabled;
    /** 已添加的 GIF 个数 */
    public int mGifCount;

    public MakeupState getMakeUpState() {
        return makeUpState;
    }

    public void setMakeUpState(MakeupState makeUpState) {
        this.makeUpState = makeUpState;
    }

    public MakeupState getLookEffectBean() {
        return lookEffectBean;
    }

    public void setLookEffectBean(MakeupState lookEffectBean) {
        this.lookEffectBean = lookEffectBean;
    }

    public List<BeautyFaceBodyEntity> getBeautyEntities() {
        return beautyEntities;
    }

    public void setBeautyEntities(List<BeautyFaceBodyEntity> beautyEntities) {
        this.beautyEntities = beautyEntities;
    }

    public ArMaterial getArMaterial() {
        return arMaterial;
    }

    /**
     * Only the AR material changes here; gifActive is kept apart, so both can be set at once.
     */
    public void setArMaterial(ArMaterial arMaterial) {
        this.arMaterial = arMaterial;
    }

    /** The applied AR material, null when none. */
    public ArMaterial material() {
        return arMaterial;
    }

    /** 0 when no AR material is applied. */
    public int getArMaterialId() {
        return arMaterial == null ? 0 : arMaterial.getNumber();
    }

    public LookMaterial getLookMaterial() {
        return lookMaterial;
    }

    public void setLookMaterial(LookMaterial lookMaterial) {
        this.lookMaterial = lookMaterial;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    /** 0 when no filter is applied. */
    public int getFilterId() {
        return filter == null ? 0 : filter.getFilterId();
    }

    public boolean isGifActive() {
        return gifActive;
    }

    public void setGifActive(boolean gifActive) {
        this.gifActive = gifActive;
    }

    /** A GIF sticker stands in place of an AR material. */
    public boolean isArGiphy() {
        return gifActive;
    }

    public boolean isLightEnabled() {
        return lightEnabled;
    }

    public void setLightEnabled(boolean lightEnabled) {
        this.lightEnabled = lightEnabled;
    }
}
