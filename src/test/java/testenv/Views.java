package testenv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.Predicate;

/** Taps and list lookups for tests that drive the app's screens (the camera's panels). */
public final class Views {

    private Views() {
    }

    /** Clicks after a second on the main clock (the app's click guards drop quicker repeats), then runs its posts. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the view out at the full test width and the given height (placeholder layouts wrap to nothing). */
    public static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /** Scrolls the list to the item, lays it out and clicks the item. */
    public static void clickAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list, 1920);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The first list under view that the test accepts, or null. */
    public static RecyclerView find(View view, Predicate<RecyclerView> test) {
        if (view instanceof RecyclerView && test.test((RecyclerView) view)) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
