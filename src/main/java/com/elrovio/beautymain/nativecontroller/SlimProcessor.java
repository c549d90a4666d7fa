/*
 * Slims faces on the target bitmap and keeps its own face data manager when the session holds more
 * than one face. With that manager, the selected face index, face data and makeup face data come
 * from it. Without it, index 0, the session's face data and a null makeup result are used.
 * processInBackground runs the automatic slim at a given intensity, and processFrame runs a manual
 * slim from a start point to an end point. applyUndoFromCache detects faces again on the target
 * bitmap to refresh the manager, and applySlimData hands the manager back to the session.
 */
package com.elrovio.beautymain.nativecontroller;

import android.graphics.PointF;
import android.util.SparseArray;

import app.beauty.adjust.AbsMultiFaceProcessor;

import com.elrovio.beautymain.data.FaceDataManager;
import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.makeup.widget.MakeupFaceData;
import com.elrovio.mypage.record.RecordHelper;
import com.elrovio.mypage.record.StepRecord;
import com.renvozo.core.processor.FaceSlimProcessor;
import com.renvozo.core.types.FaceData;

import java.util.List;

public class SlimProcessor
		extends AbsMultiFaceProcessor<Float, SlimProcessor.SlimParams> {

	private static final String DIR_NAME = ".Slim";
	private static final int MAX_LEVEL = 5;

	/**
	 * Null unless the session had multiple faces at construction, and each accessor below falls
	 * back when it is null.
	 */
	private FaceDataManager faceDataHolder = null;

	public SlimProcessor() {
		super(DIR_NAME, MAX_LEVEL);
		if (session.hasMultipleFaces()) {
			faceDataHolder = session.getFaceDataManager();
		}
	}

	@Override
	protected boolean processInBackground(Float... params) {
		intensity = params[0];
		return FaceSlimProcessor.autoSlimFace(targetBitmap, getInterPoint(), params[0]);
	}

	@Override
	public int getCurrentFaceIndex() {
		return faceDataHolder != null ? faceDataHolder.getSelectedIndex() : 0;
	}

	@Override
	public boolean isFaceEnabled() {
		// Multi-face mode needs both the manager and more than one face in it.
		return faceDataHolder != null && faceDataHolder.getFaceCount() > 1;
	}

	public void applyUndoFromCache() {
		if (isFaceEnabled()) {
			// Faces are detected on the current target bitmap, and the manager is updated with
			// that bitmap's width and height.
			FaceData undoFaceData = FaceDetector.getInstance().detect(targetBitmap);
			faceDataHolder.update(undoFaceData
					, targetBitmap.getWidth()
					, targetBitmap.getHeight());
		}
	}

	public void applySlimData() {
		if (session != null && isFaceEnabled()) {
			// The session's manager is replaced only in multi-face mode.
			session.setFaceDataManager(faceDataHolder);
		}
	}

	@Override
	public FaceData getFaceData() {
		return faceDataHolder != null
				? faceDataHolder.getSelectedFaceData() :
				session.getFaceData();
	}

	@Override
	protected boolean processFrame(SlimParams... params) {
		SlimParams slimParams = params[0];
		PointF start = slimParams.getStartPoint();
		PointF end = slimParams.getEndPoint();
		float strength = slimParams.getStrength();
		int enlargeLevel = slimParams.getLevel();
		return FaceSlimProcessor.renderProc(targetBitmap, start, end, strength, enlargeLevel);
	}

	@Override
	public void setFaceIndex(int faceIndex, boolean change) {
		// The base index is updated first, then the manager's current index follows.
		super.setFaceIndex(faceIndex, change);
		if (faceDataHolder != null) {
			faceDataHolder.setCurrentIndex(faceIndex);
		}
	}

	@Override
	public SparseArray<MakeupFaceData> getMakeupFaceData(int faceCount, int width) {
		return faceDataHolder != null ? faceDataHolder.getMakeupFaceData(faceCount, width) : null;
	}

	@Override
	protected void addStepRecords(List<StepRecord> params) {
		RecordHelper.addRecords(params, "SLIM");
	}

	/**
	 * A manual slim from startPoint to endPoint with a strength and level, all fixed at
	 * construction.
	 */
	public static class SlimParams {

		private PointF startPoint;
		private PointF endPoint;
		private float strength;
		private int level;

		public SlimParams(PointF startPoint, PointF endPoint, float strength, int level) {
			this.startPoint = startPoint;
			this.endPoint = endPoint;
			this.strength = strength;
			this.level = level;
		}

		public PointF getEndPoint() {
			return endPoint;
		}

		public int getLevel() {
			return level;
		}

		public float getStrength() {
			return strength;
		}

		public PointF getStartPoint() {
			return startPoint;
		}
	}

}
