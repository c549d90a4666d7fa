package com.elrovio.beautyplus.setting.effectsetting;

/**
 * What the effect settings screen can change: one switch per automatic effect.
 */
public class EffectSettingContract {

    interface ViewContract {

        void setDesaltDarkCircle(boolean open);

        void setSpecialEffects(boolean open);

        void setSmartBeauty(boolean open);

        void setSmartEmbellishLip(boolean open);

        void setAcneSpot(boolean open);

        void setSkinWhitening(boolean open);
    }
}
