/*
 * Wraps one tracking result, given either as MTFaceData or as FaceData, and forwards it to several
 * render and effect interfaces. The apply methods favor MTFaceData when it is set, and all but
 * applyToBeautify can fall back to FaceData. applyToInterface and applyHeadScale then narrow
 * FaceData to one entry of faceList when buildFaceList has run, more than one face exists and
 * faceIndex is below the list size. faceIndex also keys the points saved by storePoints, so it
 * must be set before storing.
 */
package com.elrovio.camera.detection.results;

import android.util.SparseArray;

import com.elrovio.beautyplus.face.FaceDataBinder;
import com.elrovio.camera.arkernel.ArKernelHelper;
import com.elrovio.camera.face.Face3DManager;
import com.elrovio.camera.face.FaceDataConverter;
import com.renvozo.core.MTRtEffectFaceData;
import com.renvozo.core.MTRtEffectRender;
import com.renvozo.core.facelift.MTHeadScale;
import com.renvozo.core.filtergl.facedata.MTFilterFaceDataJNI;
import com.renvozo.core.types.FaceData;
import com.renvozo.face.ext.MTFaceData;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelFaceInterfaceJNI;

import java.util.LinkedList;
import java.util.List;

public class FaceTrackResult {


    /**
     * Selects the faceList entry that is used and keys storePoints; setFaceIndex accepts any
     * value.
     */
    private int faceIndex = 0;

    /**
     * Both maps are keyed by faceIndex and filled only by storePoints.
     */
    private SparseArray<float[]> primaryPoints = new SparseArray<>();
    private SparseArray<float[]> secondaryPoints = new SparseArray<>();

    private MTFaceData mtFaceData;
    private FaceData faceData;
    private List<FaceData> faceList;

    /**
     * Stores nothing until buildFaceList has created faceList; a later call with the same
     * faceIndex replaces both arrays under that key.
     */
    public void storePoints(float[] landmarkPoints, float[] skeletonPoints) {
        if (hasFaceList()) {
            primaryPoints.put(faceIndex, landmarkPoints);
            secondaryPoints.put(faceIndex, skeletonPoints);
        }
    }

    public float[] getSecondaryPoints(int index) {
        return secondaryPoints.get(index);
    }

    /**
     * Prefers FaceData's size, the reverse of getFaceCount, which prefers MTFaceData; returns 0
     * when neither is set.
     */
    public int getDetectHeight() {
        if (faceData != null) {
            return faceData.getDetectHeight();
        }
        if (mtFaceData != null) {
            return mtFaceData.getDetectHeight();
        }
        return 0;
    }

    public MTFaceData getMtFaceData() {
        return mtFaceData;
    }

    public int getFaceIndex() {
        return faceIndex;
    }

    /**
     * With no list, or a list of exactly one entry, the whole FaceData is returned; with more
     * entries an in-range index picks its copy, e.g. index 1 of 3 gives face 1's copy, and any
     * other index falls back to FaceData.
     */
    public FaceData getCurrentFaceData() {
        if (faceList == null || faceList.size() == 1) {
            return faceData;
        } else {
            if (faceIndex < faceList.size() && faceIndex >= 0) {
                return faceList.get(faceIndex);
            }
            return faceData;
        }
    }

    public int getDetectWidth() {
        if (faceData != null) {
            return faceData.getDetectWidth();
        }
        if (mtFaceData != null) {
            return mtFaceData.getDetectWidth();
        }
        return 0;
    }

    public boolean hasFaceList() {
        return faceList != null;
    }

    /**
     * Does nothing without FaceData; otherwise it replaces any earlier list with one FaceData.copy
     * per face, each given a one-element array holding that face's index. A face count of zero
     * gives an empty list, and hasFaceList still turns true.
     */
    public void buildFaceList() {
        if (faceData == null) return;
        faceList = new LinkedList<>();
        for (int i = 0; i < faceData.getFaceCount(); i++) {
            faceList.add(faceData.copy(new int[]{i}));
        }
    }

    public FaceData getFaceData() {
        return faceData;
    }

    public float[] getPrimaryPoints(int index) {
        return primaryPoints.get(index);
    }

    /**
     * A null interface is ignored; MTFaceData goes in whole through ArKernelHelper, while FaceData
     * is narrowed to the faceList entry only under the conditions checked below.
     */
    public void applyToInterface(ARKernelFaceInterfaceJNI face) {
        if (face == null) {
            return;
        }
        if (mtFaceData != null) {
            ArKernelHelper.fillFaceData(face, mtFaceData);
        } else {
            if (faceData != null) {
                if (getFaceCount() > 1 && hasFaceList() && faceIndex < faceList.size()) {
                    FaceDataConverter.fillKernelFaceData(face, faceList.get(faceIndex));
                } else {
                    FaceDataConverter.fillKernelFaceData(face, faceData);
                }

            }

        }
    }

    public void setFaceIndex(int faceIndex) {
        this.faceIndex = faceIndex;
    }

    /**
     * Only MTFaceData is forwarded; with FaceData alone this does nothing.
     */
    public void applyToBeautify(int imageWidth, int imageHeight, boolean isRotated) {
        if (mtFaceData != null) {
            Face3DManager.getInstance().fillFaceData(mtFaceData, imageWidth, imageHeight, isRotated);
        }
    }

    /**
     * MTFaceData is bound with its own detect size and a false flag; FaceData is passed whole,
     * with no face chosen from faceList.
     */
    public void applyToFilterData(MTFilterFaceDataJNI faceDataJNI) {
        if (faceDataJNI == null) {
            return;
        }
        if (mtFaceData != null) {
            FaceDataBinder.bindFaceFeatures(mtFaceData.getFaceFeautures(), faceDataJNI, mtFaceData.getDetectWidth(), mtFaceData.getDetectHeight(), false);
        } else {
            if (faceData != null) {
                FaceDataConverter.fillFilterFaceData(faceDataJNI, faceData);
            }
        }
    }

    /**
     * The faceData argument is only tested for null and never passed on: the stored MTFaceData is
     * used when both are set, otherwise the stored FaceData, so a null argument with only
     * MTFaceData stored sends nothing.
     */
    public void applyToEffectRender(FaceData faceData, MTRtEffectFaceData mtRtEffectFaceData, MTRtEffectRender effectRender) {
        if (mtRtEffectFaceData == null || effectRender == null) {
            return;
        }
        if (mtFaceData != null && faceData != null) {
            FaceDataConverter.applyFaceData(mtFaceData, mtRtEffectFaceData, effectRender);
        } else {
            if (this.faceData != null) {
                FaceDataConverter.applyFaceData(this.faceData, mtRtEffectFaceData, effectRender);
            }
        }
    }

    /**
     * Same face selection as applyToInterface, feeding headScale instead.
     */
    public void applyHeadScale(MTRtEffectFaceData mtRtEffectFaceData, MTHeadScale headScale) {
        if (mtRtEffectFaceData == null || headScale == null) return;
        if (mtFaceData != null) {
            FaceDataConverter.applyFaceData(mtFaceData, mtRtEffectFaceData, headScale);
        } else {
            if (faceData != null) {
                if (getFaceCount() > 1 && hasFaceList() && faceIndex < faceList.size()) {
                    FaceDataConverter.applyFaceData(faceList.get(faceIndex), mtRtEffectFaceData, headScale);
                } else {
                    FaceDataConverter.applyFaceData(faceData, mtRtEffectFaceData, headScale);
                }
            }
        }
    }

    /**
     * MTFaceData's count wins when both are set; returns 0 when neither is.
     */
    public int getFaceCount() {
        if (mtFaceData != null) {
            return mtFaceData.getFaceCounts();
        }
        if (faceData != null) {
            return faceData.getFaceCount();
        }
        return 0;
    }

    public void setMtFaceData(MTFaceData mtFaceData) {
        this.mtFaceData = mtFaceData;
    }

    public void setFaceData(FaceData faceData) {
        this.faceData = faceData;
    }

}
