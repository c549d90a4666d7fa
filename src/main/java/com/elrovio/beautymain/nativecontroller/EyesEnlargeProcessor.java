/*
 * Enlarges eyes on the target bitmap as a multi-face adjust processor. processInBackground applies
 * an automatic zoom over the face key points at the given intensity and keeps that intensity.
 * processFrame applies a manual zoom around one point, using the strength and level carried in
 * EyesEnlargeParams. addStepRecords tags the step as EYES_ENLARGE.
 */
package com.elrovio.beautymain.nativecontroller;

import android.graphics.PointF;

import app.beauty.adjust.AbsMultiFaceProcessor;

import com.elrovio.mypage.record.RecordHelper;
import com.elrovio.mypage.record.StepRecord;
import com.renvozo.core.processor.EyeZoomProcessor;

import java.util.List;

public class EyesEnlargeProcessor
		extends AbsMultiFaceProcessor<Float, EyesEnlargeProcessor.EyesEnlargeParams> {

	private static final String DIR_NAME = ".EyesEnlarge";
	private static final int MAX_LEVEL = 5;

	public EyesEnlargeProcessor() {
		super(DIR_NAME, MAX_LEVEL);
	}

	@Override
	protected boolean processInBackground(Float... params) {
		// Only the first argument is read, and the intensity is stored whatever the zoom returns.
		intensity = params[0];
		return EyeZoomProcessor.autoZoomEye(targetBitmap, getInterPoint(), params[0]);
	}

	@Override
	protected boolean processFrame(EyesEnlargeParams... params) {
		EyesEnlargeParams arg = params[0];
		PointF centerPoint = arg.getPoint();
		float rx = arg.getStrength();
		int mInnerZoomLevel = arg.getLevel();
		// The level from the params is passed unchanged as the zoom level.
		return EyeZoomProcessor.renderProc(targetBitmap, centerPoint, rx, mInnerZoomLevel);
	}

	@Override
	protected void addStepRecords(List<StepRecord> params) {
		RecordHelper.addRecords(params, "EYES_ENLARGE");
	}

	/**
	 * Holds the touch point, strength and level for one manual enlarge step, all fixed at
	 * construction.
	 */
	public static class EyesEnlargeParams {

		private PointF eyePoint;
		private float strength;
		private int level;

		public EyesEnlargeParams (PointF eyePoint, float strength, int level) {
			this.eyePoint = eyePoint;
			this.strength = strength;
			this.level = level;
		}

		public PointF getPoint() {
			return eyePoint;
		}

		public int getLevel() {
			return level;
		}

		public float getStrength() {
			return strength;
		}
	}

}
