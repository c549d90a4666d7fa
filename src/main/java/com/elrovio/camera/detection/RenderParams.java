package com.elrovio.camera.detection;

import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.renvozo.template.bean.Filter;

/**
 * The effects an EffectRenderer puts on a bitmap, taken from a captured selfie: its filter, beauty
 * level and makeup strengths.
 */
public class RenderParams {

    private final Filter filter;
    private final int beautyLevel;
    private final int[] makeupAlpha;

    public RenderParams(SelfiePhotoData photoData) {
        this.filter = photoData.getFilter();
        this.beautyLevel = photoData.getmBeautyLevel();
        this.makeupAlpha = photoData.getMkingAlpha();
    }

    public Filter getFilter() {
        return filter;
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    public int[] getMakeupAlpha() {
        return makeupAlpha;
    }
}
