/*
 * Implements EglCore on the javax.microedition EGL10 binding. The constructor initializes the
 * default display, tries a GLES 3 context when the GLES3 flag is set and otherwise falls back to
 * GLES 2, then records the chosen config and version. Surfaces are created from that config and
 * wrapped in Egl10Surface. The wrapper-taking overrides cast their argument to Egl10Surface and
 * call the raw EGLSurface overload. release unbinds, destroys the context and terminates the
 * display, and leaves display at EGL_NO_DISPLAY for any later call.
 */
package com.renvozo.library.deviceinfo.gles.egl10;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.opengl.EGLExt;

import com.renvozo.library.deviceinfo.gles.EglContextWrapper;
import com.renvozo.library.deviceinfo.gles.EglCore;
import com.renvozo.library.deviceinfo.gles.EglSurfaceWrapper;
import com.renvozo.library.deviceinfo.gles.exception.MTEglCheckRuntimeException;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * {@link com.renvozo.library.deviceinfo.gles.egl14.Egl14Core} 的 EGL 1.0 实现
 *
 */
public class Egl10Core extends EglCore {
    /**
     * Bit values tested against the flags argument; they equal EglCore's flagGles2 and flagGles3.
     * Only FLAG_GLES3 is tested, because GLES 2 is tried whenever no GLES 3 context was made.
     */
    public static final int FLAG_GLES2 = 1;
    public static final int FLAG_GLES3 = 2;
    private static final String TAG = "EglCore10Impl";

    /**
     * EGL attribute key for the client API version, written as a number because the EGL10
     * interface has no constant for it.
     */
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private EGL10 egl10;
    private EGLDisplay display = EGL10.EGL_NO_DISPLAY;
    private Egl10Context contextWrapper = new Egl10Context();
    /**
     * Set together with the context in the constructor and used for every window and pbuffer
     * surface; release clears it.
     */
    private EGLConfig eglConfig;

    public Egl10Core(EglContextWrapper sharedContext, int flags) {
        // The shared wrapper must be an Egl10Context; null means no sharing.
        this(sharedContext == null ? null : ((Egl10Context) sharedContext).getContext(), flags);
    }

    Egl10Core(EGLContext sharedBaseContext, int flags) {
        if (display != EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("EGL already set up");
        }

        // eglCreateContext treats EGL_NO_CONTEXT as sharing with no other context.
        if (sharedBaseContext == null) {
            sharedBaseContext = EGL10.EGL_NO_CONTEXT;
        }

        // EGLContext.getEGL returns the platform EGL object, which is cast here to the EGL10
        // interface.
        egl10 = (EGL10) EGLContext.getEGL();
        display = egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (display == EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        }
        // eglInitialize writes the major and minor EGL version into these two slots; the values
        // are not read afterwards.
        int[] version = new int[2];
        if (!egl10.eglInitialize(display, version)) {
            display = null;
            throw new RuntimeException("unable to initialize EGL14");
        }

        // A failed GLES 3 attempt does not abort. A failed config search is caught, and a context
        // error leaves contextWrapper empty, so the GLES 2 block runs.
        if ((flags & FLAG_GLES3) != 0) {
            EGLConfig config;
            try {
                config = chooseConfig(egl10, display, true, 3);
            } catch (IllegalArgumentException e) {
                // No GLES 3 renderable config: the GLES 2 path below runs.
                config = null;
            }
            if (config != null) {
                int[] attrib3List = {
                        EGL_CONTEXT_CLIENT_VERSION, 3,
                        EGL14.EGL_NONE
                };
                EGLContext eglContext = egl10.eglCreateContext(display, config, sharedBaseContext,
                        attrib3List);
                // eglGetError also clears the error state, so a failed GLES 3 create does not trip
                // checkEglError in the GLES 2 path.
                if (egl10.eglGetError() == EGL14.EGL_SUCCESS) {
                    eglConfig = config;
                    contextWrapper.setContext(eglContext);
                    glVersion = 3;
                }
            }
        }
        // Runs when GLES 3 was not requested or produced no context. Here a failed config search
        // throws IllegalArgumentException from chooseConfig, and a failed create throws
        // MTEglCheckRuntimeException.
        if (contextWrapper.isEmpty()) {
            EGLConfig config = chooseConfig(egl10, display, true, 2);
            if (config == null) {
                throw new RuntimeException("Unable to find a suitable EGLConfig");
            }
            int[] attrib2List = {
                    EGL_CONTEXT_CLIENT_VERSION, 2,
                    EGL14.EGL_NONE
            };
            EGLContext eglContext = egl10.eglCreateContext(display, config, sharedBaseContext,
                    attrib2List);
            checkEglError("eglCreateContext");
            eglConfig = config;
            contextWrapper.setContext(eglContext);
            glVersion = 2;
        }

        // Confirm with query.
        int[] values = new int[1];
        egl10.eglQueryContext(display, contextWrapper.getContext(), EGL_CONTEXT_CLIENT_VERSION,
                values);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }


    /**
     * Finds a suitable RGB888 EGLConfig.
     *
     * @param useRecordingConfig whether to request a 16-bit depth buffer.
     * @param glesVersion        2 adds the GLES 2.0 renderable type to the attribute list.
     */
    private EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, boolean useRecordingConfig, int glesVersion) {
        // The sizes are stored in fields because pickConfig compares each candidate against them.
        // Red, green and blue must be exactly 8 and alpha exactly 0. Depth and stencil are
        // minimums, and depth is 16 here because both callers pass true.
        redSize = 8;
        greenSize = 8;
        blueSize = 8;
        alphaSize = 0;
        depthSize = useRecordingConfig ? 16 : 0;
        stencilSize = 0;
        int[] attribList = new int[]{
                EGL14.EGL_RED_SIZE, redSize,
                EGL14.EGL_GREEN_SIZE, greenSize,
                EGL14.EGL_BLUE_SIZE, blueSize,
                EGL14.EGL_ALPHA_SIZE, alphaSize,
                EGL14.EGL_DEPTH_SIZE, depthSize,
                EGL14.EGL_STENCIL_SIZE, 0,
                EGL14.EGL_NONE
        };

        attribList = appendRenderableType(attribList, glesVersion);

        int[] numConfigs = new int[1];
        // The first call passes a null array only to count the matching configs; that count sizes
        // the array for the second call.
        if (!egl.eglChooseConfig(display, attribList, null, 0, numConfigs)) {
            throw new IllegalArgumentException("eglChooseConfig failed");
        }
        int numConfigsValue = numConfigs[0];
        if (numConfigsValue <= 0) {
            throw new IllegalArgumentException("No configs match configSpec");
        }

        EGLConfig[] configs = new EGLConfig[numConfigsValue];
        if (!egl.eglChooseConfig(display, attribList, configs, numConfigsValue, numConfigs)) {
            throw new IllegalArgumentException("eglChooseConfig#2 failed");
        }
        // eglChooseConfig treats color sizes as minimums, so pickConfig filters for exact color
        // sizes.
        EGLConfig config = pickConfig(egl, display, configs);
        if (config == null) {
            throw new IllegalArgumentException("No config chosen");
        }
        return config;
    }

    /**
     * Versions 2 and 3 get EGL_RENDERABLE_TYPE, inserted before the closing EGL_NONE. The 13-entry
     * list from chooseConfig() becomes 15 entries. Other versions are returned unchanged.
     */
    private int[] appendRenderableType(int[] attribList, int glesVersion) {
        if (glesVersion != 2 && glesVersion != 3) {
            return attribList;
        }

        int attribListLength = attribList.length;
        int[] result = new int[attribListLength + 2];
        // With the 13-entry list, entries 0 to 11 are copied. Index 12 (the old EGL_NONE slot)
        // gets EGL_RENDERABLE_TYPE, index 13 gets the ES2 or ES3 bit, and index 14 gets the new
        // EGL_NONE.
        System.arraycopy(attribList, 0, result, 0, attribListLength - 1);
        result[attribListLength - 1] = EGL14.EGL_RENDERABLE_TYPE;
        result[attribListLength] = glesVersion == 3 ? EGLExt.EGL_OPENGL_ES3_BIT_KHR
                : EGL14.EGL_OPENGL_ES2_BIT;
        result[attribListLength + 1] = EGL14.EGL_NONE;
        return result;
    }

    /**
     * Declared after the code that uses them, but like all fields they are initialized before the
     * constructor runs. chooseConfig sets them and pickConfig reads them.
     */
    private int redSize;
    private int greenSize;
    private int blueSize;
    private int alphaSize;
    private int depthSize;
    private int stencilSize;

    private EGLConfig pickConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
        // Returns the first config, in EGL's order, that passes both checks, or null if none does.
        // With depthSize 16, a config with depth 24, stencil 8 and RGB 8/8/8 with alpha 0 is
        // accepted, but one with alpha 8 is skipped.
        for (EGLConfig config : configs) {
            int d = queryConfigAttrib(egl, display, config,
                    EGL10.EGL_DEPTH_SIZE, 0);
            int s = queryConfigAttrib(egl, display, config,
                    EGL10.EGL_STENCIL_SIZE, 0);
            if ((d >= depthSize) && (s >= stencilSize)) {
                int r = queryConfigAttrib(egl, display, config,
                        EGL10.EGL_RED_SIZE, 0);
                int g = queryConfigAttrib(egl, display, config,
                        EGL10.EGL_GREEN_SIZE, 0);
                int b = queryConfigAttrib(egl, display, config,
                        EGL10.EGL_BLUE_SIZE, 0);
                int a = queryConfigAttrib(egl, display, config,
                        EGL10.EGL_ALPHA_SIZE, 0);
                if ((r == redSize) && (g == greenSize)
                        && (b == blueSize) && (a == alphaSize)) {
                    return config;
                }
            }
        }
        return null;
    }

    private int[] tempAttrib = new int[1];

    /**
     * A failed query returns defaultValue, which is 0 at every call site, so the candidate fails
     * the 8-bit red, green and blue checks. tempAttrib is reused, so its value is read right after
     * the call that fills it.
     */
    private int queryConfigAttrib(EGL10 egl, EGLDisplay display,
                                  EGLConfig config, int attribute, int defaultValue) {
        if (egl.eglGetConfigAttrib(display, config, attribute, tempAttrib)) {
            return tempAttrib[0];
        }
        return defaultValue;
    }

    private void checkEglError(String msg) {
        int error;
        // eglGetError returns and resets the last error, so each check reports only errors raised
        // since the previous query.
        if ((error = egl10.eglGetError()) != EGL14.EGL_SUCCESS) {
            throw new MTEglCheckRuntimeException(error, msg + ": EGL error: 0x" + Integer.toHexString(error));
        }
    }

    /**
     * Discards all resources held by this class, notably the EGL context.
     */
    @Override
    public void release() {
        // Unbinding first lets eglDestroyContext free the context at once, since EGL defers
        // destroying a context that is still current. A second release skips these EGL calls
        // because display is reset below.
        if (display != EGL10.EGL_NO_DISPLAY) {
            egl10.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
                    EGL10.EGL_NO_CONTEXT);
            egl10.eglDestroyContext(display, contextWrapper.getContext());
            egl10.eglTerminate(display);
        }

        display = EGL10.EGL_NO_DISPLAY;
        contextWrapper.release();
        eglConfig = null;
    }

    @Override
    public int getGlVersion() {
        return glVersion;
    }

    /**
     * Destroys the specified surface.
     */
    public boolean destroySurface(EGLSurface surface) {
        return egl10.eglDestroySurface(display, surface);
    }

    @Override
    public boolean destroySurface(EglSurfaceWrapper surface) {
        return destroySurface(((Egl10Surface) surface).getSurface());
    }

    /**
     * Makes our EGL context current, using the supplied surface for both "draw" and "read".
     */
    public boolean makeCurrent(EGLSurface surface) {
        // Returns false on failure instead of throwing, unlike the two-surface overload below.
        return egl10.eglMakeCurrent(display, surface, surface, contextWrapper.getContext());
    }

    /**
     * Makes our EGL context and surface current using the supplied drawing and
     * reading surfaces.
     */
    public void makeCurrent(EGLSurface drawSurface, EGLSurface readSurface) {
        if (!egl10.eglMakeCurrent(display, drawSurface, readSurface, contextWrapper.getContext())) {
            throw new RuntimeException("eglMakeCurrent(draw,read) failed");
        }
    }

    @Override
    public boolean makeCurrent(EglSurfaceWrapper surface) {
        return makeCurrent(((Egl10Surface) surface).getSurface());
    }

    @Override
    public void makeCurrent(EglSurfaceWrapper drawSurface, EglSurfaceWrapper readSurface) {
        makeCurrent(((Egl10Surface) drawSurface).getSurface(), ((Egl10Surface) readSurface).getSurface());
    }

    @Override
    public boolean makeNothingCurrent() {
        // Detaches the context and surfaces from the calling thread without destroying them.
        return egl10.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
                EGL10.EGL_NO_CONTEXT);
    }

    /**
     * Calls eglSwapBuffers.  Use this to "publish" the current frame.
     *
     * @return false on failure
     */
    public boolean swapBuffers(EGLSurface surface) {
        return egl10.eglSwapBuffers(display, surface);
    }

    @Override
    public boolean swapBuffers(EglSurfaceWrapper surface) {
        return swapBuffers(((Egl10Surface) surface).getSurface());
    }

    /**
     * Returns true if our context and the specified surface are current.
     */
    public boolean isCurrent(EGLSurface surface) {
        // Only the draw surface is compared, so a different read surface still counts as current.
        return contextWrapper.getContext().equals(egl10.eglGetCurrentContext()) &&
                surface.equals(egl10.eglGetCurrentSurface(
                        EGL14.EGL_DRAW));
    }

    @Override
    public boolean isCurrent(EglSurfaceWrapper surface) {
        return isCurrent(((Egl10Surface) surface).getSurface());
    }


    /**
     * Queries the current display, context and draw surface; the results are not used.
     */
    public void logCurrent(String msg) {
        EGLDisplay display;
        EGLContext context;
        EGLSurface surface;

        display = egl10.eglGetCurrentDisplay();
        context = egl10.eglGetCurrentContext();
        surface = egl10.eglGetCurrentSurface(EGL14.EGL_DRAW);

    }


    public EGLSurface newWindowSurface(Object surface) {
        EGLSurface surfaceReal = egl10.eglCreateWindowSurface(display, eglConfig, surface, null);
        // The error check runs before the null test, so an EGL failure is reported as
        // MTEglCheckRuntimeException carrying the error code.
        checkEglError("eglCreateWindowSurface");
        if (surfaceReal == null) {
            throw new RuntimeException("surface was null");
        }
        return surfaceReal;
    }

    public EGLSurface newPbufferSurface(int width, int height) {
        // Width and height become the pbuffer size in pixels; BaseEglSurface caches the same
        // values instead of querying them.
        int[] surfaceAttribs = {
                EGL14.EGL_WIDTH, width,
                EGL14.EGL_HEIGHT, height,
                EGL14.EGL_NONE
        };
        EGLSurface surfaceReal = egl10.eglCreatePbufferSurface(display, eglConfig, surfaceAttribs);
        checkEglError("eglCreatePbufferSurface");
        if (surfaceReal == null) {
            throw new RuntimeException("surface was null");
        }
        return surfaceReal;
    }

    @Override
    public EglSurfaceWrapper createWindowSurface(Object surface) {
        return new Egl10Surface(newWindowSurface(surface));
    }

    @Override
    public EglSurfaceWrapper createPbufferSurface(int width, int height) {
        return new Egl10Surface(newPbufferSurface(width, height));
    }

    public int querySurface(EGLSurface eglSurface, int what) {
        int[] value = new int[1];
        // If the query fails, value[0] keeps its initial 0 and 0 is returned.
        egl10.eglQuerySurface(display, eglSurface, what, value);
        return value[0];
    }

    @Override
    public int querySurface(EglSurfaceWrapper wrapper, int what) {
        return querySurface(((Egl10Surface) wrapper).getSurface(), what);
    }

    @Override
    public String queryString(int what) {
        return egl10.eglQueryString(display, what);
    }

    @Override
    public EglContextWrapper getContext() {
        // Returns the live wrapper rather than a copy, so after release it reports isEmpty.
        return contextWrapper;
    }

    @TargetApi(18)
    @Override
    public void setPresentationTime(EglSurfaceWrapper surface, long nsecs) {
    }

    /**
     * Field initializers run before the constructor body, so this -1 is set first and then
     * replaced by 2 or 3. A successfully constructed core never reports -1.
     */
    private int glVersion = -1;
}
