/*
 * Backs the my-album page with LiveData taken from the SystemAlbumLiveData singleton: the bucket
 * list, the current bucket's images and the current selection. Page-only events (item redraw,
 * delete count, bucket change, result path) live in the model. Picking a bucket loads its images
 * on TaskExecutor and posts the images and the new selection. Deleting images runs on that
 * executor or on the caller's thread, then reloads the current bucket. The singleton outlives the
 * model, so the observer registered in the constructor must be removed in onCleared.
 */
package com.elrovio.mypage;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elrovio.album.provider.AlbumProvider;
import com.elrovio.album.provider.BucketInfo;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 我的相册页数据：系统相册的相册夹列表、当前相册夹及其图片，删除结果与转链分享的设置。
 * The first bucket (all photos) is selected as soon as the bucket list arrives.
 */
public class MyPageAlbumModel extends AndroidViewModel implements LifecycleObserver {

    /**
     * Shared with MyWorkBigPhotoFragment, which reads the images list from the same instance.
     */
    private final SystemAlbumLiveData albumData = SystemAlbumLiveData.getInstance();
    private final MutableLiveData<Integer> itemChangeEvent = new MutableLiveData<>();
    private final MutableLiveData<Integer> deleteCountEvent = new MutableLiveData<>();
    private final MutableLiveData<AlbumSelection> bucketChangeEvent = new MutableLiveData<>();
    private final MutableLiveData<String> resultPathEvent = new MutableLiveData<>();
    // MyPageAlbumActivity.WHICH_SHARE_DEFAULT
    private int shareLinkWhich = 4;
    private boolean adRemoved;

    /**
     * Acts only while nothing is selected, so later bucket list updates keep the user's current
     * bucket. An empty or null list selects nothing.
     */
    private final Observer<List<BucketInfo>> bucketObserver = buckets -> {
        AlbumSelection current = albumData.getBucketStateLiveData().getValue();
        if (buckets != null && !buckets.isEmpty() && (current == null || current.getBucket() == null)) {
            selectBucket(buckets.get(0));
        }
    };

    public MyPageAlbumModel(@NonNull Application application) {
        super(application);
        // observeForever has no lifecycle owner to stop it, so the matching removeObserver in
        // onCleared is required or the singleton keeps this model alive.
        albumData.observeForever(bucketObserver);
    }

    public LiveData<List<BucketInfo>> getBucketList() {
        return albumData;
    }

    public LiveData<List<CAImageInfo>> getImageList() {
        return albumData.getImagesLiveData();
    }

    public LiveData<AlbumSelection> getCurrentSelection() {
        return albumData.getBucketStateLiveData();
    }

    public MutableLiveData<Integer> getItemChangeEvent() {
        return itemChangeEvent;
    }

    public MutableLiveData<Integer> getDeleteCountEvent() {
        return deleteCountEvent;
    }

    public MutableLiveData<AlbumSelection> getBucketChangeEvent() {
        return bucketChangeEvent;
    }

    public MutableLiveData<String> getResultPathEvent() {
        return resultPathEvent;
    }

    public void setSelection(AlbumSelection selection) {
        // Null selections are ignored, so the current bucket state is never cleared from here.
        if (selection != null) {
            albumData.postBucketState(selection);
        }
    }

    /** Loads the bucket's images off the main thread, then posts the new selection and list. */
    public void selectBucket(BucketInfo bucket) {
        TaskExecutor.execute(new NamedTask("loadBucketImages") {
            @Override
            public void execute() {
                // The all-photos bucket, like a null bucket, passes a null directory to
                // AlbumProvider; any other bucket passes its own directory path.
                String path = bucket == null || bucket.isAllBucket() ? null : bucket.getDirPath();
                List<CAImageInfo> images = AlbumProvider.loadBucketImages(getApplication(), path);
                AlbumSelection selection = new AlbumSelection();
                selection.setBucket(bucket);
                // A copy-on-write list, so readers on the main thread can iterate it while
                // background tasks hold a reference.
                selection.setImages(new CopyOnWriteArrayList<>(images));
                // postValue is used because this runs on a worker thread; setValue would throw off
                // the main thread.
                albumData.getImagesLiveData().postValue(selection.getImages());
                albumData.postBucketState(selection);
            }
        });
    }

    /** Deletes the images from the album; the number deleted comes back on the delete count event. */
    public void deleteImages(List<CAImageInfo> images, boolean sync) {
        // The list is copied before the task runs, so callers may change theirs afterwards. A null
        // list gives an empty run that posts a count of 0.
        final List<CAImageInfo> targets = images == null ? new ArrayList<>() : new ArrayList<>(images);
        NamedTask task = new NamedTask("deleteAlbumImages") {
            @Override
            public void execute() {
                int count = 0;
                for (CAImageInfo image : targets) {
                    // Only successful deletions are counted: with 3 images where one delete fails,
                    // the event carries 2.
                    if (AlbumProvider.deleteImage(getApplication(), image.getImagePath())) {
                        count++;
                    }
                }
                deleteCountEvent.postValue(count);
                AlbumSelection current = albumData.getBucketStateLiveData().getValue();
                // Reloads the current bucket in a new background task, or all photos when no
                // bucket is selected, so the grid drops the deleted images.
                selectBucket(current == null ? null : current.getBucket());
                albumData.reload(false);
            }
        };
        if (sync) {
            // With sync the whole task, including the file deletes, runs on the calling thread.
            // The events are still posted, so either path may be used from any thread.
            task.run();
        } else {
            TaskExecutor.execute(task);
        }
    }

    /** The images under the help-capture anchor path; all of them when there is no anchor. */
    public List<CAImageInfo> filterByAnchor(List<CAImageInfo> images, String anchorPath) {
        // The same list instance is returned, not a copy, when there is nothing to filter.
        if (images == null || anchorPath == null || anchorPath.isEmpty()) {
            return images;
        }
        List<CAImageInfo> result = new ArrayList<>();
        for (CAImageInfo image : images) {
            // Matching is a plain string prefix test on the image path; images with a null path
            // are dropped.
            if (image.getImagePath() != null && image.getImagePath().startsWith(anchorPath)) {
                result.add(image);
            }
        }
        return result;
    }

    /** The remove-ad button was tapped on the ad view; the ad stays until removeAd. */
    public void onRemoveAdClick(View adView) {
        adRemoved = false;
    }

    /** The ad was removed for this visit (after a share or a subscription). */
    public void removeAd() {
        adRemoved = true;
    }

    /** Entering share-link mode redraws every item so each shows its check box. */
    public void prepareShareLink() {
        // -1 is the value that AlbumAdapter.refreshItem treats as a request to redraw all items.
        itemChangeEvent.setValue(-1);
    }

    public void setShareLinkWhich(int which) {
        shareLinkWhich = which;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Pairs with observeForever in the constructor.
        albumData.removeObserver(bucketObserver);
    }
}
