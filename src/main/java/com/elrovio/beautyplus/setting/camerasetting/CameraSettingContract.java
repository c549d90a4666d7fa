/*
 * Pairs the presenter actions that persist each camera-setting toggle and refresh the image
 * quality with the view callback that receives the stored quality level as an int.
 */
package com.elrovio.beautyplus.setting.camerasetting;

import app.camera.BasePresenter;
import app.camera.BaseView;

public class CameraSettingContract {

    interface CameraSettingActions extends BasePresenter {

        void setFrontCameraMirror(boolean on);

        void setArEnabled(boolean on);

        void setSaveOriginal(boolean on);

        void setWaterMarkEnabled(boolean on);

        void setShutterSoundEnabled(boolean on);

        void setFastCapture(boolean on);

        void refreshImageQuality();
    }

    interface ImageQualityView extends BaseView {
        void onImageQualityChanged(int quality);
    }
}
