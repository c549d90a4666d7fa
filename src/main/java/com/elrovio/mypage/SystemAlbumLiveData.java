/*
 * Process-wide LiveData of the device's album buckets, plus side channels for the chosen bucket,
 * selection events and newly saved images. Loading runs through TaskExecutor, or on the caller's
 * thread when sync is asked for. It needs read-storage permission and at least one observer.
 * Activation bypasses the LOAD_INTERVAL_MS throttle that applies to reload, and a single loading
 * flag prevents overlapping loads. release clears the values and drops the singleton, so the next
 * getInstance builds a fresh one.
 */
package com.elrovio.mypage;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.MutableLiveData;

import app.context.AppContextHolder;

import com.elrovio.album.provider.AlbumProvider;
import com.elrovio.album.provider.BucketInfo;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.util.PermissionUtil;
import com.elrovio.util.ProcessTimer;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.LiveDataBase;
import com.renvozo.library.kit.media.MediaScanner;
import com.renvozo.library.util.Debug.Debug;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载系统相册数据，当需要受监听者数量决定是否释放资源
 */

public class SystemAlbumLiveData extends LiveDataBase<List<BucketInfo>> {
    private static final String TAG = "SystemBucketInfoLiveData";
    private static SystemAlbumLiveData INSTANCE;
    private static final long LOAD_INTERVAL_MS = 3000L;

    private boolean loading;
    private ProcessTimer loader = ProcessTimer.create();
    private MutableLiveData<AlbumSelection> bucketState = new MutableLiveData<>();  //当前相册，选中图片等发生变化
    protected MutableLiveData<AlbumSelectEvent> selectEvent = new MutableLiveData<>();
    protected MutableLiveData<List<CAImageInfo>> imagesLiveData = new MutableLiveData<>();

    private SystemAlbumLiveData() {
    }

    /**
     * Lazily creates the singleton. After release the next call returns a new instance with new
     * LiveData objects, so observers of the old ones receive nothing from it.
     */
    public static SystemAlbumLiveData getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SystemAlbumLiveData();
        }
        return INSTANCE;
    }

    @Override
    protected void release() {
        Debug.h(TAG, "释放系统相册Data。");
        // setValue requires the main thread, so release must run there.
        setValue(null);
        selectEvent.setValue(null);
        bucketState.setValue(null);
        loader.reset();
        INSTANCE = null;
    }

    public MutableLiveData<List<CAImageInfo>> getImagesLiveData() {
        return imagesLiveData;
    }

    public MutableLiveData<AlbumSelection> getBucketStateLiveData() {
        return bucketState;
    }

    public MutableLiveData<AlbumSelectEvent> getSelectEventLiveData() {
        return selectEvent;
    }

    @Override
    protected void onActivated() {
        super.onActivated();
        // Activation passes onActive as true, so the 3 s interval does not apply here.
        loadAlbumData(true, false);
    }

    public void reload(boolean sync) {
        loadAlbumData(false, sync);
    }

    /**
     * 加载系统相册数据
     *
     * @param onActive 是否为LiveData激活时触发
     * @param sync     是否串行加载数据
     */
    private void loadAlbumData(boolean onActive, boolean sync) {
        // Nothing loads without a context or read-storage permission; the loading flag and the
        // timer stay untouched.
        if (AppContextHolder.getContext() == null || PermissionUtil.checkPermission(AppContextHolder.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Because && binds tighter than ||, the load is skipped when one is already running, when
        // a non-activation call comes within 3000 ms of the last start, or when nobody observes.
        // Example: a reload 1200 ms after the last start is skipped; at 3500 ms it loads.
        if (loading || (!onActive && (loader.getElapsed() < LOAD_INTERVAL_MS) || !hasObservers())) {
            // 激活时不受3s间隔限制，非激活触发时3s内不会重复加载；当前若正在加载，则不会重复加载
            // 可能出现的情况：创建一次，3s内多次激活，激活一次则会创建一次，造成浪费。若线程执行慢的话，还可能造成等待队列闭塞
            return;
        }
        Debug.h(TAG, "加载系统相册Data。");
        // The timer restarts when a load starts, not when it ends, so the interval is counted from
        // the start.
        loader.restart();
        loading = true;
        NamedTask task = new NamedTask("loadSystemAlbumData") {
            @Override
            public void execute() {
                ArrayList<BucketInfo> bucketInfos = AlbumProvider.loadBuckets(AppContextHolder.getContext(), true);
                // loading is cleared before the observer check, so a load whose result is
                // discarded still lets the next one start.
                loading = false;
                if (!hasObservers()) {
                    //系统若在被执行过程中，数据仍未加载回来，则不需提醒到这个数据
                    return;
                }
                // postValue delivers the list on the main thread, so this works from TaskExecutor
                // and from a sync run on any thread.
                postValue(bucketInfos);
            }
        };
        if (sync) {
            // Runs the task on the calling thread, which blocks until the buckets are read.
            task.run();
        } else {
            TaskExecutor.execute(task);
        }
    }

    @WorkerThread
    public void saveImage(@NonNull CAImageInfo imageInfo) {
        List<CAImageInfo> list = new ArrayList<>();
        list.add(imageInfo);
        saveImages(list);
    }

    @WorkerThread
    public void saveImages(@NonNull List<CAImageInfo> imageInfos) {
        if (imageInfos == null || imageInfos.isEmpty()) {
            return;
        }
        // Each path is scanned by MediaScanner and then inserted through AlbumProvider; the whole
        // list is posted once afterwards.
        for (CAImageInfo imageInfo : imageInfos) {
            MediaScanner.scanFile(imageInfo.getImagePath());
            AlbumProvider.insertImage(AppContextHolder.getContext(), imageInfo.getImagePath());
        }
        getImagesLiveData().postValue(imageInfos);
    }

    public void postBucketState(AlbumSelection value) {
        bucketState.postValue(value);
    }

    /**
     * A null image clears the event. Because setValue is used, both overloads must be called on
     * the main thread.
     */
    public void postSelectEvent(CAImageInfo imageInfo, String fromTag) {
        if (imageInfo == null) {
            getSelectEventLiveData().setValue(null);
        } else {
            getSelectEventLiveData().setValue(new AlbumSelectEvent(imageInfo, fromTag));
        }
    }

    public void postSelectEvent(int position, String fromTag) {
        getSelectEventLiveData().setValue(new AlbumSelectEvent(position, fromTag));
    }

    public class AlbumSelectEvent {
        CAImageInfo image;
        String label;
        /**
         * Stays -1 for events built from an image, so readers can tell the two kinds apart; events
         * built from a position have a null image.
         */
        int index = -1;

        public AlbumSelectEvent(int index, String label) {
            this.index = index;
            this.label = label;
        }

        public AlbumSelectEvent(CAImageInfo image, String fromTag) {
            this.image = image;
            this.label = fromTag;
        }


        public CAImageInfo getImage() {
            return image;
        }

        public int getIndex() {
            return index;
        }

        public String getLabel() {
            return label;
        }
    }
}
