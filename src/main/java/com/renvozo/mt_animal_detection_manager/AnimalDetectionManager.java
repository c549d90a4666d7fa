/*
 * Runs animal detection on camera frames and passes the results to listener nodes. process hands
 * each frame to detect. The first frames, before a detector exists, start an asynchronous model
 * load and produce no result. Later frames take a pooled MTAnimalData, run the native detector on
 * either the buffer image or the byte image, and record the scaled valid region. onDispatchResult
 * delivers the result to every listener that is detecting, and onRecycleResult returns it to the
 * pool. The load task and onContainerDestroy hand off the detector under lock, so a detector that
 * finishes loading after destruction is released instead of kept.
 */
package com.renvozo.mt_animal_detection_manager;

import android.graphics.RectF;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.nodes.BaseNodesProvider;
import com.renvozo.library.camera.nodes.Node;
import com.renvozo.library.camera.nodes.NodesServer;
import com.renvozo.library.camera.nodes.observer.ContainerLifecycleObserver;
import com.renvozo.library.camera.nodes.observer.DetectionProvider;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.camera.util.ObjectPool;
import com.renvozo.library.camera.util.task.CameraTask;
import com.renvozo.library.camera.util.task.TaskExecutor;
import com.renvozo.library.renderarch.arch.data.frame.DetectInputData;
import com.renvozo.library.renderarch.arch.data.frame.RenderFrameData;
import com.renvozo.mtobjdetect.MTAnimalData;
import com.renvozo.mtobjdetect.MTThingsDetectorNative;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *  Objects Detection AnimalDetectionManager 负责管理 AnimalDetectionListener，分发检测结果；
 *  主要用于动物检测
 */
public class AnimalDetectionManager extends BaseNodesProvider implements ContainerLifecycleObserver, DetectionProvider {

    private static final String TAG = "MTAnimalDetectionManage";
    //检测器
    private volatile MTThingsDetectorNative detector;
    //包含 detector 文件的路径 List
    private List<String> modelPaths;
    //检测结果对象池
    private ObjectPool<MTAnimalData> dataPool = new ObjectPool<>(4);
    private NodesServer nodesServer;
    //是否开始加载模型数据
    private boolean loadStarted = false;
    private final Object lock = new Object();
    private boolean destroyed = false;
    //屏幕方向
    private int rotation = 1;
    /**
     * A shared scratch rect that fillResult overwrites on every call; scaleRect returns a separate
     * copy.
     */
    private final RectF displayRect = new RectF();

    public static String getManagerName() {
        return "MTAnimalDetectionManager";
    }

    public AnimalDetectionManager(Builder builder) {
        modelPaths = builder.modelPaths;
    }

    /**
     * Drives needDetect, so frames are only processed while at least one listener is detecting.
     */
    private boolean hasEnabledNode() {
        ArrayList<Node> list = getNodesServer().getNodes();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof AnimalDetectionListener && ((AnimalDetectionListener) list.get(i)).isDetecting()) {
                return true;
            }
        }
        return false;
    }

    private void loadModel() {
        // Requires a non-null, non-empty path list; otherwise nothing is scheduled and detect
        // keeps returning null.
        if (modelPaths != null && !modelPaths.isEmpty() && !loadStarted) {
            TaskExecutor.execute(new CameraTask("InitAnimalDetect") {
                @Override
                public void runTask() {
                    // The native detector is built outside the lock so that a slow model load does
                    // not block onContainerDestroy.
                    MTThingsDetectorNative newDetector = MTThingsDetectorNative.create(modelPaths);
                    synchronized (lock) {
                        // If the container was destroyed while loading, the new detector is
                        // released here because no one else holds it.
                        if (destroyed) {
                            if (CameraLog.isEnabled()) {
                                CameraLog.log(TAG, "Animal Detector destroyed in LoadModel thread.");
                            }
                            newDetector.release();
                        } else {
                            detector = newDetector;
                        }
                    }
                }
            });
            // Set on the calling thread right after the task is queued, so later frames do not
            // queue a second load while the first is still running.
            loadStarted = true;
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public MTAnimalData acquireData() {
        MTAnimalData data = dataPool.acquire();
        if (data == null) {
            data = new MTAnimalData();
        }
        return data;
    }

    @Override
    public int getProcessType() {
        return 1;
    }

    @Override
    public NodesServer getNodesServer() {
        return nodesServer;
    }

    @Override
    public String getName() {
        return "AnimalDetect";
    }

    @Override
    public boolean needDetect() {
        return hasEnabledNode();
    }

    @Override
    public void onContainerDestroy(CameraContainer container) {
        // The lock pairs with the load task: either the task sees destroyed and releases its own
        // detector, or this method releases the one the task stored.
        synchronized (lock) {
            destroyed = true;
            if (detector != null) {
                if (CameraLog.isEnabled()) {
                    CameraLog.log(TAG, "Animal Detector destroyed in main thread.");
                }
                detector.release();
                detector = null;
            }
        }
    }

    @Override
    public String getProviderKey() {
        return getManagerName();
    }

    @Override
    public void onContainerCreate(CameraContainer container, Bundle savedInstanceState) {
    }

    @Override
    public void onContainerSaveInstanceState(CameraContainer container, Bundle outState) {
    }

    @Override
    public void onContainerRestoreInstanceState(CameraContainer container, Bundle savedState) {
    }

    @Override
    public void onContainerResume(CameraContainer container) {
    }

    @Override
    public void onContainerStart(CameraContainer container) {
    }

    @Override
    public void onContainerStop(CameraContainer container) {
    }

    @Override
    public void onContainerPause(CameraContainer container) {
    }

    public void releaseData(Object data) {
        if (data != null) {
            // The cast throws a ClassCastException when given anything other than an MTAnimalData.
            dataPool.release((MTAnimalData) data);
        }
    }

    public static class Builder {
        private List<String> modelPaths;

        public AnimalDetectionManager build() {
            return new AnimalDetectionManager(this);
        }

        /**
         * 保存模型文件的路径
         */
        public Builder withModelPaths(List<String> modelPaths) {
            this.modelPaths = modelPaths;
            return this;
        }
    }

    public void setModelPaths(List<String> modelPaths) {
        this.modelPaths = modelPaths;
    }

    @Override
    public void bindServer(NodesServer nodesServer) {
        // Stores the server that hasEnabledNode and dispatchToListeners read, so it must be bound
        // before frames are processed.
        super.bindServer(nodesServer);
        this.nodesServer = nodesServer;
    }

    /**
     * 检测
     */
    private MTAnimalData detect(DetectInputData input) {
        // A frame is skipped when byteImage.data is null, whichever image source is used below.
        if (input.byteImage.data == null) {
            return null;
        }
        // Reads the volatile field once, so the null check and the detect calls below use the same
        // instance.
        MTThingsDetectorNative detector1 = detector;
        if (detector1 == null) {
            // Frames that arrive before the model is ready start the load and produce no result.
            loadModel();
            return null;
        }
        MTAnimalData data = acquireData();
        //ByteBuffer 数据
        if (input.useBufferImage) {
            //direct
            if (input.bufferImage.buffer.isDirect()) {
                // A direct buffer is passed as it is; a heap buffer is passed through its backing
                // array from array().
                detector1.detectBuffer(data.nativeInstance, input.bufferImage.buffer, input.bufferImage.orientation, input.bufferImage.width, input.bufferImage.height, input.bufferImage.stride);
            } else {
                detector1.detectBufferArray(data.nativeInstance, input.bufferImage.buffer.array(), input.bufferImage.orientation, input.bufferImage.width, input.bufferImage.height, input.bufferImage.stride);
            }
        } else {
            //byte[] 数据，以宽度作为行跨度
            detector1.detectBytes(data.nativeInstance, input.byteImage.data, input.byteImage.orientation, input.byteImage.width, input.byteImage.height, input.byteImage.width);
        }

        if (input.useBufferImage) {
            // The region is computed from the size and orientation of the same image that was just
            // detected.
            fillResult(data, input.bufferImage.width, input.bufferImage.height, input.bufferImage.orientation, input.validRect);
        } else {
            fillResult(data, input.byteImage.width, input.byteImage.height, input.byteImage.orientation, input.validRect);
        }
        return data;
    }

    /**
     * 分发监听
     */
    private void dispatchToListeners(MTAnimalData data, int width, int height) {
        if (data != null) {
            ArrayList<Node> list = getNodesServer().getNodes();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof AnimalDetectionListener) {
                    AnimalDetectionListener listener = (AnimalDetectionListener) list.get(i);
                    if (listener.isDetecting()) {
                        listener.onAnimalDetected(data, width, height);
                    }
                }
            }
        }
    }

    /**
     * Example: validRect left 0.1, top 0.2, right 0.9, bottom 0.8 with rotation 2 becomes 0.2,
     * 0.1, 0.8, 0.9. At 1280x720 that scales to 256, 72, 1024, 648, so the region passed on is
     * 768x576 with top 72 and left 256.
     */
    private void fillResult(MTAnimalData data, int width, int height, int orientation, RectF rectF) {
        // rotation 为 2 时交换横纵坐标
        if (rectF != null && rotation == 2) {
            displayRect.set(
                    rectF.top,
                    rectF.left,
                    rectF.bottom,
                    rectF.right
            );
        } else if (rectF == null) {
            // With no valid rect, the whole frame is used, from 0,0 to 1,1.
            displayRect.set(0f, 0f, 1f, 1f);
        } else {
            displayRect.set(
                    rectF.left,
                    rectF.top,
                    rectF.right,
                    rectF.bottom
            );
        }
        RectF scaledRect = scaleRect(displayRect, width, height);
        // Only for orientation values 2, 4, 5 and 7 is the frame width also set on the result.
        if (orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5) {
            data.setImageWidth(width);
        }
        // The width and height are cut down to whole pixels, and top is passed before left.
        data.setDetectRegion((int) scaledRect.width(), (int) scaledRect.height(), scaledRect.top, scaledRect.left, orientation);
    }

    /**
     * 分发结果
     */
    private void dispatchResult(@Nullable Object data, int nativePreviewWidth, int nativePreviewHeight) {
        if (null != data) {
            dispatchToListeners((MTAnimalData) data, nativePreviewWidth, nativePreviewHeight);
        }
    }

    private RectF scaleRect(RectF rect, int nativePreviewWidth, int nativePreviewHeight) {
        // Treats rect as fractions of the frame and multiplies x edges by the width and y edges by
        // the height.
        return new RectF(
                rect.left * nativePreviewWidth,
                rect.top * nativePreviewHeight,
                rect.right * nativePreviewWidth,
                rect.bottom * nativePreviewHeight);
    }

    @Override
    public void onRotationChanged(int newRotation) {
        // Takes effect in the next fillResult call; results already computed are not changed.
        rotation = newRotation;
    }

    @Override
    public void onRecycleResult(Object inputData) {
        // Returns a result that is no longer needed to the pool, so a later acquireData can reuse
        // it.
        releaseData(inputData);
    }

    @Override
    public Object process(DetectInputData input, Map<String, Object> map) {
        return detect(input);
    }

    @Override
    public void onDispatchResult(Object runInResult, RenderFrameData frameData) {
        // Listeners get the frame's byte image size as the preview size, even when detection ran
        // on the buffer image.
        dispatchResult(runInResult, frameData.byteImage.width, frameData.byteImage.height);
    }
}
