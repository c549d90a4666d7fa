/*
 * Runs necklace detection on the frames passed to it and fans the results out to listeners. The
 * detection hook takes face data from the earlier results map, keeps at most one face, and passes
 * the frame buffer with that face's box and landmarks to a NecklaceDetector owned by this object.
 * The result hook hands each non-null NecklaceResult to every registered NecklaceListener that
 * reports itself enabled. Configuration changes and f() only raise the detector's needsReset flag,
 * and the detector acts on it during its next buffer detection.
 */
package com.elrovio.camera.necklace;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.materialmanager.ImageSegmentExecutor;
import com.renvozo.face.ext.MTFaceData;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.o.f_2;
import com.renvozo.library.camera.o.g_2;
import com.renvozo.library.camera.o.i.r;
import com.renvozo.library.j.a.l.e_2;
import com.renvozo.library.renderarch.arch.data.b.h_2;
import com.renvozo.mtfaceanalysis.MTFaceAnalysisDL;

import java.util.ArrayList;
import java.util.Map;

import app.context.AppContextHolder;

public class NecklaceDetectionManager extends com.renvozo.library.camera.o.a_2 implements r {
    private static final String TAG = "NecklaceDetectionManager";
    private NecklaceDetector detector;


    private static final String PROVIDER_KEY = "ProviderKey_NecklaceDetectionManager";

    //PROVIDER_KEY指此CameraManager提供出来的能力的“键”。
    @Override
    public String r() {
        return PROVIDER_KEY;
    }

    /**
     * Set through a(g_2) and returned by getNodesServer; both listener scans call g() on it, so it
     * must be set before they run.
     */
    private g_2 nodesServer;

    public NecklaceDetectionManager(){
        detector = new NecklaceDetector();
    }

    /**
     * Stops at the first NecklaceListener whose isNecklaceEnabled is true; other listener types
     * are skipped, and an empty list gives false.
     */
    private boolean hasEnabledNecklaceNode() {
        ArrayList<f_2> listeners = getNodesServer().g();
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof NecklaceListener) {
                NecklaceListener listener = (NecklaceListener) listeners.get(i);
                if (listener.isNecklaceEnabled()) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Must run before the first detection, because the detector reads these paths only while no
     * model is loaded, and values set after a successful load have no effect.
     */
    public void loadConfig(){
        if (detector != null) {

            if (ImageSegmentExecutor.hasModelRoot()) {//判断导入模型文件夹是否存在
                // Without a model root the paths stay empty, so each detection attempt logs an
                // error and returns null.
                detector.setModelPaths(ImageSegmentExecutor.getModelRootPath(), "necklace_config/config.xml");
            }


            // With an asset manager the detector tries asset-based loading first; with a null
            // context it uses only the plain path overloads.
            if(AppContextHolder.getContext()!=null){
                detector.setAssetManager(AppContextHolder.getContext().getAssets());
            }

        }
    }


    @Override
    public void a(g_2 nodesServer) {
        this.nodesServer = nodesServer;
    }

    @Override
    public int P() {
        return 1;
    }

    @Override
    public g_2 getNodesServer() {
        return nodesServer;
    }

    @Override
    public void f() {
        // Only marks the reset; the reset itself runs inside the detector's next detectFromBuffer
        // call, under its lock.
        if (detector != null) {
            detector.needsReset = true;
        }
    }

    @Override
    public boolean v() {
        // True only while at least one enabled NecklaceListener is registered.
        return hasEnabledNecklaceNode();
    }

    @Override
    public Object a(com.renvozo.library.renderarch.arch.data.b.c_2 input, Map<String, Object> previousResults) {
        // Face data is looked up under the key from b_2.A(); if it is missing or null, no
        // detection runs and null is returned.
        if(previousResults.containsKey(com.renvozo.library.camera.component.fdmanager.b_2.A())){
            MTFaceData mtFace=(MTFaceData)previousResults.get(com.renvozo.library.camera.component.fdmanager.b_2.A());

            if(mtFace==null){
                return null;
            }

            int faceCount = mtFace.getFaceCounts();
            // Only the first face is analysed: a count of 3 becomes 1, while a count of 0 stays 0
            // and leaves both arrays empty.
            if(faceCount>1)
                faceCount=1;
            RectF[] faceRects = new RectF[faceCount];
            PointF[][] facePoints = new PointF[faceCount][];

            for(int i=0;i<faceCount;i++){
                faceRects[i]= mtFace.getFaceFeaturesOriginal().get(i).faceBounds;
                facePoints[i]= mtFace.getFaceFeaturesOriginal().get(i).facePoints;
            }


            // The fields a, b, c, d and f of input.b fill the data, width, height, stride and
            // rotateType parameters, and the pixel format is fixed to RGBA.
            return detector.detectFromBuffer(
                    input.b.a,
                    input.b.b,
                    input.b.c,
                    input.b.d,
                    MTFaceAnalysisDL.PIXEL_FORMAT.RGBA,
                    input.b.f,
                    faceCount,
                    faceRects,
                    facePoints
            );

        }
        return null;

    }

    @Override
    @e_2
    public void a(@Nullable Object result, h_2 session) {

        // A null result, as produced when face data or the model is missing, reaches no listener.
        if (result == null) {
            return;
        }

        ArrayList<f_2> listeners = getNodesServer().g();
        for (int i = 0; i < listeners.size(); i++) {
            // Delivery uses the same filter as hasEnabledNecklaceNode, so a listener that is
            // disabled at this moment misses this result.
            if (listeners.get(i) instanceof NecklaceListener) {
                NecklaceListener listener = (NecklaceListener) listeners.get(i);
                if (listener.isNecklaceEnabled()) {
                    listener.onResultReady((NecklaceResult) result);
                }
            }
        }
    }

    private void setDetectorReset() {
        if (detector != null) {
            detector.needsReset = true;
        }
    }

    /**
     * The first configuration callback does nothing; only a change between two configurations
     * requests a reset.
     */
    @Override
    public void a(@NonNull MTCamera.c_2 cameraConfig) {

    }

    @Override
    public void a(@NonNull MTCamera.c_2 oldConfig, @NonNull MTCamera.c_2 newConfig) {
        // The next buffer detection then calls c() on the analyzer before it analyses the frame.
        setDetectorReset();
    }

    /**
     * The remaining callbacks have empty bodies and take no part in detection.
     */
    @Override
    public void i() {

    }

    @Override
    public void o() {

    }

    @Override
    public void g() {

    }

    @Override
    public void k() {

    }

    @Override
    public void a(MTCamera.h_2 timeWatch) {

    }

    @Override
    public void a(Object source) {

    }

    @Override
    public void c(String group) {

    }

    @Override
    public void f(String group) {

    }

    @Override
    public void a(MTCamera camera, MTCamera.h_2 timeWatch) {

    }

    @Override
    public void B() {

    }

    @Override
    public void b() {

    }

    @Override
    public void z() {

    }

    @Override
    public void F() {

    }

    @Override
    public String getName() {
        return TAG;
    }

}
