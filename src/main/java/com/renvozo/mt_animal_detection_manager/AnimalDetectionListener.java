/*
 * Camera node that receives animal detection results together with the preview size, and reports
 * whether it currently wants them.
 */
package com.renvozo.mt_animal_detection_manager;

import com.renvozo.library.camera.nodes.Node;
import com.renvozo.library.render.arch.annotation.CallbackThread;
import com.renvozo.mtobjdetect.MTAnimalData;

/**
 * 动物检测监听
 */
public interface AnimalDetectionListener extends Node {

    @CallbackThread
    void onAnimalDetected(MTAnimalData animalData, int previewWidth, int previewHeight);

    boolean isDetecting();
}
