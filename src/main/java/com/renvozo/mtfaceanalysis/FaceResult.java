/*
 * Holds one face detection result: flags for presence and tracking, the face region, per-part
 * contours and named attribute values. It also keeps the native result it came from, which release
 * frees only while that result still reports itself unreleased.
 */
package com.renvozo.mtfaceanalysis;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;

public class FaceResult {
    //检测是否检测到人脸
    public boolean hasFace;
    //如果检测到人脸，是否已经进行人脸追踪
    public boolean tracked;
    //人脸框
    public FaceRegion faceRegion;
    //人脸轮廓
    public FaceContours contours;
    //人脸属性值
    public HashMap<String, Float> attributes;
    //MTFaceAnalysisDLResult
    protected MTFaceAnalysisDLResult dlResult;

    public FaceResult(MTFaceAnalysisDLResult result) {
        this.dlResult = result;
    }

    /**
     * Returns true when there is no backing result or it reports itself released. release relies
     * on this to free the result only while it is still held.
     */
    public boolean isValid() {
        return dlResult != null ? dlResult.isReleased() : true;
    }

    public void release() {
        if (!isValid()) {
            dlResult.release();
        }
    }

    /**
     * Frees the backing result if the object is collected without an explicit release call.
     */
    @Override
    protected void finalize() throws Throwable {
        release();
        super.finalize();
    }

    /**
     * This is an inner (non-static) class, as is FaceContours, so instances need an enclosing
     * FaceResult.
     */
    public class FaceRegion {
        //人脸框point
        public ArrayList<PointF> points;
        //人脸框
        public RectF bounds;
    }

    public class FaceContours {
        //轮廓 脸
        public ArrayList<PointF> faceOutline;
        //是否有轮廓 脸
        public boolean hasFaceOutline;
        //轮廓 左眼
        public ArrayList<PointF> eyeLeft;
        //是否有轮廓 左眼
        public boolean hasEyeLeft;
        //轮廓 右眼
        public ArrayList<PointF> eyeRight;
        //是否有轮廓 右眼
        public boolean hasEyeRight;
        //轮廓 鼻子
        public ArrayList<PointF> nose;
        //是否有轮廓 鼻子
        public boolean hasNose;
        //轮廓 嘴
        public ArrayList<PointF> mouth;
        //是否有轮廓 嘴
        public boolean hasMouth;
    }
}
