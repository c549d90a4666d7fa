/*
 * Owns one MTHeadScale and one reusable face-data object, and forwards settings, face data and
 * frames to the head scale. initHeadScale sets the type and max alpha and turns groupfie mode off.
 * Draw intensities are multiplied by the stored max alpha, and groupfie mode depends on both the
 * scale type and the enable flag.
 */
package com.elrovio.camera.arkernel;

import com.elrovio.camera.face.FaceDataConverter;
import com.renvozo.core.MTRtEffectFaceData;
import com.renvozo.core.facelift.MTHeadScale;
import com.renvozo.face.ext.MTFaceData;
import com.renvozo.library.util.Debug.Debug;

public class HeadScaleController {
public static final int SCALE_OFF = 0;

public static final int SCALE_SLIM = 1;

public static final int SCALE_ROUND = 2;

public static final int SCALE_LONG = 3;

public static final int SCALE_WIDE = 4;

public static final int SCALE_CUSTOM = 5;

public static final short FACE_MODE_NONE = 0;
public static final short FACE_MODE_ONE = 1;
public static final short FACE_MODE_TWO = 2;
public static final short FACE_MODE_THREE = 3;

private static final String TAG = "r";
private MTHeadScale headScale;
private MTRtEffectFaceData faceData;
/**
 * Multiplier for drawFrame intensity: with the default 1.5, an intensity of 0.5 reaches the head
 * scale as 0.75.
 */
private float maxAlpha = 1.5f;
private int headScaleType;
private boolean groupfieEnabled;

public HeadScaleController() {
headScale = new MTHeadScale();
faceData = new MTRtEffectFaceData();
}

public void initHeadScale(int headScaleType) {
// The dense mesh is requested before init, and only for the long type. Other types do not call
// setDenseMesh here, so an earlier setting is not reset.
if (headScaleType == SCALE_LONG) {
headScale.setDenseMesh(true);
}
headScale.init();
headScale.setHeadScale(headScaleType);
this.headScaleType = headScaleType;
headScale.setGroupParaWeight(0);
headScale.setMaxAlpha(maxAlpha);
headScale.setGroupfieMode(0);
groupfieEnabled = false;
}

public int getFaceId() {
return headScale.getFaceID();
}

public MTHeadScale getHeadScale() {
return headScale;
}

public void release() {
headScale.release();
}


public void setSmartIntensity(float intensity) {
headScale.setSmartFaceIntensity(intensity);
}

public void setFixFaceId(boolean fixFaceId) {
headScale.setIsNeedFixFaceID(fixFaceId);
}

public MTRtEffectFaceData getFaceData() {
return faceData;
}

public void updateFaceData(MTFaceData mtFaceData) {
if (mtFaceData == null) {
Debug.d(TAG, "mtFaceData == null");
return;
}
// Converts the tracking data into faceData together with headScale; a null input is logged and
// ignored.
FaceDataConverter.applyFaceData(mtFaceData, faceData, headScale);
}

public int drawFrame(int textureId, int outTextureId, int width, int height, int rotation, int faceMode, float intensity) {
return headScale.drawFrame(textureId, outTextureId, width, height, rotation, faceMode, (intensity * maxAlpha));
}

public void setMaxAlpha(float value) {
headScale.setMaxAlpha(value);
// The field is kept in step with the head scale so drawFrame multiplies by the same max alpha the
// head scale was given.
this.maxAlpha = value;
}

public void setHeadScaleWithGroupfie(int type, boolean enableGroupfie) {
headScale.setHeadScale(type);
this.headScaleType = type;
// Mode 1 applies only when groupfie is enabled and the type is off, slim or long. Round, wide,
// custom and any other value force mode 0.
if (!enableGroupfie || (type != HeadScaleController.SCALE_SLIM &&
type != HeadScaleController.SCALE_OFF && type != HeadScaleController.SCALE_LONG)) {
headScale.setGroupfieMode(0);
} else {
headScale.setGroupfieMode(1);
}
groupfieEnabled = enableGroupfie;
}

public void updateGroupfieMode(boolean wholeBodyMode) {
// Only the long type with groupfie enabled switches between mode 2 for whole body and mode 1
// otherwise; every other state leaves the mode unchanged.
if (headScaleType == SCALE_LONG && groupfieEnabled) {
headScale.setGroupfieMode(wholeBodyMode ? 2 : 1);
}
}
}
