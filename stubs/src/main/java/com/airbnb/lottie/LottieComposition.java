// Stand-in for Lottie (com.airbnb.android:lottie), which the code calls by R8-renamed members the served jar
// lacks. It reads the animation JSON and shows the view; it plays nothing.
package com.airbnb.lottie;

import android.graphics.Rect;

import org.json.JSONException;
import org.json.JSONObject;

public class LottieComposition {
    private final Rect bounds;
    private final float frameRate;
    private final float startFrame;
    private final float endFrame;

    LottieComposition(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        bounds = new Rect(0, 0, o.optInt("w"), o.optInt("h"));
        frameRate = (float) o.optDouble("fr", 0);
        startFrame = (float) o.optDouble("ip", 0);
        endFrame = (float) o.optDouble("op", 0);
    }

    public Rect getBounds() {
        return bounds;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public long getDuration() {
        return frameRate <= 0 ? 0 : (long) ((endFrame - startFrame) / frameRate * 1000);
    }
}
