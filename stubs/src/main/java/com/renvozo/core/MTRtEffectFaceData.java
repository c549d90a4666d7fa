// Stand-in for the real-time beauty engine's face input (GL beauty rendering is not rebuilt): it keeps what the
// app fills in per face so it can be read back.
package com.renvozo.core;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.SparseArray;

public class MTRtEffectFaceData {

    public enum RtEffectGender {
        FEMALE, MALE, UNDEFINE_GENDER
    }

    public enum RtEffectRace {
        WHITE_SKIN_RACE, YELLOW_SKIN_RACE, BLACK_SKIN_RACE, UNDEFINE_SKIN_RACE
    }

    public static class Face {
        public int id;
        public RectF rect = new RectF();
        public PointF[] landmarks;
        public float[] visible;
        public RtEffectGender gender = RtEffectGender.UNDEFINE_GENDER;
        public RtEffectRace race = RtEffectRace.UNDEFINE_SKIN_RACE;
        public int age;
        public float roll;
        public float yaw;
        public float pitch;
    }

    private int faceCount;
    private int detectWidth;
    private int detectHeight;
    private final SparseArray<Face> faces = new SparseArray<>();

    private Face face(int index) {
        Face face = faces.get(index);
        if (face == null) {
            face = new Face();
            faces.put(index, face);
        }
        return face;
    }

    public void setFaceCount(int count) {
        faceCount = count;
    }

    public int getFaceCount() {
        return faceCount;
    }

    public void setDetectSize(int width, int height) {
        detectWidth = width;
        detectHeight = height;
    }

    public int getDetectWidth() {
        return detectWidth;
    }

    public int getDetectHeight() {
        return detectHeight;
    }

    public Face getFace(int index) {
        return faces.get(index);
    }

    public void setFaceID(int index, int id) {
        face(index).id = id;
    }

    public void setFaceRect(int index, RectF rect) {
        if (rect != null) {
            face(index).rect.set(rect);
        }
    }

    public void setFaceLandmark2D(PointF[] points, int index) {
        face(index).landmarks = points;
    }

    public void setFaceLandmark2DVisible(float[] visible, int index) {
        face(index).visible = visible;
    }

    public void setGender(int index, RtEffectGender gender) {
        face(index).gender = gender;
    }

    public void setRace(int index, RtEffectRace race) {
        face(index).race = race;
    }

    public void setAge(int index, int age) {
        face(index).age = age;
    }

    public void setRollAngle(int index, float angle) {
        face(index).roll = angle;
    }

    public void setYawAngle(int index, float angle) {
        face(index).yaw = angle;
    }

    public void setPitchAngle(int index, float angle) {
        face(index).pitch = angle;
    }
}
