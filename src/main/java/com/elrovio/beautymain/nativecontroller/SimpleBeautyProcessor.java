/*
 * Performs one-tap skin beautification. processInBackground stores the strength and runs the skin
 * processor over the face data and key points. The eye-first mode is 1, or 0 on low-end devices,
 * and the parameters built for that run are kept in skinParams. addStepRecords records the last
 * strength, whether it came from processing or from setStrength, as ONE_KEY. clearCache removes
 * the temp directory before the base cleanup.
 */
package com.elrovio.beautymain.nativecontroller;

import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.mypage.record.StepRecord;
import com.elrovio.util.DeviceUtil;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.kit.file.MediaScanner;

import app.context.AppContextHolder;

import java.io.File;
import java.util.List;

public class SimpleBeautyProcessor extends BaseImageEffect<Float, Void> {

	private final static String TEMP_DIR_NAME = ".FilterTmp";
	private final static String DIR_NAME = ".SimpleBeauty";

	private static final int MAX_LEVEL = 5;
	/**
	 * The last strength used or set, read by addStepRecords.
	 */
	private float strength;
	private SkinBeautyProcessor.SkinBeautyParameter skinParams;
	private static final String TAG = "SimpleBeautyProcessor";

	public SimpleBeautyProcessor() {
		super(DIR_NAME, MAX_LEVEL);
	}

	/**
	 * Creates the directory if needed and returns it with a trailing slash, as in beauty dir +
	 * ".SimpleBeauty/.FilterTmp/".
	 */
	private String getTempDir() {
		String dir = PathUtil.getBeautyDir() + DIR_NAME + "/" + TEMP_DIR_NAME;
		MediaScanner.mkdirs(dir);
		dir += "/";
		return dir;
	}

	@Override
	protected boolean processInBackground(Float... params) {
		this.strength = params[0];
		return beautifySkin(targetBitmap, getFaceData(), getInterPoint(), strength);
	}

	@Override
	public boolean process(Void... params) {
		return super.process(params);
	}

	@Override
	public void clearCache() {
		File dir = new File(getTempDir());
		MediaScanner.delete(dir, true);
		super.clearCache();
	}

	/**
	 * 美肤
	 *
	 * @param strength 磨皮强度
	 */
	private boolean beautifySkin(NativeBitmap targetBitmap, FaceData faceData, InterPoint interPoint, float strength) {
		// The same eye-first value goes to both createParameter and process.
		int eyeFirst = !DeviceUtil.isLowEndDevice(AppContextHolder.getContext()) ? 1 : 0;
		skinParams = SkinBeautyProcessor.createParameter(eyeFirst, strength);
		return SkinBeautyProcessor.process(targetBitmap, faceData, interPoint, skinParams, eyeFirst, strength);
	}


	public void setStrength(float strength) {
		this.strength = strength;
	}

	@Override
	protected void addStepRecords(List<StepRecord> params) {
		// Appends instead of replacing, so earlier records in the list stay.
		params.add(new StepRecord("ONE_KEY", strength));
	}

	@Override
	protected boolean processFrame(Void... params) {
		return false;
	}
}
