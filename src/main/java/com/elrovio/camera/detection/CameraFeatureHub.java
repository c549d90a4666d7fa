/*
 * Collects results from camera-side detectors and callbacks (face data, hands, animals, AR Core
 * frames and faces, hit poses, segment sizes, necklace results, frame size and crop) and fans each
 * one out to the registered render proxies through updateData, keyed by the result's class. Each
 * kind of result lives in one lazily created holder that the hub refills and hands out again on
 * every callback. Detectors ask the same proxies, through needData checks, whether any of them
 * wants a given result. Pause, resume, touch and preview frames are relayed to the proxies, and
 * work is posted onto threads taken from the EglEngineManager given at construction.
 */
package com.elrovio.camera.detection;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.arkernel.BaseRenderProxy;
import com.elrovio.camera.arkernel.BlurRenderProxy;
import com.elrovio.camera.detection.results.AnimalDetectResult;
import com.elrovio.camera.detection.results.CameraFrameInfo;
import com.elrovio.camera.detection.results.FaceBufferHolder;
import com.elrovio.camera.detection.results.FaceDetectResult;
import com.elrovio.camera.detection.results.FaceMeshBuffers;
import com.elrovio.camera.detection.results.FaceOrientationMetrics;
import com.elrovio.camera.detection.results.FacePlaceholder;
import com.elrovio.camera.detection.results.FaceTrackResult;
import com.elrovio.camera.detection.results.FrameMetrics;
import com.elrovio.camera.detection.results.MeshBufferPair;
import com.elrovio.camera.detection.results.TrackingResultHolder;
import com.elrovio.camera.l1.HandDetectListener;
import com.elrovio.camera.necklace.NecklaceListener;
import com.elrovio.camera.necklace.NecklaceResult;
import com.google.ar.core.AugmentedFace;
import com.renvozo.face.ext.MTFaceData;
import com.renvozo.library.ar.provider.ArCoreDetectListener;
import com.renvozo.library.ar.provider.ArCoreInfoHitTestListener;
import com.renvozo.library.ar.provider.ArCoreInfoHitTestProvider;
import com.renvozo.library.ar.provider.ArCoreInfoListener;
import com.renvozo.library.ar.provider.AugmentedFacesListener;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.component.fdmanager.FaceDataListener;
import com.renvozo.library.camera.nodes.NodesServer;
import com.renvozo.library.camera.nodes.observer.CameraGestureObserver;
import com.renvozo.library.camera.nodes.observer.CameraNodeObserver;
import com.renvozo.library.camera.nodes.observer.PreviewObserver;
import com.renvozo.library.camera.nodes.observer.CameraStateObserver;
import com.renvozo.library.camera.nodes.observer.CameraTouchObserver;
import com.renvozo.library.component.segmentdetector.SegmentConsumer;
import androidx.annotation.WorkerThread;
import com.renvozo.library.egl.engine.EglEngineManager;
import com.renvozo.library.renderarch.arch.data.frame.PreviewFrameData;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mt_animal_detection_manager.AnimalDetectionListener;
import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult;
import com.renvozo.mtlab.MTAiInterface.MTHandModule.MTHand;
import com.renvozo.mtobjdetect.MTAnimalData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements many listener and observer interfaces at once; many gesture and lifecycle callbacks
 * are empty or return false, and the real work sits in the methods that refill a holder and pass
 * it on.
 */
public class CameraFeatureHub implements SegmentConsumer, AnimalDetectionListener, ArCoreDetectListener, AugmentedFacesListener, FaceDataListener, CameraStateObserver, CameraTouchObserver, PreviewObserver, CameraGestureObserver, GlEventQueue, CameraNodeObserver, NecklaceListener, HandDetectListener, ArCoreInfoListener, ArCoreInfoHitTestListener {

    /** 是否 开启 手势识别 */
    public static final String NEED_HAND_GESTURE = "NeedHandGesture";
    /** 是否 开启 手部点 */
    public static final String NEED_HAND_POSE = "NeedHandPose";

    //队列

    private List<BaseRenderProxy> modules = new CopyOnWriteArrayList<>();

    //数据

    private FaceOrientationMetrics frameInfo;
    /**
     * Holder for face tracking data from onFaceDataUpdated; it is created on the first call and
     * then reused, so proxies receive the same instance each time.
     */
    private FaceTrackResult faceInfo;
    /**
     * Holder refilled by onFrameUpdate with the AR Core frame info.
     */
    private FaceBufferHolder renderInfo;
    //是否暂停
    private volatile boolean paused;
    /**
     * Source of the render and resource engines; when null, queueEvent and runOnRenderThread post
     * nothing and isRenderThread returns false.
     */
    private EglEngineManager engineManager;
    /**
     * Shared frame description built up by the aspect ratio, frame size and face rect callbacks;
     * whichever of them runs first creates it, and the later ones add fields to the same object.
     */
    private CameraFrameInfo viewport;
    /**
     * AR Core augmented faces, filled by onFacesUpdated.
     */
    private FaceMeshBuffers arFaceInfo;
    /**
     * Texture and vertex coordinates filled by onPoseDetected.
     */
    private MeshBufferPair cameraMatrices;
    /**
     * Hit test poses filled by onHitPoses.
     */
    private TrackingResultHolder sensorInfo;
    /**
     * Animal detection data with timestamp and state code, filled by onAnimalDetected.
     */
    private AnimalDetectResult animalInfo;
    /**
     * Hand detection results packed into a FaceDetectResult by onHandResult.
     */
    private FaceDetectResult handInfo;
    /**
     * Body segment width, height and rotation filled by applyBodySegment.
     */
    private FrameMetrics sceneInfo;

    /**
     * engineManager may be null; the thread-posting methods check for that and then do nothing.
     */
    public CameraFeatureHub(EglEngineManager engineManager) {
        this.engineManager = engineManager;
    }

    /**
     * Registers a proxy and gives it this hub as its event queue. The list is a
     * CopyOnWriteArrayList, so a module added while another thread loops over it is not seen by
     * that loop, and no ConcurrentModificationException arises.
     */
    public void addModule(BaseRenderProxy module) {
        modules.add(module);
        module.setEventQueue(this);
        // Only a BlurRenderProxy starts with a reload pending; every other proxy has the flag
        // cleared, even if it was set before.
        if (module instanceof BlurRenderProxy) {
            module.setReloadPending(true);
        } else {
            module.setReloadPending(false);
        }
    }

    /** The render chain is ready: each module makes its renderers (init) and starts (the AR kernel), on the render thread. */
    public void startModules() {
        // Runs init and then start for each proxy in the order they were added; a module added
        // after this call is not started here.
        for (BaseRenderProxy module : modules) {
            module.init();
            module.start();
        }
    }

    /**
     * Sends null for ten result types to every proxy so none keeps data from before the reset; the
     * hub's own holders are left as they are and get refilled by the next callback, and
     * CameraFrameInfo is not among the cleared types.
     */
    private void unbindAllFeatures() {
        if (modules == null) {
            return;
        }
        for (BaseRenderProxy m : modules) {
            m.updateData(null, FaceTrackResult.class);
            m.updateData(null, AnimalDetectResult.class);
            m.updateData(null, MeshBufferPair.class);
            m.updateData(null, FaceMeshBuffers.class);
            m.updateData(null, FaceBufferHolder.class);
            m.updateData(null, FaceDetectResult.class);
            m.updateData(null, FaceOrientationMetrics.class);
            m.updateData(null, FrameMetrics.class);
            m.updateData(null, NecklaceResult.class);
            m.updateData(null, TrackingResultHolder.class);
        }
    }

    @Override
    public boolean isRenderThread() {
        // Reports whether the resource engine is running, the same test runOnRenderThread uses to
        // choose the resource engine over the render engine.
        if (engineManager != null) {
            return engineManager.getResourceEngine().isRunning();
        }
        return false;
    }

    @Override
    public boolean hasPendingUpdates() {
        // True as soon as any proxy needs FaceBufferHolder data, false when no proxies are
        // registered; the need checks below follow this pattern, each for its own result class.
        for (BaseRenderProxy  module : modules) {
            if (module.needData(FaceBufferHolder.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards the flag to every proxy; the hub keeps no active state of its own.
     */
    public void setModulesActive(boolean active) {
        for ( BaseRenderProxy m : modules) {
            m.setActive(active);
        }
    }

    /**
     * The segment detector tells whether its masks come from a GPU engine; the hub hands the mask
     * textures on either way.
     */
    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A compound assignment always evaluates its right side, so every proxy gets the event
        // even after an earlier one consumed it; the result is true if any of them returned true.
        boolean consume = false;
        for (BaseRenderProxy single : modules) {
            consume |= single.onTouchEvent(event);
        }
        return consume;
    }

    @Override
    public void queueEvent(Runnable runnable) {
        // Posts only to the render engine and only once it has a handler; otherwise the runnable
        // is dropped without notice, so callers cannot count on it running.
        if (engineManager != null && engineManager.getRenderEngine().getHandler() != null) {
            engineManager.getRenderEngine().post(runnable);
        }
    }

    @Override
    public boolean isDetecting() {
        // Animal detection is wanted when any proxy needs AnimalDetectResult, the type
        // onAnimalDetected delivers.
        for (BaseRenderProxy  s : modules) {
            if (s.needData(AnimalDetectResult.class)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasDetection() {
        // Pose detection is wanted when any proxy needs MeshBufferPair, the holder onPoseDetected
        // fills.
        for (BaseRenderProxy proxy : modules) {
            if (proxy.needData(MeshBufferPair.class)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean needFaceData() {
        // Face data is wanted when any proxy needs FaceTrackResult, the type onFaceDataUpdated
        // delivers.
        for (BaseRenderProxy  s : modules) {
            if (s.needData(FaceTrackResult.class)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isHairRequired() {
        // Hair segmentation is wanted when any proxy needs FaceOrientationMetrics, the holder
        // applyHairSegment fills.
        for (BaseRenderProxy  s : modules) {
            if (s.needData(FaceOrientationMetrics.class)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isNecklaceEnabled() {
        // Necklace detection is wanted when any proxy needs NecklaceResult, the type onResultReady
        // passes on.
        for (BaseRenderProxy  s : modules) {
            if (s.needData(NecklaceResult.class)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isHitTestEnabled() {
        // Hit testing is wanted when any proxy needs TrackingResultHolder, the holder onHitPoses
        // fills.
        for (BaseRenderProxy  s : modules) {
            if (s.needData(TrackingResultHolder.class)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isAirRequired() {
        // Air segmentation is never requested here.
        return false;
    }

    @Override
    public boolean shouldInterceptTouch() {
        return false;
    }

    @Override
    public boolean isBodyRequired() {
        // Body segmentation is wanted when any proxy needs FrameMetrics, the holder
        // applyBodySegment fills.
        for (BaseRenderProxy  s : modules) {
            if (s.needData(FrameMetrics.class)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isFaceTrackingEnabled() {
        // Face tracking is always requested, whether or not any proxy needs FaceTrackResult.
        return true;
    }

    /**
     * The camera lifecycle callbacks from here to onReset are empty; the hub's own state changes
     * only through pause, resume, size, aspect ratio and detector callbacks.
     */
    @Override
    public void onFirstFrame() {

    }

    @Override
    public void onCameraClose() {

    }

    @Override
    public void onSurfaceReady() {

    }

    @Override
    public void onPreviewStop() {

    }

    @Override
    public void onCameraStart() {

    }

    @Override
    public void onReset(boolean resetImpl) {

    }

    @Override
    public Map<String, Object> getParams() {
        // Builds the two hand flags from what the proxies need: gesture when any needs
        // FaceDetectResult, pose when any needs FacePlaceholder. Example: one proxy needing only
        // FaceDetectResult gives NeedHandGesture true and NeedHandPose false; with no proxies both
        // are false, and both keys are always present.
        Map<String, Object> map = new HashMap<>(4);
        boolean needHandGesture = false;
        boolean needHandPose = false;
        for (BaseRenderProxy s : modules) {
            // Once a flag is set its needData call is skipped, but the loop still visits every
            // proxy because the other flag may still be unset.
            if (!needHandGesture && s.needData(FaceDetectResult.class)) {
                needHandGesture = true;
            }
            if (!needHandPose && s.needData(FacePlaceholder.class)) {
                needHandPose = true;
            }
        }
        map.put(NEED_HAND_GESTURE, needHandGesture);
        map.put(NEED_HAND_POSE, needHandPose);
        return map;
    }

    @Override
    public void onCameraRelease() {

    }

    @Override
    public void beforeAspectRatioChanged(@NonNull MTCamera.AspectRatio previousAspectRatio, @NonNull MTCamera.AspectRatio newAspectRatio) {
        // Marks the viewport mirrored while the ratio switch is under way; the two later aspect
        // ratio callbacks clear the flag. Nothing happens if no viewport exists yet.
        if (viewport != null) {
            viewport.setMirrored(true);
        }
    }

    @Override
    public void afterAspectRatioChanged(@NonNull MTCamera.AspectRatio aspectRatio) {
        // The viewport may not exist yet if no frame size or face rect callback has arrived.
        if (viewport == null) {
            viewport = new CameraFrameInfo();
        }
        Debug.log("dev", "afterAspectRatioChanged");
        // The anchor set below is not sent to proxies here; it reaches them with the next frame
        // size or face rect callback, which sends the whole viewport.
        viewport.setMirrored(false);
        // 未知比例按全屏 16:9 处理
        switch (aspectRatio.toString()) {
            // Cases compare the exact toString text, so a ratio whose text differs in any
            // character takes the default branch. Example: "[AspectRatio 4:3]" sets the anchor to
            // (4, 3).
            case "[AspectRatio 1:1]":
                viewport.setAnchor(new Point(1, 1));
                break;
            case "[AspectRatio 4:3]":
                viewport.setAnchor(new Point(4, 3));
                break;
            case "[Full Screen]":
            default:
                viewport.setAnchor(new Point(16, 9));
                break;
        }
    }

    @Override
    public void onAspectRatioSwitchDone() {
        // Clears the mirrored flag as well, so the switch ends unmirrored whichever of the two
        // callbacks comes last.
        if (viewport != null) {
            viewport.setMirrored(false);
        }
    }

    @Override
    public void onPause() {
        // The volatile flag makes pausing idempotent: a second onPause with no onResume in between
        // does not pause the proxies again.
        if (paused) {
            return;
        }
        paused = true;

        for (BaseRenderProxy module : modules) {
            module.onPause();
        }
    }

    @Override
    public void onResume() {
        // Since paused starts false, an onResume before any onPause does nothing, and proxies are
        // resumed at most once per pause.
        if (!paused) {
            return;
        }

        paused = false;

        for (BaseRenderProxy module : modules) {
            module.onResume();
        }

    }

    @Override
    public void onPreviewStart() {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onMaterialRemoved(String pkgId) {

    }

    @Override
    public void onMaterialApplied(String pkgId) {

    }

    /**
     * No nodes server is kept: the getter returns null and the setter drops what it is given.
     */
    @Override
    public NodesServer getNodesServer() {
        return null;
    }

    @Override
    public void setNodesServer(NodesServer server) {

    }

    @Override
    public void onCameraOpened(MTCamera mtCamera, MTCamera.CameraInfo device) {

    }

    @Override
    public void onCameraDeviceChanged(MTCamera.CameraInfo device) {

    }

    @Override
    public void onFrameHeightChanged(int height) {
        // Each size callback changes one dimension of the shared viewport and sends the whole
        // viewport to every proxy, so after a height change proxies see the new height with
        // whatever width was stored before.
        if (viewport == null) {
            viewport = new CameraFrameInfo();
        }
        viewport.setFrameHeight(height);
        for (BaseRenderProxy module : modules) {
            module.updateData(viewport, CameraFrameInfo.class);
        }
    }

    /**
     * 资源引擎运行时投递到资源引擎，否则投递到渲染引擎
     */
    @Override
    public void runOnRenderThread(final Runnable runnable) {
        // Nothing is posted until the render engine has a handler, whichever engine would receive
        // the runnable.
        if (engineManager == null || engineManager.getRenderEngine().getHandler() == null) {
            return;
        }

        if (engineManager.getResourceEngine().isRunning()) {
            engineManager.getResourceEngine().post(runnable);
        } else {
            engineManager.getRenderEngine().post(runnable);
        }
    }

    @Override
    public void onFrameWidthChanged(int width) {
        // Same pattern as onFrameHeightChanged, for the width.
        if (viewport == null) {
            viewport = new CameraFrameInfo();
        }
        viewport.setFrameWidth(width);
        for (BaseRenderProxy module : modules) {
            module.updateData(viewport, CameraFrameInfo.class);
        }
    }

    @Override
    public void onPoseDetected(float[] textureCoords, float[] vertexCoords) {
        // The coordinates go only to proxies that need MeshBufferPair.
        if (cameraMatrices == null) {
            cameraMatrices = new MeshBufferPair();
        }
        cameraMatrices.setTextureCoords(textureCoords);
        cameraMatrices.setVertices(vertexCoords);
        for (BaseRenderProxy s : modules) {
            if (s.needData(MeshBufferPair.class)) {
                s.updateData(cameraMatrices, MeshBufferPair.class);
            }
        }
    }

    @Override
    public void applyBodySegment(int width, int height, int rotation) {
        // The body segment size goes to every proxy, not only those that need FrameMetrics.
        if (sceneInfo == null) {
            sceneInfo = new FrameMetrics();
        }
        sceneInfo.setHeight(height);
        sceneInfo.setRotation(rotation);
        sceneInfo.setWidth(width);
        for (BaseRenderProxy s : modules) {
            s.updateData(sceneInfo, FrameMetrics.class);
        }
    }

    @Override
    public void onFrameUpdate(final ArCoreInfoListener.FrameInfo frameInfo, ArCoreInfoListener.CameraInfo cameraInfo) {
        // Only the frame info is put into the holder, which then goes to every proxy.
        if (renderInfo == null) {
            renderInfo = new FaceBufferHolder();
        }
        renderInfo.setBuffer(frameInfo);
        for (BaseRenderProxy module : modules) {
            module.updateData(renderInfo, FaceBufferHolder.class);
        }
    }

    @Override
    public void onFacesUpdated(List<AugmentedFace> faces) {
        // The face list is set on the holder and sent to every proxy without a needData check.
        if (arFaceInfo == null) {
            arFaceInfo = new FaceMeshBuffers();
        }
        arFaceInfo.setFaces(faces);
        for (BaseRenderProxy m : modules) {
            m.updateData(arFaceInfo, FaceMeshBuffers.class);
        }
    }

    @Override
    public void resetModules() {
        // Clears data first and then marks every proxy for reload, including those addModule
        // registered with the flag cleared.
        unbindAllFeatures();

        for (BaseRenderProxy module : modules) {
            module.setReloadPending(true);
        }
    }

    @Override
    public void onFaceDataUpdated(@Nullable MTFaceData faceData) {
        // A null faceData is stored and sent like any other value, and only proxies that need
        // FaceTrackResult receive it.
        if (faceInfo == null) {
            faceInfo = new FaceTrackResult();
        }
        faceInfo.setMtFaceData(faceData);
        for (BaseRenderProxy s : modules) {
            if (s.needData(FaceTrackResult.class)) {
                s.updateData(faceInfo, FaceTrackResult.class);
            }
        }
    }

    @Override
    public void onHandResult(MTAiEngineResult mtAiEngineResult) {
        // With no hand result, proxies that need FaceDetectResult get null, while handInfo keeps
        // its last contents until the next frame with hands overwrites them.
        if (mtAiEngineResult.handResult == null || mtAiEngineResult.handResult.hands == null) {
            for (BaseRenderProxy m : modules) {
                if (m.needData(FaceDetectResult.class)) {
                    m.updateData(null, FaceDetectResult.class);
                }
            }
            return;
        }

        if (handInfo == null) {
            handInfo = new FaceDetectResult();
        }
        // Each hand fills one slot of the parallel arrays: bounds, gesture as id, score as
        // confidence and hand point as landmark. With zero hands the arrays are empty and contour
        // points end up null.
        int handNum = mtAiEngineResult.handResult.hands.length;
        handInfo.setFaceCount(handNum);

        RectF[] facesRects = new RectF[handNum];
        int[] ids = new int[handNum];
        float[] confidences = new float[handNum];
        PointF[] landmarks = new PointF[handNum];
        PointF[] contourPoint = null;
        for (int i = 0; i < handNum; i++) {
            MTHand hand = mtAiEngineResult.handResult.hands[i];
            facesRects[i] = hand.handBounds;
            ids[i] = hand.gesture;
            confidences[i] = hand.score;
            landmarks[i] = hand.handPoint;

            // 所有手的姿态点依次拼接到同一数组
            if (hand.handPosePoints != null && hand.handPosePoints.length > 0) {
                int subContourLength = hand.handPosePoints.length;
                if (contourPoint == null) {
                    // Sized from the first hand that has pose points, times the hand count, and
                    // hand i is copied from index i times that length. Example: two hands of 21
                    // points each give a 42-slot array with the second hand starting at 21; slots
                    // of a hand without pose points stay null.
                    contourPoint = new PointF[subContourLength * handNum];
                }
                System.arraycopy(hand.handPosePoints, 0, contourPoint, i * subContourLength, subContourLength);
            }
        }
        handInfo.setFaceRects(facesRects);
        handInfo.setFaceIds(ids);
        handInfo.setConfidences(confidences);
        handInfo.setLandmarks(landmarks);
        // When no hand has pose points, contour points are cleared, so handInfo does not keep
        // contour points an earlier frame stored.
        if (contourPoint != null) {
            handInfo.setContourPoints(contourPoint);
        } else {
            handInfo.setContourPoints(null);
        }
        // Only proxies that need FaceDetectResult receive the hand data, the same type getParams
        // reads for the gesture flag.
        for (BaseRenderProxy m : modules) {
            if (m.needData(FaceDetectResult.class)) {
                m.updateData(handInfo, FaceDetectResult.class);
            }
        }
    }

    @Override
    public void onFaceRectUpdated(RectF currentFace, boolean faceIsChanged, Rect srcRect, boolean reset, Rect detectRect) {
        // Only crop, face bounds and detect rect change here, but the whole viewport, with anchor
        // and frame size set by the other callbacks, goes to every proxy.
        if (viewport == null) {
            viewport = new CameraFrameInfo();
        }
        viewport.setCropRect(srcRect);
        viewport.setBounds(currentFace);
        viewport.setDetectRect(detectRect);
        for (BaseRenderProxy module : modules) {
            module.updateData(viewport, CameraFrameInfo.class);
        }
    }

    @Override
    public void onAnimalDetected(MTAnimalData animalData, int timestamp, int res) {
        // Animal data is sent to every proxy, not only those whose needData accepts it.
        if (animalInfo == null) {
            animalInfo = new AnimalDetectResult();
        }
        animalInfo.setTimestamp(timestamp);
        animalInfo.setStateCode(res);
        animalInfo.setAnimalData(animalData);
        for (BaseRenderProxy s : modules) {
            s.updateData(animalInfo, AnimalDetectResult.class);
        }
    }

    @Override
    @WorkerThread
    public void onResultReady(NecklaceResult result) {
        // A null result is not passed on, so proxies keep the last necklace result they got; other
        // results go straight to proxies that need NecklaceResult, with no holder in the hub.
        if (result == null) {
            return;
        }

        for (BaseRenderProxy s : modules) {
            if (s.needData(NecklaceResult.class)) {
                s.updateData(result, NecklaceResult.class);
            }
        }

    }

    @Override
    public void onOffsetChanged(float offset) {

    }

    @Override
    public void applyAirSegment(int width, int height, int orientation) {

    }

    @Override
    public void applyHairSegment(int rotation, int flipH, int flipV) {
        // The arguments are stored under other names: flipH as index, flipV as angle and rotation
        // as depth, so proxies reading FaceOrientationMetrics must use that mapping.
        if (frameInfo == null) {
            frameInfo = new FaceOrientationMetrics();
        }
        frameInfo.setIndex(flipH);
        frameInfo.setAngle(flipV);
        frameInfo.setDepth(rotation);

        for (BaseRenderProxy s : modules) {
            s.updateData(frameInfo, FaceOrientationMetrics.class);
        }
    }

    @Override
    public void onPreviewFrame(PreviewFrameData previewFrameData) {
        // Every preview frame goes to every proxy in list order, with no needData check.
        for (BaseRenderProxy s : modules) {
            s.onPreviewFrame(previewFrameData);
        }
    }

    @Override
    public void onHitPoses(ArCoreInfoHitTestProvider.HitPoseData dataList) {
        // Hit poses are sent to every proxy, although isHitTestEnabled asks needData for this
        // type.
        if (sensorInfo == null) {
            sensorInfo = new TrackingResultHolder();
        }
        sensorInfo.setResult(dataList);
        for (BaseRenderProxy s : modules) {
            s.updateData(sensorInfo, TrackingResultHolder.class);
        }
    }

    @Override
    public void onMultiFingerEvent(MotionEvent firstEvent, MotionEvent secondEvent, boolean finished) {

    }

    /**
     * Gesture callbacks other than onTouchEvent are not passed to proxies; each returns false so
     * the gesture stays unconsumed.
     */
    @Override
    public boolean onLongPress(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent firstFingerPosition, MotionEvent secondFingerPosition, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onMajorFingerDown(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onMajorFingerUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onMinorFingerDown(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onMinorFingerUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onFlingFromLeftToRight(MotionEvent firstFingerPosition, MotionEvent secondFingerPosition, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onFlingFromRightToLeft(MotionEvent firstFingerPosition, MotionEvent secondFingerPosition, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onFlingFromBottomToTop(MotionEvent firstFingerPosition, MotionEvent secondFingerPosition, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onFlingFromTopToBottom(MotionEvent firstFingerPosition, MotionEvent secondFingerPosition, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onMajorScroll(MotionEvent firstFingerDownEvent, MotionEvent firstFingerMoveEvent, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent firstFingerDownEvent, MotionEvent firstFingerMoveEvent, MotionEvent firstFingerMoveDownEvent) {
        return false;
    }

    @Override
    public boolean onLongPressUp(MotionEvent event) {
        return false;
    }

    @Override
    public void onCancel(PointF firstFingerPosition, MotionEvent event) {

    }

    /**
     * Taps are not forwarded either; a proxy reacting to taps must do so from the raw events
     * onTouchEvent passes on.
     */
    @Override
    public boolean onTap(MotionEvent firstFingerDownEvent, MotionEvent firstFingerUpEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent firstFingerDownEvent, MotionEvent firstFingerMoveEvent, float distanceX, float distanceY) {
        return false;
    }

    /**
     * Show-press events are ignored, like the other gesture callbacks.
     */
    @Override
    public void onShowPress(MotionEvent event) {

    }
}
