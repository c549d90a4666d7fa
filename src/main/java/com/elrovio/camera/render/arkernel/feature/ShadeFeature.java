/*
 * Works out whether body and hair masks are needed by asking the attached renderer whether it
 * needs each detection result type. Both answer false until attach has given a renderer.
 */
package com.elrovio.camera.render.arkernel.feature;

import com.elrovio.camera.arkernel.MakeupRenderer;
import com.elrovio.camera.detection.results.FaceOrientationMetrics;
import com.elrovio.camera.detection.results.FrameMetrics;

/**
 * AR 内核的分割（人体/头发蒙版）功能项：素材要不要人体、头发蒙版，看 AR 渲染器向检测管线要不要人体分割结果
 * （FrameMetrics）和头发分割结果（FaceOrientationMetrics）。
 */
public class ShadeFeature extends Feature2 {

    public boolean isNeedBodyMask() {
        MakeupRenderer renderer = getRenderer();
        return renderer != null && renderer.needData(FrameMetrics.class);
    }

    public boolean isNeedHairMask() {
        MakeupRenderer renderer = getRenderer();
        return renderer != null && renderer.needData(FaceOrientationMetrics.class);
    }
}
