// Stand-in for the native face SDK's FaceData (the faces found in one image).
// The detection kernel is not rebuilt: a FaceData holds whatever faces were put into it (setters below).
package com.renvozo.core.types;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;

public class FaceData {

    public enum MTGender {
        UNDEFINE_GENDER(0), FEMALE(1), MALE(2);

        public final int id;

        MTGender(int id) {
            this.id = id;
        }
    }

    public enum MTRace { UNDEFINE_RACE, BLACK_SKIN_RACE, YELLOW_SKIN_RACE, WHITE_SKIN_RACE }

    /** One face; rect and landmarks in detect-image pixels. */
    public static class Face {
        public int id;
        public Rect rect = new Rect();
        public ArrayList<PointF> landmarks = new ArrayList<>();
        public MTGender gender = MTGender.UNDEFINE_GENDER;
        public MTRace race = MTRace.UNDEFINE_RACE;
        public int age;
        public float roll, yaw, pitch;
    }

    private final ArrayList<Face> faces = new ArrayList<>();
    private int detectWidth;
    private int detectHeight;

    public void setDetectSize(int width, int height) {
        detectWidth = width;
        detectHeight = height;
    }

    public void addFace(Face face) {
        faces.add(face);
    }

    public int getDetectWidth() {
        return detectWidth;
    }

    public int getDetectHeight() {
        return detectHeight;
    }

    public int getFaceCount() {
        return faces.size();
    }

    public void clear() {
        faces.clear();
    }

    public long nativeInstance() {
        return System.identityHashCode(this);
    }

    /** A FaceData with just the faces at the given indices. */
    public FaceData copy(int[] indices) {
        FaceData data = new FaceData();
        data.setDetectSize(detectWidth, detectHeight);
        for (int index : indices) {
            if (index >= 0 && index < faces.size()) {
                data.faces.add(faces.get(index));
            }
        }
        return data;
    }

    public int getFaceID(int index) {
        return faces.get(index).id;
    }

    public Rect getFaceRect(int index) {
        return new Rect(faces.get(index).rect);
    }

    /** The face rect mapped from detect size to width x height. */
    public Rect getFaceRect(int index, int width, int height) {
        RectF r = getNormalizedFaceRect(index);
        return new Rect(Math.round(r.left * width), Math.round(r.top * height),
                Math.round(r.right * width), Math.round(r.bottom * height));
    }

    public ArrayList<Rect> getFaceRectList() {
        ArrayList<Rect> list = new ArrayList<>();
        for (int i = 0; i < faces.size(); i++) {
            list.add(getFaceRect(i));
        }
        return list;
    }

    public RectF getNormalizedFaceRect(int index) {
        Rect r = faces.get(index).rect;
        float w = Math.max(1, detectWidth);
        float h = Math.max(1, detectHeight);
        return new RectF(r.left / w, r.top / h, r.right / w, r.bottom / h);
    }

    /** Landmarks in pixels; type selects the point set (only one is kept here). */
    public ArrayList<PointF> getFaceLandmark(int index, int type) {
        return new ArrayList<>(faces.get(index).landmarks);
    }

    /** Landmarks as fractions of the detect size. */
    public ArrayList<PointF> getFaceLandmarkRatio(int index, int type) {
        ArrayList<PointF> list = new ArrayList<>();
        float w = Math.max(1, detectWidth);
        float h = Math.max(1, detectHeight);
        for (PointF p : faces.get(index).landmarks) {
            list.add(new PointF(p.x / w, p.y / h));
        }
        return list;
    }

    public MTGender getGender(int index) {
        return faces.get(index).gender;
    }

    public MTRace getRace(int index) {
        return faces.get(index).race;
    }

    public int getAge(int index) {
        return faces.get(index).age;
    }

    public float getRollAngle(int index) {
        return faces.get(index).roll;
    }

    public float getYawAngle(int index) {
        return faces.get(index).yaw;
    }

    public float getPitchAngle(int index) {
        return faces.get(index).pitch;
    }
}
