// Stand-in for the vendor kit's status-bar helper: shows or hides the status bar through the decor view flags.
package com.renvozo.library.kit.ui;

import android.view.View;
import android.view.ViewGroup;

public class StatusBarUtils {
    public static void setStatusBarVisible(ViewGroup decorView, boolean visible) {
        if (decorView == null) {
            return;
        }
        int flags = decorView.getSystemUiVisibility();
        if (visible) {
            flags &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
        } else {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
