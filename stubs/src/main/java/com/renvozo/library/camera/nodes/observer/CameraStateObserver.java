// Stand-in for the camera SDK's camera-state callbacks (no camera device runs here): a node told of the camera's
// open/preview/close steps, aspect-ratio switches and the preview frame's size and face rect. Each callback is a
// no-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import android.graphics.Rect;
import android.graphics.RectF;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.nodes.NodesObserver;

public interface CameraStateObserver extends NodesObserver {
    default void onCameraOpened(MTCamera camera, MTCamera.CameraInfo device) {
    }

    default void onCameraDeviceChanged(MTCamera.CameraInfo device) {
    }

    default void onCameraStart() {
    }

    default void onSurfaceReady() {
    }

    default void onPreviewStart() {
    }

    default void onFirstFrame() {
    }

    default void onPreviewStop() {
    }

    default void onCameraClose() {
    }

    default void onCameraRelease() {
    }

    default void onReset(boolean resetImpl) {
    }

    default void beforeAspectRatioChanged(MTCamera.AspectRatio previousAspectRatio, MTCamera.AspectRatio newAspectRatio) {
    }

    default void afterAspectRatioChanged(MTCamera.AspectRatio aspectRatio) {
    }

    default void onAspectRatioSwitchDone() {
    }

    default void onFrameWidthChanged(int width) {
    }

    default void onFrameHeightChanged(int height) {
    }

    default void onFaceRectUpdated(RectF currentFace, boolean faceIsChanged, Rect srcRect, boolean reset, Rect detectRect) {
    }

    default void onOffsetChanged(float offset) {
    }

    // the camera device's steps as the segment detector hears them
    default void onCameraOpenSuccess(MTCamera camera, MTCamera.CameraInfo cameraInfo) {
    }

    default void onCameraInfoUpdated(MTCamera.CameraInfo cameraInfo) {
    }

    default void onCameraConfigured(MTCamera.CameraConfig config) {
    }

    default void onCameraConfigChanged(MTCamera.CameraConfig oldConfig, MTCamera.CameraConfig newConfig) {
    }

    default void beforeCameraStartPreview() {
    }

    default void afterCameraStartPreview() {
    }

    default void onFirstFrameAvailable() {
    }

    default void beforeCameraStopPreview() {
    }

    default void afterCameraStopPreview() {
    }

    default void beforeSwitchCamera() {
    }

    default void afterSwitchCamera() {
    }

    default void onCameraClosed() {
    }

    default void onCameraPermissionDenied() {
    }

    default void onFpsUpdated(String fps) {
    }

    default void onProtocolReceived(String protocol) {
    }

    default void onCameraOpening() {
    }

    default void onCameraOpenFailed(String reason) {
    }

    default void onCameraError(String reason) {
    }

    default void onCameraError(int errorCode) {
    }

    default void onCameraWarning(String warning) {
    }

    default void onCameraBuilt(MTCamera camera) {
    }

    default void beforeStartPreview(MTCamera.CameraInfo cameraInfo) {
    }

    default void afterCameraStartPreview(MTCamera camera) {
    }

    default void beforeCameraStopPreview(MTCamera camera) {
    }

    default void onCameraConnected() {
    }

    default void onCameraDisconnected() {
    }

    default void onCameraReleased() {
    }
}
