/*
 * Declares the view and presenter interfaces for the movie-effect confirm screen as
 * package-private nested types. The view side exposes screen state: mode, level, filter alpha, the
 * main and bottom bitmaps, photo data and the saved flag. It also exposes effect controls such as
 * applyFilter, startBlur and runWhenReady. The presenter side carries user-facing feedback:
 * toasts, waiting, saving and processing indicators, original and effect previews, the purchase
 * dialog, failure callbacks and opening the result screen.
 */
package com.elrovio.camera.beauty.confirm;

import android.graphics.Bitmap;

import app.base.BasePresenter;
import app.base.BaseView;

import com.elrovio.camera.beauty.ThumbnailHolder;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.renvozo.template.bean.Filter;

public class MovieDialogContracts {
    /**
     * Package-private, so only classes in this package can implement or reference it.
     */
    interface MovieDialogView extends BaseView {
        int getMode();

        void setMode(int mode);

        void refreshEffect();

        boolean setProcessing(boolean processing);

        void setLevel(int level);

        void applyFilter(Filter filter, boolean isEntering);

        boolean hasParamsChanged();

        void showResult();

        void runWhenReady(Runnable runnable);

        void startBlur();

        Bitmap getBitmap();

        SelfiePhotoData getPhotoData();

        boolean onCreate();

        boolean isSaved();

        void showLoading();

        int getLevel();

        void setMode2(int mode);

        void setFilterAlpha(int alpha);

        Bitmap getBottomBitmap();
    }

    interface MovieDialogPresenter extends BasePresenter {

        void showToast(String message);

        void hideWaiting();

        void showSaving(boolean saving);

        void showWaiting();

        void onProcessFailed();

        void showOriginal(Bitmap b);

        void showEffect(Bitmap b);

        void onSaveLater();

        void showProcessing(boolean processing);

        void showIapDialog();

        /**
         * Receives everything the result screen needs in one call: the photo data, the full-screen
         * and vertical-capture flags, and the thumbnail holder.
         */
        void openResult(SelfiePhotoData photoData, boolean isFullScreen, boolean isVerticalCapture, ThumbnailHolder thumbnailHolder);

        void onSaveFailed();
    }
}
