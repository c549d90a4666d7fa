package com.elrovio.camera.beauty.confirm;

import android.graphics.Bitmap;

import app.base.BasePresenter;
import app.base.BaseView;

import com.elrovio.camera.beauty.ThumbnailHolder;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.renvozo.template.bean.Filter;

/**
 * Groups the two interfaces of the movie dialog contract. Both are package-private, so only
 * classes in this package can implement or call them.
 */
public class MovieDialogContracts {
    interface MovieDialogView extends BaseView {
        int getMode();

        void setMode(int mode);

        void reset();

        boolean checkBack(boolean isLast);

        void setLevel(int level);

        void applyFilter(Filter filter, boolean isEntering);

        boolean hasEffect();

        void save();

        void runWhenReady(Runnable runnable);

        void release();

        Bitmap getBitmap();

        SelfiePhotoData getPhotoData();

        boolean onCreate();

        boolean isFullScreen();

        void showLoading();

        int getLevel();

        void setEffectAlpha(int alpha);

        void setFilterAlpha(int alpha);

        Bitmap getBottomBitmap();
    }

    interface MovieDialogPresenter extends BasePresenter {

        void onConfigLoaded(String config);

        void hideProgress();

        void onSaved(boolean isLast);

        void showProgress();

        void updateViews();

        void showBitmap(Bitmap b);

        void showBottomBitmap(Bitmap b);

        void close();

        void updatePrintState(boolean printedCount);

        void showIapDialog();

        void initViews(SelfiePhotoData photoData, boolean isFullScreen, boolean isVerticalCapture, ThumbnailHolder thumbnailHolder);

        void resetViews();
    }
}
