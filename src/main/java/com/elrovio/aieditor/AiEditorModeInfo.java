/*
 * Maps an AI editor mode number to its feature name, title, description and dialog texts through
 * fixed switches, and keeps per-mode flags in SettingPrefs through the app context. Mode 5 and any
 * other unlisted number fall to the default branch and get empty strings, which callers can test
 * to reject a mode. The feature name also builds the preview file names, which ties this class to
 * the download in AiEditorViewModel2.
 */
package com.elrovio.aieditor;

import android.content.Context;

import androidx.annotation.NonNull;

import app.camera.settings.SettingPrefs;
import app.context.AppContextHolder;

import com.elrovio.beautyplus.R;
import com.elrovio.util.ResourceUtils;

import java.io.File;

/**
 * AI 编辑各模式的固定信息：1 老照片修复、2 夜景增强、3 去背景、4 去路人、6 色彩增强。
 * 包括标题、说明、统计用的功能名、预览图位置，以及“首次使用”“已自动播放”等标记。
 */
public final class AiEditorModeInfo {

    private static final String KEY_FIRST_USE = "KEY_AI_EDITOR_FIRST_USE";
    /**
     * A prefix: the mode number is appended, so mode 2 is stored under KEY_AI_EDITOR_AUTO_PLAYED_2
     * and each mode is tracked on its own.
     */
    private static final String KEY_AUTO_PLAYED = "KEY_AI_EDITOR_AUTO_PLAYED_";

    private AiEditorModeInfo() {
    }

    /** The mini-app feature name, used in analytics and as the key of the preview images. */
    @NonNull
    public static String getFeatureName(int mode) {
        switch (mode) {
            case 1:
                return "PhotoRestore";
            case 2:
                return "NightPhoto";
            case 3:
                return "RemoveBackground";
            case 4:
                return "RemovePeople";
            case 6:
                return "ColorPlus";
            default:
                // Empty for unknown modes; AiEditorViewModel2.loadPreview treats that as a failed
                // load.
                return "";
        }
    }

    public static String getTitle(int mode) {
        switch (mode) {
            case 1:
                return ResourceUtils.getString(R.string.old_photo_restore_title);
            case 2:
                return ResourceUtils.getString(R.string.night_photo_title);
            case 3:
                return ResourceUtils.getString(R.string.remove_bg_title);
            case 4:
                return ResourceUtils.getString(R.string.auto_remover_title);
            case 6:
                return ResourceUtils.getString(R.string.color_plus_title);
            default:
                return "";
        }
    }

    public static String getDescription(int mode) {
        switch (mode) {
            case 1:
                return ResourceUtils.getString(R.string.old_photo_restore_content);
            case 2:
                return ResourceUtils.getString(R.string.night_photo_content);
            case 3:
                return ResourceUtils.getString(R.string.remove_bg_content);
            case 4:
                return ResourceUtils.getString(R.string.auto_remover_content);
            case 6:
                return ResourceUtils.getString(R.string.color_plus_content);
            default:
                return "";
        }
    }

    /** Title of the error dialog of a mode: the mode's title. */
    public static String getDialogTitle(int mode) {
        return getTitle(mode);
    }

    /** Text of the error dialog of a mode. */
    public static String getDialogContent(int mode) {
        // Mode 4 gets the text about needing people in the picture; every other mode, unknown ones
        // too, gets the generic failure text.
        return mode == 4 ? ResourceUtils.getString(R.string.ai_editor_need_people)
                : ResourceUtils.getString(R.string.ai_editor_process_fail);
    }

    /**
     * Where the mode's demo picture is kept once downloaded: the before picture, or the after one.
     */
    public static String getPreviewImage(int mode, boolean before) {
        Context context = AppContextHolder.getContext();
        File dir = new File(context.getFilesDir(), "ai_editor");
        // Example: mode 3 with before true gives the files dir plus
        // ai_editor/RemoveBackground_before.jpg; an unknown mode yields a bare _before.jpg in the
        // same folder.
        return new File(dir, getFeatureName(mode) + (before ? "_before.jpg" : "_after.jpg")).getPath();
    }

    /** True until the user agrees to cloud processing the first time. */
    public static boolean isFirstUse() {
        // Defaults to true, so a fresh install counts as first use until setFirstUse(false) is
        // stored.
        return SettingPrefs.getBooleanByKey(AppContextHolder.getContext(), KEY_FIRST_USE, true);
    }

    public static void setFirstUse(boolean firstUse) {
        SettingPrefs.putBooleanByKey(AppContextHolder.getContext(), KEY_FIRST_USE, firstUse);
    }

    public static boolean hasAutoPlayed(int mode) {
        // False until markAutoPlayed is called for the same mode; nothing here clears it.
        return SettingPrefs.getBooleanByKey(AppContextHolder.getContext(), KEY_AUTO_PLAYED + mode, false);
    }

    public static void markAutoPlayed(int mode) {
        SettingPrefs.putBooleanByKey(AppContextHolder.getContext(), KEY_AUTO_PLAYED + mode, true);
    }
}
