// Stand-in for the vendor filter SDK's filter renderer (renamed members; filters are not rebuilt): b/c set the
// effect's alpha, a the new-mode intensity; the camera's orientation, view, scale type, face data and mask
// textures are kept.
package com.renvozo.render;

import com.renvozo.core.MTFilterGLRender;

public class b_2 extends MTFilterGLRender {

    private float intensity = 1f;
    private int orientation;
    private android.graphics.RectF displayView;
    private com.renvozo.core.MTFilterType.MTFilterScaleType scaleType;
    private com.renvozo.core.filtergl.facedata.MTFilterFaceDataJNI faceData;
    private int bodyTexture;
    private int hairTexture;

    public void b(float alpha) {
        this.alpha = alpha;
    }

    /** The filter's alpha. */
    public void c(float alpha) {
        this.alpha = alpha;
    }

    public float c() {
        return alpha;
    }

    /** The filter's intensity in the new mode. */
    public void a(float intensity) {
        this.intensity = intensity;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setDisPlayView(android.graphics.RectF view) {
        displayView = view;
    }

    public void setFilterScaleType(com.renvozo.core.MTFilterType.MTFilterScaleType type) {
        scaleType = type;
    }

    public void setFaceData(com.renvozo.core.filtergl.facedata.MTFilterFaceDataJNI faceData) {
        this.faceData = faceData;
    }

    public void setBodyTexture(int texture) {
        bodyTexture = texture;
    }

    public void setHairTexture(int texture) {
        hairTexture = texture;
    }
}
