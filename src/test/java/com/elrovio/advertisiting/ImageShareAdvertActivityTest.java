/*
 * Opens ImageShareAdvertActivity twice under Robolectric. The first instance gets no ad: the main
 * looper runs six seconds ahead, and the latest dialog is searched for the failure text and its OK
 * button. The second instance checks that the back button finishes the page.
 */
package com.elrovio.advertisiting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrovio.beautyplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import testenv.Taps;

/**
 * The share interstitial; an ad that never comes shows the failure dialog, whose OK closes the
 * page; back closes it at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageShareAdvertActivityTest {

    /**
     * Depth-first search that returns the first TextView whose text equals the string, or null
     * when none does. A missing text therefore fails the caller's assertion.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void noAdShowsFailureDialogWhoseOkClosesAndBackCloses() {
        ImageShareAdvertActivity activity = Robolectric.buildActivity(ImageShareAdvertActivity.class).setup().get();
        // idleFor runs tasks posted up to six seconds ahead on the virtual clock, so a delayed
        // failure path fires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(dialog, activity.getString(R.string.failed_to_load)) != null);
        Taps.tap(find(dialog, activity.getString(R.string.ok)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        ImageShareAdvertActivity second = Robolectric.buildActivity(ImageShareAdvertActivity.class).setup().get();
        Taps.tap(second.findViewById(R.id.iv_back));
        // No idling is needed here: isFinishing is expected to be true right after the tap.
        assertTrue(second.isFinishing());
    }
}
