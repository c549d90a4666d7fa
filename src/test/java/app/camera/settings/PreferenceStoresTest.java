/*
 * Checks three preference stores against the Robolectric application: the picture quality and the
 * picture size that follows from it, the makeup choice saved per type, and push ids kept in two
 * separate sets. setUp hands the same application to both the local context field and
 * AppContextHolder before each test. Each test writes values and reads them straight back. The
 * quality test writes the earlier quality back at its end.
 */
package app.camera.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseArray;

import com.elrovio.camera.makeup.MakeupEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.context.AppContextHolder;

/** The stores keep what the pages write, and hand it back to the parts that read it. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceStoresTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pickedImageQualitySetsTheEditorsPictureSize() {
        // The quality in place before the test is read first so that the last step can restore it.
        int before = PictureQualityPrefs.getPictureQuality(context);
        PictureQualityPrefs.setPictureQuality(context, PictureQualityPrefs.qualityHigh);
        assertEquals(PictureQualityPrefs.qualityHigh, PictureQualityPrefs.getPictureQuality(context));
        // The size read back follows the quality just set: high quality gives the ultra size
        // limit.
        assertEquals(PictureQualityPrefs.maxSizeUltra, PictureQualityPrefs.getPictureSize(context));
        PictureQualityPrefs.setPictureQuality(context, PictureQualityPrefs.qualityLowest);
        // Lowering the quality to the lowest level moves the size down to the low level, with no
        // separate size setter.
        assertEquals(PictureQualityPrefs.sizeLevelLow, PictureQualityPrefs.getPictureSize(context));
        PictureQualityPrefs.setPictureQuality(context, before);
    }

    @Test
    public void makeupChoiceIsKeptPerTypeWithItsDefaultUntilChosen() {
        // This id is the one expected when nothing is chosen. The strength expected back is 70,
        // not this entity's own default of 40.
        MakeupEntity standard = new MakeupEntity(3100002);
        standard.setDefaultAlpha(40);
        MakeupEntity picked = new MakeupEntity(555);
        List<MakeupEntity> lipsticks = Arrays.asList(standard, picked);

        // Nothing chosen yet: the type's default material, at the type's default strength.
        MakeupEntity first = MakeupConfig2.resolveTypes(collections(3, lipsticks)).get(3);
        assertEquals(3100002, first.getId());
        assertEquals(70, first.getAlpha());

        // The alpha is set before saving and zeroed on the live object after. Getting 33 back then
        // shows that the saved value is returned, not the object's current alpha.
        picked.setAlpha(33);
        SparseArray<MakeupEntity> chosen = new SparseArray<>();
        chosen.put(3, picked);
        MakeupConfig2.saveTypes(chosen);
        picked.setAlpha(0);
        MakeupEntity again = MakeupConfig2.resolveTypes(collections(3, lipsticks)).get(3);
        assertEquals(555, again.getId());
        assertEquals(33, again.getAlpha());
    }

    @Test
    public void pushIdsMatchWholeIdsAndLoadedIdsApart() {
        // Adding 12 and then checking 1 shows that ids are matched whole: 1 is not found inside
        // 12. Checking the loaded set afterwards shows the two sets are kept apart.
        PushConfig.addPushId(context, 12);
        assertTrue(PushConfig.hasPushId(context, 12));
        assertFalse(PushConfig.hasPushId(context, 1));
        assertFalse(PushConfig.hasLoadPushId(context, 12));
        PushConfig.addLoadPushId(context, 12);
        assertTrue(PushConfig.hasLoadPushId(context, 12));
    }

    /**
     * Wraps one type's list in the SparseArray form that resolveTypes takes, keyed by the type
     * number.
     */
    private static SparseArray<List<MakeupEntity>> collections(int type, List<MakeupEntity> entities) {
        SparseArray<List<MakeupEntity>> map = new SparseArray<>();
        map.put(type, entities);
        return map;
    }
}
