// Stand-in for the camera SDK's renamed (shrunk) face detection config (face detection is not rebuilt): the id
// of the view that shows the detected faces; built with c.b().a(viewId).a() and handed to the camera builder.
package com.renvozo.library.camera.component.fdmanager;

public class c {
    private final int faceViewId;

    private c(int faceViewId) {
        this.faceViewId = faceViewId;
    }

    public int getFaceViewId() {
        return faceViewId;
    }

    public static Builder b() {
        return new Builder();
    }

    public static class Builder {
        private int faceViewId;

        public Builder a(int faceViewId) {
            this.faceViewId = faceViewId;
            return this;
        }

        public c a() {
            return new c(faceViewId);
        }
    }
}
