// Stand-in for the vendor filter SDK's GL renderer. The filter kernels are not rebuilt: rendering hands the
// input texture on unchanged, and the settings given to it are kept.
package com.renvozo.core;

import com.renvozo.parse.FilterData;

public class MTFilterGLRender {

    protected FilterData filterData;
    protected float alpha = 1f;
    protected com.renvozo.core.filtergl.facedata.MTFilterFaceDataJNI faceData;
    private boolean exited;

    public void setFilterData(FilterData filterData) {
        this.filterData = filterData;
    }

    public FilterData getFilterData() {
        return filterData;
    }

    /** Reads texture inTexture (frame buffer inFrameBuffer); returns the texture holding the result. */
    public int renderToTexture(int inFrameBuffer, int inTexture, int outFrameBuffer, int outTexture, int width, int height) {
        return inTexture;
    }

    /** The faces the filter reads (rects and landmarks); kept, as the kernels are not rebuilt. */
    public void setFaceData(com.renvozo.core.filtergl.facedata.MTFilterFaceDataJNI faceData) {
        this.faceData = faceData;
    }

    public void exitRender() {
        exited = true;
    }

    public boolean isExited() {
        return exited;
    }
}
