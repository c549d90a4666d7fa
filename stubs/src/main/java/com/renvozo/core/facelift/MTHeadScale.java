// Stand-in for the head-scale GL filter (GL rendering is not rebuilt): it keeps its settings and the face data;
// drawFrame hands the input texture on unchanged.
package com.renvozo.core.facelift;

import com.renvozo.core.MTRtEffectFaceData;

public class MTHeadScale {
    private int assignFaceIndex;

    private boolean initialized;
    private boolean denseMesh;
    private int headScale;
    private float groupParaWeight;
    private float maxAlpha;
    private int groupfieMode;
    private float smartFaceIntensity;
    private boolean needFixFaceId;
    private MTRtEffectFaceData faceData;

    public void init() {
        initialized = true;
    }

    public void release() {
        initialized = false;
    }

    public void setDenseMesh(boolean dense) {
        denseMesh = dense;
    }

    public void setHeadScale(int type) {
        headScale = type;
    }

    public int getHeadScale() {
        return headScale;
    }

    public void setGroupParaWeight(float weight) {
        groupParaWeight = weight;
    }

    public void setMaxAlpha(float value) {
        maxAlpha = value;
    }

    public void setGroupfieMode(int mode) {
        groupfieMode = mode;
    }

    public int getGroupfieMode() {
        return groupfieMode;
    }

    public void setSmartFaceIntensity(float intensity) {
        smartFaceIntensity = intensity;
    }

    public void setIsNeedFixFaceID(boolean fix) {
        needFixFaceId = fix;
    }

    /** The face the next drawFrame works on. */
    public void setAssignFaceIndex(int index) {
        assignFaceIndex = index;
    }

    public void setFaceData(MTRtEffectFaceData faceData) {
        this.faceData = faceData;
    }

    /** The id of the first face handed in, -1 when there is none. */
    public int getFaceID() {
        if (faceData == null || faceData.getFaceCount() == 0 || faceData.getFace(0) == null) {
            return -1;
        }
        return faceData.getFace(0).id;
    }

    /** No GL filter runs here: the input texture is the output. */
    public int drawFrame(int textureId, int outTextureId, int width, int height, int rotation, int faceMode, float intensity) {
        return textureId;
    }
}
