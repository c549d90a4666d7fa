/*
 * Opens the editor the way a web link does, with a WebEntity in mode boken_lens under the
 * KEY_WEB_ENTITY extra, and checks soft focus is the tool shown. One test applies it and expects
 * an undo step. Another seeds an unlisted saved effect in the prefs and checks that apply rewrites
 * it. A third pinches the preview, taps it and checks the zoom holds. pinchOut builds the
 * multi-touch events by hand and sends them through the root view, so they reach the preview by
 * the same dispatch path as real touches.
 */
package app.beauty.adjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.camera.settings.BeautyPrefs;

import com.elrovio.beautymain.activity.EditorRun;
import com.elrovio.beautymain.widget.gesturewidget.GestureImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.web.WebEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import testenv.Taps;

/**
 * The editor's boken_lens entry opens soft focus in its automatic mode, and apply puts the
 * defocused photo on the editor's undo stack.
 */
@RunWith(RobolectricTestRunner.class)
public class SoftFocusTest {

    @After
    public void tearDown() {
        EditorRun.close();
    }

    /** The editor opened on its boken_lens entry, as a web page's link opens it. */
    private static EditorRun openSoftFocus() throws Exception {
        // The entity is the only launch data; its mode alone chooses the tool the editor opens on.
        WebEntity entity = new WebEntity();
        entity.setMode("boken_lens");
        Intent extras = new Intent();
        extras.putExtra("KEY_WEB_ENTITY", entity);
        EditorRun run = EditorRun.open(extras);
        // Settling before returning lets callers read run.tool() at once.
        run.settle();
        return run;
    }

    @Test
    public void autoApplyAddsAStep() throws Exception {
        EditorRun run = openSoftFocus();
        assertTrue(run.tool() instanceof SoftFocusFragment);
        run.applyTool(R.id.ibtn_beauty_apply_new);
        assertNull(run.tool());
        assertTrue(run.session().canUndo());
    }

    /** A saved effect that the effect list no longer holds opens on the list's first effect, which apply then saves. */
    @Test
    public void aSavedEffectNoLongerListedOpensOnTheFirst() throws Exception {
        // The saved type is written before the editor opens, so the tool reads it on start.
        BeautyPrefs.setIntSetting(RuntimeEnvironment.getApplication(), "KEY_SOFT_FOCUS_TYPE", 199);
        EditorRun run = openSoftFocus();
        assertTrue(run.tool() instanceof SoftFocusFragment);
        run.applyTool(R.id.ibtn_beauty_apply_new);
        assertTrue(run.session().canUndo());
        // Apply stores the effect the tool fell back to, so the key now holds 101 instead of the
        // 199 seeded above.
        assertEquals(101, BeautyPrefs.getIntSetting(RuntimeEnvironment.getApplication(), "KEY_SOFT_FOCUS_TYPE", 0));
    }

    @Test
    public void aTapRightAfterAPinchKeepsTheZoom() throws Exception {
        EditorRun run = openSoftFocus();
        GestureImageView preview = run.tool().getView().findViewById(R.id.iv_beauty_focus_view);
        // Pinch first, so the scale is above 1 before the tap is checked against it.
        pinchOut(preview);
        assertTrue(preview.getCurrentScale() > 1f);

        // A single tap right after the pinch must not reset the scale.
        Taps.tap(preview);
        assertTrue(preview.getCurrentScale() > 1f);
    }

    /** Two fingers set down at the preview's centre, spread apart and lifted, through its window. */
    private static void pinchOut(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is in window coordinates because the events go to the root view, not to the
        // preview itself.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // spread[i] is each finger's distance from the centre at step i: 10 on both downs and 60
        // from the move on, so the gap between the fingers grows from 20 to 120 pixels.
        float[] spread = {10, 10, 60, 60, 60};
        // Shifting 1 into the pointer-index bits makes the second finger, index 1, the one that
        // goes down and lifts.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_UP};
        // The start is set 20 ms per event in the past, 100 ms here, so the last event at t + 80
        // still falls before the current uptime.
        long t = SystemClock.uptimeMillis() - 20 * actions.length;
        for (int i = 0; i < actions.length; i++) {
            // Only the first down and the final up carry one pointer; steps 1 to 3 carry both
            // fingers.
            int count = i == 0 || i == 4 ? 1 : 2;
            MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
            for (int p = 0; p < count; p++) {
                ids[p] = new MotionEvent.PointerProperties();
                ids[p].id = p;
                ids[p].toolType = MotionEvent.TOOL_TYPE_FINGER;
                coords[p] = new MotionEvent.PointerCoords();
                coords[p].x = p == 0 ? x - spread[i] : x + spread[i];
                coords[p].y = y;
                coords[p].pressure = 1;
                coords[p].size = 1;
            }
            // After the coords come meta state 0, button state 0, x and y precision 1, device 0,
            // edge flags 0, source 0 and flags 0; every event shares down time t.
            MotionEvent event = MotionEvent.obtain(t, t + 20 * i, actions[i], count, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0);
            view.getRootView().dispatchTouchEvent(event);
            // Recycling right after dispatch is possible because dispatchTouchEvent handles the
            // event before it returns.
            event.recycle();
        }
        // Idling the main looper runs any work the gesture posted before the scale is read.
        ShadowLooper.idleMainLooper();
    }
}
