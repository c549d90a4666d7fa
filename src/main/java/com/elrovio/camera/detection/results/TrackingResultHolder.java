package com.elrovio.camera.detection.results;

import com.renvozo.library.d.b.c_2.c_3;

/**
 * Holds one result; the field is package-private, so code in this package can set it without the
 * setter.
 */
public class TrackingResultHolder {
    c_3 result;


    public c_3 getResult() {
        return result;
    }

    public void setResult(c_3 result) {
        this.result = result;
    }
}
