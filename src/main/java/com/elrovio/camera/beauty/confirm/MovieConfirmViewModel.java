/*
 * Holds the state of a movie-style photo confirmation screen: the current MovieBean edits, a
 * MovieProcessor session taken from MovieProcessor.takeInstance(), the SelfiePhotoData it works
 * on, and LiveData flags that the UI observes through the getters. reset() creates the movie and
 * its change tracker, so it has to run before applyFilter, saveMovie or isNotSaveable, and
 * initSession() supplies the session that beginSave, confirmSave and saveMovie need. Processing
 * results come back through one shared callback that runs on the UI thread. Saving runs either on
 * a background TaskExecutor task or on the BeautyTaskQueue, and reports through postValue.
 */
package com.elrovio.camera.beauty.confirm;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.camera.settings.CameraSettings;
import com.elrovio.beautymain.utils.BeautyUtil;
import com.elrovio.beautyplus.ActivityTracker;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.web.WebEntity;
import com.elrovio.camera.beauty.BeautyTaskQueue;
import com.elrovio.camera.beauty.ThumbnailHolder;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.intensity.IntensityMapper;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.ResourceUtils;
import com.elrovio.util.StorageUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.renvozo.template.bean.Filter;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class MovieConfirmViewModel extends AndroidViewModel {

    private MutableLiveData<Boolean> storageLow = new MutableLiveData<>();
    private MutableLiveData<Boolean> saveInProgress = new MutableLiveData<>();
    private MutableLiveData<Boolean> saveFinished = new MutableLiveData<>();
    private MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();
    private MutableLiveData<Boolean> saveFailed = new MutableLiveData<>();
    private MutableLiveData<String> toast = new MutableLiveData<>();
    private MutableLiveData<Bitmap> resultBitmap = new MutableLiveData<>();
    private MutableLiveData<Bitmap> previewBitmap = new MutableLiveData<>();
    private MutableLiveData<ThumbnailHolder> saveState = new MutableLiveData<>();

    /**
     * Both movie and saver stay null until reset() runs, and the methods that use them dereference
     * them without a null check.
     */
    private MovieBean movie;
    private MovieChangeTracker saver;
    private MovieProcessor session;
    private SelfiePhotoData photoData;
    /**
     * Set true when the share path queues its save, and false by the direct save path and by
     * reset().
     */
    private boolean saving;
    /**
     * Skin level chosen by applyFilter: 25 after the reset toast, or IntensityMapper.fromProgress
     * of beauty alpha type 12 when the new filter is empty.
     */
    private int skinLevel;

    public MutableLiveData<Boolean> getSaveInProgress() {
        return saveInProgress;
    }

    public MutableLiveData<String> getToast() {
        return toast;
    }

    public boolean isSaving() {
        return saving;
    }

    public MovieProcessor getSession() {
        return session;
    }

    /**
     * Prefers the session's GL effect output and falls back to its processed bitmap when there is
     * none; returns null when there is no session.
     */
    public Bitmap getSessionBitmap() {
        if (session == null) {
            return null;
        }
        Bitmap bitmap = session.getGlEffectBitmap();
        return bitmap != null ? bitmap : session.getProcessedBitmap();
    }

    public Bitmap getSessionSource() {
        return session != null ? session.getBitmapAfterWait() : null;
    }

    public MovieConfirmViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Stores the filter on the movie and on photoData, clears the session's busy state, updates
     * skinLevel, and persists the filter id for the top activity only when the filter is non-null.
     */
    public void applyFilter(Filter filter, boolean resetSkin) {
        Filter old = movie.getFilter();
        movie.setFilter(filter);
        if (session != null) {
            session.clearBusy();
        }
        if (photoData != null) {
            photoData.setMovieFilter(filter);
        }

        // Example: old filter null, resetSkin true, alpha 12 equal to 40, new filter id 3 and
        // skinLevel 0 gives a toast and skinLevel 25; if skinLevel was already 25, no toast is
        // shown and skinLevel is left alone.
        if (isNoFilter(old)
                && resetSkin
                && CameraSettings.getBeautyTypeAlpha(12) != 50
                && filter != null && filter.getFilterId() != 0
                && skinLevel != 25) {
            getToast().setValue(ResourceUtils.getString(R.string.skin_is_reset));
            skinLevel = 25;
        } else if (filter == null || filter.getFilterId() == 0) {
            skinLevel = IntensityMapper.fromProgress(CameraSettings.getBeautyTypeAlpha(12));
        }
        if (filter != null) {
            CameraSettings.setMovieFilterId(ActivityTracker.getInstance().getTopActivity(), filter.getFilterId());
        }
    }

    private boolean isNoFilter(Filter filter) {
        return filter == null || filter.getFilterId() == 0;
    }

    /**
     * takeInstance may return null; photoData then keeps its earlier value, and session-dependent
     * calls do nothing or return null.
     */
    public void initSession() {
        session = MovieProcessor.takeInstance();
        if (session != null) {
            photoData = session.getPhotoData();
        }
    }

    public void setPhotoData(SelfiePhotoData photoData) {
        this.photoData = photoData;
    }

    public SelfiePhotoData getPhotoData() {
        return photoData;
    }

    /**
     * Posts both in-progress and finished as true before the blur; the shared callback later sets
     * them false, and without a session no callback arrives to do so.
     */
    public void beginSave() {
        getSaveInProgress().postValue(true);
        getSaveFinished().postValue(true);
        if (session != null) {
            session.blurAsync(movie, createSaveCallback());
        }
    }

    /**
     * Unlike beginSave, this leaves saveFinished untouched, although the callback still sets it
     * false.
     */
    public void confirmSave() {
        getSaveInProgress().postValue(true);
        if (session != null) {
            session.applyFilterAsync(movie, createSaveCallback());
        }
    }

    public MutableLiveData<Bitmap> getPreviewBitmap() {
        return previewBitmap;
    }

    /**
     * Stops before any work when StorageUtil reports too little space for 50, or when there is no
     * session.
     */
    public void saveMovie(int saveFrom) {
        if (!StorageUtil.hasEnoughSpace(50)) {
            getStorageLow().postValue(true);
            return;
        }
        if (session == null) {
            return;
        }

        // Share path: taken only for SAVE_FROM_SHARE_WEB or SAVE_FROM_SHARE_OTHER when
        // isPendingShare() holds; any other case falls through to the direct save below.
        if (saveFrom == SAVE_FROM_SHARE_WEB || saveFrom == SAVE_FROM_SHARE_OTHER) {
            if (isPendingShare()) {
                BeautyUtil.getInstance().reset();
                // The save count is raised here, before the queued save runs and whatever its
                // result, unless counting is locked.
                int newSaveCount = CameraSettings.getPictureSaveCount() + 1;
                if (!CameraSettings.isSavedPhotoCountLocked()) {
                    CameraSettings.setPictureSaveCount(newSaveCount);
                }
                saving = true;
                getSaveSuccess().postValue(false);

                BeautyTaskQueue.getInstance()
                        .enqueue(new BeautyTaskQueue.TaskCallback() {
                            @Override
                            public boolean run() {
                                return saver.saveResult(session.getBitmapAfterWait(), session.getProcessedBitmap(),
                                        photoData, movie);
                            }
                        }, 0);
                BeautyUtil.getInstance().startTask();
                reportSave();
                return;
            }
        }
        // Direct path: saveSuccess is posted true at the start and posted false once the
        // background save succeeds.
        saving = false;
        getSaveSuccess().postValue(true);

        TaskExecutor.execute(new NamedTask("MovieSaveTask") {
            @Override
            public void runTask() {
                boolean saveSuccess = saver.saveResult(session.getBitmapAfterWait(), session.getProcessedBitmap(),
                        photoData, movie);
                if (saveSuccess) {
                    if (!CameraSettings.isSavedPhotoCountLocked()) {
                        // Successful saves from AR entity group 6 raise a separate counter instead
                        // of the picture save count.
                        if (photoData != null && photoData.getArEntityGroupNumber() == 6) {
                            int nThreeShYear = CameraSettings.getArGroupSixCount();
                            nThreeShYear++;
                            CameraSettings.setArGroupSixCount(nThreeShYear);
                        } else {
                            int count = CameraSettings.getPictureSaveCount();
                            count++;
                            CameraSettings.setPictureSaveCount(count);
                        }
                    }
                    getSaveSuccess().postValue(false);
                    getSaveFailed().postValue(false);
                } else {
                    getSaveFailed().postValue(true);
                }
            }
        });

        reportSave();
    }

    public MovieBean getMovie() {
        return movie;
    }

    /**
     * Uses setValue, so it must run on the main thread; it also replaces movie and saver with
     * fresh instances.
     */
    public void reset() {
        saving = false;
        saveSuccess.setValue(null);
        saveFailed.setValue(null);
        resultBitmap.setValue(null);
        previewBitmap.setValue(null);
        movie = new MovieBean();
        saver = new MovieChangeTracker();
    }

    /**
     * True only for a photo that was not captured here (ismCapture false) and whose web entity
     * does not need sharing.
     */
    private boolean isPendingShare() {
        return photoData != null && !photoData.ismCapture() && !WebEntity.needShare(photoData.getmWebEntity());
    }

    public MutableLiveData<ThumbnailHolder> getSaveState() {
        return saveState;
    }

    public MutableLiveData<Boolean> getSaveFinished() {
        return saveFinished;
    }

    public MutableLiveData<Boolean> getStorageLow() {
        return storageLow;
    }

    public MutableLiveData<Boolean> getSaveFailed() {
        return saveFailed;
    }

    public MutableLiveData<Boolean> getSaveSuccess() {
        return saveSuccess;
    }

    /**
     * True when the change tracker reports that the movie's parameters match what it already
     * holds.
     */
    public boolean isNotSaveable() {
        return saver.isSameParams(movie);
    }

    public MutableLiveData<Bitmap> getResultBitmap() {
        return resultBitmap;
    }

    /**
     * Example: rotation 270 gives "horizontal" and rotation 0 gives "vertical"; filter_id falls
     * back to 0 when there is no movie filter, and album photos log only the AppsFlyer events.
     */
    private void reportSave() {
        if (getPhotoData() == null) {
            return;
        }
        AppsFlyerController.trackWeeklyPhotoSave(ActivityTracker.getInstance().getTopActivity());
        AppsFlyerController.trackFirstDayPhotoSave(ActivityTracker.getInstance().getTopActivity());
        int rotation = getPhotoData().getScreenOrientation();
        final boolean isHorizontal = rotation == 90 || rotation == 270;
        String direction = isHorizontal ? "horizontal" : "vertical";
        if (!getPhotoData().ismFromAlbum()) {
            Map<String, String> map = new HashMap<>(8);
            map.put("filter_id", String.valueOf(getPhotoData().getMovieFilter() != null ? getPhotoData().getMovieFilter().getFilterId() : 0));
            map.put("light_id", String.valueOf(getMovie().getMode()));
            map.put("direction", direction);
            map.put("is_update", "yes");
            MtAnalyticsAgent.logEvent("movecheck_save", map);
        }
    }

    /**
     * Hops to the UI thread because LiveData setValue needs the main thread; the bitmaps are set
     * before saveFinished goes false, so observers of that flag see them already in place.
     */
    private MovieProcessor.ResultCallback createSaveCallback() {
        return new MovieProcessor.ResultCallback() {
            @Override
            public void onResult(Bitmap result, Bitmap preview) {
                ThreadUtil.runOnUiThread(() -> {
                    getSaveInProgress().setValue(false);
                    getResultBitmap().setValue(result);
                    getPreviewBitmap().setValue(preview);
                    getSaveFinished().setValue(false);
                });
            }
        };
    }

    private static final int SAVE_FROM_SHARE_WEB = 0;
    private static final int SAVE_FROM_SHARE_OTHER = 1;

    /**
     * Releases the session's resources when the ViewModel is destroyed.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (session != null) {
            session.release();
        }
    }
}
