/*
 * Shows the camera settings screen: each switch is seeded from its stored setting when the screen
 * is created and, through one shared change listener, writes each new value back, mostly by way of
 * CameraSettingPresenter. The image-quality row opens ImageQualitySettingActivity. The quality
 * label is filled through the presenter's onImageQualityChanged callback both at creation and on
 * every resume, so a level chosen on that screen shows on return. When the screen was started with
 * the from-camera extra, finishing hands back a result telling the caller whether the shutter
 * sound was switched off here.
 */
package com.elrovio.beautyplus.setting.camerasetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.camera.settings.CameraSettings;
import app.camera.settings.EffectInstallChecker;
import app.camera.settings.SettingPrefs;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.util.DeviceLevelManager;
import com.elrovio.camera.ardata.ArDataHelper;
import com.elrovio.materialmanager.MaterialManager;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.LanguageUtil;
import com.elrovio.widget.SwitchButton;
import com.renvozo.library.camera.util.FrontCameraSettings;

public class CameraSettingActivity extends BaseActivity implements View.OnClickListener, CameraSettingContract.ImageQualityView {
    /**
     * Result extra key; its boolean value comes from the presenter's shouldTurnOnMute when the
     * screen finishes.
     */
    public static final String EXTRA_TURN_ON_MUTE = "TURN_ON_MUTE";
    //是否改变过水印开关
    private boolean waterMarkChanged;

    private boolean arChanged;
    private boolean arGuideShown = false;
    private boolean fromCamera = false;

    private boolean cameraStartupEnabled = false;
    private TextView imageQualityText;
    private CameraSettingPresenter presenter;

    @Override
    public void finish() {
        // A result is set only when the screen was opened with the from-camera extra; otherwise
        // the caller gets the default result with no data.
        if (fromCamera) {
            Intent data = new Intent();
            data.putExtra(EXTRA_TURN_ON_MUTE, presenter.shouldTurnOnMute());
            // This has to run before super.finish, because a result set after finishing is not
            // delivered to the caller.
            setResult(RESULT_OK, data);
        }

        super.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_camera_setting_go_back:
                onBackPressed();
                break;
            case R.id.rl_camera_setting_image_quality:
                Intent intent = new Intent(this, ImageQualitySettingActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * One listener serves every switch on the screen and dispatches on the button's view id. It is
     * created as a field initialiser, so it already exists when onCreate attaches it to each
     * switch.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton compoundButton, boolean isChecked) {
            int buttonId = compoundButton.getId();
            switch (buttonId) {
                case R.id.switch_fast_capture:
                    presenter.setFastCapture(isChecked);
                    break;
                case R.id.switch_front_camera_mirror:
                    presenter.setFrontCameraMirror(isChecked);
                    break;
                case R.id.switch_saveori:
                    presenter.setSaveOriginal(isChecked);
                    break;
                case R.id.switch_ar:
                    // Only the first time AR is switched on in this activity instance does the
                    // block below load the AR data and materials. Switching it off does not clear
                    // the guard, so turning it on again will not reload them.
                    arChanged = true;
                    presenter.setArEnabled(isChecked);

                    if (isChecked && !arGuideShown) {
                        ArDataHelper arDataHelper = new ArDataHelper(CameraSettingActivity.this);
                        arDataHelper.loadData();
                        MaterialManager.getInstance(getApplication()).loadMaterials(CameraSettingActivity.this);
                        arGuideShown = true;
                    }
                    // When the device level is enabled, turning the AR switch on or off also shows
                    // the AR-delete row and reseeds it from the stored value.
                    if (DeviceLevelManager.isDeviceLevelEnabled()) {
                        findViewById(R.id.v_ar_delete_line).setVisibility(View.VISIBLE);
                        findViewById(R.id.rl_ar_delete_switch_container).setVisibility(View.VISIBLE);
                        SwitchButton sbArDelete = (SwitchButton) findViewById(R.id.switch_ar_delete);
                        sbArDelete.setChecked(EffectInstallChecker.isArDeleteEnabled(CameraSettingActivity.this));
                        // Inside the anonymous class, this is the listener itself, so the delete
                        // switch is routed back into the switch_ar_delete case below.
                        sbArDelete.setOnCheckedChangeListener(this);

                        redPointArDelete = findViewById(R.id.red_point_ar_delete);
                        redPointArDelete.setVisibility(EffectInstallChecker.isArDeleteRedPointShown(CameraSettingActivity.this) ? View.VISIBLE : View.GONE);
                    }
                    break;
                case R.id.switch_ar_delete:
                    // The delete switch only gets this listener in blocks that also assign
                    // redPointArDelete, and the switch is seeded before the listener is attached,
                    // so the field is already set when this case runs. Tapping the switch hides
                    // the red point and stores that it was seen, whether the switch goes on or
                    // off.
                    if (redPointArDelete.getVisibility() == View.VISIBLE) {
                        redPointArDelete.setVisibility(View.GONE);
                        EffectInstallChecker.setArDeleteRedPointShown(CameraSettingActivity.this, false);
                    }
                    EffectInstallChecker.setArDeleteEnabled(CameraSettingActivity.this, isChecked);
                    break;

                case R.id.switch_water_mark:
                    waterMarkChanged = true;
                    presenter.setWaterMarkEnabled(isChecked);
                    break;

                case R.id.switch_takepicture_sound:
                    presenter.setShutterSoundEnabled(isChecked);
                    break;
                // The camera-startup value is written straight to SettingPrefs rather than through
                // the presenter.
                case R.id.switch_camera_startup: {
                    SettingPrefs.setCameraStartupEnabled(CameraSettingActivity.this, isChecked);
                    break;
                }
            }
        }
    };
    private View redPointArDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // The extra defaults to false when it is missing, so finish then sets no result.
            fromCamera = getIntent().getBooleanExtra(CameraSettingPresenter.EXTRA_FROM_CAMERA, false);
        }
        setContentView(R.layout.activity_camera_setting);
        // The presenter records the current shutter-sound setting as it is built, and that
        // baseline is what shouldTurnOnMute compares against.
        presenter = new CameraSettingPresenter(this, this);

        View ibtnGoBack = findViewById(R.id.ibtn_camera_setting_go_back);
        ibtnGoBack.setOnClickListener(this);

        SwitchButton fastCapturSB = (SwitchButton) findViewById(R.id.switch_fast_capture);
        fastCapturSB.setChecked(CameraSettings.isFastCapture(this));
        fastCapturSB.setOnCheckedChangeListener(checkedChangeListener);

        SwitchButton setting_front_camera_mirror = (SwitchButton) findViewById(R.id.switch_front_camera_mirror);
        // Like the other switches, each one is checked before its listener is attached, so seeding
        // it does not write the setting back.
        setting_front_camera_mirror.setChecked(FrontCameraSettings.f(this));
        setting_front_camera_mirror.setOnCheckedChangeListener(checkedChangeListener);


        SwitchButton takepicture_sound = (SwitchButton) findViewById(R.id.switch_takepicture_sound);
        takepicture_sound.setChecked(CameraSettings.isSoundTakePictureEnabled(this));
        takepicture_sound.setOnCheckedChangeListener(checkedChangeListener);
        // The shutter-sound tip is shown for matching languages or locales, but the check further
        // down can hide it again, and because that check runs later it wins.
        if (LanguageUtil.isShutterTipLanguage(this) || LanguageUtil.isShutterTipLocale(this)) {
            findViewById(R.id.tvv_shutter_sound_tips).setVisibility(View.VISIBLE);
        }

        SwitchButton isSaveOriBtn = (SwitchButton) findViewById(R.id.switch_saveori);
        isSaveOriBtn.setChecked(CameraSettings.isSaveOriginalImage(this));
        isSaveOriBtn.setOnCheckedChangeListener(checkedChangeListener);

        SwitchButton watermarkBtn = (SwitchButton) findViewById(R.id.switch_water_mark);
        watermarkBtn.setChecked(CameraSettings.isWaterMarkOn(this));
        watermarkBtn.setOnCheckedChangeListener(checkedChangeListener);
        // The AR row is revealed and wired up only in this case.
        if (DeviceLevelManager.isDeviceLevelDisabled()) {
            findViewById(R.id.v_ar_line).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_ar_switch_container).setVisibility(View.VISIBLE);
            SwitchButton arSB = (SwitchButton) findViewById(R.id.switch_ar);
            arSB.setChecked(CameraSettings.isArSwitch(this));
            arSB.setOnCheckedChangeListener(checkedChangeListener);
        }
        // This test must run after the block above: the delete row also appears whenever the AR
        // row was made visible there, not only when the device level is enabled.
        if (DeviceLevelManager.isDeviceLevelEnabled() || findViewById(R.id.rl_ar_switch_container).getVisibility() == View.VISIBLE) {
            findViewById(R.id.v_ar_delete_line).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_ar_delete_switch_container).setVisibility(View.VISIBLE);
            SwitchButton arSB = (SwitchButton) findViewById(R.id.switch_ar_delete);
            arSB.setChecked(EffectInstallChecker.isArDeleteEnabled(this));
            arSB.setOnCheckedChangeListener(checkedChangeListener);

            redPointArDelete = findViewById(R.id.red_point_ar_delete);
            redPointArDelete.setVisibility(EffectInstallChecker.isArDeleteRedPointShown(this) ? View.VISIBLE : View.GONE);
        }
        // The startup row stays as the layout leaves it unless the option is available; only then
        // is it shown, seeded and wired.
        if (SettingPrefs.isCameraStartupAvailable(this)) {
            findViewById(R.id.v_camera_startup_line).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_camera_startup).setVisibility(View.VISIBLE);
            SwitchButton cameraStartupSB = (SwitchButton) findViewById(R.id.switch_camera_startup);
            cameraStartupSB.setChecked(SettingPrefs.isCameraStartupEnabled(this));
            cameraStartupSB.setOnCheckedChangeListener(checkedChangeListener);
            if (SettingPrefs.isCameraStartupEnabled(this)) {
                cameraStartupEnabled = true;
            }
        }


        //imageQuality跳转
        RelativeLayout image_quality_rl = (RelativeLayout) findViewById(R.id.rl_camera_setting_image_quality);
        image_quality_rl.setOnClickListener(this);
        if (SettingPrefs.shouldHideShutterSoundTips(this)) {
            findViewById(R.id.tvv_shutter_sound_tips).setVisibility(View.GONE);
        }

        // The label view must be assigned before refreshImageQuality, because the presenter calls
        // back into onImageQualityChanged, which writes to it at once.
        imageQualityText = (TextView) findViewById(R.id.tv_image_quality);
        presenter.refreshImageQuality();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name matches the one in onResume, so each visit is bracketed by a start and an
        // end event.
        MtAnalyticsAgent.onPageEnd("selfiesettingpage");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MtAnalyticsAgent.onPageStart("selfiesettingpage");
        // The quality is refreshed again here so that a level picked on the image-quality screen
        // shows when the user comes back. On first start this runs just after the call in
        // onCreate.
        presenter.refreshImageQuality();
    }

    @Override
    public void onImageQualityChanged(int quality) {
        // Levels map to labels as 0 lower, 2 higher and 3 ultra. Any other value, including 1 or
        // an unknown level such as 5, falls through to normal.
        if (quality == 0) {
            imageQualityText.setText(getString(R.string.setting_image_quality_lower));
        } else if (quality == 3) {
            imageQualityText.setText(getString(R.string.setting_image_quality_ultra));
        } else if (quality == 2) {
            imageQualityText.setText(getString(R.string.setting_image_quality_higher));
        } else {
            imageQualityText.setText(getString(R.string.setting_image_quality_normal));
        }
    }

}
