package testenv;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Predicate;

/** List lookups and labels for tests that drive the app's screens (the camera's panels). */
public final class Views {

    private Views() {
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
