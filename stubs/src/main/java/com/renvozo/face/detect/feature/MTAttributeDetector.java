// Stand-in for a face attribute detector (age, gender, race) of the face detection SDK (not rebuilt): it keeps
// its type and models.
package com.renvozo.face.detect.feature;

import android.content.Context;

import com.renvozo.face.bean.MTModels;

public class MTAttributeDetector {

    public enum MTAttributeType {
        AGE, GENDER, RACE
    }

    private final MTAttributeType type;
    private MTModels models;

    public MTAttributeDetector(Context context, MTAttributeType type) {
        this.type = type;
    }

    public MTAttributeType getType() {
        return type;
    }

    public boolean loadModels(MTModels models) {
        this.models = models;
        return models != null;
    }
}
