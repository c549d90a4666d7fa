package testenv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

/**
 * A finger's tap at a view's centre, dispatched from its window's root: unlike performClick, it reaches the view only if
 * the view has a size on screen and nothing that takes touches lies over it.
 */
public final class Taps {

    private Taps() {
    }

    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap through the window, a second after the last (the app's click guards drop quicker ones). */
    public static void tapLater(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(view);
    }

    /** Scrolls the list to the item, lets the window lay it out and taps it through the window, a second after the last. */
    public static void tapAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        tapLater(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
