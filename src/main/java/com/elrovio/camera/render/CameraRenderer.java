package com.elrovio.camera.render;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.elrovio.camera.mvp.view.ArPresenter;
import com.elrovio.camera.necklace.NecklaceResult;
import com.elrovio.camera.param.MakeupParam;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.mtobjdetect.MTAnimalData;

import java.util.HashMap;

/**
 * The camera's AR/makeup GL renderer, without the vendor AR kernel: it keeps the state it is
 * given (rects, size, face data, makeup params, intensities) and its effect pass hands the input
 * texture on unchanged, so the still-picture makeup pipeline runs and shows the photo without
 * makeup drawn.
 */
public class CameraRenderer {

    private Context context;
    private boolean initialized;
    private boolean released;
    private boolean enabled;
    private boolean pictureMode;
    private final Rect cropRect = new Rect();
    private final Rect fullRect = new Rect();
    private int width;
    private int height;
    private int rotation;
    private MTCamera.s aspectRatio;
    private FaceData faceData;
    private int makeupType;
    private final HashMap<Integer, MakeupParam> makeupParams = new HashMap<>();
    private final HashMap<Integer, Float> paramValues = new HashMap<>();
    private float intensity = 1f;
    private float makeupIntensity = 1f;
    private float beautyLevel;
    private String templatePath;
    private String materialFolder;
    private String arText;
    private String country;
    private String city;

    public CameraRenderer(Context context) {
        this.context = context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setPictureMode(boolean pictureMode) {
        this.pictureMode = pictureMode;
    }

    public void init() {
        initialized = true;
        released = false;
    }

    public boolean isReady() {
        return initialized && !released;
    }

    public void setRects(Rect crop, Rect full) {
        if (crop != null) {
            cropRect.set(crop);
        }
        if (full != null) {
            fullRect.set(full);
        }
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAspectRatio(MTCamera.s ratio) {
        aspectRatio = ratio;
    }

    /** The frame's gray (Y) plane; there is no tracker to feed it to. */
    public void uploadYuv(byte[] data, int width, int height, int stride, int format) {
    }

    public void setBodyTexture(int texture, int width, int height) {
    }

    public void setHairTexture(int texture, int width, int height) {
    }

    public void setAnimalData(MTAnimalData animalData, int width, int height) {
    }

    public void setNecklaceData(NecklaceResult necklaceData) {
    }

    public void setFaceData(FaceData faceData, int width, int height, boolean mirrored) {
        this.faceData = faceData;
    }

    public void beginFrame() {
    }

    public void setMakeupType(int type) {
        makeupType = type;
    }

    /** Takes the makeup to show; a listener is told the material is in place. */
    public void setMakeup(HashMap<Integer, MakeupParam> params, int type, String tag, boolean runInHandleTouch,
                          float x, float y, ArPresenter.ArPresenterView.ArPresenterListener listener) {
        makeupType = type;
        arText = tag;
        applyMakeup(params);
        if (listener != null) {
            listener.applyStyleDegree();
            listener.onLocationReady();
        }
    }

    public void applyMakeup(HashMap<Integer, MakeupParam> params) {
        makeupParams.clear();
        if (params != null) {
            makeupParams.putAll(params);
        }
    }

    /** The text of the AR's text layer. */
    public void setArText(String text) {
        arText = text;
    }

    /** The place of the AR's location layer. */
    public void setLocation(String country, String city) {
        this.country = country;
        this.city = city;
    }

    public void setParam(int type, float value) {
        paramValues.put(type, value);
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public void setMakeupIntensity(float intensity) {
        makeupIntensity = intensity;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void setResourcePaths(String resourcePath, String fontPath) {
    }

    public void setTemplate(String templatePath) {
        this.templatePath = templatePath;
    }

    public void setMaterialFolder(String path, String fullPath) {
        materialFolder = fullPath != null ? fullPath : path;
    }

    /**
     * The effect pass: reads srcTexture and would write into dstTexture through dstFrameBuffer.
     * Without the kernel nothing is drawn, and the texture holding the result is the input.
     */
    public int applyEffect(int srcTexture, int dstTexture, int width, int height, int srcFrameBuffer, int dstFrameBuffer) {
        return srcTexture;
    }

    /** Touches go to the AR kernel's interactive materials; there are none here. */
    public boolean handleTouch(MotionEvent event) {
        return false;
    }

    /** Drops the makeup and per-type values of the last frame. */
    public void reset() {
        makeupParams.clear();
        paramValues.clear();
    }

    public void clear() {
        reset();
        faceData = null;
    }

    public void release() {
        clear();
        released = true;
    }
}
