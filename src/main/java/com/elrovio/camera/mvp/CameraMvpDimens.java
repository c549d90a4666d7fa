package com.elrovio.camera.mvp;

import com.renvozo.library.util.display.DensityUtils;

/**
 * Layout sizes of the confirm pages, from the screen size: the bottom bar under a 4:3 picture
 * (baseOffset), the top offset of a full-screen shot and the top offset of a 1:1 shot on a long
 * screen.
 */
public class CameraMvpDimens {

    /** Height of the bottom bar: what is left under a 4:3 picture below the top bar, at least 120 dp. */
    public static int baseOffset = Math.max(
            DensityUtils.getScreenHeight() - DensityUtils.getScreenWidth() * 4 / 3 - DensityUtils.dip2px(44),
            DensityUtils.dip2px(120));

    /** A full-screen (ratio 2) shot starts at the top of the screen. */
    public static int fullOffset() {
        return 0;
    }

    /** A 1:1 shot on a long screen starts under the 44 dp top bar. */
    public static int shortOffset() {
        return DensityUtils.dip2px(44);
    }
}
