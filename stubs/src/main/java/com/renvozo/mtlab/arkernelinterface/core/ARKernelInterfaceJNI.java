// Stand-in for the AR kernel (AR rendering is not rebuilt): it parses a configuration into a plist object when
// the file is there (asset path or file), keeps the loaded configurations and the last message posted; it
// tracks no faces.
package com.renvozo.mtlab.arkernelinterface.core;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ARKernelInterfaceJNI {

    public static final int FACE_STATE_NONE = 0;

    private final List<ARKernelPlistDataInterfaceJNI> configurations = new ArrayList<>();
    private String lastMessageKey;
    private String lastMessageValue;

    /** A plist for the configuration at path (a file, or an asset of the app), null when it is not there. */
    public ARKernelPlistDataInterfaceJNI parserConfiguration(String path) {
        if (path == null || !exists(path)) {
            return null;
        }
        ARKernelPlistDataInterfaceJNI plist = new ARKernelPlistDataInterfaceJNI(path);
        configurations.add(plist);
        return plist;
    }

    /** One plist for each configuration the JSON buffer names (an array of paths, or one path). */
    public ARKernelPlistDataInterfaceJNI[] parserConfigWithJSONBuffer(String json) {
        List<ARKernelPlistDataInterfaceJNI> result = new ArrayList<>();
        try {
            org.json.JSONArray array = json.trim().startsWith("[") ? new org.json.JSONArray(json)
                    : new org.json.JSONArray().put(new org.json.JSONObject(json));
            for (int i = 0; i < array.length(); i++) {
                Object item = array.get(i);
                String path = item instanceof org.json.JSONObject
                        ? ((org.json.JSONObject) item).optString("path", null) : String.valueOf(item);
                ARKernelPlistDataInterfaceJNI plist = path == null ? null : parserConfiguration(path);
                if (plist != null) {
                    result.add(plist);
                }
            }
        } catch (org.json.JSONException e) {
            return null;
        }
        return result.toArray(new ARKernelPlistDataInterfaceJNI[0]);
    }

    public void deleteConfiguration(ARKernelPlistDataInterfaceJNI plist) {
        configurations.remove(plist);
    }

    public List<ARKernelPlistDataInterfaceJNI> getConfigurations() {
        return configurations;
    }

    public void postMessage(String key, String value) {
        lastMessageKey = key;
        lastMessageValue = value;
    }

    public String getLastMessageKey() {
        return lastMessageKey;
    }

    public String getLastMessageValue() {
        return lastMessageValue;
    }

    /** No face tracking runs here. */
    public int getTotalFaceState() {
        return FACE_STATE_NONE;
    }

    private static boolean exists(String path) {
        if (new File(path).exists()) {
            return true;
        }
        Context context = com.renvozo.library.application.BaseApplication.getApplication();
        if (context == null) {
            return false;
        }
        try (InputStream ignored = context.getAssets().open(path)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private final java.util.Map<Class<?>, Object> nativeData = new java.util.HashMap<>();
    private boolean initialized;
    private boolean partsLoaded;

    public void initialize() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** The public parameters all materials share (a configuration file); kept like any other. */
    public void loadPublicParamConfiguration(String path) {
        parserConfiguration(path);
    }

    /** Loads the parts of the configurations, either by their part controls or by their defaults. */
    public void reloadPartControl() {
        partsLoaded = true;
    }

    public void reloadPartDefault() {
        partsLoaded = true;
    }

    public void unloadPart() {
        partsLoaded = false;
    }

    public boolean isPartsLoaded() {
        return partsLoaded;
    }

    /** One frame's data of a kind (preview, image, texture, face, AR, timeline); the last of each kind is kept. */
    public void setNativeData(Object data) {
        if (data != null) {
            nativeData.put(data.getClass(), data);
        }
    }

    public <T> T getNativeData(Class<T> type) {
        return type.cast(nativeData.get(type));
    }

    public void updateCacheData() {
    }

    /** Whether the loaded parts need data of the type; no part asks for any here. */
    public boolean needDataRequireType(int type) {
        return false;
    }

    /** Draws the loaded parts; nothing is drawn here, so the caller keeps its source texture. */
    public boolean onDrawFrame(int srcTexture, int dstTexture, int width, int height, int srcFrameBuffer, int dstFrameBuffer) {
        return false;
    }

    public void clearCallbackObject() {
    }

    public void release() {
        configurations.clear();
        nativeData.clear();
        partsLoaded = false;
        initialized = false;
    }

    /** The loaded configurations as JSON: an array of their paths. */
    public String genConfigJSONBuffer() {
        org.json.JSONArray array = new org.json.JSONArray();
        for (ARKernelPlistDataInterfaceJNI plist : configurations) {
            array.put(plist.getPath());
        }
        return array.toString();
    }
}
