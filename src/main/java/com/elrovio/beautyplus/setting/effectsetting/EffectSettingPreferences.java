/*
 * Forwards each effect toggle to the matching CameraSettings setter using the held context, and
 * keeps no state besides that context.
 */
package com.elrovio.beautyplus.setting.effectsetting;

import android.content.Context;

import app.camera.settings.CameraSettings;

public class EffectSettingPreferences implements EffectSettingContract.ViewContract {
    /**
     * Passed unchanged to every CameraSettings call.
     */
    private Context context;

    public EffectSettingPreferences(Context context) {
        this.context = context;
    }

    @Override
    public void setDesaltDarkCircle(boolean open) {
        CameraSettings.setDesaltDarkCircle(context, open);
    }

    @Override
    public void setSpecialEffects(boolean open) {
        CameraSettings.setSpecialEffects(context, open);
    }

    @Override
    public void setSmartBeauty(boolean open) {
        CameraSettings.setSmartBeauty(context, open);
    }

    @Override
    public void setSmartEmbellishLip(boolean open) {
        CameraSettings.setSmartEmbellishLip(context, open);
    }

    @Override
    public void setAcneSpot(boolean open) {
        CameraSettings.setAcneSpot(context, open);
    }

    @Override
    public void setSkinWhitening(boolean open) {
        CameraSettings.setSkinWhitening(context, open);
    }
}
