package com.elrovio.util.common;

import androidx.fragment.app.Fragment;

/**
 * The back-press chain of the confirm pages: a page's onBackPressed() is its back handler, and
 * dispatchBackPressed(page) first offers the back press to the page's child fragments (the share page),
 * true when one of them took it.
 */
public class PermissionUtils {

    public interface PermissionCallback {
        /** True when the page took the back press. */
        boolean onBackPressed();
    }

    public static boolean dispatchBackPressed(Fragment fragment) {
        return fragment.isAdded() && BackPressHelper.dispatch(fragment.getChildFragmentManager());
    }
}
