/*
 * Applies the 3D facial feature effect to the working bitmap at a slider strength, using face data
 * and interpolated points. Manual face steps are disabled because processFace always returns
 * false, and the record list is replaced by one FACIAL_FEATURES entry holding the current
 * intensity.
 */
package com.elrovio.beautymain.nativecontroller;

import app.beauty.adjust.AbsMultiFaceProcessor;

import com.elrovio.mypage.record.StepRecord;
import com.renvozo.core.processor.FacialFeature3DProcessor;

import java.util.List;

public class ContouringEffect extends AbsMultiFaceProcessor<Float, Void> {

    private static final int FEATURE_LEVEL = 5;
    private static final String FEATURE_TAG = ".Countouring";

    public ContouringEffect() {
        super(FEATURE_TAG, FEATURE_LEVEL);
    }

    @Override
    protected boolean processImage(Float... value) {
        intensity = value[0];
        return FacialFeature3DProcessor.facialFeature3D(realBitmap, getFaceData(), getInterPoint(), value[0].floatValue());
    }

    @Override
    @Deprecated
    public boolean runFaceStep(Void... params) {
        return super.runFaceStep(params);
    }

    @Override
    @Deprecated
    protected boolean processFace(Void... value) {
        return false;
    }

    @Override
    protected void collectRecordEntities(List<StepRecord> entities) {
        // Records gathered earlier are dropped, so only the latest intensity is saved.
        entities.clear();
        entities.add(new StepRecord("FACIAL_FEATURES", intensity));
    }
}
