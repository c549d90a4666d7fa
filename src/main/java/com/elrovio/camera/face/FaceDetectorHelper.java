/*
 * Lazily created singleton that builds and configures one MTFaceDetector, loading the face
 * detection model from app assets. The detector is made on first need, which the constructor
 * already triggers, and is limited to FACE_LIMIT faces. Low-end devices get the fast video mode
 * and no visibility check. Age, gender and race attribute detectors are attached to run when a
 * face id changes. resetFaceDetector and setFaceLimit2 go through getFaceDetector, so both act on
 * the same instance.
 */
package com.elrovio.camera.face;

import android.content.Context;

import app.context.AppContextHolder;

import com.elrovio.util.DeviceCapabilityUtil;
import com.renvozo.face.bean.MTModels;
import com.renvozo.face.detect.MTFaceDetector;
import com.renvozo.face.detect.feature.MTAttributeDetector;
import com.renvozo.library.util.Debug.Debug;

import java.util.ArrayList;

/**
 * 人脸检测帮助类
 *
 */
public class FaceDetectorHelper {

	/**
	 * Limit applied when the detector is built; setFaceLimit2 can change it later.
	 */
	public static final int FACE_LIMIT = 5;
	private static volatile FaceDetectorHelper sInstance;

	private MTFaceDetector faceDetector = null;
	/**
	 * Rebuilt in place by initAttributeDetectors, and the same list object is handed to the
	 * detector.
	 */
	private ArrayList<MTAttributeDetector> attributeDetectors;


	private FaceDetectorHelper() {

		getFaceDetector();
	}

	public static FaceDetectorHelper getInstance() {
		if (sInstance == null) {
			synchronized (FaceDetectorHelper.class) {
				if (sInstance == null) {
					sInstance = new FaceDetectorHelper();
				}
			}
		}
		return sInstance;
	}


	public MTFaceDetector getFaceDetector() {
		// Built once; later calls return the configured detector as is.
		if (faceDetector == null) {

			Context context = AppContextHolder.getAppContext();

			faceDetector = new MTFaceDetector(context);

			MTModels models = new MTModels();
			models.addModel(context.getAssets(), MTModels.MTFaceModelType.TYPE_MTFACE_MODEL_FACE_DETECTOR);
			faceDetector.loadModels(models);
			faceDetector.setFaceLimit(FACE_LIMIT);


			MTFaceDetector.MTFaceDetectMode mode;
			// Low-end devices take the fast mode; others take the normal mode with ears.
			if (DeviceCapabilityUtil.isLowEndDevice()) {
				mode = MTFaceDetector.MTFaceDetectMode.MTFACE_MODE_VIDEO_FD_FA_FAST;
			} else {
				mode = MTFaceDetector.MTFaceDetectMode.MTFACE_MODE_VIDEO_FD_FA_NORMAL_EARS;
			}

			faceDetector.setDetectMode(mode);

			faceDetector.setScoreThreshold(0.8f);    // 设置检测阈值
			faceDetector.setPoseEstimationEnable(true);    // 光轴姿态检测
			boolean isVisible = !DeviceCapabilityUtil.isLowEndDevice();
			faceDetector.setVisibilityEnable(isVisible);    // 遮挡判断
			// 属性设置
			faceDetector.setAttrDetectorsWorkWhenFaceIdChanged(initAttributeDetectors(context));

			Debug.f("FaceTrackerHelper", " DetectMode=" + mode);
		}
		return faceDetector;
	}


	/**
	 * 重置人脸检测
	 */
	public void resetFaceDetector() {
		// Going through getFaceDetector means the reset never meets a null detector.
		faceDetector = getFaceDetector();
		faceDetector.reset();
	}

	public void setFaceLimit2(int limit) {
		faceDetector = getFaceDetector();
		faceDetector.setFaceLimit(limit);
	}

	/**
	 * 人脸属性检测setting
	 */
	public ArrayList<MTAttributeDetector> initAttributeDetectors(Context context) {
		// Each call empties the list and creates three new detectors, age, gender and race in that
		// order, each loading its own model from assets.
		if (attributeDetectors == null) {
			attributeDetectors = new ArrayList<>();
		}
		attributeDetectors.clear();

		// 年龄
		MTAttributeDetector att = new MTAttributeDetector(context, MTAttributeDetector.MTAttributeType.AGE);
		MTModels models = new MTModels();
		models.addModel(context.getAssets(), MTModels.MTFaceModelType.TYPE_MTFACE_MODEL_AGE);
		att.loadModels(models);
		attributeDetectors.add(att);
		// 性别
		att = new MTAttributeDetector(context, MTAttributeDetector.MTAttributeType.GENDER);
		models = new MTModels();
		models.addModel(context.getAssets(), MTModels.MTFaceModelType.TYPE_MTFACE_MODEL_GENDER);
		att.loadModels(models);
		attributeDetectors.add(att);
		// 种族
		att = new MTAttributeDetector(context, MTAttributeDetector.MTAttributeType.RACE);
		models = new MTModels();
		models.addModel(context.getAssets(), MTModels.MTFaceModelType.TYPE_MTFACE_MODEL_RACE);
		att.loadModels(models);
		attributeDetectors.add(att);

		return attributeDetectors;
	}
}
