/*
 * Static helpers for skin beauty settings: a mode from device support and a skin type from the
 * stored skin colour setting, which createSkinBeautyParameter combines, plus getBeautyLevel, which
 * maps a level index to a strength on its own. Settings2 is a separate mutable holder of beauty
 * values with a slot for a completion callback, and the static helpers do not use it.
 */
package com.elrovio.camera.param;

import android.content.Context;

import app.camera.settings.SettingPrefs;

import com.elrovio.beautymain.nativecontroller.SkinBeautyProcessor;
import com.elrovio.util.DeviceUtil;

public class SkinBeautyParams {

    public static int getSkinBeautyMode(Context context) {
        // Returns 1 when the device supports skin beauty and 0 otherwise.
        final boolean isSkinBeautyEnabled = !DeviceUtil.isSkinBeautyUnsupported(context);
        return isSkinBeautyEnabled ? 1 : 0;
    }

    /**
     * 根据肤色创建美肤参数
     */
    public static SkinBeautyProcessor.SkinBeautyParameter createSkinBeautyParameter(Context context) {
        SkinBeautyProcessor.SkinBeautyParameter.SkinType skinType = getSkinType(context);

        // Passes the stored skin type and the device mode, with all five remaining flags set to
        // true.
        SkinBeautyProcessor.SkinBeautyParameter param = SkinBeautyProcessor.createParameter(getSkinBeautyMode(context),
                skinType,
                true,
                true,
                true,
                true,
                true);
        return param;
    }

    public static SkinBeautyProcessor.SkinBeautyParameter.SkinType getSkinType(Context context) {
        String skin = SettingPrefs.getSkinColour(context);
        SkinBeautyProcessor.SkinBeautyParameter.SkinType skinType = SkinBeautyProcessor.SkinBeautyParameter.SkinType.SKIN_TYPE_CREAM;
        // Matching is exact and case-sensitive; null or any unknown string, such as cream in lower
        // case, falls back to SKIN_TYPE_CREAM.
        if (skin != null) {
            if ("Cream".equals(skin)) {
                skinType = SkinBeautyProcessor.SkinBeautyParameter.SkinType.SKIN_TYPE_CREAM;
            } else if ("Fair".equals(skin)) {
                skinType = SkinBeautyProcessor.SkinBeautyParameter.SkinType.SKIN_TYPE_FAIR;
            } else if ("Golden".equals(skin)) {
                skinType = SkinBeautyProcessor.SkinBeautyParameter.SkinType.SKIN_TYPE_GOLDEN;
            } else if ("Tan".equals(skin)) {
                skinType = SkinBeautyProcessor.SkinBeautyParameter.SkinType.SKIN_TYPE_TAN;
            } else if ("Bronze".equals(skin)) {
                skinType = SkinBeautyProcessor.SkinBeautyParameter.SkinType.SKIN_TYPE_BRONZE;
            } else if ("Deep".equals(skin)) {
                // The stored value Deep maps to SKIN_TYPE_MAHOGANY, not to a type of the same
                // name.
                skinType = SkinBeautyProcessor.SkinBeautyParameter.SkinType.SKIN_TYPE_MAHOGANY;
            }
        }
        return skinType;
    }

    public static float getBeautyLevel(int level) {
        // Rebuilds seven evenly spaced values on every call, from 0.2 up to 1.0 in steps of about
        // 0.133: level 0 gives 0.2, 3 gives 0.6 and 6 gives 1.0.
        float[] arrays = new float[7];
        for (int i = 0 ; i < 7 ; i++) {
            arrays[i] = (float) (i * 0.13333333333333333 + 0.2);
        }
        // A level below 0 or above 6 falls back to index 3, so -1 and 9 both give 0.6.
        return level >= 0 && level < 7 ?
                arrays[level] : arrays[3];
    }

    /**
     * Mutable holder where each setter stores its value as given and each getter returns it, with
     * Java defaults of false, 0 or null until a value is set.
     */
    public static class Settings2{
        private boolean enabled;

        private boolean enableDetail;

        private boolean enableSkinTone;

        private float whitening;

        private String skinToneName;

        private float smoothness;

        /* 红润度 */
        private float ruddiness;

        private boolean fastMode;

        private int intensity;

        private int count;

        /**
         * Only stored and returned here; nothing in this class calls onComplete.
         */
        private Callback2 listener;


        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setIntensity(int intensity) {
            this.intensity = intensity;
        }

        public int getCount() {
            return count;
        }

        public float getRuddiness() {
            return ruddiness;
        }

        public int getIntensity() {
            return intensity;
        }

        public String getSkinToneName() {
            return skinToneName;
        }

        public Callback2 getListener() {
            return listener;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isEnableDetail() {
            return enableDetail;
        }

        public boolean isFastMode() {
            return fastMode;
        }

        public boolean isEnableSkinTone() {
            return enableSkinTone;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setSmoothness(float smoothness) {
            this.smoothness = smoothness;
        }

        public void setRuddiness(float ruddiness) {
            this.ruddiness = ruddiness;
        }

        public void setEnableDetail(boolean enableDetail) {
            this.enableDetail = enableDetail;
        }

        public void setWhitening(float whitening) {
            this.whitening = whitening;
        }

        public float getSmoothness() {
            return smoothness;
        }

        public void setEnableSkinTone(boolean enableSkinTone) {
            this.enableSkinTone = enableSkinTone;
        }

        public float getWhitening() {
            return whitening;
        }

        public void setFastMode(boolean fastMode) {
            this.fastMode = fastMode;
        }

        public void setSkinToneName(String skinToneName) {
            this.skinToneName = skinToneName;
        }

        public void setListener(Callback2 l) {
            this.listener = l;
        }

        public interface Callback2 {
            void onComplete();
        }
    }
}
