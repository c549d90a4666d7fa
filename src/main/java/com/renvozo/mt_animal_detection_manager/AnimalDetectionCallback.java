/*
 * Adds one default no-op a(...) to f_2, so implementers override it only when they want animal
 * results.
 */
package com.renvozo.mt_animal_detection_manager;

import com.renvozo.library.camera.o.f_2;
import com.renvozo.mtobjdetect.MTAnimalData;

/**
 * 动物检测结果的节点回调：每帧的动物数据、数量与方向。
 */
public interface AnimalDetectionCallback extends f_2 {

    default void a(MTAnimalData animalData, int faceNum, int orientation) {
    }
}
