/*
 * Drives a movie-effect confirm dialog on top of a MovieProcessor. onCreate takes the pending
 * processor and its photo data. Level, mode and filter edits are collected into one MovieBean, and
 * refreshEffect or startBlur hand that bean to the processor, whose results come back on the UI
 * thread through one shared callback. Saving runs through setMode or runWhenReady: they run
 * MovieChangeTracker.saveResult off the main thread, update saved-photo counters unless they are
 * locked, and report analytics. onCreate must have returned true first, because several methods
 * use processor and photoData without a null check.
 */
package com.elrovio.camera.beauty.confirm;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.elrovio.beautymain.utils.BeautyUtil;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.web.WebEntity;
import com.elrovio.camera.beauty.BeautyTaskQueue;
import com.elrovio.camera.beauty.ThumbnailHolder;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.intensity.IntensityMapper;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.StorageUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.library.util.res.TextUtils2;
import com.renvozo.template.bean.Filter;

import app.camera.settings.CameraSettings;

import java.util.HashMap;
import java.util.Map;

public class MoviePresenter implements MovieDialogContracts.MovieDialogView {

    private static final String TAG = "MoviePresenter";
    private Activity activity;
    private MovieDialogContracts.MovieDialogPresenter view;

    private MovieBean movieBean;
    private SelfiePhotoData photoData;
    private MovieProcessor processor;
    /**
     * Set by the view through setProcessing and cleared in the result callback; while true,
     * refreshEffect and startBlur show the waiting view.
     */
    private boolean processing;
    /**
     * True only for the queued save path in setMode; isSaved reports this flag rather than whether
     * the file was written.
     */
    private boolean saving;
    private MovieChangeTracker changeTracker;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Intensity remembered across applyFilter calls: set to 25 after the skin-reset toast so it is
     * not shown again, and recomputed whenever no filter is selected.
     */
    private int resetLevel;

    public MoviePresenter(Activity activity, MovieDialogContracts.MovieDialogPresenter view) {
        this.activity = activity;
        this.view = view;
        movieBean = new MovieBean();
        changeTracker = new MovieChangeTracker();
    }

    @Override
    public int getMode() {
        return movieBean.getMode();
    }

    /**
     * Prefers the GL effect bitmap held by the photo data, falling back to the original; that
     * fallback can block the caller until the processor has loaded the original and run face
     * detection.
     */
    @Override
    public Bitmap getBitmap() {
        Bitmap bitmap = null;
        if (processor != null) {
            bitmap = processor.getGlEffectBitmap();
            if (bitmap == null) {
                bitmap = processor.getBitmapAfterWait();
            }
        }
        return bitmap;
    }

    /**
     * Before any successful save this is always true, because the tracker has no snapshot yet.
     */
    @Override
    public boolean hasParamsChanged() {
        return !changeTracker.isSameParams(movieBean);
    }

    @Override
    public SelfiePhotoData getPhotoData() {
        return photoData;
    }

    /**
     * takeInstance empties the static slot, so a second onCreate returns false unless a new
     * processor was created in between.
     */
    @Override
    public boolean onCreate() {
        processor = MovieProcessor.takeInstance();
        if (processor != null && processor.getPhotoData() != null) {
            photoData = processor.getPhotoData();
            return true;
        }
        return false;
    }

    @Override
    public int getLevel() {
        return movieBean.getLevel();
    }

    @Override
    public Bitmap getBottomBitmap() {
        if (processor != null) {
            return processor.getProcessedBitmap();
        } else {
            return null;
        }
    }

    @Override
    public boolean isSaved() {
        return saving;
    }

    @Override
    public boolean setProcessing(boolean processing) {
        this.processing = processing;
        return processing;
    }

    @Override
    public void refreshEffect() {
        if (processing) {
            view.showWaiting();
        }
        processor.applyFilterAsync(movieBean, createProcessCallback());
    }

    public void setPhotoData(SelfiePhotoData photoData) {
        this.photoData = photoData;
    }

    /**
     * Refuses to save when storage is low: it shows a dialog offering to open storage settings or
     * to save later, and returns before any save or statistics.
     */
    @Override
    public void setMode(int mode) {
        if (!StorageUtil.hasFreeSpace(50)) {
            CommonDialog.showDialog(TextUtils2.getString(R.string.unable_to_save),
                    TextUtils2.getString(R.string.unable_to_save_explain),
                    TextUtils2.getString(R.string.clean_now),
                    dialog -> {
                        GoFunctionUtils.openStorageSettings(activity);
                        MtAnalyticsAgent.trackEventKeyValue("save_storage_alert_clean", "来源", "自拍");
                        dialog.dismiss();
                    },
                    TextUtils2.getString(R.string.unable_to_save_later),
                    dialog -> {
                        dialog.dismiss();
                        view.onSaveLater();
                    },
                    true
            );
            MtAnalyticsAgent.trackEventKeyValue("save_storage_alert_imp", "来源", "自拍");

            return;
        }
        // Modes 0 and 1 for a photo that was neither captured nor shared go through the beauty
        // task queue. There the dialog is told saving is done at once, and the save counter is
        // raised before the write result is known.
        if ((mode == 0 || mode == 1) && isUnsharedCapture()) {
            saving = true;
            BeautyUtil.getInstance().reset();
            int savedCount = CameraSettings.getPictureSaveCount() + 1;
            if (!CameraSettings.isSavedPhotoCountLocked()) {
                CameraSettings.setPictureSaveCount(savedCount);
            }
            view.showSaving(false);
            BeautyTaskQueue.getInstance().enqueue(new BeautyTaskQueue.TaskCallback() {
                @Override
                public boolean run() {
                    processor.getProcessedBitmap();
                    Bitmap originalBmp = processor.getBitmapAfterWait();
                    Bitmap processedBmp = processor.getProcessedBitmap();
                    return changeTracker.saveResult(originalBmp, processedBmp, photoData, movieBean);
                }
            }, 0);
            BeautyUtil.getInstance().startTask();
        } else {
            // Other cases save on a worker thread and only raise a counter after a successful
            // write; the view is updated through mainHandler because execute runs off the main
            // thread.
            saving = false;
            view.showSaving(true);
            TaskExecutor.submit(new NamedTask("MovieSaveTask") {
                @Override
                public void execute() {
                    processor.getProcessedBitmap();
                    Bitmap originalBmp = processor.getBitmapAfterWait();
                    Bitmap processedBmp = processor.getProcessedBitmap();
                    boolean success = changeTracker.saveResult(originalBmp, processedBmp, photoData, movieBean);
                    if (success) {
                        if (!CameraSettings.isSavedPhotoCountLocked()) {
                            // Photos from AR entity group 6 raise their own counter instead of the
                            // general picture-save count.
                            if (photoData.getArEntityGroupNumber() == 6) {
                                CameraSettings.setArGroupSixCount(CameraSettings.getArGroupSixCount() + 1);
                            } else {
                                CameraSettings.setPictureSaveCount(CameraSettings.getPictureSaveCount() + 1);
                            }
                        }
                        mainHandler.post(() -> view.showSaving(false));
                    } else {
                        mainHandler.post(() -> view.onSaveFailed());
                    }
                }
            });
        }
        // Runs as soon as the save is scheduled, so statistics are sent whether or not the write
        // later succeeds.
        reportSaveStats();
    }

    private boolean isUnsharedCapture() {
        return !photoData.ismCapture() && !WebEntity.needShare(photoData.getmWebEntity());
    }

    /**
     * Orientation 90 or 270 is reported as "horizontal" and anything else, such as 0 or 180, as
     * "vertical". filter_id is 0 when the photo carries no movie filter. Album photos only send
     * the AppsFlyer events.
     */
    private void reportSaveStats() {
        AppsFlyerController.trackWeeklyPhotoSave(activity);
        AppsFlyerController.trackFirstDayPhotoSave(activity);

        int orientation = getPhotoData().getScreenOrientation();
        String direction = orientation != 90 && orientation != 270 ? "vertical" : "horizontal";
        if (!getPhotoData().ismFromAlbum()) {
            Map<String, String> map = new HashMap<>(8);
            map.put("filter_id", String.valueOf(getPhotoData().getMovieFilter() != null
                    ? getPhotoData().getMovieFilter().getFilterId() : 0));
            map.put("light_id", String.valueOf(getMode()));
            map.put("direction", direction);
            map.put("is_update", "yes");
            MtAnalyticsAgent.trackEventWithParams("movecheck_save", map);
        }
    }

    @Override
    public void startBlur() {
        if (processing) {
            view.showWaiting();
        }
        view.showProcessing(true);
        processor.blurAsync(movieBean, createProcessCallback());
    }

    /**
     * Every render request shares this callback. The UI work is posted to the UI thread, and a
     * null result is treated as failure. The processor passes a non-null original only on its
     * first delivered result, so the original view is set once.
     */
    private MovieProcessor.ResultCallback createProcessCallback() {
        return new MovieProcessor.ResultCallback() {
            @Override
            public void onResult(Bitmap originalBitmap, Bitmap resultBitmap) {
                activity.runOnUiThread(() -> {
                    processing = false;
                    view.hideWaiting();
                    if (resultBitmap == null) {
                        view.onProcessFailed();
                        return;
                    }
                    if (originalBitmap != null) {
                        view.showOriginal(originalBitmap);
                    }
                    view.showEffect(resultBitmap);
                    view.showProcessing(false);
                });
            }
        };
    }

    @Override
    public void setLevel(int level) {
        movieBean.setLevel(level);
    }

    @Override
    public void showLoading() {
        if (processor != null) {
            processor.release();
        }
    }

    /**
     * The previous filter is read before it is replaced so the no-filter-to-filter switch can be
     * detected. clearBusy resets the processor's busy flag set in process.
     */
    @Override
    public void applyFilter(Filter filter, boolean isClick) {
        Filter filterTmp = movieBean.getFilter();
        this.movieBean.setFilter(filter);
        processor.clearBusy();
        if (photoData != null) {
            photoData.setMovieFilter(filter);
        }
        // Example: with no filter before, a click on filter 5 (and beauty alpha for type 12 not
        // equal to 50) shows the toast and sets resetLevel to 25. A later click on filter 7 shows
        // nothing, because the previous filter is no longer empty. Choosing no filter recomputes
        // resetLevel, so filter 5 can toast again if the mapped value differs from 25.
        if (isNoFilter(filterTmp) && isClick
                && CameraSettings.getBeautyTypeAlpha(12) != 50
                && filter != null && filter.getFilterId() != 0 && resetLevel != 25) {
            view.showToast(BaseApplication.getApplication().getString(R.string.skin_is_reset));
            resetLevel = 25;
        } else if (filter == null || filter.getFilterId() == 0) {
            resetLevel = IntensityMapper.fromProgress(CameraSettings.getBeautyTypeAlpha(12));
        }
        if (filter != null) {
            CameraSettings.setMovieFilterId(activity, filter.getFilterId());
        }
    }

    @Override
    public void setMode2(int mode) {
        movieBean.setMode(mode);
    }

    /**
     * Changes the alpha on the filter object the bean already holds; with no filter selected the
     * call is ignored.
     */
    @Override
    public void setFilterAlpha(int filterAlpha) {
        if (movieBean.getFilter() != null) {
            movieBean.getFilter().setFilterDefaultAlpha(filterAlpha);
        }
    }

    private boolean isNoFilter(Filter filter) {
        return filter == null || filter.getFilterId() == 0;
    }

    /**
     * Saves the current result on a worker thread, then hides the waiting view and runs the
     * callback on the main thread whether or not the save succeeded. The counter is raised only on
     * success.
     */
    @Override
    public void runWhenReady(Runnable callback) {
        view.showWaiting();
        TaskExecutor.submit(new NamedTask("MovieSaveTask") {
            @Override
            public void execute() {
                boolean success = changeTracker.saveResult(processor.getBitmapAfterWait(), processor.getProcessedBitmap(), photoData, movieBean);
                if (success) {
                    BeautyUtil.getInstance().reset();
                    int savedCount = CameraSettings.getPictureSaveCount() + 1;
                    if (!CameraSettings.isSavedPhotoCountLocked()) {
                        CameraSettings.setPictureSaveCount(savedCount);
                    }
                }
                mainHandler.post(() -> {
                    view.hideWaiting();
                    if (callback != null) {
                        callback.run();
                    }
                });
            }
        });
        reportSaveStats();
    }

    @Override
    public void showResult() {
        // The thumbnail is scaled to 103 dp from the original bitmap; getBitmapAfterWait can block
        // the calling thread until loading finishes.
        if (processor != null && photoData != null) {
            int size = DensityUtils.dpToPx(103.0F);
            ThumbnailHolder holder = ThumbnailHolder.createScaled(processor.getBitmapAfterWait(), size);
            view.openResult(photoData, true, true, holder);
        }
    }
}
