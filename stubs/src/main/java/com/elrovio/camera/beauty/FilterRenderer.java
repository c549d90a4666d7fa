// Plain stand-in for the offscreen GL filter renderer: it is ready at once and renders the input frame
// as it is (a copy), since the GL filter chain is not rebuilt.
package com.elrovio.camera.beauty;

import android.graphics.Bitmap;

import com.renvozo.core.types.FaceData;

public class FilterRenderer {

    public interface ReadyCallback {
        void onReady(boolean ready);
    }

    public interface RenderCallback {
        void onRendered(Bitmap bitmap);
    }

    private final int width;
    private final int height;
    private final BeautyEngine engine;
    private Bitmap input;
    private boolean released;

    public FilterRenderer(int width, int height, BeautyEngine engine) {
        this.width = width;
        this.height = height;
        this.engine = engine;
    }

    public void runWhenReady(ReadyCallback callback) {
        callback.onReady(isReady());
    }

    public void setInput(Bitmap bitmap, FaceData faceData, boolean keepFace) {
        this.input = bitmap;
    }

    public void requestRender(RenderCallback callback) {
        Bitmap out = input == null || input.isRecycled() ? null : input.copy(Bitmap.Config.ARGB_8888, false);
        callback.onRendered(out);
    }

    public boolean isReady() {
        return !released;
    }

    public void release() {
        released = true;
        input = null;
    }
}
