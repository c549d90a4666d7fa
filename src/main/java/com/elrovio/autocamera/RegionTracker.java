/*
 * Method a scans the frame's faces once, names the winner to the facelift controller by its ID,
 * and reports a copy of its box plus the smallest and largest x. With no faces it sets NO_FACE and
 * reports index -1, an empty box, zeros and state 0. The controller and the listener may each be
 * null, and a null one is skipped.
 */
package com.elrovio.autocamera;

import android.graphics.PointF;
import android.graphics.RectF;

import com.elrovio.camera.render.arkernel.component.FaceliftController;
import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.ext.MTFaceData;
import com.renvozo.library.camera.component.fdmanager.d_2;

/**
 * 合照相机的人脸区域跟踪：每帧取面积最大的脸为主脸，交给瘦脸组件跟随，并把它的序号、
 * 人脸框、左脸颊与右眼的横坐标和人脸状态（0 没有脸，1 一张脸，2 多张脸）报给监听者。
 */
public class RegionTracker implements d_2 {

    public interface RegionTrackerListener {
        void onFaceResult(int index, RectF display, float leftCheek, float rightEye, int state);
    }

    private final FaceliftController controller;
    /**
     * Set through setListener; while null, each result is dropped.
     */
    private RegionTrackerListener listener;

    public RegionTracker(FaceliftController controller) {
        this.controller = controller;
    }

    public void setListener(RegionTrackerListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(MTFaceData faceData) {
        int count = faceData == null ? 0 : faceData.getFaceCounts();
        if (count == 0) {
            if (controller != null) {
                controller.setMainFaceId(FaceliftController.NO_FACE);
            }
            if (listener != null) {
                listener.onFaceResult(-1, new RectF(), 0f, 0f, 0);
            }
            return;
        }
        int mainIndex = 0;
        // Starts below any real area so the first face always wins; the strict comparison keeps
        // the earlier index on ties, e.g. areas 100, 100, 50 give index 0.
        float largestArea = -1f;
        for (int i = 0; i < count; i++) {
            RectF bounds = faceData.getFaceFeautures().get(i).faceBounds;
            float area = bounds.width() * bounds.height();
            if (area > largestArea) {
                largestArea = area;
                mainIndex = i;
            }
        }
        MTFaceFeature main = faceData.getFaceFeautures().get(mainIndex);
        if (controller != null) {
            controller.setMainFaceId(main.ID);
        }
        // Without landmarks the face box's sides stand for the cheek and the eye.
        float leftCheek = main.faceBounds.left;
        float rightEye = main.faceBounds.right;
        if (main.facePoints != null && main.facePoints.length > 0) {
            // Starting at the extremes lets the first point set both values; points at x 12, 40
            // and 88 give 12 and 88.
            leftCheek = Float.MAX_VALUE;
            rightEye = -Float.MAX_VALUE;
            for (PointF p : main.facePoints) {
                leftCheek = Math.min(leftCheek, p.x);
                rightEye = Math.max(rightEye, p.x);
            }
        }
        if (listener != null) {
            // The box is copied, so the listener's RectF is not the feature's own; any count above
            // one reports state 2.
            listener.onFaceResult(mainIndex, new RectF(main.faceBounds), leftCheek, rightEye, count == 1 ? 1 : 2);
        }
    }
}
