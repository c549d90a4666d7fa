/*
 * For each paid tool, opens it from the beauty tab, taps its apply with a plain tap, and reads the
 * next activity Robolectric recorded as started on the application. The test passes only if that
 * activity is the subscription page and the session still has nothing to undo.
 */
package app.beauty.adjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elrovio.beautymain.activity.EditorRun;
import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautyplus.R;
import com.elrovio.billing.activity.SubscribeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collection;

/**
 * On the unpaid billing stand-in each paid tool stays locked: its apply opens the
 * subscription page and puts nothing on the editor's undo stack.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PaidToolsTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> tools() {
        return Arrays.asList(new Object[][]{
                {BeautySubModuleEnum.RemoveWrinkles},
                {BeautySubModuleEnum.Relight},
        });
    }

    private final BeautySubModuleEnum tool;

    public PaidToolsTest(BeautySubModuleEnum tool) {
        this.tool = tool;
    }

    @After
    public void tearDown() {
        EditorRun.close();
    }

    @Test
    public void applyOpensTheSubscription() throws Exception {
        EditorRun run = EditorRun.open(null);
        run.tapMenu(tool, true);
        run.settle();
        // A plain tap followed by settle lets the click's work run before the started activities
        // are read.
        run.tap(run.shownApply());
        run.settle();
        // getNextStartedActivity gives null when nothing was started, which the next assert
        // catches before getComponent is called.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        // Class names are compared as strings because the Intent names its target through a
        // ComponentName.
        assertEquals(SubscribeActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(run.session().canUndo());
    }
}
