/*
 * Static helpers for the camera layer: capability probes, persisted camera settings, app-settings
 * intents, and a bitmap pipeline for captured photos. Capability checks either read the camera2
 * hardware level of the first listed camera or count cameras through MethodAspect's around advice
 * on Camera.getNumberOfCameras, using join-point parts built once at class load. Settings
 * accessors forward to CameraSettings after a null-context guard. Captured data flows from
 * decodeFrame or decodeThumbnail into processBitmap, which runs rotateBitmap, optionally
 * mirrorBitmap, then cropBitmap. With needRecycle, each step recycles its input once it has
 * produced a distinct bitmap, and a step that yields null makes every later step yield null too.
 */
package com.renvozo.library.camera.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.elrovio.beautyplus.hook.MethodAspect;
import com.renvozo.library.camera.MTCamera;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class CameraUtils {

    // Static parts of the woven Camera.getNumberOfCameras() calls
    private static JoinPoint.StaticPart previewSizesCallPart = null;
    private static JoinPoint.StaticPart cameraCountCallPart = null;

    static {
        // Runs once at class load, so both static parts exist before getCameraCount or
        // getPreviewSizesByFacing builds a join point from them.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", CameraUtils.class);
        previewSizesCallPart = factory.makeSJP("method-call", factory.makeMethodSig("109", "getNumberOfCameras", "android.hardware.Camera", "", "", "", "int"), 0);
        cameraCountCallPart = factory.makeSJP("method-call", factory.makeMethodSig("109", "getNumberOfCameras", "android.hardware.Camera", "", "", "", "int"), 0);
    }

    /**
     * Package-private and static; ignores joinPoint and returns the live count from the legacy
     * Camera API.
     */
    static final int getNumberOfCamerasAdvice(JoinPoint joinPoint) {
        return Camera.getNumberOfCameras();
    }

    /**
     * 获取第一个camera的SUPPORTED_HARDWARE_LEVEL，失败时返回-1
     */
    public static int getCameraSupportLevel(Context context) {
        // Every failure path, including a null CameraManager or an empty id list, ends in -1.
        try {
            // Below Lollipop there is no camera2 API, so control falls through to -1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                String[] cameraIds = manager.getCameraIdList();
                if (cameraIds == null || cameraIds.length <= 0) {
                    return -1;
                }
                // Only the first id that CameraManager lists is probed; the list order, not the
                // variable name, decides which lens that is.
                String backCameraId = cameraIds[0];
                CameraCharacteristics info = manager.getCameraCharacteristics(backCameraId);
                // If the key is absent, the null Integer fails to unbox with a
                // NullPointerException, and the catch below turns that into -1.
                return info.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (AssertionError e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Decided purely by camera count: true when at least one camera is reported, false for a null
     * context or a failed count.
     */
    public static boolean isFullLevelOrAbove(Context context) {
        return getCameraCount(context) >= 1;
    }

    /**
     * True when two or more cameras are counted, which is the same test as isLevelTwoOrAbove.
     */
    public static boolean isLegacyCompatible(Context context) {
        return getCameraCount(context) >= 2;
    }

    public static boolean isFrontCameraMirror(Context context) {
        if (context == null) {
            return false;
        }
        return CameraSettings.isFrontCameraMirror(context);
    }

    public static boolean isLevelTwoOrAbove(Context context) {
        return getCameraCount(context) >= 2;
    }

    /**
     * The level is checked only on Android 8.0 and later; on older releases, or when
     * getCameraSupportLevel returns -1, the answer is false.
     */
    public static boolean isCamera2Capable(Context context) {
        boolean isLevelThreeOrAbove = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int supportLevel = getCameraSupportLevel(context);
            // 8.0+ 且硬件水平为FULL或LEVEL_3
            isLevelThreeOrAbove = (supportLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL
                    || supportLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3);
            // Example: a LIMITED device whose manufacturer reads "huawei" passes, because the
            // comparison ignores case.
            if (supportLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED && "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
                // 华为机型在LIMITED水平也打开camera2
                isLevelThreeOrAbove = true;
            }
            CameraLog.debug("CameraInfo", "camera supportLevel = " + supportLevel);
        }
        return isLevelThreeOrAbove;
    }


    /**
     * Picks the power-of-two decode divisor that makes both dimensions fit within reqSize.
     * Example: 4000x3000 with reqSize 1000 tries 1 (4000), then 2 (2000), then 4 (1000x750), so 4
     * is returned. Bounds of -1 from a failed bounds decode never enter the loop and yield 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqSize) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        while (width / inSampleSize > reqSize || height / inSampleSize > reqSize) {
            inSampleSize *= 2;
        }

        return inSampleSize;
    }

    /**
     * Builds, without starting it, the same application-details intent that openAppSettings
     * launches; the data URI is "package:" followed by this app's package name.
     */
    public static Intent createAppSettingsIntent(Context context) {
        Intent appSettingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        appSettingsIntent.setData(Uri.parse("package:" + context.getPackageName()));
        return appSettingsIntent;
    }

    /**
     * Get preview supported sizes of a camera sensor.
     *
     * @param context  application context
     * @param sensorId camera sensor
     */
    @Nullable
    public static List<MTCamera.PreviewSize> getSupportedSizes(Context context, String sensorId) {
        // A null context gives null rather than an empty list.
        List<MTCamera.PreviewSize> supportedSizes = null;
        if (context != null) {
            supportedSizes = CameraSettings.getSupportedSizes(context, sensorId);
        }
        return supportedSizes;
    }

    @Nullable
    public static Bitmap cropBitmap(Bitmap bitmap, RectF viewFinderRect, final boolean needRecycle) {
        Bitmap result = null;
        // A null bitmap, a recycled bitmap or a missing rect gives null. viewFinderRect holds
        // fractions of the bitmap's size, not pixels.
        if (bitmap != null && !bitmap.isRecycled() && viewFinderRect != null) {
            // A rect of exactly 1x1 in fractions covers the whole image, so the input is returned
            // as is and is never recycled, whatever needRecycle says.
            if (viewFinderRect.width() == 1 && viewFinderRect.height() == 1) {
                result = bitmap;
            } else {
                long start_time = System.currentTimeMillis();
                int photoWidth = bitmap.getWidth();
                int photoHeight = bitmap.getHeight();
                // Offsets truncate while sizes round to nearest. Example: a 1000x800 bitmap with
                // rect (0.1, 0.2, 0.6, 0.7) gives x 100, y 160, cropWidth 500 and cropHeight 400.
                int x = (int) (viewFinderRect.left * photoWidth);
                int y = (int) (viewFinderRect.top * photoHeight);
                int cropWidth = (int) (photoWidth * viewFinderRect.width() + 0.5f);
                int cropHeight = (int) (photoHeight * viewFinderRect.height() + 0.5f);

                // Clamping keeps the region inside the source; otherwise a rounded-up size, or a
                // rect reaching past the right or bottom edge, would make createBitmap throw.
                if (x + cropWidth > photoWidth) {
                    cropWidth = photoWidth - x;
                }
                if (y + cropHeight > photoHeight) {
                    cropHeight = photoHeight - y;
                }

                result = Bitmap.createBitmap(bitmap, x, y, cropWidth, cropHeight);
                // createBitmap can hand back the source itself, so the input is recycled only when
                // a distinct bitmap was produced.
                if (needRecycle && result != bitmap) {
                    bitmap.recycle();
                }

                if (CameraLog.isEnabled()) {
                    CameraLog.debug("MTCameraUtils", "Crop bitmap: " + (System.currentTimeMillis() - start_time) + "ms");
                }
            }
        }
        return result;
    }

    /**
     * Get result supported formats of a camera sensor.
     *
     * @param context  application context
     * @param sensorId camera sensor
     */
    @Nullable
    public static List<MTCamera.ResultFormat> getSupportedFormats(Context context, String sensorId) {
        List<MTCamera.ResultFormat> supportedFormats = null;
        if (context != null) {
            supportedFormats = CameraSettings.getSupportedFormats(context, sensorId);
        }
        return supportedFormats;
    }

    /**
     * A null context yields 0 without touching CameraSettings.
     */
    public static int getIntSetting(Context context, String setting) {
        if (context == null) {
            return 0;
        }
        return CameraSettings.getIntSetting(context, setting);
    }

    /**
     * 获取摄像头数量
     *
     * @param context 上下文
     * @return 数量，context为空或出错时为0
     */
    public static int getCameraCount(Context context) {
        // Returns 0 for a null context, and also when the advised call throws.
        if (context == null) {
            return 0;
        }
        try {
            Object ret;
            // The join point is built from the shared static part, with a null this and a null
            // target.
            JoinPoint systemThisCall = Factory.makeJP(cameraCountCallPart, null, null);
            // The count comes from MethodAspect's around advice on the wrapped call; its boxed
            // result is unboxed here, and any exception leaves the count at 0.
            ret = MethodAspect.getInstance().aroundCallGetCameraNumbers(new CameraCountClosure(new Object[]{systemThisCall}).linkClosureAndJoinPoint(0));
            return Conversions.intValue(ret);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Same body as getNumberOfCamerasAdvice: ignores joinPoint and returns the legacy Camera API
     * count.
     */
    static final int getCameraCountFromHardware(JoinPoint joinPoint) {
        return Camera.getNumberOfCameras();
    }

    @Deprecated
    @Nullable
    public static List<MTCamera.PreviewSize> getPreviewSizesByFacing(Context context, String fuck, Class fuckMatter) {
        // Without the CAMERA permission, no camera is opened and null is returned.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            return null;
        }
        try {
            Object ret;
            JoinPoint systemThisCall = Factory.makeJP(previewSizesCallPart, null, null);
            // The camera count comes through the same around advice as in getCameraCount, but with
            // its own static part.
            ret = MethodAspect.getInstance().aroundCallGetCameraNumbers(new CameraCountProxy(new Object[]{systemThisCall}).linkClosureAndJoinPoint(0));
            int cameraCount = Conversions.intValue(ret);
            // Only the exact string "BACK_FACING" selects the back camera; any other value,
            // including null, selects the front.
            int cameraId = "BACK_FACING".equals(fuck) ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            // Cameras are walked by index; the first camera of the wanted facing that opens and
            // has parameters supplies the result.
            for (int i = 0; i < cameraCount; i++) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == cameraId) {
                    Camera camera = null;
                    try {
                        // Camera.open can throw when the device is busy; the finally still runs,
                        // and the outer catch turns the failure into null.
                        camera = Camera.open(i);
                        if (camera != null) {
                            Camera.Parameters param = camera.getParameters();
                            if (param == null) {
                                // continue still passes through the finally, so this camera is
                                // released before the next index is tried.
                                continue;
                            }
                            List<Camera.Size> sizes = param.getSupportedPreviewSizes();
                            List<MTCamera.PreviewSize> items = new ArrayList<>();
                            for (Camera.Size size : sizes) {
                                items.add(new MTCamera.PreviewSize(size.width, size.height));
                            }
                            return items;
                        }
                    } finally {
                        // Release runs on return, continue and exception alike, so no opened
                        // camera outlives this call.
                        if (camera != null) {
                            camera.release();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no camera matches the facing, every match lacks parameters, or an error
        // occurred.
        return null;
    }

    /**
     * open application settings
     *
     * @param activity Activity
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    public static Bitmap mirrorBitmap(Bitmap bitmap, final boolean needRecycle) {
        Bitmap result = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            long start_time = System.currentTimeMillis();
            try {
                Matrix matrix = new Matrix();
                // An x scale of -1 flips the image left to right; the copy is made with filtering
                // on.
                matrix.preScale(-1, 1);
                result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (needRecycle && result != bitmap) {
                    bitmap.recycle();
                }
            } catch (OutOfMemoryError e) {
                if (CameraLog.isEnabled()) {
                    CameraLog.error("CameraUtils", "mirror oom");
                }
            } finally {
                if (CameraLog.isEnabled()) {
                    CameraLog.debug("MTCameraUtils", "Mirror bitmap: " + (System.currentTimeMillis() - start_time) + "ms");
                }
            }
        }
        return result;
    }

    @Nullable
    public static Bitmap processBitmap(Bitmap bitmap, int orientation, boolean isFaceCamera,
                                       RectF position, boolean needRecycle) {
        // Order matters: mirroring acts on the already rotated image, and position is applied to
        // the rotated, mirrored image, so its fractions must describe the final orientation.
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                Bitmap result;
                //旋转矩阵
                result = rotateBitmap(bitmap, orientation, needRecycle);
                result = isFaceCamera ? mirrorBitmap(result, needRecycle) : result;   //人脸镜像
                //放置位置
                result = cropBitmap(result, position, needRecycle);
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Nullable
    public static Bitmap decodeFrame(MTCamera.PictureData frame) {
        byte[] data = frame.data;
        // needRecycle is true because the decoded bitmap belongs to this call; frame must not be
        // null, and a failed decode yields null all the way through.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        return processBitmap(bitmap, frame.orientation, frame.needMirror, frame.cropRect, true);
    }

    @Nullable
    public static Bitmap decodeThumbnail(byte data[], int samplingSize, int orientation, boolean isFaceCamera, RectF position) {
        long start_time = System.currentTimeMillis();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions into options and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // Example: a 4000x3000 JPEG with samplingSize 1000 decodes at inSampleSize 4, about
            // 1000x750, before rotation, mirroring and crop.
            options.inSampleSize = calculateInSampleSize(options, samplingSize);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            long end_time = System.currentTimeMillis();
            if (CameraLog.isEnabled()) {
                CameraLog.debug("MTCameraUtils", "Decode bitmap: " + (end_time - start_time) + "ms");
            }
            bitmap = processBitmap(bitmap, orientation, isFaceCamera, position, true);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (CameraLog.isEnabled()) {
                CameraLog.debug("MTCameraUtils", "Process thumbnail bitmap: " + (System.currentTimeMillis() - start_time) + "ms");
            }
        }
    }

    @Nullable
    public static Bitmap rotateBitmap(Bitmap bitmap, float degree, final boolean needRecycle) {
        Bitmap result = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            // Zero degrees returns the input itself, not a copy, and never recycles it.
            if (degree == 0) {
                return bitmap;
            }
            long start_time = System.currentTimeMillis();
            try {
                Matrix matrix = new Matrix();
                // The output takes the size of the rotated bounds, so a rotation of 90 or 270
                // swaps width and height.
                matrix.postRotate(degree);
                result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (needRecycle && result != bitmap) {
                    bitmap.recycle();
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                if (CameraLog.isEnabled()) {
                    CameraLog.error("MTCameraUtils", "Failed to rotate bitmap: " + e.getMessage());
                }
            } finally {
                if (CameraLog.isEnabled()) {
                    CameraLog.debug("MTCameraUtils", "Rotate bitmap: " + (System.currentTimeMillis() - start_time) + "ms");
                }
            }
        }
        return result;
    }

    @Nullable
    public static Bitmap scaleBitmap(Bitmap bitmap, int targetWidth, int targetHeight, boolean needRecycle) {
        Bitmap result = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            // Both targets at zero means no scaling, so the input comes back as is.
            if (targetWidth == 0 && targetHeight == 0) {
                return bitmap;
            }
            //宽度高度没有按照原比例放大或缩小的情况
            int sourceWidth = bitmap.getWidth();
            int sourceHeight = bitmap.getHeight();
            // Ratios are compared as exact floats; any mismatch, including a single zero target,
            // returns the input unscaled and unrecycled. Example: 1920x1080 to 1280x720 are both
            // 16/9 and pass, with a scale of 1280/1920, about 0.667.
            if (sourceWidth * (1.0f) / sourceHeight != targetWidth * (1.0f) / targetHeight) {
                return bitmap;
            }
            // Width alone sets the uniform scale, which holds because the ratios matched.
            float scale = targetWidth * (1.0f) / sourceWidth;
            long start_time = System.currentTimeMillis();
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            try {
                result = Bitmap.createBitmap(bitmap, 0, 0, sourceWidth, sourceHeight, matrix, true);
                if (needRecycle && result != bitmap) {
                    bitmap.recycle();
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                if (CameraLog.isEnabled()) {
                    CameraLog.error("MTCameraUtils", "Failed to scale bitmap: " + e.getMessage());
                }
            } finally {
                if (CameraLog.isEnabled()) {
                    CameraLog.debug("MTCameraUtils", "scale bitmap: " + (System.currentTimeMillis() - start_time) + "ms");
                }
            }
        }
        return result;
    }

    public static void setIntSetting(Context context, String setting, int value) {
        if (context == null) {
            return;
        }
        CameraSettings.setIntSetting(context, setting, value);
    }

    public static void setFrontCameraMirror(Context context, boolean enabled) {
        if (context == null) {
            return;
        }
        CameraSettings.setFrontCameraMirror(context, enabled);
    }

}
