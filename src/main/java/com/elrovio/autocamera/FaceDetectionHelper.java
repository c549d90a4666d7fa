/*
 * Runs face detection on camera frames at intervals and passes newly found faces to the tracking
 * video detector. Each call to a(c_2, Map) counts a frame. After 25 frames, and once face data has
 * been stored through a(MTFaceData), detectFrame builds images from the frame and runs the
 * image-mode detector, which is created lazily. detectFaces then decides whether the results go on
 * to the video detector. It compares them against the main face, found by the ID that
 * FaceliftController supplies. updateDetectMode releases the image detector so that the next frame
 * rebuilds it.
 */
package com.elrovio.autocamera;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.context.AppContextHolder;
import com.elrovio.camera.render.arkernel.component.FaceliftController;
import com.elrovio.util.DeviceCapabilityUtil;
import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.bean.MTImage;
import com.renvozo.face.bean.MTModels;
import com.renvozo.face.detect.MTFaceDetector;
import com.renvozo.face.detect.feature.MTAttributeDetector;
import com.renvozo.face.ext.MTFaceData;
import com.renvozo.library.camera.component.fdmanager.d_2;
import com.renvozo.library.camera.o.a_2;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.renderarch.arch.data.b.c_2;
import com.renvozo.library.renderarch.arch.data.b.g_2;

import java.util.ArrayList;
import java.util.Map;

public class FaceDetectionHelper extends a_2 implements d_2 {
    private static final String TAG = "FaceDetectionManagerHelper";
    /**
     * Supplies the main face ID that detectFaces looks up among the stored faces.
     */
    private FaceliftController cameraSettings;
    /**
     * Supplied by the caller and configured in the constructor or by updateDetectMode. detectFaces
     * feeds it the image-mode detections.
     */
    private MTFaceDetector videoDetector;
    /**
     * Null until the first frame and again after updateDetectMode releases it.
     */
    private MTFaceDetector imageDetector;
    private ArrayList<MTAttributeDetector> attributeDetectors;
    /**
     * Frames counted since the last detection run, set back to 0 after each run.
     */
    private int frameCount = 0;
    /**
     * Latest face data from a(MTFaceData). While it is null, isReady stays false and no detection
     * runs.
     */
    private MTFaceData faceData;

    /**
     * Sets normal video face-alignment mode with pose estimation on, visibility off and at most
     * five faces. updateDetectMode later overrides the mode and visibility.
     */
    public FaceDetectionHelper(MTFaceDetector videoDetector, FaceliftController settings) {
        this.videoDetector = videoDetector;
        this.cameraSettings = settings;
        videoDetector.setDetectMode(MTFaceDetector.MTFaceDetectMode.MTFACE_MODE_VIDEO_FA_NORMAL);
        videoDetector.setPoseEstimationEnable(true);
        videoDetector.setVisibilityEnable(false);
        videoDetector.setFaceLimit(5);
    }

    /**
     * Builds the detector once, loading the face-detector model from the application's assets.
     * Later calls return the same instance until updateDetectMode sets the field back to null.
     */
    private MTFaceDetector getImageDetector() {
        if (imageDetector == null) {
            Context context = AppContextHolder.getContext();
            imageDetector = new MTFaceDetector(context);
            MTModels models = new MTModels();
            models.addModel(context.getAssets(), MTModels.MTFaceModelType.TYPE_MTFACE_MODEL_FACE_DETECTOR);
            imageDetector.loadModels(models);
            imageDetector.setFaceLimit(5);
            imageDetector.setDetectMode(MTFaceDetector.MTFaceDetectMode.MTFACE_MODE_IMAGE_FD);
            imageDetector.setVisibilityEnable(false);
        }
        return imageDetector;
    }

    private void initImageDetector() {
        if (imageDetector == null) {
            imageDetector = getImageDetector();
        }
    }

    /**
     * The counter is bumped before this check, so with face data present the 25th frame triggers a
     * run. While face data is null the counter keeps growing past 25, so the first frame after
     * data arrives triggers at once.
     */
    private boolean isReady() {
        return frameCount >= 25 && faceData != null;
    }

    /**
     * Releases the image detector so that it is rebuilt on the next frame. Low-end devices get the
     * fast video mode with visibility off. Other devices get the normal mode with ears and
     * visibility on.
     */
    public void updateDetectMode() {
        if (imageDetector != null) {
            imageDetector.release();
            imageDetector = null;
        }
        boolean fast = DeviceCapabilityUtil.isLowEndDevice();
        MTFaceDetector.MTFaceDetectMode mode = fast ? MTFaceDetector.MTFaceDetectMode.MTFACE_MODE_VIDEO_FD_FA_FAST:MTFaceDetector.MTFaceDetectMode.MTFACE_MODE_VIDEO_FD_FA_NORMAL_EARS;

        videoDetector.setDetectMode(mode);
        videoDetector.setPoseEstimationEnable(true);
        videoDetector.setVisibilityEnable(!fast);
    }

    /**
     * Returns null in every case. When a run happens, the count restarts and the image detector is
     * reset after detectFrame.
     */
    @Override
    public Object a(c_2 frameData, Map<String, Object> map) {
        initImageDetector();
        frameCount ++;
        if (isReady()) {
            detectFrame(frameData);
            frameCount = 0;
            imageDetector.reset();
        }
        return null;
    }

    /**
     * Detection runs with the images at orientation 0. Afterwards each image gets the frame's
     * orientation, so detectFaces and the video detector see the real rotation. When frameData.c
     * is true, the path builds an RGBA image plus a GRAY image. Otherwise it builds a single NV21
     * image.
     */
    @WorkerThread
    private void detectFrame(c_2 frameData) {
        MTImage image = null;
        g_2 frameBuffer = frameData.a;
        byte[] yuvData = frameBuffer.a;
        // Stops without detecting when the byte array is missing. The error is logged only if
        // camera logging is enabled.
        if (yuvData == null) {
            if (CameraLog.isEnabled()) {
                CameraLog.e(TAG, "yuvData is null, please check data");
            }
            return;
        }
        // Reads the field once so the null check and the detect call use the same instance.
        MTFaceDetector faceDetector = imageDetector;
        if (faceDetector == null) {
            if (CameraLog.isEnabled()) {
                CameraLog.e(TAG, "it has not set FaceDetector obj");
            }
            return;
        }
        if (frameData.c) {
            // A direct ByteBuffer is wrapped as a buffer, because its array() cannot be used.
            // Other buffers pass their backing array.
            image = frameData.b.a.isDirect() ?
                    MTImage.createImageFromFormatByteBuffer(frameData.b.b, frameData.b.c, frameData.b.a, MTImage.PixelFormat.RGBA, frameData.b.f, frameData.b.d)
                    :
                    MTImage.createImageFromFormatByteArray(frameData.b.b, frameData.b.c, frameData.b.a.array(), MTImage.PixelFormat.RGBA, frameData.b.f, frameData.b.d);
            MTImage mtImage = MTImage.createImageFromFormatByteArray(frameData.a.b, frameData.a.c, frameData.a.a, MTImage.PixelFormat.GRAY, frameData.a.f, frameData.a.b);
            image.setOrientation(0);
            mtImage.setOrientation(0);
            ArrayList<MTFaceFeature> mtFaceFeatures = faceDetector.detect(image, mtImage, null);
            MTFaceData mtFaceData = new MTFaceData(image, mtFaceFeatures);
            // The detect size is the RGBA image's width and height, the same image that was passed
            // to detect.
            mtFaceData.setDetectWidth(frameData.b.b);
            mtFaceData.setDetectHeight(frameData.b.c);
            image.setOrientation(frameData.b.f);
            mtImage.setOrientation(frameData.b.f);
            detectFaces(image, mtImage, mtFaceData);
            // Only the gray image is released here. The main image is released at the end of the
            // method, for both paths.
            if (mtImage != null) {
                mtImage.release();
            }
        } else {
            image = MTImage.createImageFromFormatByteArray(frameData.a.b, frameData.a.c, frameData.a.a, MTImage.PixelFormat.NV21, frameData.a.f, frameData.a.b);
            image.setOrientation(0);
            ArrayList<MTFaceFeature> mtFaceFeatures = faceDetector.detect(image, null);
            MTFaceData mtFaceData = new MTFaceData(image, mtFaceFeatures);
            mtFaceData.setDetectWidth(frameData.a.b);
            mtFaceData.setDetectHeight(frameData.a.c);
            image.setOrientation(frameData.a.f);
            detectFaces(image, null, mtFaceData);
        }

        if (image != null) {
            image.release();
        }
    }

    /**
     * Accepts null. Storing null stops further detection runs until non-null data arrives.
     */
    @Override
    public void a(@Nullable MTFaceData mtFaceData) {
        faceData = mtFaceData;
    }

    /**
     * First scales the new detections to pixels. If there are no stored faces or no new faces, any
     * new faces go straight to the video detector. Otherwise the main face must be found, and the
     * largest new face must be bigger than it. For example, a main face of 100x100 (area 10000)
     * and a new face of 120x90 (10800) trigger detection; a new face of 90x90 (8100) does not.
     */
    private void detectFaces(MTImage image, MTImage grayImage, MTFaceData detectResultData) {
        scaleFaces(detectResultData, image.getWidth(), image.getHeight());
        if (faceData != null && faceData.getFaceCounts() != 0 && detectResultData != null && detectResultData.getFaceCounts() != 0) {
            MTFaceFeature oldFeature = findFaceById(faceData.getFaceFeautures(), cameraSettings.getMainFaceId());
            // No match for the main face ID means nothing is passed on this round.
            if (oldFeature == null) {
                return;
            }
            RectF oldBound = oldFeature.faceBounds;
            int largestIndex = -1;
            // Starts with area 0, so any face with positive area becomes the largest. On equal
            // areas the earlier index is kept.
            RectF largestFaceBound = new RectF();
            largestFaceBound.setEmpty();
            for (int i = 0; i < detectResultData.getFaceCounts(); i++) {
                RectF rectF = detectResultData.getFaceRects().get(i);
                if (rectF.width() * rectF.height() > largestFaceBound.width() * largestFaceBound.height()) {
                    largestFaceBound.set(rectF);
                    largestIndex = i;
                }
            }
            // 有大于当前脸的才detect
            if (largestFaceBound.width() * largestFaceBound.height() > oldBound.width() * oldBound.height()) {
                MTFaceFeature faceFeature = detectResultData.getFaceFeautures().get(largestIndex);
                ArrayList<MTFaceFeature> faceFeatureList = new ArrayList<>();
                faceFeatureList.add(faceFeature);
                // A gray image exists only on the RGBA path.
                if (grayImage != null) {
                    videoDetector.detect(image, grayImage, detectResultData.getFaceFeautures());
                } else {
                    videoDetector.detect(image, detectResultData.getFaceFeautures());
                }
            }
            return;
        }

        // Reached when either the stored faces or the new faces are empty. Null or empty
        // detections do nothing.
        if (detectResultData != null && detectResultData.getFaceCounts() > 0) {
            if (grayImage != null) {
                videoDetector.detect(image, grayImage, detectResultData.getFaceFeautures());
            } else {
                videoDetector.detect(image, detectResultData.getFaceFeautures());
            }
        }
    }

    /**
     * Multiplies the bounds and every landmark in place by the image size. For example, left 0.25
     * on a 640-wide image becomes 160.
     */
    private void scaleFaces(MTFaceData detectResultData, int targetWidth, int targetHeight) {
        ArrayList<MTFaceFeature> faceFatures = detectResultData.getFaceFeautures();
        int count = faceFatures.size();
        for (int i = 0; i < count; i++) {
            MTFaceFeature faceFeature = faceFatures.get(i);
            faceFeature.faceBounds.left *= targetWidth;
            faceFeature.faceBounds.right *= targetWidth;
            faceFeature.faceBounds.top *= targetHeight;
            faceFeature.faceBounds.bottom *= targetHeight;
            PointF[] facePoints = faceFeature.facePoints;
            // Features without landmark points skip the inner loop.
            int length = facePoints != null ? facePoints.length : 0;
            for (int j = 0; j < length; j++) {
                PointF facePoint = facePoints[j];
                facePoint.x *= targetWidth;
                facePoint.y *= targetHeight;
            }
        }
    }

    /**
     * Returns the first feature whose ID matches. Returns null for a null or empty list, or when
     * nothing matches.
     */
    private MTFaceFeature findFaceById(ArrayList<MTFaceFeature> faceFatures, int id) {
        if (faceFatures == null || faceFatures.size() <= 0) {
            return null;
        }
        for (MTFaceFeature fatureTmp: faceFatures) {
            if (fatureTmp.ID == id) {
                return fatureTmp;
            }
        }
        return null;
    }

    /**
     * The remaining overrides return fixed values or have empty bodies: null here, 1 from P, TAG
     * from r, "Face_Detect" from getName, and true from v and X.
     */
    @Override
    public com.renvozo.library.camera.o.g_2 getNodesServer() {
        return null;
    }

    @Override
    public int P() {
        return 1;
    }

    @Override
    public void a(Object o) {

    }

    @Override
    public String r() {
        return TAG;
    }

    @Override
    public String getName() {
        return "Face_Detect";
    }

    @Override
    public void a(@Nullable Object o, com.renvozo.library.renderarch.arch.data.b.h_2 frameInfo) {

    }

    @Override
    public boolean v() {
        return true;
    }

    @Override
    public boolean X() {
        return true;
    }
}
