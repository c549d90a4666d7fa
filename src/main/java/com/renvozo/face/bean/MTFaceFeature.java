package com.renvozo.face.bean;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * 一张人脸的检测结果：ID、人脸框、关键点（含耳朵点）、点可见度与姿态角。
 */
public class MTFaceFeature {

    public int ID;
    public RectF faceBounds = new RectF();
    public PointF[] facePoints;
    public PointF[] leftEarPoints;
    public PointF[] rightEarPoints;
    public float[] visibility;
    public float pitchAngle;
    public float rollAngle;
    public float yawAngle;
}
