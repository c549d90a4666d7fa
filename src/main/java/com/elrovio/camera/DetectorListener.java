package com.elrovio.camera;

/**
 * The camera screen's listener for AR detection, handed to the AR renderer (CameraEffectManager.setOnArDetectListener)
 * and kept by it (MakeupRenderer.getCameraConfig).
 */
public interface DetectorListener {
}
