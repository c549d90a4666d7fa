// Stand-in for the vendor render library (com.renvozo.library.render.util): whether a frame may be drawn now.
package com.renvozo.library.render.util;

public final class DrawChecker {

    private DrawChecker() {
    }

    public static boolean canDraw() {
        return true;
    }
}
