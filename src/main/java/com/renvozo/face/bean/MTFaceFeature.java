/*
 * Holds the detection result for one face; callers fill it field by field.
 */
package com.renvozo.face.bean;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * 一张人脸的检测结果：ID、人脸框、关键点（含耳朵点）、点可见度与姿态角。
 */
public class MTFaceFeature {

    public int ID;
    /**
     * Only faceBounds starts allocated; the point arrays and visibility stay null until something
     * assigns them.
     */
    public RectF faceBounds = new RectF();
    public PointF[] facePoints;
    public PointF[] leftEarPoints;
    public PointF[] rightEarPoints;
    public float[] visibility;
    public float pitchAngle;
    public float rollAngle;
    public float yawAngle;
    /** 性别 0 女 1 男，其他未知 */
    public int gender = -1;
    public int age;
    /** 种族 0 白 1 黄 2 黑，其他未知 */
    public int race = -1;
}
