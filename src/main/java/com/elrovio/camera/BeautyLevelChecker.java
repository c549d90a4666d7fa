/*
 * Compares a level with the default from BeautyLevelDefaults, so only level 3 counts as the first
 * level.
 */
package com.elrovio.camera;

import android.content.Context;

/**
 * 美颜级别的判断。
 */
public final class BeautyLevelChecker {

    private BeautyLevelChecker() {
    }

    /** 级别仍是相机开启时的默认级别（用户未调过） */
    public static boolean isFirstLevel(Context context, int level) {
        return level == BeautyLevelDefaults.getDefaultBeautyLevel(context);
    }
}
