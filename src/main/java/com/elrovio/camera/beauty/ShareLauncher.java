/*
 * Connects the photo confirm step to the save-and-share screen. The static launch methods either
 * start the caller's intent with an optional banner extra, or put a share fragment into the
 * fragment_save_share container with a bundle built from the photo data. The FragmentActivity
 * overload delegates to the FragmentManager one with ignoreNextShareGuide set to false. The
 * instance methods restyle the confirm page's bottom area and icons for full-screen versus normal
 * ratio. They also pass AR topic prompt questions to an ArHelper, which the constructor attaches
 * to the application.
 */
package com.elrovio.camera.beauty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.elrovio.beautyplus.BaseShareFragment;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.movieblur.ShareFragment;
import com.elrovio.beautyplus.web.WebEntity;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.util.common.AppInstallChecker;
import com.elrovio.widget.IconFrontLayout;

/**
 * 拍照确认页通往保存分享页的入口：打开确认页、在 R.id.fragment_save_share 中放入分享页，
 * 以及确认页底栏随全屏/普通比例切换的样式与保存后的 AR 话题提示。
 */
public class ShareLauncher {

    protected final Activity activity;
    /**
     * Attached to the application in the constructor, before any prompt call can reach it.
     */
    private final ArHelper arHelper = new ArHelper();

    public ShareLauncher(Activity activity) {
        this.activity = activity;
        arHelper.attach(activity.getApplication());
    }

    /**
     * 打开确认页。deepLinkConfig 不为空时随 SelfieConfirmActivity.DEEP_LINK_BANNER_CONFIG 带入。
     */
    public static void launch(Activity activity, boolean isFromDenoise, WebEntity deepLinkConfig, Intent intent) {
        // The banner extra is only added when present; with null the intent is started unchanged.
        if (deepLinkConfig != null) {
            intent.putExtra(SelfieConfirmActivity.DEEP_LINK_BANNER_CONFIG, deepLinkConfig);
        }
        // The caller's intent decides which activity opens; this method only adds the extra.
        activity.startActivity(intent);
    }

    public static void launch(FragmentActivity activity, SelfiePhotoData photoData, boolean needSavePic,
                              ThumbnailHolder thumbnailHolder, boolean savedSuccessful) {
        launch(activity.getSupportFragmentManager(), photoData, needSavePic, thumbnailHolder, savedSuccessful, false);
    }

    /**
     * 以照片的保存路径打开分享页（自拍来源），已在时只更新缩略图。
     * ignoreNextShareGuide 为 true 时分享页不再弹评分引导。
     */
    public static void launch(FragmentManager manager, SelfiePhotoData photoData, boolean needSavePic,
                              ThumbnailHolder thumbnailHolder, boolean savedSuccessful, boolean ignoreNextShareGuide) {
        // The bundle below only reaches a newly built fragment; an existing one keeps the
        // arguments it was created with, so changed needSavePic, path or statistics values do not
        // reach it.
        BaseShareFragment shareFragment = (BaseShareFragment) manager.findFragmentByTag(BaseShareFragment.BASE_SHARE_FRAGMENT_TAG);
        if (shareFragment == null) {
            Bundle b = new Bundle();
            b.putInt(BaseShareFragment.EXTRA_SHARE_PIC_FROM, BaseShareFragment.FROM_SELFIE);
            b.putBoolean(BaseShareFragment.EXTRA_FROM_SELFIE_CONFIRM, true);
            b.putBoolean(BaseShareFragment.EXTRA_NEED_SAVE_PIC, needSavePic);
            b.putBoolean(BaseShareFragment.EXTRA_SAVE_PIC_SUCCESSFUL, savedSuccessful);
            // ignoreNextShareGuide is stored under the "has shown score" key, so true marks the
            // guide as already shown.
            b.putBoolean(BaseShareFragment.EXTRA_HAS_SHOW_S_SCORE, ignoreNextShareGuide);
            // With null photoData the fragment gets only the flags above, with no path, URI or
            // statistics.
            if (photoData != null) {
                String path = photoData.getmSavePath();
                b.putString(BaseShareFragment.EXTRA_SAVE_PIC_PATH, path);
                // An explicit save URI wins; otherwise a file URI is built from the path, and with
                // neither no URI extra is written.
                if (photoData.getSaveUri() != null) {
                    b.putParcelable(BaseShareFragment.EXTRA_SAVE_PIC_PATH_URI, photoData.getSaveUri());
                } else if (path != null) {
                    b.putParcelable(BaseShareFragment.EXTRA_SAVE_PIC_PATH_URI,
                            AppInstallChecker.getFileUri(com.renvozo.library.application.BaseApplication.getApplication(), path));
                }
                b.putString(BaseShareFragment.EXTRA_SAVE_PIC_ORG_PATH, photoData.getmSaveOriginalPath());
                b.putBoolean(BaseShareFragment.EXTRA_IS_FROM_ALBUM, photoData.ismFromAlbum());
                b.putBoolean(BaseShareFragment.EXTRA_IS_STYLE_MODE, photoData.isStyleMode());
                // A literal key rather than a BaseShareFragment constant; the fragment must read
                // the same string.
                b.putSerializable("KEY_WEB_ENTITY", photoData.getmWebEntity());
                b.putSerializable(BaseShareFragment.EXTRA_SELFIE_STATISTICS, photoData.getStatisticBean());
            }
            shareFragment = ShareFragment.newInstance(b);
        }
        // Set on every call, for both a new and a reused fragment.
        shareFragment.setBeautyPanel(thumbnailHolder);
        // An already added fragment is left in place. commitAllowingStateLoss lets the transaction
        // run even after the activity saved its state, but the change can then be lost if that
        // state is restored.
        if (!shareFragment.isAdded()) {
            manager.beginTransaction()
                    .replace(R.id.fragment_save_share, shareFragment, BaseShareFragment.BASE_SHARE_FRAGMENT_TAG)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * 全屏比例时照片铺满，素材栏与底栏透明压在照片上；否则底栏为白底。
     * keepBackground 为 true 时全屏也保留白底。
     */
    public void adjustLayout(boolean isFullScreen, View container, View materialLayout, View bottomBar, boolean keepBackground) {
        // Example: full screen with keepBackground false gives transparent; full screen with
        // keepBackground true, or normal ratio, gives white.
        int color = isFullScreen && !keepBackground ? Color.TRANSPARENT : Color.WHITE;
        if (bottomBar != null) {
            bottomBar.setBackgroundColor(color);
        }
        // The identity check skips a second set when the same view is passed as both the material
        // layout and the bottom bar.
        if (materialLayout != null && materialLayout != bottomBar) {
            materialLayout.setBackgroundColor(color);
        }
        if (container != null) {
            // The container follows only isFullScreen, not keepBackground: black behind a
            // full-screen photo, white otherwise.
            container.setBackgroundColor(isFullScreen ? Color.BLACK : Color.WHITE);
        }
    }

    /**
     * 全屏时图标与文字为白色，否则为黑色；logo 随之着色。
     */
    public void applyIconStyle(boolean isFullScreen, IconFrontLayout shot, IconFrontLayout cancel, ImageView logo, IconFrontLayout extra) {
        int color = isFullScreen ? Color.WHITE : Color.BLACK;
        // Null entries are skipped, so callers can pass null for a button that is not there, such
        // as extra.
        for (IconFrontLayout layout : new IconFrontLayout[]{shot, cancel, extra}) {
            if (layout != null) {
                layout.setIconColor(color);
                layout.setTextColor(color);
            }
        }
        if (logo != null) {
            logo.setColorFilter(color);
        }
    }

    /** 该 AR 素材保存后有话题分享提示时为 true */
    public boolean hasSavePrompt(int arMaterialId) {
        // Decided by ArHelper from the material id alone.
        return arHelper.isMaterialValid(arMaterialId);
    }

    public void showSavePrompt(String savePath, boolean isImage, SaveListener.Callback callback) {
        // ArHelper gets the activity held by this launcher, the saved path and whether it is an
        // image; the callback receives its result.
        arHelper.shareWithSaveResult(activity, savePath, isImage, callback);
    }
}
