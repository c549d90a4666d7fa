/*
 * Applies spot removal to the working bitmap through the native spot processor, either
 * automatically at a slider strength using face data and interpolated points from the parent, or
 * manually on a given bitmap. Its step records are labelled "ACNE".
 */
package com.elrovio.beautymain.nativecontroller;

import android.graphics.Bitmap;

import app.beauty.adjust.AbsMultiFaceProcessor;
import app.context.AppContextHolder;

import com.elrovio.mypage.record.RecordHelper;
import com.elrovio.mypage.record.StepRecord;
import com.elrovio.util.DeviceUtil;
import com.renvozo.core.processor.RemoveSpotsProcessor;

import java.util.List;

public class AcneRemover extends AbsMultiFaceProcessor<Float, Bitmap> {

    private static final String FEATURE_TAG = ".Acne";
    private static final int FEATURE_LEVEL = 5;

    public AcneRemover() {
        super(FEATURE_TAG, FEATURE_LEVEL);
    }

    @Override
    protected boolean processImage(Float... value) {
        // Stored before the native call, so the value holds even when processing fails.
        intensity = value[0];
        // The device check result is passed to the native call as its force flag.
        boolean force = DeviceUtil.checkDevice(AppContextHolder.getContext());
        return RemoveSpotsProcessor.autoRemoveSpots2(realBitmap, getFaceData(), getInterPoint(), value[0], force);
    }

    @Override
    protected boolean processFace(Bitmap... value) {
        // The processor result decides whether a face step is pushed.
        return RemoveSpotsProcessor.removeSpots2(realBitmap, value[0]);
    }

    @Override
    protected void collectRecordEntities(List<StepRecord> entities) {
        RecordHelper.setRecordName(entities, "ACNE");
    }

}
