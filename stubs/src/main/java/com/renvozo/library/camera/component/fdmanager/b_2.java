// Stand-in for the camera SDK's renamed (shrunk) face detection node (face detection is not rebuilt): each
// preview frame it asks the face detector it was given (the face kernel) for the frame's faces, and hands them
// (null: none) to the face listeners on its node server: the face data listeners that ask for it and the renamed
// face detection listeners (d_2). A() is the key its result is stored under in the per-frame results that later
// nodes read.
package com.renvozo.library.camera.component.fdmanager;

import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.bean.MTImage;
import com.renvozo.face.detect.MTFaceDetector;
import com.renvozo.face.ext.MTFaceData;
import com.renvozo.library.camera.o.a_2;
import com.renvozo.library.camera.o.f_2;
import com.renvozo.library.camera.o.g_2;
import com.renvozo.library.renderarch.arch.data.b.c_2;
import com.renvozo.library.renderarch.arch.data.b.h_2;

import java.util.ArrayList;
import java.util.Map;

public class b_2 extends a_2 {

    private MTFaceDetector detector;
    private g_2 nodesServer;

    /** The face detector to ask (other detectors handed in are not used). */
    @Override
    public void a(Object data) {
        if (data instanceof MTFaceDetector) {
            detector = (MTFaceDetector) data;
        }
    }

    @Override
    public void a(g_2 nodesServer) {
        this.nodesServer = nodesServer;
    }

    @Override
    public g_2 getNodesServer() {
        return nodesServer;
    }

    @Override
    public boolean v() {
        return detector != null;
    }

    /** The frame's faces (NV21 buffer) as the face kernel reports them; null when it finds none. */
    @Override
    public Object a(c_2 frame, Map<String, Object> params) {
        MTImage image = MTImage.createImageFromFormatByteArray(frame.a.b, frame.a.c, frame.a.a,
                MTImage.PixelFormat.NV21, frame.a.f, frame.a.b);
        ArrayList<MTFaceFeature> faces = detector.detect(image, null);
        if (faces.isEmpty()) {
            return null;
        }
        MTFaceData faceData = new MTFaceData(image, faces);
        faceData.setDetectWidth(frame.a.b);
        faceData.setDetectHeight(frame.a.c);
        return faceData;
    }

    @Override
    public void a(Object result, h_2 frameInfo) {
        MTFaceData faceData = (MTFaceData) result;
        for (f_2 node : nodesServer.g()) {
            if (node instanceof FaceDataListener && ((FaceDataListener) node).needFaceData()) {
                ((FaceDataListener) node).onFaceDataUpdated(faceData);
            }
            if (node instanceof d_2) {
                ((d_2) node).a(faceData);
            }
        }
    }

    public static String A() {
        return "MTFaceDetectionManager";
    }

    @Override
    public String r() {
        return A();
    }

    /** Builder (renamed). */
    public static class a_2 {
        public b_2 a() {
            return new b_2();
        }
    }
}
