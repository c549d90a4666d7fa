/*
 * Lazily created singleton wrapping the native MTFace3DInterface for 3D face reconstruction. The
 * model loads on a background task that the constructor starts, and until isModelReady turns true
 * the data methods return early, null or 0. Per frame, fillFaceData or fillFaceFrame pushes 2D
 * landmarks into the interface and get3DReconstructData reads the reconstruction back.
 * applyReconstructData then copies its mesh and posture pointers into an ARKernel reconstructor,
 * together with texture coordinates cached on the first read. Native calls on the interface are
 * serialized through one lock object, which flushFaceFrame also takes to clear the frame data.
 */
package com.elrovio.camera.face;

import android.graphics.PointF;

import com.elrovio.materialmanager.ImageSegmentExecutor;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.ext.MTFaceData;
import com.renvozo.libmt3dface.MTFace3DInterface;
import com.renvozo.libmt3dface.data.MTFace3DPosture;
import com.renvozo.libmt3dface.data.MTFace3DReconstructData;
import com.renvozo.libmt3dface.data.MTFaceInfo;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelFace3DReconstructorInterfaceJNI;

import java.util.ArrayList;

/**
 * 3D 重建相关类
 */
public class Face3DManager {

	private static volatile Face3DManager sInstance;
	/**
	 * Created on the loader task and read from other threads, hence volatile; stays null until a
	 * load attempt finds the model available.
	 */
	private volatile MTFace3DInterface mFace3DInterface;
	/**
	 * Filled by the first get3DReconstructData call; until then applyReconstructData returns
	 * false.
	 */
	private MeshBuffers meshBuffers;
	/**
	 * Holds LoadModelFromFile's result; stays false if the model is unavailable or loading fails.
	 */
	private volatile boolean modelLoaded = false;
	/**
	 * Reused across frames while the face count stays the same, so each MTFaceInfo and its point
	 * array are overwritten in place.
	 */
	private MTFaceInfo[] faceInfos = null;
	/**
	 * Guards native calls on mFace3DInterface so filling, reading and clearing a frame do not
	 * interleave.
	 */
	private final Object lock = new Object();

	/**
	 * True until the first reconstruction read, which also builds meshBuffers; nothing in this
	 * class sets it back.
	 */
	private boolean firstFrame = true;

	private Face3DManager() {
		// Only starts the asynchronous load, so getInstance can return an instance that is not
		// ready yet.
		loadModel();
	}

	public static Face3DManager getInstance() {
		if (sInstance == null) {
			synchronized (Face3DManager.class) {
				if (sInstance == null) {
					sInstance = new Face3DManager();
				}
			}
		}
		return sInstance;
	}

	public void flushFaceFrame() {
		if(!isModelReady()) {
			return;
		}
		// Null data with zero size empties the interface's frame data, under the same lock as
		// fillFaceFrame.
		synchronized (lock) {
			// 清空数据
			mFace3DInterface.FillFADataByFrame(null, 0, 0, false);
		}
	}

	public void loadModel() {

		if (!isModelReady()) {
			TaskExecutor.submit(new NamedTask("preLoad3DModel") {
				@Override
				public void execute() {

					// If no model is available the task ends before creating the interface, and
					// modelLoaded stays false until a later loadModel call succeeds.
					if (!ImageSegmentExecutor.isModelAvailable()) {
						return;
					}
					if (mFace3DInterface == null) {
						mFace3DInterface = new MTFace3DInterface(BaseApplication.getApplication());
					}
					// The five bundle paths are built by plain concatenation, so the returned
					// directory must end with a separator.
					String modelPrePathStr = ImageSegmentExecutor.getModelPath();
					modelLoaded = mFace3DInterface.LoadModelFromFile(
							modelPrePathStr + "LibMT3DFace_new.bundle/ModelCore.bin",
							modelPrePathStr + "LibMT3DFace_new.bundle/ContourVertex.bin",
							modelPrePathStr + "LibMT3DFace_new.bundle/Lanmark.bin",
							modelPrePathStr + "LibMT3DFace_new.bundle/UVmap_3DObj.bin",
							modelPrePathStr + "LibMT3DFace_new.bundle/ExpressMat_InitParam.bin");
				}
			});
		}
	}

	public boolean isModelReady(){
		return modelLoaded && mFace3DInterface != null;
	}

	public void fillFaceData(MTFaceData faceInfoRecord, int width, int height, boolean flipX) {
		// Null records are ignored; landmarks are passed unscaled (isScal false).
		if (faceInfoRecord != null && isModelReady()) {
			fillFaceFrame(faceInfoRecord.getFaceFeautures(), width, height, flipX, false);
		}
	}

	public void fillFaceFrame(ArrayList<MTFaceFeature> features, int width, int height, boolean flipX,
			boolean isScal) {
		if (!isModelReady()) {
			return;
		}

		synchronized (lock) {
			if (features != null && !features.isEmpty()) {
				// A new array is allocated only when the face count changes; otherwise the
				// previous MTFaceInfo objects are refilled.
				if (faceInfos == null || faceInfos.length != features.size()) {
					faceInfos = new MTFaceInfo[features.size()];
				}

				for (int i = 0; i < features.size(); i++) {
					MTFaceInfo faceInfo = faceInfos[i];
					if (faceInfo == null) {
						faceInfo = new MTFaceInfo();
						faceInfos[i] = faceInfo;
					}

					MTFaceFeature feature = features.get(i);

					PointF[] point106 = feature.facePoints;
					// A face with fewer than 106 points, or none, keeps its earlier Face2DPoints (null if
					// new) but still gets its ID and size.
					if (point106 != null && point106.length >= 106) {
						int index = 0;
						if (faceInfo.Face2DPoints == null) {
							// 212 floats hold the 106 points as interleaved x, y pairs.
							faceInfo.Face2DPoints = new float[212];
						}
						for (int j = 0; j < 106; j++) {
							// With isScal the coordinates are divided by the frame size: x 360 in
							// a 720-wide frame becomes 0.5; without it pixel values pass through.
							faceInfo.Face2DPoints[index] = isScal ? (point106[j].x / width) : point106[j].x;
							faceInfo.Face2DPoints[index + 1] = isScal ? (point106[j].y / height) : point106[j].y;
							index += 2;
						}
					}

					faceInfo.FaceID = features.get(i).ID;
					// Bounds are truncated to int, e.g. a width of 200.7 becomes 200.
					faceInfo.FaceWidth = (int) features.get(i).faceBounds.width();
					faceInfo.FaceHeight = (int) features.get(i).faceBounds.height();
				}
				// Reached only for a non-empty list; a null or empty list leaves the interface
				// holding the previous frame's faces until flushFaceFrame.
				mFace3DInterface.FillFADataByFrame(faceInfos, width, height, flipX);
			}
		}
	}


	/**
	 * 获取3D 数据
	 */
	public MTFace3DReconstructData get3DReconstructData(int faceIndex, int perspectType, int faceId, long ts
			, boolean onlyPosture, boolean nofilter) {
		if (!isModelReady()) {
			return null;
		}

		synchronized (lock) {
			// The first read makes three calls: perspective types 0 and 2 with posture only, then
			// type 2 in full. These capture both texture coordinate sets and the triangle count.
			// This path uses fixed types, and the result is the type 2 data, posture-only or full
			// according to onlyPosture.
			if (firstFrame) {
				MTFace3DReconstructData MTFace3DReconstructDataV1 = mFace3DInterface.Get3DRecontrctData(faceIndex, 0,
						faceId, ts, true, nofilter);
				MTFace3DReconstructData MTFace3DReconstructDataV2 = mFace3DInterface.Get3DRecontrctData(faceIndex,
						2, faceId, ts, true, nofilter);

				MTFace3DReconstructData MTFace3DReconstructDataV3 = mFace3DInterface.Get3DRecontrctData(faceIndex,
						2, faceId, ts, false, nofilter);
				meshBuffers = new MeshBuffers();
				meshBuffers.texCoordV1 = MTFace3DReconstructDataV1.Mesh3D.ptrTextureCoordinates;
				meshBuffers.texCoordV2 = MTFace3DReconstructDataV2.Mesh3D.ptrTextureCoordinates;
				meshBuffers.triangleNum = MTFace3DReconstructDataV2.Mesh3D.nTriangle;
				meshBuffers.triangleNumWithoutLips = MTFace3DReconstructDataV2.Mesh3D.nTriangle;

				firstFrame = false;
				if (onlyPosture) {
					return MTFace3DReconstructDataV2;
				} else {
					return MTFace3DReconstructDataV3;
				}
			}
			// Later reads pass the caller's arguments straight to the native call.
			return mFace3DInterface.Get3DRecontrctData(faceIndex, perspectType,
					faceId, ts, onlyPosture, nofilter);
		}
	}

	/**
	 * 应用数据
	 */
	public boolean applyReconstructData(MTFace3DReconstructData MTFace3DReconstructData,
										int faceIndex,
										int faceCount,
										ARKernelFace3DReconstructorInterfaceJNI mgr,
										boolean flipx) {
		// meshBuffers is null until get3DReconstructData has run once, so that call must come
		// first.
		if (mgr == null || MTFace3DReconstructData == null || meshBuffers == null) {
			return false;
		}

		boolean hasData = false;
		// hasData needs a non-zero vertex pointer plus non-zero NDC matrix and camera parameter
		// pointers; 0 marks a missing native buffer.
		if (MTFace3DReconstructData.Mesh3D.ptrReconstructVertexs != 0) {
			MTFace3DPosture posture = MTFace3DReconstructData.Posture;
			if (posture.ptrMatToNDC != 0 && posture.ptrCameraParam != 0) {
				hasData = true;
			}
		}

		// All values are written and true is returned even when hasData is false; the flag is how
		// mgr learns the data is empty. The face count is fixed at 1, while faceIndex picks the
		// slot.
		mgr.setFaceCount(1);
		mgr.setIsWithoutCache(flipx);
		mgr.setFaceID(faceIndex, faceCount);
		// 3D 数据是否是为空
		mgr.setHasFace3DReconstructorData(faceIndex, hasData);
		// 3D 重建相关参数
		mgr.setMeshTriangleNum(faceIndex, meshBuffers.triangleNum);
		mgr.setMeshTriangleWithoutLips(faceIndex, meshBuffers.triangleNumWithoutLips);
		mgr.setMeshVertexNum(faceIndex, MTFace3DReconstructData.Mesh3D.nVertex);
		mgr.setReconstructVertexs(faceIndex, MTFace3DReconstructData.Mesh3D.ptrReconstructVertexs);
		mgr.setTextureCoordinatesV1(faceIndex, meshBuffers.texCoordV1);
		mgr.setTextureCoordinatesV2(faceIndex, meshBuffers.texCoordV2);
		mgr.setTriangleIndex(faceIndex, MTFace3DReconstructData.Mesh3D.ptrTriangleIndex);
		mgr.setVertexNormals(faceIndex, MTFace3DReconstructData.Mesh3D.ptrVertexNormals);
		mgr.setCameraParam(faceIndex, MTFace3DReconstructData.Posture.ptrCameraParam);
		mgr.setMatToNDC(faceIndex, MTFace3DReconstructData.Posture.ptrMatToNDC);

		return true;
	}

	/**
	 * 获取均值脸
	 */
	public long getMeanFace() {
		// 0 is returned while the model is not ready.
		if (!isModelReady()) {
			return 0;
		}
		synchronized (lock) {
			return mFace3DInterface.GetMeanFace();
		}
	}

	/**
	 * 获取人脸顶点
	 */
	public long getNeuFace(int faceIndex) {
		if (!isModelReady()) {
			return 0;
		}
		synchronized (lock) {
			return mFace3DInterface.GetNeuFace(faceIndex);
		}
	}

	/**
	 * 获取mvp或透视投影矩阵
	 */
	public long getPerspectiveMVP(int faceIndex, float p1, int p2) {
		if (!isModelReady()) {
			return 0;
		}
		synchronized (lock) {
			return mFace3DInterface.GetPerspectMVP(faceIndex, p1, p2);
		}
	}


	/**
	 * Values cached from the first reconstruction (two texture coordinate pointers and two
	 * triangle counts), reused by every applyReconstructData call.
	 */
	public class MeshBuffers {
		public long texCoordV1 = 0;
		public long texCoordV2 = 0;
		public int triangleNum = 0;
		public int triangleNumWithoutLips = 0;
	}

}
