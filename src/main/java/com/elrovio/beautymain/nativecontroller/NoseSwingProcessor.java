/*
 * Narrows the nose wings as a multi-face adjust processor, using the automatic path only.
 * processInBackground runs the native nose-wing zoom with the face data and key points at the
 * given intensity. addStepRecords records that intensity as one NARROW_NOSE step.
 */
package com.elrovio.beautymain.nativecontroller;

import app.beauty.adjust.AbsMultiFaceProcessor;

import com.elrovio.mypage.record.StepRecord;
import com.renvozo.core.processor.MteNoseBeautyProcessor;

import java.util.List;

public class NoseSwingProcessor
		extends AbsMultiFaceProcessor<Float, Void> {

	private static final String DIR_NAME = ".NoseSwing";
	private static final int MAX_LEVEL = 5;

	public NoseSwingProcessor() {
		super(DIR_NAME, MAX_LEVEL);
	}

	@Override
	protected boolean processInBackground(Float... params) {
		// Without face data nothing is processed and the stored intensity stays unchanged.
		if (getFaceData() == null) {
			return false;
		}
		intensity = params[0];
		return MteNoseBeautyProcessor.zoomWingOfNose(targetBitmap, getInterPoint(), getFaceData(), params[0]);
	}

	@Deprecated
	@Override
	public boolean process(Void... params) {
		return super.process(params);
	}

	@Override
	protected void addStepRecords(List<StepRecord> params) {
		// The list is cleared first, so exactly one record holding the last intensity remains.
		params.clear();
		params.add(new StepRecord("NARROW_NOSE", intensity));
	}

	@Deprecated
	@Override
	protected boolean processFrame(Void... params) {
		return false;
	}
}
