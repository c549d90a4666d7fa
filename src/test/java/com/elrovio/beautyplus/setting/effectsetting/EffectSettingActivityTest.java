/*
 * Maps each effect switch id to a predicate that reads its flag from CameraSettings. It then opens
 * EffectSettingActivity, checks that each SwitchButton starts at the stored value, toggles it, and
 * checks that the stored value flipped. A second activity built from the same intent must show
 * every switch as now stored, so the screen reads the flags when it is created. No starting values
 * are set, so the test works from whatever the flags hold.
 */
package com.elrovio.beautyplus.setting.effectsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.SwitchButton;

import app.camera.settings.CameraSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

/** Each effect switch stores its flag, and the next visit shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class EffectSettingActivityTest {

    @Test
    public void switchesStoreTheirFlags() {
        Application app = RuntimeEnvironment.getApplication();
        Map<Integer, Predicate<Context>> switches = new LinkedHashMap<>();
        switches.put(R.id.switch_setting_effect_special_effects, CameraSettings::isSpecialEffectsEnabled);
        switches.put(R.id.switch_setting_effect_skin_whitening, CameraSettings::isSkinWhiteningEnabled);
        switches.put(R.id.switch_setting_effect_desalt_dark_circle, CameraSettings::isDesaltDarkCircleEnabled);
        switches.put(R.id.switch_setting_effect_acne_spot, CameraSettings::isAcneSpotEnabled);
        switches.put(R.id.switch_setting_effect_smart_embellish_lip, CameraSettings::isSmartEmbellishLipEnabled);

        Intent intent = new Intent(app, EffectSettingActivity.class);
        EffectSettingActivity first = Robolectric.buildActivity(EffectSettingActivity.class, intent).setup().get();
        for (Map.Entry<Integer, Predicate<Context>> s : switches.entrySet()) {
            // The resource entry name labels the assertions, so a failure names the switch.
            String name = app.getResources().getResourceEntryName(s.getKey());
            boolean before = s.getValue().test(app);
            SwitchButton button = first.findViewById(s.getKey());
            assertEquals(name, before, button.isChecked());
            // toggle() flips the switch in code, without a touch or the click guard.
            button.toggle();
            assertNotEquals(name, before, s.getValue().test(app));
        }
        // The same intent is reused; the new instance reads the flags again as it is created.
        EffectSettingActivity second = Robolectric.buildActivity(EffectSettingActivity.class, intent).setup().get();
        for (Map.Entry<Integer, Predicate<Context>> s : switches.entrySet()) {
            // This check runs after the whole first pass, so it also catches one switch's change
            // undoing another's.
            assertEquals(s.getValue().test(app), ((SwitchButton) second.findViewById(s.getKey())).isChecked());
        }
    }
}
