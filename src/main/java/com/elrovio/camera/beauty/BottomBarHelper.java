package com.elrovio.camera.beauty;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrovio.widget.IconFrontLayout;

/**
 * Styles the video confirm page's bottom bar: over a wide (full-screen) video the bar is see-through
 * with white icons and text, otherwise it is the white bar with black ones.
 */
public class BottomBarHelper {

    private final ShareLauncher launcher;

    public BottomBarHelper(ShareLauncher launcher) {
        this.launcher = launcher;
    }

    public void bind(boolean isWideScreen, RelativeLayout bar, IconFrontLayout back, IconFrontLayout saveAndShare,
                     ImageView save, TextView sound, ProgressBar loading) {
        launcher.adjustLayout(isWideScreen, null, null, bar, false);
        launcher.applyIconStyle(isWideScreen, back, saveAndShare, save, null);
        int color = isWideScreen ? Color.WHITE : Color.BLACK;
        if (sound != null) {
            sound.setTextColor(color);
        }
        if (loading != null && loading.getIndeterminateDrawable() != null) {
            loading.getIndeterminateDrawable().setTint(color);
        }
    }
}
