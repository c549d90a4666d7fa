/*
 * Static helpers that prepare and tune AR kernel plist configurations and feed face detection
 * results into the kernel. loadConfiguration and parseConfigArray parse plist data and call
 * prepare on it before returning it, so the part and param controls can be edited afterwards.
 * Callers pass a single plist or a map of plists keyed by integers such as 144, 145 and 148. The
 * edit methods find part controls by raw part type, or by a part index matched on both MU type and
 * custom name, then change slider values, colors, apply flags, layers or visibility. fillFaceData
 * copies detected faces into the kernel's face object, and getOrientationCode and createCameraSize
 * turn camera angles into the values the kernel is given.
 */
package com.elrovio.camera.arkernel;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.camera.settings.CameraSettings;
import app.camera.settings.SettingPrefs;

import com.elrovio.beautyplus.facedetect.FaceAttributeUtils;
import com.elrovio.camera.datas.BeautyDefaultConfigVaule;
import com.elrovio.camera.face.DefaultConfigReset;
import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.ext.MTFaceData;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.j.c.h_2;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelFaceInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPartControlInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamColorControlJNI;
import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamControlJNI;
import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamSliderControlJNI;
import com.renvozo.mtlab.arkernelinterface.core.PartControl.ARKernelStaticPartControlInterfaceJNI;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ArKernelHelper {
    /**
     * Log tag used by the failure messages in setMakeupRgba.
     */
    private static final String TAG = "k";

    public static final String HAPPY = "Happy";
    public static final int DEFAULT_LEVEL = 5;

    /**
     * Message key that postIntensityMessage sends to the kernel.
     */
    private static final String FACE_IDS_MESSAGE_KEY = "2P5ALPHAANDFACEIDS";

    /**
     * Returns a code from 1 to 8: front camera codes are 1 to 4 and back camera codes are 5 to 8,
     * chosen by the angle after the optional 180 degree shift. Only exact values of 0, 180 and 270
     * pick a specific code, so angles such as 45 or -90 take the default branch.
     */
    public static int getOrientationCode(boolean front, int intOrientation) {

        // When h_2.a(front) is true the angle is turned by 180 modulo 360 before matching. For
        // example, a front camera at 90 becomes 270 and returns 3, and a back camera at 180
        // becomes 0 and returns 6.
        if (h_2.a(front)) {
            intOrientation += 180;
            intOrientation = intOrientation % 360;
        }

        switch (intOrientation) {
            case 0: {
                if (front) {
                    return 2;
                } else {
                    return 6;
                }
            }
            case 180: {
                if (front) {
                    return 4;
                } else {
                    return 8;
                }
            }
            case 270: {
                if (front) {
                    return 3;
                } else {
                    return 7;
                }
            }
        }
        // every other angle, including 90
        return (front ? 1 : 5);
    }

    /**
     * Here type is a part index from 3 to 11, not a raw part type. Matching controls get the
     * slider with param flag 4106 set to the intensity, and setSliderByFlag scales that value for
     * makeup parts.
     */
    public static void setPartIntensity(ARKernelPlistDataInterfaceJNI plist, int type, float intensity) {
        if (plist == null) {
            return;
        }

        ARKernelPartControlInterfaceJNI[] controlArray = plist.getPartControl();
        if (controlArray == null || controlArray.length == 0) {
            return;
        }

        for (ARKernelPartControlInterfaceJNI control : controlArray) {
            // The && stops early, so the custom name is read only for static part controls whose
            // MU type already fits the index.
            if (isMatchingMuType(control, type) && matchesCustomName(control, type)) {
                setSliderByFlag(control, 4106, intensity);
            }
        }

    }

    /**
     * Resets every non-null plist in the map. The map itself is not changed.
     */
    public static void resetStates(Map<Integer, ARKernelPlistDataInterfaceJNI> plistMap) {
        if (plistMap == null || plistMap.isEmpty()) {
            return;
        }

        for (ARKernelPlistDataInterfaceJNI plist : plistMap.values()) {
            if (plist != null) {
                plist.resetState();
            }
        }
    }

    public static boolean hasFacePlists(Map<Integer, ARKernelPlistDataInterfaceJNI> plistMap) {
        if (plistMap == null) {
            return true;
        }
        // True when the map holds a non-null plist under key 144 or 145. The non-short-circuit |
        // evaluates both lookups, which gives the same result here.
        return plistMap.get(144) != null
                | plistMap.get(145) != null;
    }

    /**
     * Needs plists under both key 144 and key 148. If either is missing it returns false and
     * changes nothing. Otherwise every part control in both plists gets a layer from
     * assignPartLayer, and it returns true even when a plist has no part controls.
     */
    public static boolean applyPartLayers(Map<Integer, ARKernelPlistDataInterfaceJNI> layoutMap) {
        if (layoutMap == null
                || layoutMap.get(148) == null
                || layoutMap.get(144) == null) {
            return false;
        }

        ARKernelPlistDataInterfaceJNI frontPlist = layoutMap.get(144);
        ARKernelPlistDataInterfaceJNI backPlist = layoutMap.get(148);

        if (frontPlist == null || backPlist == null) {
            return false;
        }

        ARKernelPartControlInterfaceJNI[] frontArray = frontPlist.getPartControl();
        if (frontArray != null && frontArray.length > 0) {
            for (int i = 0; i < frontArray.length; i++) {
                assignPartLayer(frontArray[i]);
            }
        }

        ARKernelPartControlInterfaceJNI[] backArray = backPlist.getPartControl();
        if (backArray != null && backArray.length > 0) {
            for (int i = 0; i < backArray.length; i++) {
                assignPartLayer(backArray[i]);
            }
        }

        return true;

    }

    /**
     * Part types 1 and 14 go to layer 1, types 5 and 100 go to layer 2, and every other type goes
     * to layer 3. These are the same 5 and 100 types that disableSpecialParts turns off.
     */
    private static void assignPartLayer(ARKernelPartControlInterfaceJNI control) {
        switch (control.getPartType()) {
            case 1:
            case 14: {
                control.setPartControlLayer(MakeupLayer.VALUE_1);
                break;
            }
            case 5: {
                control.setPartControlLayer(MakeupLayer.VALUE_2);
                break;
            }
            case 100: {
                control.setPartControlLayer(MakeupLayer.VALUE_2);
                break;
            }
            default: {
                control.setPartControlLayer(MakeupLayer.VALUE_3);
                break;
            }

        }
    }

    /**
     * Returns the path unchanged when it is empty or does not contain oldPart.
     */
    private static String replaceConfigName(String assetPath, String oldPart, String newPart) {
        if (!TextUtils.isEmpty(assetPath) && assetPath.contains(oldPart)) {
            String newPath = assetPath.replace(oldPart, newPart);
            // The replacement is used only when com.renvozo.library.k.g.b_2.m accepts the new path;
            // otherwise the original path is returned unchanged.
            if (com.renvozo.library.k.g.b_2.m(newPath)) {
                return newPath;
            }
        }
        return assetPath;
    }

    /**
     * Returns null for an empty path. For the front camera it first tries the front variant of the
     * configuration file name, then parses the path and prepares the result.
     */
    public static ARKernelPlistDataInterfaceJNI loadConfiguration(ARKernelInterfaceJNI arKernelJni,
                                                                  String assetPath,
                                                                  boolean front) {
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }

        if (front) {
            // The arcore name is checked first because it has its own front file name.
            // "configuration_arcore.plist" does not contain "configuration.plist", so the second
            // replace would leave an arcore path unchanged. Example: ".../configuration.plist"
            // becomes ".../configuration_front.plist" when that path is accepted.
            if (assetPath.contains("configuration_arcore.plist")) {
                assetPath = replaceConfigName(assetPath, "configuration_arcore.plist", "configuration_arcore_front.plist");
            } else {
                assetPath = replaceConfigName(assetPath, "configuration.plist", "configuration_front.plist");
            }
        }

        ARKernelPlistDataInterfaceJNI plistData = arKernelJni.parserConfiguration(assetPath);
        if (plistData != null) {
            // prepare runs here so that callers can edit controls on the returned data straight
            // away. A null parse result is returned as null.
            plistData.prepare();
        }

        return plistData;
    }

    /**
     * Only static part controls can match. Index 3 matches part type 14 or MU type 1, index 4
     * matches MU type 2, indexes 5, 6, 7 and 9 match MU type 3, and indexes 10 and 11 match MU
     * type 4. Any other index returns false.
     */
    private static boolean isMatchingMuType(ARKernelPartControlInterfaceJNI control, int partIndex) {
        boolean matches = false;
        if (control instanceof ARKernelStaticPartControlInterfaceJNI) {
            int muType = ((ARKernelStaticPartControlInterfaceJNI) control).getMUType();
            switch (partIndex) {
                case 3: {
                    if (control.getPartType() == 14
                            || muType == 1) {
                        matches = true;
                    }
                    break;
                }

                case 4: {
                    matches = (muType == 2);
                    break;
                }

                case 5:
                case 6:
                case 7:
                case 9: {
                    matches = (muType == 3);
                    break;
                }

                case 10:
                case 11: {
                    matches = (muType == 4);
                    break;
                }
            }
        }

        return matches;
    }

    /**
     * Works only on the plist under key 144. It turns off part types 5 and 100 and leaves the
     * plist under 148 as it is.
     */
    public static void disableSpecialParts(Map<Integer, ARKernelPlistDataInterfaceJNI> layoutMap) {
        if (layoutMap == null) {
            return;
        }

        ARKernelPlistDataInterfaceJNI frontPlistData = layoutMap.get(144);
        if (frontPlistData == null) {
            return;
        }

        ARKernelPartControlInterfaceJNI[] partControlArray = frontPlistData.getPartControl();
        if (partControlArray != null) {
            for (ARKernelPartControlInterfaceJNI partControl : partControlArray) {
                if (partControl.getPartType() == 5
                        || partControl.getPartType() == 100) {
                    partControl.setApply(false);
                }
            }
        }
    }

    /**
     * Parses a JSON buffer into several plists and prepares each one. An empty string returns null
     * without calling the kernel.
     */
    public static ARKernelPlistDataInterfaceJNI[] parseConfigArray(ARKernelInterfaceJNI arKernelJni, String filterJson) {
        if (TextUtils.isEmpty(filterJson)) {
            return null;
        }

        ARKernelPlistDataInterfaceJNI[] arrayPlist = arKernelJni.parserConfigWithJSONBuffer(filterJson);
        if (arrayPlist != null) {
            for (int i = 0; i < arrayPlist.length; i++) {
                arrayPlist[i].prepare();
            }
        }

        return arrayPlist;
    }

    public static void deleteAllConfigurations(ARKernelInterfaceJNI arKernelJni, Map<Integer, ARKernelPlistDataInterfaceJNI> layoutMap) {
        if (layoutMap == null || arKernelJni == null) {
            return;
        }

        for (ARKernelPlistDataInterfaceJNI configuration : layoutMap.values()) {

            // Background music is stopped before the configuration is deleted, while the object is
            // still valid. The map entries are left in place, so the caller must not use them
            // after this call.
            if (configuration.hasBGM()) {
                configuration.stopBGM();
            }

            arKernelJni.deleteConfiguration(configuration);
        }
    }

    public static void enableAllPlists(Map<Integer, ARKernelPlistDataInterfaceJNI> layoutMap) {
        if (layoutMap == null || layoutMap.isEmpty()) {
            return;
        }

        for (ARKernelPlistDataInterfaceJNI layout : layoutMap.values()) {
            layout.setApply(true);
        }
    }

    /**
     * Acts only for layout types 12 and 146. When the default config turns the makeup switch off,
     * type 1 parts with MU type 1 or 4 are turned off. A null default config leaves the plist
     * unchanged.
     */
    public static void applyMakeupSwitch(int layoutType, ARKernelPlistDataInterfaceJNI layoutPlist) {
        if (layoutPlist == null || (layoutType != 12 && layoutType != 146)) {
            return;
        }
        BeautyDefaultConfigVaule defaultConfigVaule = DefaultConfigReset.getDefaultConfig(BaseApplication.getApplication());
        if (defaultConfigVaule != null && !defaultConfigVaule.makeupDefault.makeupSwitch) {
            ARKernelPartControlInterfaceJNI[] partControlArray = layoutPlist.getPartControl();
            if (partControlArray == null || partControlArray.length < 1) {
                return;
            }
            for (ARKernelPartControlInterfaceJNI partControl : partControlArray) {
                if (partControl.getPartType() == 1) {
                    // Part type 1 controls are cast to static part controls here, the same rule
                    // that isMakeupPart relies on.
                    int muType = ((ARKernelStaticPartControlInterfaceJNI) partControl).getMUType();
                    if (muType == 1
                            || muType == 4) {
                        partControl.setApply(false);
                    }
                }
            }
        }
    }

    public static void updatePartVisibility(ARKernelPlistDataInterfaceJNI plist) {
        ARKernelPartControlInterfaceJNI[] partControlArray = plist.getPartControl();
        if (partControlArray != null && partControlArray.length > 0) {
            for (int j = 0; j < partControlArray.length; j++) {
                ARKernelPartControlInterfaceJNI partControl = partControlArray[j];
                // Only type 17 parts that are already visible are changed, and they stay visible
                // only when GL3 support is reported. A hidden part is never made visible here.
                if (partControl.getPartType() == 17 && partControl.getPartControlVisible()) {
                    partControl.setPartControlVisible(
                            SettingPrefs.checkGl3Support(BaseApplication.getApplication(), false));
                }
            }
        }
    }

    /**
     * Part type 14 always counts as makeup. Part type 1 counts only for MU types 1, 2, 3, 4 and 6,
     * which needs the control to be a static part control. Every other part type returns false.
     */
    public static boolean isMakeupPart(ARKernelPartControlInterfaceJNI control) {
        if (control.getPartType() == 14) {
            return true;
        } else if (control.getPartType() == 1) {
            int muType = ((ARKernelStaticPartControlInterfaceJNI) control).getMUType();
            return muType == 1
                    || muType == 2
                    || muType == 3
                    || muType == 4
                    || muType == 6;
        }
        return false;
    }

    public static void postIntensityMessage(ARKernelInterfaceJNI arkernelInterfaceJNI, float intensity) {
        // The intensity is sent as a whole percentage followed by ";0". The cast truncates, so
        // 0.75 sends "75;0" and 0.999 sends "99;0".
        arkernelInterfaceJNI.postMessage(FACE_IDS_MESSAGE_KEY, (int) (intensity * 100) + ";0");
    }

    /**
     * Unlike setPartParamValue, this goes through every part control in the plist and sets the
     * slider with the given param flag in each one.
     */
    public static void setParamSliderValue(ARKernelPlistDataInterfaceJNI plist, int paramFlag, float value) {
        if (plist == null) {
            return;
        }

        ARKernelPartControlInterfaceJNI[] partControlArray = plist.getPartControl();
        if (partControlArray == null || partControlArray.length <= 0) {
            return;
        }

        for (int j = 0; j < partControlArray.length; j++) {
            ARKernelPartControlInterfaceJNI partControl = partControlArray[j];
            ARKernelParamControlJNI[] paramControlArray = partControl.getParamControl();
            if (paramControlArray == null || paramControlArray.length <= 0) {
                continue;
            }

            for (int k = 0; k < paramControlArray.length; k++) {
                if (paramControlArray[k].getParamType() == 1) {
                    ARKernelParamSliderControlJNI paramControlSlider = (ARKernelParamSliderControlJNI) paramControlArray[k];
                    if (paramControlSlider.getParamFlag() == paramFlag) {
                        if (isMakeupPart(partControlArray[j])) {
                            // Makeup parts take a fraction of their default value. For example, a
                            // default of 0.8 with value 0.5 gives 0.4, while any other part would
                            // take 0.5 as it is.
                            paramControlSlider.setCurrentValue(paramControlSlider.getDefaultValue() * value);
                        } else {
                            paramControlSlider.setCurrentValue(value);
                        }
                    }
                    paramControlSlider.dispatch();
                }
            }
        }
    }


    /**
     * Here type is a raw part type compared with getPartType, not the part index used by
     * setPartIntensity, so MU type and custom name are not checked.
     */
    public static void setPartParamValue(ARKernelPlistDataInterfaceJNI plist, int type, int flag, float value) {
        if (plist == null) {
            return;
        }

        ARKernelPartControlInterfaceJNI[] controlArray = plist.getPartControl();
        if (controlArray == null || controlArray.length == 0) {
            return;
        }

        for (ARKernelPartControlInterfaceJNI control : controlArray) {
            if (control.getPartType() == type) {
                setSliderByFlag(control, flag, value);
            }
        }

    }

    /**
     * Only sliders (param type 1) with the given flag are changed, and each changed slider is
     * dispatched at once so the kernel sees the new value.
     */
    private static void setSliderByFlag(ARKernelPartControlInterfaceJNI partControl, int flag, float value) {
        ARKernelParamControlJNI[] paramControlArray = partControl.getParamControl();
        if (paramControlArray == null || paramControlArray.length == 0) {
            return;
        }

        for (ARKernelParamControlJNI paramControl : paramControlArray) {
            if (paramControl.getParamType() == 1) {
                ARKernelParamSliderControlJNI paramSlider = (ARKernelParamSliderControlJNI) paramControl;
                if (paramSlider.getParamFlag() == flag) {
                    if (isMakeupPart(partControl)) {
                        // makeup parts scale their default value
                        paramSlider.setCurrentValue(paramSlider.getDefaultValue() * value);
                    } else {
                        paramSlider.setCurrentValue(value);
                    }
                    paramSlider.dispatch();
                }
            }
        }
    }

    /**
     * Sets the color of the matching makeup part, then sets its 4106 slider to alpha. setColorRgba
     * itself leaves the alpha component alone, so alpha goes through the slider.
     */
    public static void setMakeupRgba(ARKernelPlistDataInterfaceJNI plist, int type, float red, float green, float blue, float alpha) {
        if (plist == null) {
            Debug.d(TAG, "setMakeupRGBAValue fail ! plist为空 ");
            return;
        }

        ARKernelPartControlInterfaceJNI[] controlArray = plist.getPartControl();
        if (controlArray == null || controlArray.length == 0) {
            Debug.d(TAG, "setMakeupRGBAValue fail ! plist的partControlArray为空 ");
            return;
        }

        for (ARKernelPartControlInterfaceJNI control : controlArray) {
            // Both the MU type and the custom name are checked, as in setPartIntensity and
            // setPartApplyByType for the same type.
            if (isMatchingMuType(control, type) && matchesCustomName(control, type)) {
                setColorRgba(control, red, green, blue);
                setSliderByFlag(control, 4106, alpha);
            }
        }
    }

    /**
     * Works on color params (param type 4). Each component is replaced only when it lies in 0 to
     * 1. For example, red 1.2 or NaN keeps the current red, while green 0.3 is written. The array
     * is then written back and dispatched.
     */
    private static void setColorRgba(ARKernelPartControlInterfaceJNI partControl, float red, float green, float blue) {
        ARKernelParamControlJNI[] paramControlArray = partControl.getParamControl();
        if (paramControlArray == null || paramControlArray.length == 0) {
            return;
        }

        for (ARKernelParamControlJNI paramControl : paramControlArray) {
            if (paramControl != null && paramControl.getParamType() == 4) {
                ARKernelParamColorControlJNI paramColor = (ARKernelParamColorControlJNI) paramControl;
                float[] rgba = paramColor.getCurrentRGBAValue();
                rgba[0] = red >= 0.0f && red <= 1.0f ? red : rgba[0];
                rgba[1] = green >= 0.0f && green <= 1.0f ? green : rgba[1];
                rgba[2] = blue >= 0.0f && blue <= 1.0f ? blue : rgba[2];
                paramColor.setCurrentRGBAValue(rgba);
                paramColor.dispatch();
            }
        }
    }

    /**
     * Here partType is the same part index used by setPartIntensity. Only controls that match on
     * both MU type and custom name are turned on or off.
     */
    public static void setPartApplyByType(ARKernelPlistDataInterfaceJNI plist, int partType, boolean isApply) {
        if (plist == null) {
            return;
        }

        ARKernelPartControlInterfaceJNI[] controlArray = plist.getPartControl();
        if (controlArray == null || controlArray.length == 0) {
            return;
        }
        for (ARKernelPartControlInterfaceJNI control : controlArray) {
            if (isMatchingMuType(control, partType) && matchesCustomName(control, partType)) {
                control.setApply(isApply);
            }
        }

    }

    /**
     * Turns on or off every part that isMakeupPart accepts, whatever its custom name.
     */
    public static void setMakeupApply(ARKernelPlistDataInterfaceJNI plist, boolean isApply) {
        if (plist == null) {
            return;
        }

        ARKernelPartControlInterfaceJNI[] controlArray = plist.getPartControl();
        if (controlArray == null || controlArray.length == 0) {
            return;
        }

        for (ARKernelPartControlInterfaceJNI control : controlArray) {
            if (isMakeupPart(control)) {
                control.setApply(isApply);
            }
        }
    }

    /**
     * Index 6 accepts two spellings of the eyeliner name. Any index not listed, including 8,
     * returns false.
     */
    private static boolean matchesCustomName(ARKernelPartControlInterfaceJNI control, int partIndex) {
        String customName = control.getCustomName();
        switch (partIndex) {
            case 3: {
                return customName.equals("MUFACE_MOUTH");
            }
            case 4: {
                return customName.equals("MUFACE_EYEBROW");
            }
            case 5: {
                return customName.equals("MUFACE_EYEPUPIL");
            }
            case 6:
                return customName.equals("MUFACE_EYELINE") || customName.equals("MUFACE_EYELINER");
            case 7: {
                return customName.equals("MUFACE_EYESHADOW");
            }
            case 9: {
                return customName.equals("MUFACE_EYELASH");
            }
            case 10: {
                return customName.equals("MUFACE_CHEEK");
            }
            case 11: {
                return customName.equals("MUFACE_HIGHLIGHT");
            }
            default:
                return false;
        }
    }

    /**
     * The face count is set first, and the loop uses the same count, so the feature list must hold
     * at least that many entries. Points are flattened as x0, y0, x1, y1 and so on, so 3 points
     * give a 6 float array.
     */
    public static void fillFaceData(ARKernelFaceInterfaceJNI faceJNIObject, MTFaceData mtFaceData) {
        faceJNIObject.setFaceCount(mtFaceData.getFaceCounts());

        final int faceCount = mtFaceData.getFaceCounts();
        for (int i = 0; i < faceCount; i++) {

            MTFaceFeature faceFeature = mtFaceData.getFaceFeautures().get(i);

            int faceID = faceFeature.ID;
            faceJNIObject.setFaceID(i, faceID);

            RectF faceBounds = faceFeature.faceBounds;
            faceJNIObject.setFaceRect(i, faceBounds.left, faceBounds.top, faceBounds.width(), faceBounds.height());

            // Missing face points give a count of 0, and no landmark array is sent.
            List<PointF> pointFList = faceFeature.facePoints != null ? Arrays.asList(faceFeature.facePoints) : Arrays.<PointF>asList();
            faceJNIObject.setPointCount2D(i, pointFList.size());

            if (pointFList.size() > 0) {
                float[] floatArray = new float[pointFList.size() * 2];
                for (int index = 0; index < pointFList.size(); index++) {
                    floatArray[index * 2] = pointFList.get(index).x;
                    floatArray[index * 2 + 1] = pointFList.get(index).y;
                }
                faceJNIObject.setFacialLandmark2D(i, floatArray);
            }

            float[] visibleArr = faceFeature.visibility;
            if (visibleArr != null) {
                faceJNIObject.setFacialLandmark2DVisible(i, visibleArr);
            }

            // Unlike the face points, missing ear points skip the count call as well as the
            // landmark call.
            PointF[] leftEarArray = faceFeature.leftEarPoints;
            if (leftEarArray != null) {
                List<PointF> leftEarPointList = Arrays.asList(leftEarArray);
                faceJNIObject.setLeftEarPoint2D(i, leftEarPointList.size());

                if (leftEarPointList.size() > 0) {
                    float[] floatArray = new float[leftEarPointList.size() * 2];
                    for (int index = 0; index < leftEarPointList.size(); index++) {
                        floatArray[index * 2] = leftEarPointList.get(index).x;
                        floatArray[index * 2 + 1] = leftEarPointList.get(index).y;
                    }
                    faceJNIObject.setLeftEarLandmark2D(i, floatArray);
                }
            }

            PointF[] rightEarArray = faceFeature.rightEarPoints;
            if (rightEarArray != null) {
                List<PointF> rightEarPointList = Arrays.asList(rightEarArray);
                faceJNIObject.setRightEarPoint2D(i, rightEarPointList.size());

                if (rightEarPointList.size() > 0) {
                    float[] floatArray = new float[rightEarPointList.size() * 2];
                    for (int index = 0; index < rightEarPointList.size(); index++) {
                        floatArray[index * 2] = rightEarPointList.get(index).x;
                        floatArray[index * 2 + 1] = rightEarPointList.get(index).y;
                    }
                    faceJNIObject.setRightEarLandmark2D(i, floatArray);
                }
            }

            int gender = FaceAttributeUtils.getGender(faceFeature);
            // When gender is disabled, or the detected gender is 0, the kernel gets 2. A detected
            // 1 gives 1, and any other result gives 3.
            if (!CameraSettings.isGenderEnabled(BaseApplication.getApplication())) {
                faceJNIObject.setGender(i, 2);
            } else if (gender == 0) {
                faceJNIObject.setGender(i, 2);
            } else if (gender == 1) {
                faceJNIObject.setGender(i, 1);
            } else {
                faceJNIObject.setGender(i, 3);
            }

            int age = FaceAttributeUtils.getAge(faceFeature);
            // An age of 0 is not sent, so the kernel keeps whatever age it had for that face.
            if (age != 0) {
                faceJNIObject.setAge(i, age);
            }
        }
    }

    public static boolean isFaceStateReady(ARKernelInterfaceJNI arKernelJni) {
        // Only a total face state of 2 counts as ready. Every other value returns false.
        return arKernelJni.getTotalFaceState() == 2;
    }

    /**
     * @param arKernelRotateAngle AR旋转角度
     * @param previewSize         用于构造AR图像宽高
     * @return AR图像大小
     */
    @NonNull
    public static MTCamera.s createCameraSize(int arKernelRotateAngle, Point previewSize) {
        if (previewSize == null) {
            return new MTCamera.s(1, 1); //非法 保护
        }

        // For 90 and 270 the preview x and y are used; every other angle gets them swapped.
        // A null preview gives 1 by 1.
        if (arKernelRotateAngle == 90 || arKernelRotateAngle == 270) {
            // Example: a 1920 by 1080 preview at 90 passes (1920, 1080), while at 0 the same
            // preview passes (1080, 1920).
            return new MTCamera.s(previewSize.x, previewSize.y);
        } else {
            return new MTCamera.s(previewSize.y, previewSize.x);
        }
    }

    /**
     * Part control layer values.
     */
    public @interface MakeupLayer {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
    }

    /**
     * Plain integer codes -1 and 1 to 15, held as constants.
     */
    public static class MessageCode {
        public static final int CODE_NEG1 = -1;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
        public static final int CODE_8 = 8;
        public static final int CODE_9 = 9;
        public static final int CODE_10 = 10;
        public static final int CODE_11 = 11;
        public static final int CODE_12 = 12;
        public static final int CODE_13 = 13;
        public static final int CODE_14 = 14;
        public static final int CODE_15 = 15;
    }
}
