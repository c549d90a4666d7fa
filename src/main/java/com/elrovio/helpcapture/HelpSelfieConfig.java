/*
 * Holds the help-selfie settings through a lazily created preferences singleton that persists the
 * guide, give-others, shortcut and score show-state flags. It also supplies the fixed thresholds
 * and match count handed to the anchor model at init, and the locations and expected MD5 digests
 * of the two model files. The anchor radius lives only in a static field, so it resets when the
 * process restarts.
 */
package com.elrovio.helpcapture;

import android.content.Context;

import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.util.Md5Util;
import com.elrovio.util.common.BasePreferences;

import app.context.AppContextHolder;

import com.renvozo.library.k.g.b_2;

import java.io.File;

public class HelpSelfieConfig extends BasePreferences {

    /**
     * Volatile, so the double-checked locking in getInstance gives other threads a fully
     * constructed instance.
     */
    private static volatile HelpSelfieConfig instance;

    private static final String CONFIG_NAME = "HELP_SELFIE_CONFIG";

    private static final String KEY_SHOW_GUIDE = "HELP_SELFIE_SHOW_GUIDE";
    private static final String KEY_SHOW_GIVE_OTHERS = "HELP_SELFIE_SHOW_GIVE_OTHERS";

    /**
     * getMatchCount returns this fixed value. The anchor manager both initialises the model with
     * it and accepts only match arrays of this length.
     */
    private static final int MATCH_COUNT_DEFAULT = 2;
    private static final float ANCHOR_THRESHOLD = 0.2f;
    private static final float RADIUS_THRESHOLD = 0.9f;
    private static final float MATCH_THRESHOLD = 0.2f;

    private static final String KEY_SSCORE_SHOW_STATE = "HELP_SELFIE_SSCORE_SHOW_STATE";

    public static final String CHECKSUM_A = "e2b9047cbb0882c9de47e33bb2587959";
    public static final String CHECKSUM_B = "a204155a0bce343cbcb7b6cf76eecbb4";

    /**
     * Both model paths sit in the directory that getHandoverDir creates. hasModelFiles and
     * checkModelHashes read them, but nothing here writes them.
     */
    public static final String MODEL_A_PATH = PathUtil.ANDROID_DATA_DIR + "/handover/" + "AnchorGeneration_A.manis";
    public static final String MODEL_B_PATH = PathUtil.ANDROID_DATA_DIR + "/handover/" + "AnchorGeneration_B.manis";

    /**
     * Not persisted: it is 1.0 on each process start until setAnchorRadius is called.
     */
    private static float anchorRadius = 1.0f;
    private static int sampleCount = 0;

    public static void setAnchorRadius(float radius) {
        anchorRadius = radius;
    }

    /** The easy editor's desktop-shortcut popup has been shown. */
    public static void setShortcutPopupShown(boolean shown) {
        getInstance().putBoolean("easy_editor_shortcut_popup_shown", shown);
    }

    public static boolean isShortcutPopupShown() {
        return getInstance().getBoolean("easy_editor_shortcut_popup_shown", false);
    }

    public static void setShortcutShow(boolean show) {
        getInstance().putBoolean("help_selfie_shortcut_show", show);
    }

    public static String getHandoverDir() {
        String handoverDir = PathUtil.ANDROID_DATA_DIR + "/handover/";
        File file = new File(handoverDir);
        if (!file.exists()) {
            // mkdir creates only the last level, so it succeeds only when the data directory
            // already exists. The path string is returned whether or not the directory exists
            // afterwards.
            file.mkdir();
        }
        return handoverDir;
    }

    public static float getAnchorRadius() {
        return anchorRadius;
    }

    public static HelpSelfieConfig getInstance() {
        if (instance == null) {
            synchronized (HelpSelfieConfig.class) {
                if (instance == null) {
                    instance = new HelpSelfieConfig(AppContextHolder.getContext(), CONFIG_NAME);
                }
            }
        }
        return instance;
    }

    public static int getSscoreShowState() {
        return getInstance().getInt(KEY_SSCORE_SHOW_STATE, ShowState.STATE_HIDDEN);
    }

    public static boolean isShortcutFirst() {
        return getInstance().getBoolean("help_selfie_shortcut_first", true);
    }

    public static boolean hasModelFiles() {
        return b_2.m(MODEL_A_PATH) && b_2.m(MODEL_B_PATH);
    }

    public static boolean checkModelHashes() {
        // True only when both files' MD5 digests equal the constants. File A is checked first, and
        // a mismatch there skips hashing file B.
        return CHECKSUM_A.equals(Md5Util.getFileMd5(new File(MODEL_A_PATH)))
                && CHECKSUM_B.equals(Md5Util.getFileMd5(new File(MODEL_B_PATH)));
    }

    public static boolean isShowGiveOthers() {
        return getInstance().getBoolean(KEY_SHOW_GIVE_OTHERS, false);
    }

    public static boolean isShowGuide() {
        return getInstance().getBoolean(KEY_SHOW_GUIDE, false);
    }

    public static boolean isShortcutShow() {
        return getInstance().getBoolean("help_selfie_shortcut_show", false);
    }

    public static void setShowGiveOthers() {
        getInstance().putBoolean(KEY_SHOW_GIVE_OTHERS, true);
    }

    public static void setShowGuide() {
        getInstance().putBoolean(KEY_SHOW_GUIDE, true);
    }

    public static void setSscoreShowState(@ShowState int state) {
        getInstance().putInt(KEY_SSCORE_SHOW_STATE, state);
    }

    public static void setShortcutFirst(boolean first) {
        getInstance().putBoolean("help_selfie_shortcut_first", first);
    }


    public static int getMatchCount() {
        return MATCH_COUNT_DEFAULT;
    }


    public static float getInitThreshold() {
        return ANCHOR_THRESHOLD;
    }

    public static float getMatchThreshold() {
        return MATCH_THRESHOLD;
    }

    public static float getRadiusThreshold() {
        return RADIUS_THRESHOLD;
    }

    /**
     * Values stored under the score show-state key; STATE_HIDDEN is returned when nothing has been
     * stored.
     */
    public @interface ShowState {
        int STATE_HIDDEN = 1;
        int STATE_VISIBLE = 2;
        int STATE_AUTO = 3;
    }

    private HelpSelfieConfig(Context context, String preferenceTag) {
        super(context, preferenceTag);
    }
}
