/*
 * Supplies one fixed default beauty level; the Context argument is not read, so every caller gets
 * 3.
 */
package com.elrovio.camera;

import android.content.Context;

/**
 * 拍照美颜级别的默认值：默认取第 3 级（0 起）。
 */
public final class BeautyLevelDefaults {

    public static final int DEFAULT_LEVEL = 3;

    private BeautyLevelDefaults() {
    }

    public static int getDefaultBeautyLevel(Context context) {
        return DEFAULT_LEVEL;
    }
}
