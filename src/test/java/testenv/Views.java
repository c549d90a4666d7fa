package testenv;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

    /** The word of a shown text that lies over the control's centre in its window (a label on it), or null. */
    public static String wordOver(View control) {
        int[] at = new int[2];
        control.getLocationInWindow(at);
        return wordAt(control.getRootView(), at[0] + control.getWidth() / 2, at[1] + control.getHeight() / 2);
    }

    private static String wordAt(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0
                && new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()).contains(x, y)) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String word = wordAt(((ViewGroup) view).getChildAt(i), x, y);
            if (word != null) {
                return word;
            }
        }
        return null;
    }
}
