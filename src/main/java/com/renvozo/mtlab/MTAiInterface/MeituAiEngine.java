/*
 * Java wrapper around a native engine instance: it keeps the instance's handle and passes it to
 * every native call. The native libraries load once when the class is initialized. Construction
 * creates the handle and sets the default model directory, and finalization destroys it. Callers
 * register a GPU environment and modules with options, then call run for each frame. Option and
 * frame objects are synced to their native copies before each call that uses them.
 */
package com.renvozo.mtlab.MTAiInterface;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import common.library.loader.NativeLibraryLoader;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineFrame;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;

public class MeituAiEngine {

    private static final String TAG = "MeituAiEngine";
    private long mNativeInstance = 0L;
    private Context mContext;

    static {
        // Each library loads in its own try, so one failure does not block the next. Failures are
        // only logged, not rethrown.
        try {
            NativeLibraryLoader.loadLibrary("gnustl_shared");
        } catch (Throwable th) {
            Log.w(TAG, "load error : " + th);
        }
        try {
            NativeLibraryLoader.loadLibrary("c++_shared");
        } catch (Throwable th) {
            Log.w(TAG, "load error : " + th);
        }
        try {
            NativeLibraryLoader.loadLibrary("MTAiInterface");
        } catch (Throwable th) {
            Log.w(TAG, "load error : " + th);
        }
    }

    /**
     * Defaults loadModelInTEE to true.
     */
    public MeituAiEngine(Context context, int processType) {
        engineCreate(context, processType, true);
    }

    public MeituAiEngine(Context context, int processType, boolean loadModelInTEE) {
        engineCreate(context, processType, loadModelInTEE);
    }

    private void engineCreate(Context context, int processType, boolean loadModelInTEE) {
        this.mContext = context;
        // The handle is 0 on a new object, so creation happens once per instance. The model
        // directory is set afterwards because the handle is passed to that native call.
        if (this.mNativeInstance == 0) {
            this.mNativeInstance = nativeCreateInstance(context, processType, loadModelInTEE);
            this.setModelDirectory(this.getDefaultModelDirectory());
        }

    }

    @Override
    protected void finalize() throws Throwable {

        try {
            // Destroys the handle; super.finalize still runs if this throws.
            nativeDestroyInstance(this.mNativeInstance);
        } finally {
            super.finalize();
        }
    }

    public String getDefaultModelDirectory() {
        return "MTAiModel";
    }

    public int registerGpuEnvironment() {
        return nativeRegisterGpuEnvironment(this.mNativeInstance);
    }

    public int registerModule(int moduleType, MTAiEngineOption moduleOption) {
        return this.registerModule(moduleType, moduleOption, null);
    }

    public int registerModule(int moduleType, MTAiEngineOption moduleOption, AssetManager manager) {

        // A null manager falls back to the context's assets, and if the context is also null, null
        // is passed on.
        AssetManager fixedManager = manager;
        if (manager == null && this.mContext != null) {
            fixedManager = this.mContext.getAssets();
        }

        // A null option returns -1 without calling native code. Otherwise syncOption pushes the
        // Java-side settings into the native option before its handle is read.
        if (moduleOption != null) {
            moduleOption.syncOption();
            return nativeRegisterModule(this.mNativeInstance, moduleType, moduleOption.getNativeInstance(), fixedManager);
        }

        return -1;
    }

    public MTAiEngineResult run(MTAiEngineFrame frame, MTAiEngineEnableOption enableOption) {
        // Defaults runType to 1.
        return this.run(frame, enableOption, 1);
    }

    public MTAiEngineResult run(MTAiEngineFrame frame, MTAiEngineEnableOption enableOption, int runType) {
        // Both inputs are required, and if either is null the method returns null with no native
        // call. Both are synced first so the native side sees their current state.
        if (frame != null && enableOption != null) {
            frame.syncFrame();
            enableOption.syncOption();
            return nativeRun(this.mNativeInstance, frame.getNativeInstance(), enableOption.getNativeInstance(), runType);
        }
        return null;
    }

    public void setModelDirectory(String directory) {
        // A null directory is ignored.
        if (directory != null) {
            nativeSetModelDirectory(this.mNativeInstance, directory);
        }

    }

    /**
     * A null name or dir makes this a no-op.
     */
    public void setSingleModelPath(String name, String dir) {
        if (name != null && dir != null) {
            nativeSetSingleModelPath(this.mNativeInstance, name, dir);
        }
    }

    public int unregisterGpuEnvironment() {
        return nativeUnregisterGpuEnvironment(this.mNativeInstance);
    }

    public int unregisterModule(int moduleType) {
        return nativeUnregisterModule(this.mNativeInstance, moduleType);
    }

    private static native long nativeCreateInstance(Context context, int processType, boolean loadModelInTEE);

    private static native void nativeDestroyInstance(long instance);

    private static native int nativeRegisterGpuEnvironment(long instance);

    private static native int nativeRegisterModule(long instance, int moduleType, long option, AssetManager manager);

    private static native MTAiEngineResult nativeRun(long instance, long frame, long enableFeature, int runType);

    private static native void nativeSetModelDirectory(long instance, String dir);

    private static native void nativeSetSingleModelPath(long instance, String name, String dir);

    private static native int nativeUnregisterGpuEnvironment(long instance);

    private static native int nativeUnregisterModule(long instance, int moduleType);
}
