/*
 * Turns screen touches into ARCore point hits once per frame. addTouchEvent queues copies of touch
 * events. getData takes the InfoData that ArCoreInfoProvider put in the extra map under its tag,
 * and fetchResult hit-tests every queued touch against that frame. It then builds a HitPoseData
 * from all recorded points that are still tracking. onProcess sends that data, which may be null,
 * to every ArCoreInfoHitTestListener whenever at least one listener has hit testing enabled.
 * Recorded points last across frames until requestReset is called, and instances come only from
 * Factory.
 */
package com.renvozo.library.ar.provider;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Point;
import com.google.ar.core.Pose;
import com.google.ar.core.TrackingState;
import com.renvozo.library.ar.provider.hittest.HitPose;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.nodes.BaseNodesProvider;
import com.renvozo.library.camera.nodes.NodesObserver;
import com.renvozo.library.camera.nodes.NodesServer;
import com.renvozo.library.camera.nodes.observer.NodesCameraObserver;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.graphics.core.FrameSize;
import com.renvozo.library.renderarch.arch.data.frame.FrameData;
import com.renvozo.library.renderarch.arch.data.frame.RenderData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * 在FrameInfo/CameraInfo属性下，提供将屏幕点击{@link MotionEvent}坐标转换为原生数据{@link HitPoseData}的Provider，供应监听使用。
 * <p>触摸事件先进入队列，在处理帧数据时分析，生成原生数据。
 * <p>拿到的数据会回给 所有的{@link ArCoreInfoHitTestListener}。
 */
public class ArCoreInfoHitTestProvider extends BaseNodesProvider implements NodesCameraObserver {
    private static final String TAG = "ArCoreInfoHitTestProvider";
    private static final String LOG_TAG = "ArCoreInfoHitTestProvider";
    /**
     * The flag is volatile so that the unlocked first check in fetchResult sees a request made on
     * another thread.
     */
    private volatile boolean resetRequested;
    private boolean debugEnabled;
    private NodesServer nodesServer;
    /**
     * Points build up across frames. processHits is the only place that adds to the list, and only
     * a requested reset clears it.
     */
    private List<Point> hitPoints = new LinkedList<>();
    /**
     * Guards the reset flag together with the clearing of hitPoints, so a request and its handling
     * do not interleave.
     */
    private final Object lock = new Object();
    /**
     * hitTest的屏幕坐标输入Queue
     */
    private final BlockingQueue<MotionEvent> pendingTouches =
            new ArrayBlockingQueue<>(16);
    /**
     * Holds the preview dimensions from setPreviewSize. Together with cameraSize it sets the touch
     * scale; if either is null, touches are used unscaled.
     */
    private FrameSize previewSize;
    private FrameSize cameraSize;

    /**
     * 私有构造器
     */
    private ArCoreInfoHitTestProvider() {
    }

    private HitPoseData newResult() {
        return new HitPoseData();
    }

    /**
     * The flag is checked first without the lock so most frames skip synchronization, then checked
     * again under the lock so the list is cleared exactly once per request.
     */
    private HitPoseData fetchResult(ArCoreInfoListener.CameraInfo camera, ArCoreInfoListener.FrameInfo frame) {
        if (resetRequested) {
            synchronized (lock) {
                if (resetRequested) {
                    hitPoints.clear();
                    resetRequested = false;
                }
            }
        }

        // Each call builds a new result that lists every tracked point recorded so far, not only
        // the points hit by this frame's touches.
        HitPoseData result = newResult();
        processHits(frame.getFrame());
        addPoses(result);
        return result;
    }

    /**
     * @return 由pose创建的@{@link HitPose}
     */
    private HitPose createHitPose(Pose pose) {
        HitPose hitPose = new HitPose();
        hitPose.setPose(pose);
        return hitPose;
    }

    /**
     * 计算屏幕->原生的点击交互结果内容，并更新到结果队列中去
     *
     * @param frame frame
     */
    private void processHits(Frame frame) {
        // Touch coordinates map from preview pixels to camera pixels. With a 1080x1920 preview and
        // a 1440x2560 camera, both scales are 0.75, so a touch at (540, 960) is tested at (720,
        // 1280).
        final float scaleX;
        final float scaleY;
        FrameSize previewSize = this.previewSize;
        FrameSize cameraSize = this.cameraSize;
        if (previewSize != null && cameraSize != null) {
            // The cast to float matters: integer division of 1080 by 1440 would give 0, and the
            // later division would then be by zero.
            scaleX = (float) previewSize.width / cameraSize.width;
            scaleY = (float) previewSize.height / cameraSize.height;
        } else {
            scaleX = 1f;
            scaleY = 1f;
        }
        MotionEvent e;
        // Drains every touch queued so far. Each copied event is recycled after use, whether or
        // not it produced a hit.
        while ((e = pendingTouches.poll()) != null) {
            List<HitResult> hits = frame.hitTest(e.getX() / scaleX, e.getY() / scaleY, 2f);
            //只处理第一个命中结果，且需为Point类型
            if (!hits.isEmpty() && hits.get(0).getTrackable() instanceof Point) {
                Point pt = (Point) hits.get(0).getTrackable();
                // The tracking method only chooses which pose gets logged; the point is recorded
                // in either case.
                if (pt.getTrackingMethod() ==
                        Point.TrackingMethod.DISTANCE_GUESS_AND_REAL_DEPTH) {
                    if (debugEnabled && CameraLog.isEnabled()) {
                        CameraLog.debug(LOG_TAG, e.getX() + ":" + e.getY() + " real:" +
                                pt.getPoseFromRealDepth().toString());
                    }
                } else {
                    if (debugEnabled && CameraLog.isEnabled()) {
                        CameraLog.debug(LOG_TAG, e.getX() + ":" + e.getY() + " guess:" +
                                pt.getPoseFromDistanceGuess().toString());
                    }
                }
                hitPoints.add(pt);
            }
            // The event is the copy made by addTouchEvent, so the provider owns it and recycles it
            // here.
            e.recycle();
        }

    }

    /**
     * 在HitPoseData中创建所有的POINT 和 POSE匹配
     *
     * @param result HitPoseData
     */
    private void addPoses(HitPoseData result) {
        // Poses are appended straight into the result's own list.
        List<HitPose> poses = result.getPoses();
        for (Point pt : hitPoints) {
            // A point that is not tracking is skipped for this frame but stays in hitPoints, so it
            // can be reported again once tracking resumes.
            if (pt.getTrackingState() != TrackingState.TRACKING) {
                continue;
            }
            final Pose pose;
            // Uses the real-depth pose when the point's tracking method is
            // DISTANCE_GUESS_AND_REAL_DEPTH, and the distance-guess pose otherwise.
            if (pt.getTrackingMethod() == Point.TrackingMethod.DISTANCE_GUESS_AND_REAL_DEPTH) {
                if (debugEnabled && CameraLog.isEnabled()) {
                    CameraLog.debug(LOG_TAG, "pose real:" + pt.getPoseFromRealDepth().toString());
                }
                pose = pt.getPoseFromRealDepth();
            } else {
                if (debugEnabled && CameraLog.isEnabled()) {
                    CameraLog.debug(LOG_TAG, "pose guess:" + pt.getPoseFromDistanceGuess().toString());
                }
                pose = pt.getPoseFromDistanceGuess();
            }

            HitPose hitPose = createHitPose(pose);
            poses.add(hitPose);
        }
    }

    /**
     * 请求在下一次取数据时清空已记录的点击点。
     */
    public void requestReset() {
        // The flag is set under the same lock that fetchResult uses when it checks again, so the
        // clear takes effect at the next fetch.
        synchronized (lock) {
            resetRequested = true;
        }
    }

    /**
     * Clears touches
     */
    public void clearTouches() {
        // Drops queued touches that have not been hit-tested yet; points already recorded are
        // kept.
        pendingTouches.clear();
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public Object getData(FrameData key, Map<String, Object> extra) {
        // This needs ArCoreInfoProvider's data for the same frame in extra under its tag. Without
        // it the method returns null, and queued touches wait for a later frame.
        Object provide = extra == null ? null : extra.get(ArCoreInfoProvider.getTag());
        if (provide instanceof ArCoreInfoProvider.InfoData) {
            ArCoreInfoProvider.InfoData ca = (ArCoreInfoProvider.InfoData) provide;
            return fetchResult(ca.getCameraInfo(), ca.getFrameInfo());
        }
        return null;
    }

    /**
     * The field is replaced with a new object instead of being changed in place, so processHits,
     * which copies it into a local, reads a matching width and height.
     */
    public void setPreviewSize(int previewWidth, int previewHeight) {
        previewSize = new FrameSize(previewWidth, previewHeight);
    }

    /**
     * 提供触屏点击坐标。
     *
     * @param event 触摸事件
     */
    public void addTouchEvent(MotionEvent event) {
        // A copy is stored because the caller's event can be recycled after dispatch. offer does
        // not block: once 16 events are waiting, a new touch is not queued.
        pendingTouches.offer(MotionEvent.obtain(event));
    }

    @Override
    public void onCameraOpened(@NonNull MTCamera.OpenInfo cameraInfo) {
    }

    @Override
    public void onCameraClosed(@NonNull MTCamera.CloseInfo callbackBean) {
    }

    @Override
    public void setCameraSize(MTCamera.CameraSize size) {
        // A null size clears cameraSize, which makes processHits fall back to a scale of 1.
        if (size != null) {
            cameraSize = new FrameSize(size.width, size.height);
        } else {
            cameraSize = null;
        }
    }

    @Override
    public void setNodesServer(NodesServer nodesServer) {
        this.nodesServer = nodesServer;
    }

    /**
     * Nothing is pooled here, because fetchResult builds a new HitPoseData each time.
     */
    @Override
    public void releaseData(Object t) {

    }

    @Override
    public void onProcess(@Nullable Object o, RenderData inputStream) {
        // Data is null when getData had no frame info. Listeners still get called, with null.
        HitPoseData data = o == null ? null : (HitPoseData) o;
        // Delivery is gated on at least one listener having hit testing enabled; after that, every
        // ArCoreInfoHitTestListener receives the data.
        if (isEnabled()) {
            ArrayList<NodesObserver> listeners = getNodesServer().getObservers();
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) instanceof ArCoreInfoHitTestListener) {
                    ((ArCoreInfoHitTestListener) listeners.get(i)).onHitPoses(data);
                }
            }
        }
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    /**
     * Returns true as soon as any ArCoreInfoHitTestListener reports isHitTestEnabled. It reads the
     * stored server, so setNodesServer must have run first.
     */
    @Override
    public boolean isEnabled() {
        ArrayList<NodesObserver> listeners = getNodesServer().getObservers();
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            if (listeners.get(i) instanceof ArCoreInfoHitTestListener) {
                if (((ArCoreInfoHitTestListener) listeners.get(i)).isHitTestEnabled()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public NodesServer getNodesServer() {
        return nodesServer;
    }

    /**
     * 专供创建@{@link ArCoreInfoHitTestProvider}。
     */
    public static class Factory {

        /**
         * 创建一个新的@{@link ArCoreInfoHitTestProvider}。
         *
         * @return 返回一个【新的】@{@link ArCoreInfoHitTestProvider}。
         */
        public ArCoreInfoHitTestProvider create() {
            // Each call builds a separate provider with its own touch queue and recorded points.
            return new ArCoreInfoHitTestProvider();
        }

    }

    /**
     * 提供给@{@link ArCoreInfoHitTestListener}使用的数据源。
     */
    public static class HitPoseData {

        /**
         * 符合条件的{@link HitPose}。
         */
        private final List<HitPose> poses =
                new LinkedList<>();

        /**
         * Returns the live list, not a copy; addPoses fills it directly.
         */
        public List<HitPose> getPoses() {
            return poses;
        }
    }

}
