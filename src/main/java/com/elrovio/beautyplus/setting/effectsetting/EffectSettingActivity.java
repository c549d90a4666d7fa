/*
 * Settings screen with one switch per camera beauty effect. Each switch starts at the value
 * CameraSettings reports. When a switch changes, SwitchListener routes it by view id to the
 * matching EffectSettingPreferences setter, which writes the value back. The smart beauty row and
 * its divider are hidden on devices that DeviceUtil reports as unsupported.
 */
package com.elrovio.beautyplus.setting.effectsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.camera.settings.CameraSettings;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.util.DeviceUtil;
import com.elrovio.widget.SwitchButton;

public class EffectSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Writes each toggled value; it is created in onCreate before any switch listener exists.
     */
    private EffectSettingPreferences presenter;

    private void initViews() {

        // On unsupported devices no listener is attached to the smart beauty switch, so
        // SwitchListener's smart beauty case can fire only on supporting devices.
        if (!DeviceUtil.isSupportSmartBeauty(this)) {
            findViewById(R.id.rl_setting_effect_smart_beauty).setVisibility(View.GONE);
            findViewById(R.id.divide_line_setting_effect_smart_beauty).setVisibility(View.GONE);
        } else {
            SwitchButton smartBeauty = (SwitchButton) findViewById(R.id.switch_setting_effect_smart_beauty);
            // The stored value is applied before the listener is attached, so setting the initial
            // state does not trigger a write back.
            smartBeauty.setChecked(CameraSettings.isSmartBeautyEnabled(this));
            smartBeauty.setOnCheckedChangeListener(new SwitchListener());
        }


        SwitchButton specialEffect = (SwitchButton) findViewById(R.id.switch_setting_effect_special_effects);
        specialEffect.setChecked(CameraSettings.isSpecialEffectsEnabled(this));
        // Each switch gets its own SwitchListener instance; they share no state and route only by
        // view id.
        specialEffect.setOnCheckedChangeListener(new SwitchListener());

        SwitchButton skinWhitening = (SwitchButton) findViewById(R.id.switch_setting_effect_skin_whitening);
        skinWhitening.setChecked(CameraSettings.isSkinWhiteningEnabled(this));
        skinWhitening.setOnCheckedChangeListener(new SwitchListener());

        SwitchButton desaltDarkCircle = (SwitchButton) findViewById(R.id.switch_setting_effect_desalt_dark_circle);
        desaltDarkCircle.setChecked(CameraSettings.isDesaltDarkCircleEnabled(this));
        desaltDarkCircle.setOnCheckedChangeListener(new SwitchListener());

        SwitchButton acneSpot = (SwitchButton) findViewById(R.id.switch_setting_effect_acne_spot);
        acneSpot.setChecked(CameraSettings.isAcneSpotEnabled(this));
        acneSpot.setOnCheckedChangeListener(new SwitchListener());

        SwitchButton smartEmbellishLip = (SwitchButton)
                findViewById(R.id.switch_setting_effect_smart_embellish_lip);
        smartEmbellishLip.setChecked(CameraSettings.isSmartEmbellishLipEnabled(this));
        smartEmbellishLip.setOnCheckedChangeListener(new SwitchListener());
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, and it simply closes the screen.
        switch (v.getId()) {
            case R.id.ibtn_setting_effect_go_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_effect_activity);
        // This must exist before initViews attaches listeners, because every toggle calls
        // it.
        presenter = new EffectSettingPreferences(this);
        findViewById(R.id.ibtn_setting_effect_go_back).setOnClickListener(this);
        initViews();
    }

    /**
     * Maps the id of the switch that changed to its setter, passing the new checked state b. Ids
     * not listed are ignored.
     */
    private class SwitchListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            switch (compoundButton.getId()) {
                case R.id.switch_setting_effect_acne_spot:
                    presenter.setAcneSpot(b);
                    break;
                case R.id.switch_setting_effect_desalt_dark_circle:
                    presenter.setDesaltDarkCircle(b);
                    break;
                case R.id.switch_setting_effect_skin_whitening:
                    presenter.setSkinWhitening(b);
                    break;
                case R.id.switch_setting_effect_smart_beauty:
                    presenter.setSmartBeauty(b);
                    break;
                case R.id.switch_setting_effect_special_effects:
                    presenter.setSpecialEffects(b);
                    break;
                case R.id.switch_setting_effect_smart_embellish_lip:
                    presenter.setSmartEmbellishLip(b);
                    break;
            }
        }
    }
}
