/*
 * Inflates the slider from a real beauty layout, gives it a range of -100 to 100 with a centre
 * point, and lays it out at 400 by 60 pixels so that touch x maps onto the range. It dispatches,
 * in order, a down at the middle, a move to the right edge and an up. The recorded listener calls
 * must start at 0 and end with a change of 100 marked as from the user, followed by the stop.
 */
package com.elrovio.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elrovio.beautyplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The beauty slider, inflated from its layout, follows touch and reports start, changes and stop to its listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XSeekBarTest {

    /**
     * Builds a single-pointer event at the given x and a fixed y of 10, inside the 60-pixel
     * height, with down time and event time both set to now.
     */
    private static MotionEvent event(int action, float x) {
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, x, 10f, 0);
    }

    @Test
    public void touchDragsFromCentreAndReportsEachPhase() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As the beauty panels get it: from their layout.
        XSeekBar bar = LayoutInflater.from(activity).inflate(R.layout.beauty_gl_single_seekbar_new_fragment, null)
                .findViewById(R.id.x_seek_bar);
        // With this range and the centre point enabled, the middle of the bar is progress 0.
        bar.setMinProgress(-100);
        bar.setMaxProgress(100);
        bar.setEnableCenterPoint(true);
        // Measures and lays out by hand because the view is not attached to a window; without a
        // width, touch x could not map to progress.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 60);
        List<String> calls = new ArrayList<>();
        bar.setOnProgressChangeListener(new XSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTracking(int progress, float x) {
                calls.add("start " + progress);
            }

            @Override
            public void onProgressChanged(int progress, float x, boolean fromUser) {
                calls.add("change " + progress + " " + fromUser);
            }

            @Override
            public void onStopTracking(int progress, float x, boolean fromUser) {
                calls.add("stop " + progress);
            }
        });

        // x 200 is half of the 400 width, which on this range is 0, so start reports 0; x 400 is
        // the right edge, the maximum of 100.
        bar.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 200f));
        bar.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 400f));
        bar.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 400f));

        assertEquals(100, bar.getProgress());
        assertEquals("start 0", calls.get(0));
        // Only the last change and the stop are checked, because the test does not fix how many
        // change calls come between them.
        assertEquals("change 100 true", calls.get(calls.size() - 2));
        assertEquals("stop 100", calls.get(calls.size() - 1));
    }
}
