/*
 * Writes each camera-setting toggle straight to the settings stores as it changes and reads the
 * stored picture quality back to the view. It remembers the shutter-sound setting at construction,
 * so that when the screen closes shouldTurnOnMute can compare it with the current value.
 */
package com.elrovio.beautyplus.setting.camerasetting;

import android.content.Context;

import app.camera.settings.CameraSettings;
import app.camera.settings.PictureQualityPrefs;

import com.renvozo.library.camera.util.FrontCameraSettings;

public class CameraSettingPresenter implements CameraSettingContract.CameraSettingActions {
    public static final String EXTRA_FROM_CAMERA = "FROM_CAMERA";
    private Context context;
    private CameraSettingContract.ImageQualityView view;
    private boolean initialShutterSound;

    public CameraSettingPresenter(Context context, CameraSettingContract.ImageQualityView view) {
      this.context = context;
      this.view = view;
      // Captured once, so later toggles on the screen do not move this baseline.
      initialShutterSound = CameraSettings.isSoundTakePictureEnabled(context);
    }

    @Override
    public void setFrontCameraMirror(boolean on) {
      FrontCameraSettings.a(context, on);
    }

    @Override
    public void setArEnabled(boolean on) {
      CameraSettings.setArSwitch(context, on);
    }

    @Override
    public void setSaveOriginal(boolean on) {
      CameraSettings.setSaveOriginalImage(context, on);
    }

    @Override
    public void setWaterMarkEnabled(boolean on) {
      CameraSettings.setWaterMarkOn(context, on);
    }

    @Override
    public void setShutterSoundEnabled(boolean on) {
      CameraSettings.setSoundTakePictureSetting(context, on);
    }

    @Override
    public void setFastCapture(boolean on) {
      // The adjusted flag is set to true whatever the new value is, before the value itself is
      // stored.
      CameraSettings.setHasAdjustFastCapture(context, true);
      CameraSettings.setFastCapture(context, on);
    }

    @Override
    public void refreshImageQuality() {
      int quality = PictureQualityPrefs.getPictureQuality(context);
      // With no view attached, the quality is read but not delivered.
      if (view != null) {
        view.onImageQualityChanged(quality);
      }
    }

    /**
     * Whether the shutter sound was on when this screen opened and is off now.
     */
    public boolean shouldTurnOnMute() {
      boolean curShutterSound = CameraSettings.isSoundTakePictureEnabled(context);
      // For example, on at start and off now gives true. Off at start and still off gives false,
      // and so does off at start then turned on.
      return !curShutterSound && initialShutterSound;
    }
  }
