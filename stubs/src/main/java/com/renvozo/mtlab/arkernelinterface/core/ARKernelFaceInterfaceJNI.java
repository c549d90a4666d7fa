// Stand-in for the AR kernel's face data input (AR rendering is not rebuilt): it keeps what the app fills in
// per face (id, rect, 2D landmarks, ear points, gender, age) so it can be read back.
package com.renvozo.mtlab.arkernelinterface.core;

import android.graphics.RectF;
import android.util.SparseArray;

public class ARKernelFaceInterfaceJNI {

    public static class Face {
        public int id;
        public RectF rect = new RectF();
        public int pointCount;
        public float[] landmarks;
        public float[] visible;
        public int leftEarCount;
        public float[] leftEar;
        public int rightEarCount;
        public float[] rightEar;
        public int gender;
        public int age;
    }

    private int faceCount;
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
        for (int i = faces.size() - 1; i >= 0; i--) {
            if (faces.keyAt(i) >= count) {
                faces.removeAt(i);
            }
        }
    }

    public int getFaceCount() {
        return faceCount;
    }

    public Face getFace(int index) {
        return faces.get(index);
    }

    public void setFaceID(int index, int id) {
        face(index).id = id;
    }

    public void setFaceRect(int index, float left, float top, float width, float height) {
        face(index).rect.set(left, top, left + width, top + height);
    }

    public void setPointCount2D(int index, int count) {
        face(index).pointCount = count;
    }

    public void setFacialLandmark2D(int index, float[] points) {
        face(index).landmarks = points;
    }

    public void setFacialLandmark2DVisible(int index, float[] visible) {
        face(index).visible = visible;
    }

    public void setLeftEarPoint2D(int index, int count) {
        face(index).leftEarCount = count;
    }

    public void setLeftEarLandmark2D(int index, float[] points) {
        face(index).leftEar = points;
    }

    public void setRightEarPoint2D(int index, int count) {
        face(index).rightEarCount = count;
    }

    public void setRightEarLandmark2D(int index, float[] points) {
        face(index).rightEar = points;
    }

    public void setGender(int index, int gender) {
        face(index).gender = gender;
    }

    public void setAge(int index, int age) {
        face(index).age = age;
    }

    /** Clears the frame's faces. */
    public void reset() {
        setFaceCount(0);
    }
}
