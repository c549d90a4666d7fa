package com.elrovio.beautyplus.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.elrovio.beautyplus.abtest.store.AbTestPrefs;
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum;
import com.elrovio.widget.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Collections;

/**
 * The rating prompt after a selfie save (the AI-effect test): the first saves only count; at the fifth the stored
 * draw decides; once shown, it is never offered again.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreDialogManagerTest {

    private static final int CODE = ABTestDataEnum.AI_EFFECT_TEST.getCode();

    @Test
    public void offeredAtTheFifthSaveOnAWinningDrawThenNeverAgain() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScoreDialogManager manager = ScoreDialogManager.getInstance();
        try {
            manager.loadAbTests(Collections.emptyList());
            AbTestPrefs.putInt(activity, "KEY_S_RANDOM_" + CODE, 1);
            for (int save = 1; save <= 4; save++) {
                assertEquals("save " + save, 0, manager.tryShowDialog(activity, CODE, false));
            }
            // A losing draw keeps it away.
            AbTestPrefs.putInt(activity, "KEY_S_RANDOM_" + CODE, 50);
            assertEquals(0, manager.tryShowDialog(activity, CODE, false));
            AbTestPrefs.putInt(activity, "KEY_S_RANDOM_" + CODE, 1);
            assertEquals(CODE, manager.tryShowDialog(activity, CODE, false));

            manager.showDialogWithListener(activity, CODE, null, false);
            ShadowLooper.idleMainLooper();
            assertTrue(ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
            assertEquals(0, manager.tryShowDialog(activity, CODE, false));
        } finally {
            // The counts and the loaded tests are kept for the process: put them back for the tests after.
            for (String key : new String[]{"TAG_ENTER_HOME_TAG_" + CODE, "TAG_SHOW_SSCORE_TAG_" + CODE}) {
                AbTestPrefs.putInt(activity, key, 0);
            }
            AbTestPrefs.putInt(activity, "KEY_S_RANDOM_" + CODE, -1);
            Field instance = ScoreDialogManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
