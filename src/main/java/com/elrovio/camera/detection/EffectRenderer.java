package com.elrovio.camera.detection;

import android.graphics.Bitmap;

import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.renvozo.core.types.FaceData;
import com.renvozo.face.ext.MTFaceData;

/**
 * Renders a selfie's effects (filter, beauty, makeup) onto a bitmap off screen.
 * The GL effect pipeline is not rebuilt: render hands on a copy of the input.
 */
public class EffectRenderer {

    private final Bitmap source;
    private final SelfiePhotoData photoData;
    private FaceData faceData;
    private MTFaceData mtFaceData;
    private RenderParams params;

    private EffectRenderer(Bitmap source, SelfiePhotoData photoData) {
        this.source = source;
        this.photoData = photoData;
    }

    /** The bitmap with the selfie's effects. */
    public static EffectRenderer create(Bitmap source, SelfiePhotoData photoData) {
        return new EffectRenderer(source, photoData);
    }

    /** The AI beauty result with the selfie's effects on top. */
    public static EffectRenderer resultEffect(Bitmap source, SelfiePhotoData photoData) {
        return new EffectRenderer(source, photoData);
    }

    public static EffectRenderer resultEffectNew(Bitmap source, SelfiePhotoData photoData) {
        return new EffectRenderer(source, photoData);
    }

    /** The source with the selfie's effects, shown while the AI result loads. */
    public static EffectRenderer previewEffect(Bitmap source, SelfiePhotoData photoData) {
        return new EffectRenderer(source, photoData);
    }

    public static EffectRenderer previewEffectNew(Bitmap source, SelfiePhotoData photoData) {
        return new EffectRenderer(source, photoData);
    }

    /** The selfie's look (style) effect on the source. */
    public static EffectRenderer forLook(Bitmap source, SelfiePhotoData photoData) {
        return new EffectRenderer(source, photoData);
    }

    /** The selfie's beauty effect on the source. */
    public static EffectRenderer forBeauty(Bitmap source, SelfiePhotoData photoData) {
        return new EffectRenderer(source, photoData);
    }

    /** The filter alone on the source (the movie page's film filter over its blur). */
    public static EffectRenderer forFilter(Bitmap source, com.renvozo.template.bean.Filter filter) {
        SelfiePhotoData photoData = new SelfiePhotoData();
        photoData.setFilter(filter);
        return new EffectRenderer(source, photoData);
    }

    /** A renderer for a bitmap handed to render(Bitmap), with the effects set by setParams. */
    public static EffectRenderer create() {
        return new EffectRenderer(null, null);
    }

    public EffectRenderer setParams(RenderParams params) {
        this.params = params;
        return this;
    }

    /** A copy of input; null when there is none. */
    public Bitmap render(Bitmap input) {
        if (input == null || input.isRecycled()) {
            return null;
        }
        return input.copy(Bitmap.Config.ARGB_8888, true);
    }

    public EffectRenderer setFaceData(FaceData faceData) {
        this.faceData = faceData;
        return this;
    }

    public EffectRenderer setMtFaceData(MTFaceData mtFaceData) {
        this.mtFaceData = mtFaceData;
        return this;
    }

    public Bitmap render(boolean recycleSource) {
        return render(recycleSource, false);
    }

    /** A copy of the source; null when there is none. */
    public Bitmap render(boolean recycleSource, boolean newFlow) {
        if (source == null || source.isRecycled()) {
            return null;
        }
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        if (recycleSource) {
            source.recycle();
        }
        return result;
    }
}
