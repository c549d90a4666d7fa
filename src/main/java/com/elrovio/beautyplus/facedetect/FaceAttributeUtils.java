package com.elrovio.beautyplus.facedetect;

import com.renvozo.face.bean.MTFaceFeature;

/**
 * The attributes that face detection found on one face. Gender: 0 female, 1 male, -1 unknown.
 * Race: 0 white, 1 yellow, 2 black, -1 unknown. Age 0 means unknown.
 */
public class FaceAttributeUtils {

    public static int getGender(MTFaceFeature feature) {
        return feature == null ? -1 : feature.gender;
    }

    public static int getAge(MTFaceFeature feature) {
        return feature == null ? 0 : feature.age;
    }

    public static int getRace(MTFaceFeature feature) {
        return feature == null ? -1 : feature.race;
    }
}
