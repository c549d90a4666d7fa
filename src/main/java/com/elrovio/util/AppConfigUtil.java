package com.elrovio.util;

import android.content.Context;
import android.text.TextUtils;

import com.elrovio.beautyplus.util.ArMaterialUtil;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.camera.xcamera.bean.ArMaterialInfo;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.io.MediaScanner;
import com.renvozo.template.bean.ArMaterial;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The AR kernel configurations the app builds params from: the background of a background AR,
 * the AR beauty layer, a filter's makeup layer, and the kernel's public and face-info configs
 * shipped in the assets. An instance keeps the materials the beauty editor applied.
 */
public final class AppConfigUtil {

    private static final String CONFIG_NAME = "configuration.plist";
    private static final String AR_FOLDER_NAME = "ar";
    private static final String RES_FOLDER_NAME = "res";

    /** Asset plists of the AR kernel. */
    private static final String BEAUTY_CONFIG_PATH = "ARKernel/beauty/" + CONFIG_NAME;
    private static final String PUBLIC_PARAM_CONFIG_PATH = "ARKernel/ARKernelPublicParamConfiguration.plist";
    private static final String ALL_FACE_INFO_CONFIG_PATH = "ARKernel/all_face_info/" + CONFIG_NAME;

    /** The materials applied in the beauty editor, by the folder they were unzipped to. */
    private final Map<String, ArMaterial> materialCache = new HashMap<>();

    /**
     * The background of a background AR: the material named by dbgNumber, unzipped beside the AR
     * materials like any of them ("ar/configuration.plist" and "ar/res/"). Null while it is not
     * there.
     */
    public static MakeupParam getBgMakeupParam(ArMaterial material) {
        if (material == null || TextUtils.isEmpty(material.getDbgNumber())) {
            return null;
        }
        String dir = ArMaterialUtil.getArRootPath(BaseApplication.getApplication()) + material.getDbgNumber()
                + File.separator + AR_FOLDER_NAME + File.separator;
        return fromPlist(dir + CONFIG_NAME);
    }

    /** The AR beauty layer applied under an AR that keeps beauty on. */
    public static MakeupParam getBeautyParam() {
        MakeupParam param = new MakeupParam();
        param.setPlistPath(BEAUTY_CONFIG_PATH);
        param.setResourcePath(BEAUTY_CONFIG_PATH.substring(0, BEAUTY_CONFIG_PATH.lastIndexOf('/') + 1) + RES_FOLDER_NAME);
        return param;
    }

    /** The makeup layer of a filter material: its folder's configuration.plist, or null. */
    public static MakeupParam parseMakeupParam(String materialPath) {
        if (TextUtils.isEmpty(materialPath)) {
            return null;
        }
        return fromPlist(materialPath + File.separator + CONFIG_NAME);
    }

    public static String getPublicParamConfigPath() {
        return PUBLIC_PARAM_CONFIG_PATH;
    }

    /** The face-info config the kernel draws in debug mode. */
    public static MakeupParam getAllFaceInfoParam() {
        MakeupParam param = new MakeupParam();
        param.setPlistPath(ALL_FACE_INFO_CONFIG_PATH);
        param.setResourcePath(ALL_FACE_INFO_CONFIG_PATH.substring(0, ALL_FACE_INFO_CONFIG_PATH.lastIndexOf('/') + 1) + RES_FOLDER_NAME);
        return param;
    }

    private static MakeupParam fromPlist(String plistPath) {
        if (!MediaScanner.exists(plistPath)) {
            return null;
        }
        MakeupParam param = new MakeupParam();
        param.setPlistPath(plistPath);
        param.setResourcePath(new File(plistPath).getParent() + File.separator + RES_FOLDER_NAME + File.separator);
        return param;
    }

    public void cacheMaterial(String materialDir, ArMaterial material) {
        materialCache.put(materialDir, material);
    }

    public Map<String, ArMaterial> getMaterialCache() {
        return materialCache;
    }

    /**
     * The AR layer of a downloaded material: its "ar" folder under the AR root, as the camera
     * applies it. Null while the material's configuration is not there.
     */
    public MakeupParam getMakeupParam(Context context, ArMaterial material) {
        String dir = ArMaterialUtil.getArRootPath(context) + material.getNumber() + File.separator + AR_FOLDER_NAME
                + File.separator;
        if (!MediaScanner.exists(dir + CONFIG_NAME)) {
            return null;
        }
        MakeupParam param = MakeupParam.parseFromArMaterial(material);
        param.setPlistPath(dir + CONFIG_NAME);
        param.setResourcePath(dir + RES_FOLDER_NAME + File.separator);
        return param;
    }

    /** The parsed configuration of the cached material with this number, or null. */
    public ArMaterialInfo getNumberConfig(int number) {
        for (ArMaterial material : materialCache.values()) {
            if (material != null && material.getNumber() == number) {
                return material.getArMaterialInfo();
            }
        }
        return null;
    }
}
