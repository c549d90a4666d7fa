/*
 * Removes dark circles either automatically across detected faces at a slider strength or on a
 * supplied bitmap for a manual face step, and labels its records "DARK_CIRCLE".
 */
package com.elrovio.beautymain.nativecontroller;

import android.graphics.Bitmap;

import app.beauty.adjust.AbsMultiFaceProcessor;

import com.elrovio.mypage.record.RecordHelper;
import com.elrovio.mypage.record.StepRecord;
import com.renvozo.core.processor.RemoveBlackEyeProcessor;

import java.util.List;

public class DarkCircleRemover extends AbsMultiFaceProcessor<Float, Bitmap> {

    private static final String FEATURE_TAG = ".DarkCircles";
    private static final int FEATURE_LEVEL = 5;

    public DarkCircleRemover() {
        super(FEATURE_TAG, FEATURE_LEVEL);
    }

    @Override
    protected boolean processImage(Float... value) {
        // Stored before the native call, so the value holds even when processing fails.
        intensity = value[0];
        return RemoveBlackEyeProcessor.autoRemoveBlackEye(realBitmap, getFaceData(), getInterPoint(), value[0]);
    }

    @Override
    protected boolean processFace(Bitmap... value) {
        // The manual path hands the supplied bitmap straight to the native call with no intensity.
        return RemoveBlackEyeProcessor.removeBlackEye(realBitmap, value[0]);
    }

    @Override
    protected void collectRecordEntities(List<StepRecord> entities) {
        RecordHelper.setRecordName(entities, "DARK_CIRCLE");
    }

}
