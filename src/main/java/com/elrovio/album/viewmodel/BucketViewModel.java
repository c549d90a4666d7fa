/*
 * Loads the album's buckets and the images of the current bucket on background tasks, and
 * publishes the results through LiveData that the screens observe. loadImages fills the bucket
 * list and keeps any bucket already chosen, falling back to the first one. reloadImages then reads
 * the folder of the bucket that is current when it is called. Background tasks only post values;
 * choosing the current bucket is handed to ThreadUtil.post, where setValue is used.
 */
package com.elrovio.album.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.album.provider.AlbumProvider;
import com.elrovio.album.provider.BucketInfo;
import com.elrovio.album.provider.ImageInfo;
import com.elrovio.beautyplus.R;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;

import java.util.List;

/**
 * 相册目录与图片列表：读取相册目录（第一个为“全部照片”），选中目录后读取其中的图片。
 */
public class BucketViewModel extends AndroidViewModel {

    private final MutableLiveData<Integer> errorLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> emptyLiveData = new MutableLiveData<>();
    private final MutableLiveData<BucketInfo> bucketLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<BucketInfo>> bucketListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> visibilityLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<ImageInfo>> imageListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public BucketViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads the buckets; an empty album posts the empty event, else the list and the current (or first) bucket. */
    public void loadImages() {
        // setValue here means loadImages must be called on the main thread; the task clears the
        // flag with postValue.
        loadingLiveData.setValue(true);
        TaskExecutor.submit(new NamedTask("loadBuckets") {
            @Override
            public void execute() {
                List<BucketInfo> buckets;
                try {
                    buckets = AlbumProvider.loadBuckets(getApplication(), true);
                } catch (SecurityException e) {
                    // No storage permission: the album can't be read.
                    errorLiveData.postValue(R.string.storage_permission_tip);
                    return;
                } finally {
                    // The finally clears the loading flag on both the permission path and the
                    // normal path, before the empty check.
                    loadingLiveData.postValue(false);
                }
                // With includeAll, loadBuckets puts the all-photos bucket first whenever any image
                // exists, so a non-empty list starts with it.
                if (buckets.isEmpty()) {
                    emptyLiveData.postValue(true);
                    return;
                }
                bucketListLiveData.postValue(buckets);
                final BucketInfo first = buckets.get(0);
                ThreadUtil.post(() -> {
                    // A bucket chosen earlier survives a reload; only when none is set does the
                    // first bucket become current.
                    BucketInfo current = bucketLiveData.getValue();
                    bucketLiveData.setValue(current != null ? current : first);
                });
            }
        });
    }

    /** Reloads the images of the current bucket (all photos when none is chosen). */
    public void reloadImages() {
        // The bucket is read at call time, not when the task runs, so a later setBucket doesn't
        // change this load. A null folder, from no bucket or the all-photos bucket, loads every
        // photo.
        BucketInfo bucket = bucketLiveData.getValue();
        String albumPath = bucket == null ? null : bucket.getDirPath();
        TaskExecutor.submit(new NamedTask("loadBucketImages") {
            @Override
            public void execute() {
                List<ImageInfo> images = AlbumProvider.loadImages(getApplication(), albumPath);
                // An empty result posts the empty signal and leaves the previous image list in
                // place.
                if (images.isEmpty()) {
                    emptyLiveData.postValue(true);
                } else {
                    imageListLiveData.postValue(images);
                }
            }
        });
    }

    /** A bucket was picked in the selector: the image list starts again from the top. */
    public void selectBucket(BucketInfo bucket) {
        // Sets visibility to false and nothing else; setBucket is what changes the current bucket.
        visibilityLiveData.setValue(false);
    }

    public void setBucket(BucketInfo bucket) {
        // Uses setValue, so it must be called on the main thread.
        bucketLiveData.setValue(bucket);
    }

    /** The selector closed without a pick: the image list stays where it was. */
    public void clearBucketSelection() {
        // Sets visibility back to true and leaves the current bucket as it is.
        visibilityLiveData.setValue(true);
    }

    public MutableLiveData<Integer> getErrorLiveData() {
        return errorLiveData;
    }

    public MutableLiveData<Boolean> getEmptyLiveData() {
        return emptyLiveData;
    }

    public MutableLiveData<BucketInfo> getBucketLiveData() {
        return bucketLiveData;
    }

    public MutableLiveData<List<BucketInfo>> getBucketListLiveData() {
        return bucketListLiveData;
    }

    public MutableLiveData<Boolean> getVisibilityLiveData() {
        return visibilityLiveData;
    }

    public MutableLiveData<List<ImageInfo>> getImageListLiveData() {
        return imageListLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }
}
