package com.renvozo.library.ar.provider;

import androidx.annotation.Nullable;

import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.PointCloud;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;
import com.renvozo.library.camera.nodes.NodesObserver;

import java.util.Collection;

/**
 * 给@{@link ArCoreInfoProvider}使用的接口。
 */
public interface ArCoreInfoListener extends NodesObserver {

    /**
     * 帧信息更新回调。
     *
     * @param frameInfo  帧信息。
     * @param cameraInfo 相机信息。
     */
    void onFrameUpdate(ArCoreInfoListener.FrameInfo frameInfo,
                       ArCoreInfoListener.CameraInfo cameraInfo);

    /**
     * 是否需要帧信息。
     *
     * @return true为需要帧信息。
     */
    boolean hasPendingUpdates();

    /**
     * 封装的ARCore Camera
     */
    class CameraInfo {
        /**
         * The current camera; null if it hasn't been set.
         */
        private Camera camera;

        public Pose getDisplayPose() {
            // Copied into a local so a concurrent setCamera cannot clear the field between the
            // null check and the call; every getter here follows this pattern. Returns null while
            // no camera has been set.
            Camera camera = this.camera;
            if (camera != null) {
                return camera.getDisplayOrientedPose();
            }
            return null;
        }

        /**
         * Package-private; only code in this package, such as ArCoreInfoProvider, replaces the
         * camera.
         */
        void setCamera(Camera camera) {
            this.camera = camera;
        }

        /**
         * i is the offset into viewMatrix where the 16 values are written; with no camera the
         * array is left untouched.
         */
        public void getViewMatrix(float[] viewMatrix, int i) {
            Camera camera = this.camera;
            if (camera != null) {
                camera.getViewMatrix(viewMatrix, i);
            }
        }

        /**
         * @param projectionMatrix returned projection matrix
         * @param nearClip         3D渲染时候相机的近裁切平面，小于这个数不被渲染。
         * @param farClip          3D渲染时候相机的远裁切平面，大于这个数不被渲染。
         */
        public void getProjectionMatrix(
                float[] projectionMatrix, int i, float nearClip, float farClip) {
            // As with getViewMatrix, the array is left unchanged when no camera is set.
            Camera camera = this.camera;
            if (camera != null) {
                camera.getProjectionMatrix(projectionMatrix, i, nearClip, farClip);
            }
        }

        public Pose getPose() {
            Camera camera = this.camera;
            if (camera != null) {
                return camera.getPose();
            }
            return null;
        }

        public TrackingState getTrackingState() {
            Camera camera = this.camera;
            if (camera != null) {
                return camera.getTrackingState();
            }
            return null;
        }
    }

    /**
     * 封装的ARCore Session和Frame
     */
    class FrameInfo {
        /**
         * The current session; null if it hasn't been set or was cleared.
         */
        private Session session;

        /**
         * The current frame; null if it hasn't been set or was cleared.
         */
        private Frame frame;

        /**
         * Acquired from the frame on every setFrame call; released when replaced or cleared.
         */
        private PointCloud pointCloud;

        /**
         * getTrackables
         *
         * @return session中指定类型的所有Trackable，session为空时返回null
         */
        public <T extends Trackable> Collection<T> getTrackables(Class<T> tClass) {
            Session session = this.session;
            if (session != null) {
                return session.getAllTrackables(tClass);
            }
            // Returns null, not an empty collection, when no session is set.
            return null;
        }

        /**
         * 置空存在的字段
         */
        public void clear() {
            session = null;
            frame = null;
            if (pointCloud != null) {
                pointCloud.release();
            }
            pointCloud = null;
        }

        void setFrame(Session session, Frame frame) {
            this.session = session;
            this.frame = frame;
            // frame must be non-null, because the point cloud is acquired from it immediately.
            PointCloud previous = this.pointCloud;
            this.pointCloud = frame.acquirePointCloud();
            if (previous != null) {
                previous.release();
            }
        }

        public Frame getFrame() {
            return frame;
        }

        /**
         * @return 当前帧的PointCloud 对象。
         */
        @Nullable
        public PointCloud getPointCloud() {
            return pointCloud;
        }
    }

}
