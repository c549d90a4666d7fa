/*
 * Holds the default effect settings of one look, covering makeup, facelift, filter, beauty and AR,
 * as read from a BeautyPlus.plist file under a root directory. parseEffectDegreePlist walks every
 * top-level dictionary in that file and copies the values it recognises into one result. A later
 * entry overwrites any field an earlier entry set. Float fields start at -1 and stay there when
 * the plist leaves them out. Most file paths are joined onto the root directory, while facelift
 * and beauty point at fixed inner asset configurations. Low-end or low-memory devices switch some
 * paths to their low variants. clone gives each copy its own beauty parameters.
 */
package com.elrovio.camera.lookwheel;

import android.util.Log;

import app.context.AppContextHolder;

import com.elrovio.util.DeviceCapabilityUtil;
import com.renvozo.core.MTRtEffectRender;
import com.renvozo.core.parse.MteDict;
import com.renvozo.core.parse.MtePlistParser;
import com.renvozo.library.util.Debug.Debug;

import java.io.File;
import java.io.Serializable;

/**
 * Float fields are public and mutable, so callers read and change them directly; clone keeps a
 * copy's beauty parameters separate from the original's.
 */
public class StyleEffectDegree implements Serializable, Cloneable {

    /**
     * Relative asset configuration used as faceliftPath whenever a non-empty FaceLift dictionary
     * appears, no matter which root directory was given.
     */
    private static final String INNER_FACELIFT_PATH = "look_material/look_default/facelift/configuration.plist";

    /**
     * The full beauty configuration, chosen when the device is neither low-level nor low-memory.
     */
    private static final String INNER_BEAUTY_PATH = "look_material/look_default/beauty/configuration.plist";

    /**
     * The lighter beauty configuration, chosen when either device check reports a low-end device.
     */
    private static final String INNER_BEAUTY_LOW_PATH = "look_material/look_default/beauty/configuration_low.plist";

    /**
     * Equals the starting value of the float fields below, so a field still at this value was not
     * given by the plist.
     */
    public static final float NO_APPOINT = -1.0F;

    /**
     * Makeup intensities read from the Makeup dictionary, each one set only when its key appears.
     */
    public float makeupWholeValue = -1.f;
    public float makeupMouthValue = -1.f;
    public float makeupCheekValue = -1.f;
    public float makeupHighLightValue = -1.f;
    public float makeupHairValue = -1.f;
    public float makeupEyeBrowValue = -1.f;
    public float makeupEyeWholeValue = -1.f;
    public float makeupEyeLashValue = -1.f;
    public float makeupEyeShadowValue = -1;
    public float makeupEyeLineValue = -1f;
    public float makeupEyePupilValue = -1f;

    /**
     * Facelift intensities read from the FaceLift dictionary, each one set only when its key
     * appears.
     */
    public float faceliftWholeValue = -1.f;
    public float faceliftMouthValue = -1.f;
    public float faceliftSlimValue = -1.f;
    public float faceliftEyeValue = -1.f;
    public float faceliftNoseLongerValue = -1.f;
    public float faceliftChinValue = -1.f;
    public float faceliftNoseValue = -1.f;
    public float faceliftHeadScaleValue = -1.f;
    public float faceliftHeadScaleMaxValue = -1f;

    /**
     * Set from the Filter dictionary's Alpha key whenever a Filter dictionary exists.
     */
    public float filterAlphaValue = -1.f;
    /**
     * This starts at 0 rather than -1, and the parser never assigns it.
     */
    public float softHairBlurAlpha = 0.0f;

    /**
     * ConfigPath sets this for every device, while LowConfigPath sets it only on low devices; on a
     * low device, whichever of the two keys is iterated last wins.
     */
    public String makeupPath;
    @javax.annotation.Nullable
    public String faceliftPath;
    public String beautyPath;
    public String filterPath;

    /**
     * Points at the AR ConfigPath, or at the LowConfigPath on a low device when that key is
     * present.
     */
    public String arPath;

    /**
     * Icon paths are joined onto rootDir in the same way as the configuration paths.
     */
    public String filterIconPath;
    public String makeupMouthIconPath;
    public String makeupCheekIconPath;
    public String makeupHighLightIconPath;
    public String makeupEyeBrowIconPath;
    public String makeupEyeIconPath;

    /**
     * Starts as a fresh parameter set, and is replaced by a new one whenever a BeautyDegree
     * dictionary is found.
     */
    public MTRtEffectRender.AnattaParameter beautyDefaults = new MTRtEffectRender.AnattaParameter();

    public static StyleEffectDegree parseEffectDegreePlist(String rootDir) {
        // For example, rootDir "looks/a" gives "looks/a/BeautyPlus.plist", since File.separator is
        // "/" on Android.
        String path = rootDir + File.separator + "BeautyPlus.plist";
        // A device counts as low when either check is true, and this one flag then drives every
        // low-variant choice below.
        boolean lowDevice = DeviceCapabilityUtil.isLowLevelDevice() || DeviceCapabilityUtil.isLowMemoryDevice();
        StyleEffectDegree result = new StyleEffectDegree();
        MtePlistParser parser = new MtePlistParser();
        try {
            // The app's AssetManager is passed along with the path, so rootDir is expected to work
            // as an asset-relative location.
            MteDict rootDict = parser.parse(path, AppContextHolder.getContext().getAssets());
            // A null root dictionary gives zero iterations, so the method returns an object that
            // still holds every default.
            int total = rootDict != null ? rootDict.size() : 0;
            for (int i = 0; i < total; i++) {
                // An entry that is not an MteDict throws ClassCastException, which the outer catch
                // handles, leaving only the earlier entries applied.
                MteDict effectDict = (MteDict) rootDict.objectForIndex(i);
                if (effectDict != null) {
                    //makeup
                    MteDict makeupDict = effectDict.dictForKey("Makeup");
                    int totalMakeup = makeupDict != null ? makeupDict.size() : 0;
                    for (int j = 0; j < totalMakeup; j++) {
                        String key = makeupDict.keyForIndex(j);
                        // Both the float form and the string form are read for every key, and each
                        // case below uses only the form it needs.
                        float value = makeupDict.floatValueForIndex(j);
                        String stringValue = makeupDict.stringValueForIndex(j);
                        // Keys that are not listed fall through to default and are ignored.
                        switch (key) {
                            case "Whole":
                                result.makeupWholeValue = value;
                                break;
                            case "Mouth":
                                result.makeupMouthValue = value;
                                break;
                            case "Cheek":
                                result.makeupCheekValue = value;
                                break;
                            case "HighLight":
                                result.makeupHighLightValue = value;
                                break;
                            case "Hair":
                                result.makeupHairValue = value;
                                break;
                            case "EyeBrow":
                                result.makeupEyeBrowValue = value;
                                break;
                            case "EyeWhole":
                                result.makeupEyeWholeValue = value;
                                break;
                            case "EyeLash":
                                result.makeupEyeLashValue = value;
                                break;
                            case "EyeShadow":
                                result.makeupEyeShadowValue = value;
                                break;
                            case "EyeLine":
                                result.makeupEyeLineValue = value;
                                break;
                            case "EyePupil":
                                result.makeupEyePupilValue = value;
                                break;
                            case "ConfigPath":
                                // For example, ConfigPath "makeup/cfg.plist" under rootDir
                                // "looks/a" becomes "looks/a/makeup/cfg.plist".
                                result.makeupPath = rootDir + File.separator + stringValue;
                                break;
                            case "LowConfigPath":
                                // On devices that are not low, LowConfigPath is read but
                                // discarded.
                                if (lowDevice) {
                                    result.makeupPath = rootDir + File.separator + stringValue;
                                }
                                break;
                            case "MouthIconPath":
                                result.makeupMouthIconPath = rootDir + File.separator + stringValue;
                                break;
                            case "CheekIconPath":
                                result.makeupCheekIconPath = rootDir + File.separator + stringValue;
                                break;
                            case "HighLightIconPath":
                                result.makeupHighLightIconPath = rootDir + File.separator + stringValue;
                                break;
                            case "EyeBrowIconPath":
                                result.makeupEyeBrowIconPath = rootDir + File.separator + stringValue;
                                break;
                            case "EyeIconPath":
                                result.makeupEyeIconPath = rootDir + File.separator + stringValue;
                                break;
                            default:
                                break;
                        }
                    }

                    //facelift
                    MteDict faceLiftDict = effectDict.dictForKey("FaceLift");
                    int total2 = faceLiftDict != null ? faceLiftDict.size() : 0;
                    // The fixed path is set as soon as the dictionary has any entry, even when
                    // none of its keys are recognised below.
                    if (total2 > 0) {
                        result.faceliftPath = INNER_FACELIFT_PATH;
                    }
                    for (int j = 0; j < total2; j++) {
                        String key = faceLiftDict.keyForIndex(j);
                        float value = faceLiftDict.floatValueForIndex(j);
                        switch (key) {
                            case "Whole":
                                result.faceliftWholeValue = value;
                                break;
                            case "Mouth":
                                result.faceliftMouthValue = value;
                                break;
                            case "Slim":
                                result.faceliftSlimValue = value;
                                break;
                            case "Eye":
                                result.faceliftEyeValue = value;
                                break;
                            case "NoseLonger":
                                result.faceliftNoseLongerValue = value;
                                break;
                            case "Chin":
                                result.faceliftChinValue = value;
                                break;
                            case "Nose":
                                result.faceliftNoseValue = value;
                                break;
                            case "HeadScale":
                                result.faceliftHeadScaleValue = value;
                                break;
                            case "HeadScaleMax":
                                result.faceliftHeadScaleMaxValue = value;
                                break;
                            // The FaceLift ConfigPath is deliberately ignored, because
                            // faceliftPath always uses the inner asset path.
                            case "ConfigPath":
                                break;
                            default:
                                break;
                        }
                    }


                    //filter
                    MteDict filterDict = effectDict.dictForKey("Filter");
                    // Both paths are set only when their keys exist, so a Filter dictionary
                    // without them keeps any path an earlier entry set.
                    if (filterDict != null) {
                        result.filterAlphaValue = filterDict.floatValueForKey("Alpha");
                        if (filterDict.stringValueForKey("ConfigPath") != null) {
                            result.filterPath = rootDir + File.separator + filterDict.stringValueForKey("ConfigPath");
                        }
                        if (filterDict.stringValueForKey("FilterIconPath") != null) {
                            result.filterIconPath = rootDir + File.separator + filterDict.stringValueForKey("FilterIconPath");
                        }
                    }


                    //Beauty
                    MteDict beautyDict = effectDict.dictForKey("Beauty");
                    if (beautyDict != null) {

                        // The beauty path depends only on the device level and never on what the
                        // Beauty dictionary holds.
                        if (lowDevice) {
                            result.beautyPath = INNER_BEAUTY_LOW_PATH;
                        } else {
                            result.beautyPath = INNER_BEAUTY_PATH;
                        }
                        if (beautyDict.dictForKey("BeautyDegree") != null) {
                            MteDict beautyDegreeDict = beautyDict.dictForKey("BeautyDegree");
                            int total3 = beautyDegreeDict != null ? beautyDegreeDict.size() : 0;
                            // A fresh object drops any degrees that earlier entries set, so only
                            // the last BeautyDegree dictionary parsed contributes.
                            result.beautyDefaults = new MTRtEffectRender.AnattaParameter();
                            for (int j = 0; j < total3; j++) {
                                // Items that are not dictionaries are skipped without stopping the
                                // loop.
                                Object o = beautyDegreeDict.objectForIndex(j);
                                if (o instanceof MteDict) {
                                    MteDict degreeDict = (MteDict) o;
                                    String key = degreeDict.stringValueForKey("Name");
                                    float degree = degreeDict.floatValueForKey("Degree");
                                    Boolean beautySwitch = degreeDict.booleanValueForKey("Switch");
                                    // A missing Name makes the switch on a null String throw
                                    // NullPointerException, which ends parsing through the outer
                                    // catch.
                                    switch (key) {
                                        case "Smooth":
                                            result.beautyDefaults.blurAlpha = degree;
                                            result.beautyDefaults.blurSwitch = beautySwitch;
                                            break;
                                        case "Sharpen":
                                            result.beautyDefaults.sharpenAlpha = degree;
                                            result.beautyDefaults.sharpenSwitch = beautySwitch;
                                            break;
                                        case "FaceColor":
                                            result.beautyDefaults.faceColorAlpha = degree;
                                            result.beautyDefaults.faceColorSwitch = beautySwitch;
                                            break;
                                        case "WhiteTeeth":
                                            result.beautyDefaults.whiteTeethAlpha = degree;
                                            result.beautyDefaults.whiteTeethSwitch = beautySwitch;
                                            break;
                                        // Saturation and ShadowSmoothAlpha set only an alpha
                                        // value, and FleckFlaw below sets only its switch and
                                        // mask-detect flag.
                                        case "Saturation":
                                            result.beautyDefaults.saturationAlpha = degree;
                                            break;
                                        case "BrightEye":
                                            result.beautyDefaults.brightEyeAlpha = degree;
                                            result.beautyDefaults.brightEyeSwitch = beautySwitch;
                                            break;
                                        case "ShadowColor":
                                            result.beautyDefaults.shadowColorAlpha = degree;
                                            result.beautyDefaults.shadowColorSwitch = beautySwitch;
                                            break;
                                        case "HighlightColor":
                                            result.beautyDefaults.highlightColorAlpha = degree;
                                            result.beautyDefaults.highlightColorSwitch = beautySwitch;
                                            break;
                                        case "RemovePouch":
                                            result.beautyDefaults.removePouchAlpha = degree;
                                            result.beautyDefaults.removePouchSwitch = beautySwitch;
                                            break;
                                        case "LaughLine":
                                            result.beautyDefaults.laughLineAlpha = degree;
                                            result.beautyDefaults.laughLineSwitch = beautySwitch;
                                            break;
                                        case "FleckFlaw":
                                            result.beautyDefaults.fleckFlawSwitch = beautySwitch;
                                            result.beautyDefaults.needFleckFlawMaskDetect = degreeDict.booleanValueForKey("NeedFleckFlawMaskDetect");
                                            break;
                                        case "AutoContrast":
                                            result.beautyDefaults.autoContrastAlpha = degree;
                                            result.beautyDefaults.autoContrastSwitch = beautySwitch;
                                            break;
                                        case "ShadowLight":
                                            result.beautyDefaults.shadowLightAlpha = degree;
                                            result.beautyDefaults.shadowLightSwitch = beautySwitch;
                                            break;
                                        case "TearTrough":
                                            result.beautyDefaults.tearTroughAlpha = degree;
                                            result.beautyDefaults.tearTroughSwitch = beautySwitch;
                                            break;
                                        case "LaughLineNew":
                                            result.beautyDefaults.laughLineNewAlpha = degree;
                                            result.beautyDefaults.laughLineNewSwitch = beautySwitch;
                                            break;
                                        case "AcneClean":
                                            result.beautyDefaults.acneCleanAlpha = degree;
                                            result.beautyDefaults.acneCleanSwitch = beautySwitch;
                                            break;
                                        case "ShadowSmoothAlpha":
                                            result.beautyDefaults.shadowSmoothAlpha = degree;
                                            break;
                                        case "Noise":
                                            result.beautyDefaults.noiseAlpha = degree;
                                            result.beautyDefaults.noiseSwitch = beautySwitch;
                                            break;
                                        case "Ambiance":
                                            result.beautyDefaults.ambianceAlpha = degree;
                                            result.beautyDefaults.ambianceSwitch = beautySwitch;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    }

                    //ar
                    MteDict arDict = effectDict.dictForKey("AR");
                    if (arDict != null) {
                        // The two checks run in this order so that on a low device a present
                        // LowConfigPath overrides ConfigPath; for example, both keys present on a
                        // low device leave arPath on the low path.
                        if (arDict.stringValueForKey("ConfigPath") != null) {
                            result.arPath = rootDir + File.separator + arDict.stringValueForKey("ConfigPath");
                        }
                        if (arDict.stringValueForKey("LowConfigPath") != null && lowDevice) {
                            result.arPath = rootDir + File.separator + arDict.stringValueForKey("LowConfigPath");
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Every exception is logged and swallowed, so the caller always receives a non-null
            // object, perhaps only partly filled.
            Log.e("StyleEffectDegree", "parseEffectDegreePlist Exception ! maybe plist format is wrong !");
            Debug.c(e);
        }

        return result;
    }

    @Override
    public StyleEffectDegree clone() {
        try {
            StyleEffectDegree clone = (StyleEffectDegree) super.clone();
            clone.beautyDefaults = this.beautyDefaults.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
