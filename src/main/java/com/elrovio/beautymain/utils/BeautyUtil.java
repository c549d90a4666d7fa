package com.elrovio.beautymain.utils;

import android.app.Activity;

import app.camera.settings.SettingConfig;
import app.common.context.AppContextHolder;

import com.elrovio.beautyplus.score.ScoreDialogManager;
import com.elrovio.util.DeviceUtils;

/**
 * Editor helpers shared by the save pages: the lite (low-end device) mode, the count of saved
 * edits and the rating prompt after a save.
 */
public class BeautyUtil {

    private static volatile BeautyUtil instance;

    public static BeautyUtil getInstance() {
        if (instance == null) {
            synchronized (BeautyUtil.class) {
                if (instance == null) {
                    instance = new BeautyUtil();
                }
            }
        }
        return instance;
    }

    /** Low-end devices run the lite version of the editor. */
    public boolean isLiteVersion() {
        return DeviceUtils.isLowEndDevice();
    }

    public void recordSave() {
        SettingConfig.setBeautyImageSaveCount(AppContextHolder.getContext(),
                SettingConfig.getBeautyImageSaveCount(AppContextHolder.getContext()) + 1);
    }

    /** Offers the rating prompt after an edit was saved; the score manager decides whether it shows. */
    public boolean showScoreDialog(Activity activity) {
        return ScoreDialogManager.getInstance().showAnyDialog(activity, true);
    }
}
