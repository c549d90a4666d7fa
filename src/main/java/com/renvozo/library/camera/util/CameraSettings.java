/*
 * Reads and writes integer settings in the same private preferences file that FrontCameraSettings
 * uses. The mirror methods forward to FrontCameraSettings, so both classes see one value. The size
 * and format queries both go through streamMap(), which reads one sensor's camera2 stream
 * configuration. When that map can't be had, both queries return null rather than an empty list.
 */
package com.renvozo.library.camera.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import com.renvozo.library.camera.MTCamera;

import java.util.ArrayList;
import java.util.List;

/**
 * 相机 SDK 的设置与能力查询：整数设置、前置镜像开关（与 {@link FrontCameraSettings} 同一份存储），以及某个摄像头
 * 支持的预览尺寸与输出格式（读自 camera2）。
 */
public final class CameraSettings {

    private static final String PREFS_NAME = "camera_sdk_settings";

    private CameraSettings() {
    }

    private static SharedPreferences prefs(Context context) {
        // The context must not be null, or this throws before any lookup.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The setting page's front-camera mirror switch state (what setFrontCameraMirror stores). */
    public static boolean isFrontCameraMirror(Context context) {
        return FrontCameraSettings.f(context);
    }

    public static int getIntSetting(Context context, String setting) {
        // An unset setting reads as 0, so a stored 0 can't be told apart from one never written.
        return prefs(context).getInt(setting, 0);
    }

    public static void setIntSetting(Context context, String setting, int value) {
        prefs(context).edit().putInt(setting, value).apply();
    }

    /** The setting page's front-camera mirror switch. */
    public static void setFrontCameraMirror(Context context, boolean enabled) {
        FrontCameraSettings.a(context, enabled);
    }

    private static StreamConfigurationMap streamMap(Context context, String sensorId) {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            // getCameraCharacteristics throws for an unknown sensor id or an unavailable camera;
            // the catch logs the error and returns null.
            return manager == null ? null : manager.getCameraCharacteristics(sensorId)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        } catch (Exception e) {
            CameraLog.e("CameraSettings", e);
            return null;
        }
    }

    /** Preview sizes of the sensor, null when it can't be read. */
    public static List<MTCamera.PreviewSize> getSupportedSizes(Context context, String sensorId) {
        StreamConfigurationMap map = streamMap(context, sensorId);
        // Only sizes that can feed a SurfaceTexture are asked for, since these lists are preview
        // sizes.
        Size[] sizes = map == null ? null : map.getOutputSizes(SurfaceTexture.class);
        if (sizes == null) {
            return null;
        }
        List<MTCamera.PreviewSize> result = new ArrayList<>();
        for (Size size : sizes) {
            result.add(new MTCamera.PreviewSize(size.getWidth(), size.getHeight()));
        }
        return result;
    }

    /** Output formats of the sensor that the camera code knows, null when they can't be read. */
    public static List<MTCamera.ResultFormat> getSupportedFormats(Context context, String sensorId) {
        StreamConfigurationMap map = streamMap(context, sensorId);
        int[] formats = map == null ? null : map.getOutputFormats();
        if (formats == null) {
            return null;
        }
        List<MTCamera.ResultFormat> result = new ArrayList<>();
        // Formats other than JPEG, YUV_420_888 and RAW_SENSOR are dropped, so a sensor with none
        // of them gives an empty list, not null; the order follows camera2's array.
        for (int format : formats) {
            if (format == ImageFormat.JPEG) {
                result.add(MTCamera.ResultFormat.JPEG);
            } else if (format == ImageFormat.YUV_420_888) {
                result.add(MTCamera.ResultFormat.YUV_420_888);
            } else if (format == ImageFormat.RAW_SENSOR) {
                result.add(MTCamera.ResultFormat.RAW_SENSOR);
            }
        }
        return result;
    }
}
