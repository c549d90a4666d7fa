package com.elrovio.util.common;

/**
 * Back presses handed from a screen to the part of it that may want them first.
 */
public final class BackPressHelper {

    /** Returns true when the back press was used. */
    public interface OnBackPressedListener {
        boolean onBackPressed();
    }

    private BackPressHelper() {
    }
}
