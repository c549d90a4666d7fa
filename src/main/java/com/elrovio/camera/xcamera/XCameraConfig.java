/*
 * Chooses the camera's picture size, preview size, facing and flash mode for the capture pipeline
 * by overriding the callbacks of MTCamera.f_2. The picture size is chosen first, in c, and its
 * aspect ratio then drives the preview choice in a(info, pictureSize). The chosen sizes are
 * recorded in CameraSizeRecorder, and a scale factor is passed to the CaptureCameraInput. Both the
 * input and the cover delegate must be set before the camera calls these overrides, because the
 * preview, parameter and flash callbacks use them without a null check.
 */
package com.elrovio.camera.xcamera;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.camera.settings.CameraSettings;
import app.camera.settings.PictureQualityPrefs;
import app.context.AppContextHolder;

import com.elrovio.beautyplus.CameraSizeRecorder;
import com.elrovio.camera.size.CameraSizeHelper;
import com.elrovio.util.DeviceCapabilityUtil;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.k.f.g_2;
import com.renvozo.library.renderarch.arch.input.camerainput.CaptureCameraInput;

public class XCameraConfig extends MTCamera.f_2 {

    /**
     * Supplies the camera mode, the parameter updates and the back-camera flash mode; it must be
     * set before a(MTCamera.q) or a(MTCamera.h_2) run.
     */
    private CameraConfigDelegate coverDelegate;

    private CaptureCameraInput cameraInput;


    /**
     * Holds the stretched preview size chosen most recently, not the possibly smaller size passed
     * to CameraSizeRecorder.setPreviewSize.
     */
    private MTCamera.r previewSize;


    /**
     * Matches by substring of Build.MODEL; the last two checks lower-case the model first, so they
     * ignore case.
     */
    private boolean isMidLowDevice() {
        if (TextUtils.isEmpty(Build.MODEL)) {
            return false;
        }
        return Build.MODEL.contains("SM-J530") ||
                Build.MODEL.contains("SM-J510") ||
                Build.MODEL.contains("SM-J701") ||
                Build.MODEL.contains("SM-J330") ||
                Build.MODEL.toLowerCase().contains("redmi 6") ||
                Build.MODEL.toLowerCase().contains("infinix");
    }

    /**
     * Lower-cases Build.MODEL before every check, so the match ignores case.
     */
    private boolean isLowEndDevice() {
        if (TextUtils.isEmpty(Build.MODEL)) {
            return false;
        }
        return Build.MODEL.toLowerCase().contains("j250") ||
                Build.MODEL.toLowerCase().contains("j260") ||
                Build.MODEL.toLowerCase().contains("sm-j200") ||
                Build.MODEL.toLowerCase().contains("sm-g532") ||
                Build.MODEL.toLowerCase().contains("sm-j210") ||
                Build.MODEL.toLowerCase().contains("sm-g530") ||
                Build.MODEL.toLowerCase().contains("tecno");
    }


    private boolean isSmG610Model() {
        if (TextUtils.isEmpty(Build.MODEL)) {
            return false;
        }
        return Build.MODEL.contains("SM-G610");
    }


    @Override
    protected String a(boolean isFrontCamera, boolean hasTimeLine) {
        // Returns the front facing only when the front camera is requested and the saved facing
        // mode is 1; every other case falls back to the back camera.
        if (CameraSettings.getFacingMode(AppContextHolder.getContext(), isFrontCamera) == 1 && isFrontCamera) {
            return "FRONT_FACING";
        } else {
            return "BACK_FACING";
        }
    }

    public void setCoverDelegate(CameraConfigDelegate coverDelegate) {
        this.coverDelegate = coverDelegate;
    }

    @Override
    public MTCamera.p c(@NonNull MTCamera.h_2 info) {
        boolean isFront = info.e() == MTCamera.d_2.a;
        // Starts the front camera at 16:9 and the back camera at 4:3.
        float ratio = isFront ? 1.7777778f : 1.3333334f;
        if (isFront) {
            //前置优先16:9，拉伸后比例偏差过大时回退到4:3
            MTCamera.s optimalStretchPictureSize = CameraSizeHelper.findPreviewSize(info.d(), ratio, selectTargetWidth(true));
            if (optimalStretchPictureSize != null) {
                float optimalStretchRatio = optimalStretchPictureSize.a * 1.0f / optimalStretchPictureSize.b;
                // For example, a best front preview of 1280x720 gives 1.7778 and keeps 16:9, while
                // 1280x960 gives 1.3333, which is more than 0.05 away, so the picture falls back
                // to 4:3.
                if (Math.abs(ratio - optimalStretchRatio) > 0.05f) {
                    ratio = 1.3333334f;
                }
            }
        }
        MTCamera.p optimalPicSize = CameraSizeHelper.findPictureSize(info.r(), ratio);
        // Falls back to 640x480 when no supported picture size matches the ratio.
        return optimalPicSize == null ? new MTCamera.p(640, 480) : optimalPicSize;
    }

    @Override
    protected Boolean d() {
        return !DeviceCapabilityUtil.isLowPerformanceDevice() && !DeviceCapabilityUtil.isLowMemoryDevice();
    }

    /**
     * Checks the conditions in order and returns the first match, so a device for which g_2.i()
     * exceeds 3700 gets its width even if its model is also in one of the lists below.
     */
    private int selectTargetWidth(boolean isFront) {
        if (g_2.i() > 3700L) {
            return Math.max(PictureQualityPrefs.getSizeForQualityLevel(2), g_2.l());
        } else if (isLowEndDevice()) {
            return 720;
        } else if (isMidLowDevice()) {
            return 1280;
        } else if (isSmG610Model()) {
            return 960;
        } else {
            return PictureQualityPrefs.getSizeForQualityLevel(2);
        }
    }

    @Override
    protected MTCamera.r a(@NonNull MTCamera.h_2 info, @Nullable MTCamera.p pictureSize) {
        // A missing picture size is treated as 640x480, giving a 4:3 preview.
        if (pictureSize == null) {
            pictureSize = new MTCamera.p(640, 480);
        }
        boolean isFront = info.e() == MTCamera.d_2.a;
        float pictureRatio = pictureSize.a * 1.0f / pictureSize.b;
        MTCamera.r optimalStretchPreview = CameraSizeHelper.findPreviewSize(info.d(), pictureRatio, selectTargetWidth(isFront));
        if (optimalStretchPreview == null) {
            // Falls back to the helper's size for this ratio when no supported preview size is
            // found.
            optimalStretchPreview = CameraSizeHelper.getPreviewSizeForRatio(pictureRatio);
        }
        CameraSizeRecorder.getInstance().setStretchPreviewSize(optimalStretchPreview);
        // When the longer side of the stretched preview exceeds 640, a second size for the same
        // ratio is used as the recorded preview.
        MTCamera.r optimalPreview = Math.max(optimalStretchPreview.a, optimalStretchPreview.b) > 640 ? CameraSizeHelper.getPreviewSizeForRatio(pictureSize.a * 1.0f / pictureSize.b) : optimalStretchPreview;
        CameraSizeRecorder.getInstance().setPreviewSize(optimalPreview);
        // For example, 480 over 720 gives a factor of 0.667; the result is capped at 1 when the
        // recorded preview is the taller one.
        float factor = Math.min(optimalPreview.b / (float) optimalStretchPreview.b, 1.0f);
        // cameraInput must already be set, or this line throws.
        cameraInput.b(factor);
        previewSize = optimalStretchPreview;
        // Empty in this class; a subclass can override it to get both sizes once they are chosen
        // and recorded.
        applyPreviewSizes(optimalPreview, optimalStretchPreview);
        return previewSize;
    }

    @Override
    protected MTCamera.q a(@NonNull MTCamera.q config) {
        // The delegate edits the parameters in place for its current camera mode, and the same
        // object is returned.
        coverDelegate.updateCameraParameters(config, coverDelegate.getCameraMode());
        return config;
    }


    @Override
    public String a(MTCamera.h_2 info) {
        // Only the back camera uses the delegate's flash mode; every other facing gets "off".
        if ("BACK_FACING".equals(info.a())) {
            return coverDelegate.getFlashMode();
        }
        return "off";
    }

    public void applyPreviewSizes(MTCamera.r preview1_1,MTCamera.r preview) {

    }

    public CaptureCameraInput getCameraInput() {
        return cameraInput;
    }

    public void setCameraInput(CaptureCameraInput cameraInput) {
        this.cameraInput = cameraInput;
    }

    public CameraConfigDelegate getCoverDelegate() {
        return coverDelegate;
    }


    public MTCamera.r getPreviewSize() {
        return previewSize;
    }
}
