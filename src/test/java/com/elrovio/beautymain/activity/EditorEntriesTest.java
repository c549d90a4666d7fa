/*
 * Opens editor tools that run as their own activities, and checks one entry extra that opens a
 * panel. Tapping Magic or Taller starts an activity, and next() takes that activity's intent from
 * the application's started-activity queue so the test can build it. Each gesture is a synthetic
 * finger drag. Success is read from the shared PhotoEditSession's undo state once the tool
 * activity is finishing.
 */
package com.elrovio.beautymain.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautyplus.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import testenv.Taps;

/**
 * The editor's menu opens the magic pen (its pens show; a
 * stroke and apply add an editor step) and the taller screen (a stretch on its slider and apply add
 * one), and the album's EXTRA_TO_EDIT opens the basic adjust panel.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorEntriesTest {

    @After
    public void tearDown() {
        EditorRun.close();
    }

    @Test
    public void magicStrokeAndApplyAddAnEditorStep() throws Exception {
        EditorRun run = EditorRun.open(null);
        run.tapMenu(BeautySubModuleEnum.Magic, true);
        MagicActivity magic = Robolectric.buildActivity(MagicActivity.class, next()).setup().get();
        run.idle();
        RecyclerView pens = magic.findViewById(R.id.rv_scrawl_pen_list);
        // A drawable on the first pen shows that the pen list has been bound with its images.
        assertNotNull(((ImageView) pens.getChildAt(0)).getDrawable());

        // A vertical stroke down the middle of the GL view, from 30% to 60% of its height.
        EditorRun.drag(magic.findViewById(R.id.gl_surface_view), 0.5f, 0.3f, 0.5f, 0.6f);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Taps.tap(magic.findViewById(R.id.ibtn_beauty_apply));
        // Waiting for the activity to finish makes sure the stroke's step has reached the session
        // before canUndo is read.
        run.await(magic::isFinishing);
        assertTrue(run.session().canUndo());
    }

    @Test
    public void tallerStretchesAndAppliesAsAnEditorStep() throws Exception {
        EditorRun run = EditorRun.open(null);
        run.tapMenu(BeautySubModuleEnum.Taller, true);
        TallerActivity taller = Robolectric.buildActivity(TallerActivity.class, next()).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Drags the xsb slider along its middle, from 5% to 80% of its width.
        EditorRun.drag(taller.findViewById(R.id.xsb), 0.05f, 0.5f, 0.8f, 0.5f);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Taps.tap(taller.findViewById(R.id.ibtn_beauty_apply));
        // Each round also advances the main looper by one second. await's own idle runs only the
        // posts that are already due, so delayed posts would not run without this.
        run.await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return taller.isFinishing();
        });
        assertTrue(run.session().canUndo());
    }

    @Test
    public void toEditOpensAdjust() throws Exception {
        Intent extras = new Intent();
        extras.putExtra("EXTRA_TO_EDIT", true);
        EditorRun run = EditorRun.open(extras);
        // open adds the image path to these extras, and the tool the editor then shows must be the
        // adjust fragment.
        assertEquals(app.beauty.adjust.AdjustFragment.class, run.tool().getClass());
    }

    /**
     * Takes the next started-activity intent from the application's queue, removing it; the result
     * is null if no activity was started.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
