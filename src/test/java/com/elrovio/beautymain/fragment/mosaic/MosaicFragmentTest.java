package com.elrovio.beautymain.fragment.mosaic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautymain.activity.EditorRun;
import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautyplus.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 109: the mosaic brush opens from the editor's menu with its pen list, takes a pen and a stroke, and
 * its apply puts the painted photo on the editor's undo stack.
 */
@RunWith(RobolectricTestRunner.class)
public class MosaicFragmentTest {

    @After
    public void tearDown() {
        EditorRun.close();
    }

    @Test
    public void penStrokeIsApplied() throws Exception {
        EditorRun run = EditorRun.open(null);
        run.tapMenu(BeautySubModuleEnum.Mosaic, false);
        View root = run.tool().getView();
        RecyclerView pens = root.findViewById(R.id.rv_mosaics);
        run.await(() -> pens.getAdapter().getItemCount() == 2);

        pens.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        pens.layout(0, 0, 1000, 200);
        pens.getChildAt(1).performClick();
        run.idle();
        pens.layout(0, 0, 1000, 200);
        assertTrue(pens.getChildAt(1).isSelected());
        assertFalse(pens.getChildAt(0).isSelected());

        View canvas = root.findViewById(R.id.gl_surface_view);
        assertFalse(root.findViewById(R.id.ibtn_undo).isEnabled());
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 30, 30, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 30, 30, 0));
        run.idle();
        assertTrue(root.findViewById(R.id.ibtn_undo).isEnabled());

        root.findViewById(R.id.ibtn_beauty_apply).performClick();
        run.idle();
        assertNull(run.tool());
        assertTrue(run.session().canUndo());
    }
}
