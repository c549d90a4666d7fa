/*
 * Groups named integer and string constants for filters, presets, drawing, blush and film-leak
 * effects, so other code can refer to them by name instead of by literal. Every field is a
 * compile-time constant that Java inlines into the classes that read it, so a changed value takes
 * effect only once those classes are recompiled.
 */
package com.elrovio.beautyplus.constants;

/**
 * Declared as an interface, so each field is implicitly public, static and final and can be read
 * without an instance.
 */
public interface FilterConstants {

    int LEVEL_1 = 1;
    int LEVEL_2 = 2;
    int LEVEL_3 = 3;

    String CAMERA_FILTER_NAME = "CameraFilter";

    int CAMERA_FILTER_CODE_0 = 0;
    int CAMERA_FILTER_CODE_MINUS_1 = -1;
    int CAMERA_FILTER_CODE_MINUS_2 = -2;
    int CAMERA_FILTER_CODE_MINUS_5 = -5;
    int CAMERA_FILTER_CODE_MINUS_6 = -6;
    int CAMERA_FILTER_CODE_MINUS_7 = -7;
    int CAMERA_FILTER_PARAM_538 = 538;
    int CAMERA_FILTER_PARAM_31 = 31;
    int CAMERA_FILTER_PARAM_2 = 2;
    int CAMERA_FILTER_PARAM_0 = 0;
    int CAMERA_FILTER_PARAM_MINUS_109 = -109;

    /**
     * FILTER_INTERNAL_PATH ends with a slash, so a file name can be appended to it directly;
     * FILTER_PATH_NAME has no slash.
     */
    String FILTER_INTERNAL_PATH = "filter_internal/";
    String FILTER_PATH_NAME = "filter";

    int FILTER_PARAM_0 = 0;
    int FILTER_PARAM_MINUS_17111 = -17111;

    String PRESET_NAME = "Preset";

    int PRESET_PARAM_0 = 0;
    int PRESET_INDEX_0 = 0;
    int PRESET_PARAM_1191 = 1191;
    int PRESET_PARAM_1158 = 1158;
    int PRESET_PARAM_101 = 101;
    int PRESET_PARAM_5100 = 5100;

    /**
     * Code that opens these plist files by name must use these exact strings, including case and
     * extension.
     */
    String FILTER_CONFIG_FILE = "filterConfig.plist";
    String DRAW_ARRAY_FILE = "drawArray.plist";

    int DRAW_PARAM_1 = 1;
    int DRAW_TYPE_0 = 0;
    int DRAW_TYPE_1 = 1;
    int DRAW_TYPE_2 = 2;
    int DRAW_TYPE_3 = 3;
    int DRAW_FLAG_1 = 1;
    int DRAW_MODE_MINUS_1 = -1;
    int DRAW_MODE_0 = 0;
    int DRAW_MODE_1 = 1;
    int DRAW_MODE_2 = 2;
    int DRAW_STATE_0 = 0;
    int DRAW_STATE_1 = 1;
    int DRAW_CODE_MINUS_1 = -1;
    int DRAW_CODE_MINUS_2 = -2;
    int DRAW_CODE_MINUS_3 = -3;
    int DRAW_SWITCH_0 = 0;
    int DRAW_SWITCH_1 = 1;
    int DRAW_TOGGLE_1 = 1;
    int DRAW_TOGGLE_0 = 0;
    /**
     * DRAW_RANGE_MIN and DRAW_RANGE_MAX bound a symmetric range with 0 at its midpoint, which
     * holds 201 integer values when both ends are inclusive.
     */
    int DRAW_RANGE_MIN = -100;
    int DRAW_RANGE_MAX = 100;
    int DRAW_LIMIT_MINUS_100 = -100;
    int DRAW_LIMIT_0 = 0;
    int DRAW_LIMIT_1 = 1;
    int DRAW_LIMIT_2 = 2;
    int DRAW_INDEX_0 = 0;
    int DRAW_INDEX_1 = 1;
    int DRAW_INDEX_2 = 2;
    /**
     * Several names share a value, such as DRAW_ID_6008, DRAW_ORDER_6008 and BLUSH_ID_6008, which
     * all equal 6008, so a comparison against one of them also matches the others.
     */
    int DRAW_ID_6008 = 6008;
    int DRAW_ID_5015 = 5015;
    int DRAW_ID_MINUS_100 = -100;
    int DRAW_ID_MINUS_200 = -200;
    int DRAW_ORDER_5001 = 5001;
    int DRAW_ORDER_6008 = 6008;

    String BLUSH_NAME = "Blush";//腮红

    int BLUSH_ID_5002 = 5002;
    int BLUSH_ID_5016 = 5016;
    int BLUSH_ID_5017 = 5017;
    int BLUSH_ID_5023 = 5023;
    int BLUSH_ID_5024 = 5024;
    int BLUSH_ID_6008 = 6008;
    int BLUSH_ID_MINUS_3 = -3;
    int BLUSH_ID_MINUS_10 = -10;

    String COUNTRY_NAME = "Country";
    String FILM_LEAK_NAME = "Film leak";

    int FILM_LEAK_ID_38 = 38;
    int FILM_LEAK_ID_6002 = 6002;
    int FILM_LEAK_ID_6009 = 6009;
    int FILM_LEAK_ID_10000 = 10000;
    int FILM_LEAK_ID_1 = 1;
    int FILM_LEAK_MODE_0 = 0;
    int FILM_LEAK_MODE_1 = 1;
    int FILM_LEAK_MODE_2 = 2;
    int FILM_LEAK_ID_900 = 900;
    int FILM_LEAK_ID_901 = 901;
    int FILM_LEAK_ID_902 = 902;
    int FILM_LEAK_ID_903 = 903;
    int FILM_LEAK_ID_894 = 894;
    int FILM_LEAK_ID_1023 = 1023;
    int FILM_LEAK_ID_5025 = 5025;
    int FILM_LEAK_ID_1719 = 1719;
    int FILM_LEAK_ID_1720 = 1720;
    int FILM_LEAK_ID_1721 = 1721;
    int FILM_LEAK_ID_7001 = 7001;
    int FILM_LEAK_ID_1715 = 1715;
    int FILM_LEAK_ID_1716 = 1716;
}
