package app.beauty.adjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.beauty.tune.MixStackTuneController;

import com.elrovio.beautymain.activity.EditorRun;
import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautymain.nativecontroller.MixImageStack;
import com.elrovio.beautyplus.R;
import com.elrovio.util.TaskExecutor;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Teeth whitening and smooth skin in their brush modes: on the hand bar, a finger stroke over the photo shows the tool's undo,
 * and apply puts the brushed photo on the editor's undo stack; Save then writes the photo read back from the GL
 * tool. Leaving the tool releases its undo steps.
 */
@RunWith(RobolectricTestRunner.class)
public class TeethWhitenFragmentTest {

    @After
    public void tearDown() {
        EditorRun.close();
    }

    @Test
    public void brushStrokeAddsAStep() throws Exception {
        EditorRun run = openHandMode(BeautySubModuleEnum.WhitenTeeth);
        View undo = run.tool().getView().findViewById(R.id.ibtn_beauty_undo);
        assertEquals(View.GONE, undo.getVisibility());
        stroke(run);
        assertEquals(View.VISIBLE, undo.getVisibility());
        applyAddsAStep(run);
        savesThePhoto(run);
    }

    /** Smooth's undo is already on for its committed auto strength; the stroke also turns its eraser on. */
    @Test
    public void smoothBrushStrokeAddsAStep() throws Exception {
        EditorRun run = openHandMode(BeautySubModuleEnum.SkinPolish);
        View eraser = run.tool().getView().findViewById(R.id.cbtn_eraser);
        assertFalse(eraser.isEnabled());
        stroke(run);
        View undo = run.tool().getView().findViewById(R.id.ibtn_beauty_undo);
        assertTrue(undo.getVisibility() == View.VISIBLE && undo.isEnabled());
        assertTrue(eraser.isEnabled());
        applyAddsAStep(run);
        savesThePhoto(run);
    }

    /** Leaving smooth skin recycles the copies its undo steps keep. */
    @Test
    public void leavingTheToolReleasesItsSteps() throws Exception {
        EditorRun run = EditorRun.open(null);
        run.tapMenu(BeautySubModuleEnum.SkinPolish, true);
        run.settle();
        Field controller = AbsBeautyBarFragment.class.getDeclaredField("controller");
        controller.setAccessible(true);
        Field stack = MixStackTuneController.class.getDeclaredField("mixImageStack");
        stack.setAccessible(true);
        MixImageStack steps = (MixImageStack) stack.get(controller.get(run.tool()));
        assertFalse(steps.getLastNativeBitmap().isRecycled());
        run.applyTool(run.shownCancel());
        assertTrue(steps.getLastNativeBitmap().isRecycled());
    }

    /**
     * Opens the tool and picks its hand bar. Leaving auto mode commits its strength through the GL view, which
     * blocks until a frame is drawn, so that switch runs on a worker while the test draws.
     */
    private static EditorRun openHandMode(BeautySubModuleEnum tool) throws Exception {
        EditorRun run = EditorRun.open(null);
        run.tapMenu(tool, true);
        run.settle();
        TaskExecutor.setExecutor(task -> new Thread(task, "TaskExecutor-hand").start());
        run.tap(R.id.rbtn_beauty_bar_hand);
        run.await(() -> {
            run.drawFrame();
            return run.tool().getView().findViewById(R.id.ll_beauty_hand_operate_bar).getVisibility() == View.VISIBLE;
        });
        TaskExecutor.setExecutor(Runnable::run);
        run.settle();
        return run;
    }

    private static void stroke(EditorRun run) throws Exception {
        View photo = run.tool().getView().findViewById(R.id.up_show_view);
        photo.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        photo.layout(0, 0, 640, 480);
        long t = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The brush takes moves only after its 150 ms lock (wall clock) from the finger's down.
        Thread.sleep(200);
        for (int i = 1; i <= 10; i++) {
            photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 100 + 30 * i, 100 + 20 * i, 0));
        }
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 400, 300, 0));
        run.settle();
    }

    private static void applyAddsAStep(EditorRun run) {
        assertFalse(run.session().canUndo());
        run.applyTool(R.id.ibtn_beauty_apply_new);
        assertNull(run.tool());
        assertTrue(run.session().canUndo());
    }

    /** The saved file holds the photo's own pixels (left half red, right half blue), not a black frame. */
    private static void savesThePhoto(EditorRun run) throws Exception {
        Bitmap saved = run.save();
        assertEquals(64, saved.getWidth());
        int left = saved.getPixel(10, 24);
        int right = saved.getPixel(54, 24);
        assertTrue(Color.red(left) > 200 && Color.blue(left) < 60);
        assertTrue(Color.blue(right) > 200 && Color.red(right) < 60);
    }
}
