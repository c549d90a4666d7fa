package com.elrovio.beautymain.data;

import com.elrovio.camera.param.MakeupParam;
import com.elrovio.camera.xcamera.bean.ArMaterialInfo;
import com.renvozo.template.bean.ArMaterial;

import java.util.Map;

/**
 * 美颜编辑页应用一个 AR 素材所需的参数：素材、它的 AR/背景/美颜层参数、文字开关和配置
 */
public class ArEffectParams {

    private String materialId;
    private Map<String, ArMaterial> materialCache;
    private MakeupParam makeupParam;
    private MakeupParam bgMakeupParam;
    private MakeupParam beautyParam;
    private boolean enableText;
    private ArMaterialInfo numberConfig;
    private ArMaterial material;

    public String getMaterialId() {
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

    public MakeupParam getMakeupParam() {
        return makeupParam;
    }

    public void setMakeupParam(MakeupParam makeupParam) {
        this.makeupParam = makeupParam;
    }

    public MakeupParam getBgMakeupParam() {
        return bgMakeupParam;
    }

    public void setBgMakeupParam(MakeupParam bgMakeupParam) {
        this.bgMakeupParam = bgMakeupParam;
    }

    public MakeupParam getBeautyParam() {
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

    public ArMaterial getMaterial() {
        return material;
    }

    public void setMaterial(ArMaterial material) {
        this.material = material;
    }
}
