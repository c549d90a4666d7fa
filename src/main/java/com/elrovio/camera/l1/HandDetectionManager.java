/*
 * Runs per-frame hand detection on camera frames and fans the result out to every
 * HandDetectListener node held by the nodes server. Loading the class loads the native libraries.
 * A call to v() gathers the listeners' flags into a bit mode stored in enableOption and reports
 * whether any detection is wanted. Each frame call to a(c_2, Map) first builds or rebuilds the
 * engine, then runs detection under engineLock and hands any non-null result to the listeners.
 * setModelPath and a(g_2) have to be called before frames arrive, because both the build and the
 * dispatch depend on them.
 */
package com.elrovio.camera.l1;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.NativeLibUtils;
import com.getkeepsafe.relinker.ReLinker;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.o.f_2;
import com.renvozo.library.camera.o.g_2;
import com.renvozo.library.camera.o.h_2;
import com.renvozo.library.camera.o.i.r;
import com.renvozo.library.camera.o.i.w;
import com.renvozo.library.renderarch.arch.data.b.c_2;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult;
import com.renvozo.mtlab.MTAiInterface.MTHandModule.MTHandOption;
import com.renvozo.mtlab.MTAiInterface.MeituAiEngine;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineFrame;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;

import java.util.ArrayList;
import java.util.Map;

/**
 * Most interface callbacks are left empty; the work happens in v(), a(c_2, Map) and o().
 */
public class HandDetectionManager extends com.renvozo.library.camera.o.a_2 implements h_2, w, r {
    private static final String TAG = "MeituAiEngineManager";

    /**
     * Stays null until initEngine builds it, and o() sets it back to null.
     */
    private MeituAiEngine engine;
    private String modelPath;
    /**
     * Shared by registerHandModule, which reads enableDetectHand as the module option, and by
     * engine.run, which receives the whole object on every frame.
     */
    private MTAiEngineEnableOption enableOption = new MTAiEngineEnableOption();
    /**
     * Set only by updateHandMode when the mode changes, and cleared by initEngine after each build
     * attempt.
     */
    private boolean needReinit = false;
    /**
     * Checked by detectHands, which runs the engine only when the last registration returned 0.
     */
    private boolean handRegistered = false;
    private final Object engineLock = new Object();
    private Context context;
    /**
     * Stays null until a(g_2) is called, so getNodesServer().g() in v() and in dispatchResult
     * depends on that call coming first.
     */
    private g_2 nodesServer;


    // load so lib
    static {
        // The first two libraries are optional and a failure is only logged; if the third fails,
        // the UnsatisfiedLinkError makes class initialisation fail.
        Application application = BaseApplication.getApplication();
        try {
            ReLinker.loadLibrary(application, "gnustl_shared");
        } catch (Throwable e) {
            Log.e(TAG, "load gnustl_shared fail, if need or ignore this error");
        }
        try {
            ReLinker.loadLibrary(application, "c++_shared");
        } catch (Throwable e) {
            Log.e(TAG, "load c++_shared fail, if need or ignore this error");
        }
        try {
            ReLinker.loadLibrary(application, "MTAiInterface");
        } catch (Throwable e) {
            throw new UnsatisfiedLinkError(NativeLibUtils.getLoadErrorMessage(BaseApplication.getApplication(), "mtnn"));
        }
    }

    public HandDetectionManager(Context context) {
        this.context = context;
    }

    private boolean hasHandDetectEnabled() {
        // Any nonzero mode counts as enabled, so 1, 2 and 3 all return true.
        return enableOption.enableDetectHand > 0;
    }

    private void initEngine() {
        // Runs on the first frame, and again after a mode change marks the engine for a rebuild.
        if (engine == null || needReinit) {
            // A null context, or a model path that fails the check, leaves the current engine in
            // place and only logs an error.
            if (context != null && com.renvozo.library.k.g.b_2.m(modelPath)) {
                // Unregister the hand module from any existing engine before replacing it.
                o();
                engine = new MeituAiEngine(context, 1);
                engine.setModelDirectory(modelPath);
                // A registration result of 0 counts as success.
                if (registerHandModule(engine) == 0) {
                    handRegistered = true;
                    Log.i(TAG, "register HandDetector successful");
                } else {
                    handRegistered = false;
                    Log.e(TAG, "register HandDetector fail");
                }
            } else {
                Log.e(TAG, "Model SDCard path don't exist or Context is empty");
            }
            // This is cleared even when the build was skipped; while engine is still null, the
            // null check alone triggers another attempt on the next frame.
            needReinit = false;
        }
    }

    private void dispatchNodeParams() {
        // updateHandMode overwrites the mode for each listener, so with several listeners the last
        // one's flags decide the final mode.
        ArrayList<f_2> nodes = getNodesServer().g();
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i) instanceof HandDetectListener) {
                HandDetectListener listener = (HandDetectListener) nodes.get(i);
                updateHandMode(listener.getParams());
            }
        }
    }

    @Override
    public Object a(c_2 result, Map<String, Object> mode) {
        // Order matters: the engine has to exist before detectHands, and dispatchResult skips the
        // listeners when detection gave null.
        initEngine();
        MTAiEngineResult engineResult = detectHands(result);
        dispatchResult(engineResult);
        return null; //不需要传递数据
    }

    /**
     * A new path takes effect only on the next rebuild, and setting it does not itself mark the
     * engine for a rebuild.
     */
    public void setModelPath(String path) {
        this.modelPath = path;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }


    @Override
    public g_2 getNodesServer() {
        return this.nodesServer;
    }

    @Override
    public void o() {
        // Besides its own callers, this also runs from initEngine before a replacement engine is
        // created; handRegistered is not reset here, because detectHands already refuses to run on
        // a null engine.
        if (engine != null) {
            Debug.f(TAG, "try to unregister hand module");
            // module 1 is the hand module
            if (engine.unregisterModule(1) == 0) {
                Log.i(TAG, "unregisterHand hand successful");
            } else {
                Log.e(TAG, "unregisterHand hand fail");
            }
            engine = null;
        }
    }

    @Override
    public boolean v() {
        // Refreshes the mode from the listeners before answering, so the answer reflects their
        // current flags.
        dispatchNodeParams();
        return hasHandDetectEnabled();
    }

    private void dispatchResult(@Nullable Object ret) {
        // A null result, which comes from an engine that is not ready or from a caught exception,
        // reaches no listener.
        if (ret != null) {
            MTAiEngineResult engineResult = (MTAiEngineResult) ret;
            ArrayList<f_2> nodes = getNodesServer().g();
            for (int i = 0; i < nodes.size(); i++) {
                if (nodes.get(i) instanceof HandDetectListener) {
                    HandDetectListener listener = (HandDetectListener) nodes.get(i);
                    listener.onHandResult(engineResult);
                }
            }
        }
    }

    private int registerHandModule(MeituAiEngine engine) {
        // Maps the bit mode to the module option: mode 1 caps detection at 2 hands and mode 3 at
        // 1; mode 2 leaves maxHandNum at the MTHandOption default.
        Debug.f(TAG, "try to register HandDetector with Mode=" + enableOption.enableDetectHand);
        MTHandOption handOption = new MTHandOption();
        handOption.option = enableOption.enableDetectHand;
        if (enableOption.enableDetectHand == 1) {
            handOption.maxHandNum = 2;
        } else if (enableOption.enableDetectHand == 3) {
            handOption.maxHandNum = 1;
        }
        // module 1 is the hand module
        return engine.registerModule(1, handOption);
    }

    private MTAiEngineResult detectHands(c_2 data) {
        // Detection needs both a built engine and a successful registration; otherwise it logs and
        // returns null.
        if (engine != null && handRegistered) {
            try {
                synchronized (engineLock) {
                    MTAiEngineFrame inputFrame = new MTAiEngineFrame();
                    // The flag c picks the frame source: true reads data.b with format code 1, and
                    // false reads data.a as a byte array with format code 4.
                    if (data.c) {
                        // A direct buffer is passed as a ByteBuffer because it may have no
                        // accessible backing array; a heap buffer passes its backing array
                        // instead.
                        if (data.b.a.isDirect()) {
                            inputFrame.colorImage = MTAiEngineImage.createImageFromFormatByteBuffer(
                                    data.b.b, data.b.c, data.b.a, 1,
                                    toOrientation(data.b.e), data.b.d);
                        } else {
                            inputFrame.colorImage = MTAiEngineImage.createImageFromFormatByteArray(
                                    data.b.b, data.b.c, data.b.a.array(), 1,
                                    toOrientation(data.b.e), data.b.d);
                        }
                    } else {
                        inputFrame.colorImage = MTAiEngineImage.createImageFromFormatByteArray(
                                data.a.b, data.a.c, data.a.a, 4,
                                toOrientation(data.a.e), data.a.b);
                    }
                    return engine.run(inputFrame, enableOption);
                }
            } catch (Exception e) {
                Debug.c(e);
            }
        } else {
            Log.e(TAG, "onDetect, DetectFrameData fail, not init");
        }
        return null;
    }

    @Override
    public String r() {
        return "MeituAiEngineManager";
    }

    @Override
    public void a(@Nullable Object result, com.renvozo.library.renderarch.arch.data.b.h_2 resultData) {

    }

    @Override
    public Object a(com.renvozo.library.renderarch.arch.data.b.h_2 frameData) {
        return null;
    }

    @Override
    public void a(g_2 nodesServer) {
        // Must run before the first v() or frame call, since both of them read this reference.
        this.nodesServer = nodesServer;
    }

    @Override
    public int P() {
        return 1;
    }

    @Override
    public boolean M() {
        return false;
    }

    @Override
    public void a(@NonNull MTCamera.c_2 previewSize) {

    }

    @Override
    public void a(MTCamera.h_2 info) {

    }

    @Override
    public void a(MTCamera camera, MTCamera.h_2 facing) {

    }

    @Override
    public void a(@NonNull MTCamera.c_2 previewSize, @NonNull MTCamera.c_2 pictureSize) {

    }

    @Override
    public void B() {

    }

    @Override
    public void F() {

    }

    @Override
    public void a(com.renvozo.library.renderarch.arch.data.b.d_2 pictureData) {

    }

    @Override
    public void a(Object o) {

    }

    @Override
    public void b() {

    }

    @Override
    public void f() {

    }

    @Override
    public void g() {

    }

    @Override
    public void c(String tagName) {

    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void f(String errorTag) {

    }

    @Override
    public void i() {

    }

    @Override
    public void k() {

    }

    @Override
    public void s() {

    }

    @Override
    public void y() {

    }

    @Override
    public void z() {

    }

    private void updateHandMode(Map<String, Object> data) {
        int mode = 0;
        // Each value has to be a Boolean or absent, because the casts throw ClassCastException on
        // other types.
        Boolean needGesture = (Boolean) data.get("NeedHandGesture");
        Boolean needPose = (Boolean) data.get("NeedHandPose");
        // bit 1: gesture, bit 2: pose
        if (needGesture != null && needGesture) {
            mode |= 1;
        }
        if (needPose != null && needPose) {
            mode |= 2;
        }
        // Only a real change triggers a rebuild, so repeating the same flags on every v() call
        // keeps the engine as it is.
        if (enableOption.enableDetectHand != mode) {
            Debug.f(TAG, "try to switch Hand Mode=" + mode);
            needReinit = true;
        }
        enableOption.enableDetectHand = mode;
    }

    // Maps rotation degrees to EXIF-style orientation codes
    private int toOrientation(int deg) {
        // For example, 90 gives 6 and 270 gives 8; 0, negative values and any value not listed
        // give 1.
        switch (deg) {
            case 90:
                return 6;
            case 180:
                return 3;
            case 270:
                return 8;
            default:
                return 1;
        }
    }
}
