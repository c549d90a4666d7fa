/*
 * Mutable holder for the values the editor needs to apply one AR material. Several getters have
 * names unlike the fields they return: getEyeMask reads materialId, getArPath reads makeupParam,
 * getFilterPath reads bgMakeupParam and getBaseMask reads beautyParam. getBodyMask and
 * isBodyMaskEnabled are derived from numberConfig and material rather than stored.
 */
package com.elrovio.beautymain.data;

import com.elrovio.beautyplus.util.ArMaterialUtil;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.camera.xcamera.bean.ArMaterialInfo;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.Filter;

import java.util.Map;

/**
 * 美颜编辑页应用一个 AR 素材所需的参数：素材、它的 AR/背景/美颜层参数、文字开关和配置
 */
public class ArEffectParams {

    private String materialId;
    /**
     * Materials looked up by key; held as given, with no copy.
     */
    private Map<String, ArMaterial> materialCache;
    private MakeupParam makeupParam;
    private MakeupParam bgMakeupParam;
    private MakeupParam beautyParam;
    private boolean enableText;
    private ArMaterialInfo numberConfig;
    private ArMaterial material;

    /** The text the AR shows instead of its default one (set through setMaterialId), or null. */
    public String getEyeMask() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public Map<String, ArMaterial> getMaterialCache() {
        return materialCache;
    }

    public void setMaterialCache(Map<String, ArMaterial> materialCache) {
        this.materialCache = materialCache;
    }

    /**
     * Returns the value from setMakeupParam.
     */
    public MakeupParam getArPath() {
        return makeupParam;
    }

    public void setMakeupParam(MakeupParam makeupParam) {
        this.makeupParam = makeupParam;
    }

    /**
     * Returns the value from setBgMakeupParam.
     */
    public MakeupParam getFilterPath() {
        return bgMakeupParam;
    }

    public void setBgMakeupParam(MakeupParam bgMakeupParam) {
        this.bgMakeupParam = bgMakeupParam;
    }

    /**
     * Returns the value from setBeautyParam.
     */
    public MakeupParam getBaseMask() {
        return beautyParam;
    }

    public void setBeautyParam(MakeupParam beautyParam) {
        this.beautyParam = beautyParam;
    }

    public boolean isEnableText() {
        return enableText;
    }

    public void setEnableText(boolean enableText) {
        this.enableText = enableText;
    }

    public ArMaterialInfo getNumberConfig() {
        return numberConfig;
    }

    public void setNumberConfig(ArMaterialInfo numberConfig) {
        this.numberConfig = numberConfig;
    }

    /** The filter the material's configuration names, or null. */
    public Filter getBodyMask() {
        // Null-safe: with no config set, there is no filter.
        return numberConfig == null ? null : numberConfig.getFilter();
    }

    /** The editor's photo is never mirrored. */
    public boolean isMirror() {
        return false;
    }

    /** A background AR draws the body over its background, so the body mask is used. */
    public boolean isBodyMaskEnabled() {
        // Follows the current material, so it changes whenever setMaterial is called.
        return ArMaterialUtil.isBackgroundAr(material);
    }

    public ArMaterial getMaterial() {
        return material;
    }

    public void setMaterial(ArMaterial material) {
        this.material = material;
    }
}
