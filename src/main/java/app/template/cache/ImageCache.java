/*
 * Stores cloud-image and local-image records through two DAO wrappers, with a separate lock for
 * each table. The locks are instance fields, so they order calls only within one ImageCache
 * object. Most local-image methods run on the caller's thread, and the batch ones skip null or
 * empty lists. Cloud deletes, batch cloud saves and single local deletes run inside NamedTasks
 * passed to TaskExecutor.
 */
package app.template.cache;

import android.content.Context;
import android.text.TextUtils;

import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.room.daowrapper.CloudImageDaoWrapper;
import com.renvozo.room.daowrapper.LocalImageDaoWrapper;
import com.renvozo.template.bean.CloudImage;
import com.renvozo.template.bean.LocalImage;

import java.util.List;

public class ImageCache {

    /**
     * cloudLock guards cloud-image writes; it is per instance, not static.
     */
    private Object cloudLock = new Object();

    private CloudImageDaoWrapper cloudImageDao;
    private LocalImageDaoWrapper localImageDao;

    public ImageCache(Context context) {
        cloudImageDao = BeautyplusDatabaseManager.getCloudImageDao(context);
        localImageDao = BeautyplusDatabaseManager.getLocalImageDao(context);
    }

    public void deleteCloudImage(final long id) {
        TaskExecutor.submit(new NamedTask("deleteCloudImage") {
            @Override
            public void execute() {
                synchronized (cloudLock) {
                    // The lookup and the delete share one hold of cloudLock, so saveCloudImage or
                    // saveCloudImages cannot run between them on this instance.
                    CloudImage item = cloudImageDao.queryById(id);
                    if (item != null) {
                        cloudImageDao.delete(item);
                    }
                }
            }
        });
    }

    public List<CloudImage> getCloudImages(String key) {
        return cloudImageDao.queryByKey(key);
    }

    /**
     * localLock guards every local-image read and write in this class.
     */
    private final Object localLock = new Object();

    public LocalImage getLocalImage(String filePath) {
        synchronized (localLock) {
            return localImageDao.queryByPath(filePath);
        }
    }

    public void saveLocalImages(List<LocalImage> images) {
        synchronized (localLock) {
            // The empty check sits inside the lock, so even a null list briefly takes localLock.
            if (images != null && !images.isEmpty()) {
                localImageDao.saveAll(images);
            }
        }
    }

    public void saveCloudImage(CloudImage cloudImage) {
        synchronized (cloudLock) {
            cloudImageDao.insertOrReplace(cloudImage);
        }
    }

    public void saveCloudImages(final List<CloudImage> images) {
        TaskExecutor.submit(new NamedTask("insertOrReplaceCloudImages") {
            @Override
            public void execute() {
                synchronized (cloudLock) {
                    cloudImageDao.insertOrReplaceAll(images);
                }
            }
        });
    }


    public void updateLocalImages(final List<LocalImage> localImages) {
        // Here the empty check runs before the lock, so a null or empty list never takes
        // localLock.
        if (localImages == null || localImages.isEmpty()) {
            return;
        }
        synchronized (localLock) {
            localImageDao.insertOrReplaceAll(localImages);
        }
    }

    public List<LocalImage> getAllLocalImages() {
        synchronized (localLock) {
            return localImageDao.queryAll();
        }
    }

    public void deleteLocalImage(final String path) {
        TaskExecutor.submit(new NamedTask("deleteLocalImage") {
            @Override
            public void execute() {
                synchronized (localLock) {
                    // The empty-path check runs inside the task after the lock is taken; an empty
                    // path just ends the task with nothing deleted.
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    LocalImage item = localImageDao.queryByPath(path);
                    if (item != null) {
                        localImageDao.delete(item);
                    }
                }
            }
        });
    }

    public void deleteLocalImages(List<LocalImage> images) {
        if (images == null || images.isEmpty()) {
            return;
        }

        synchronized (localLock) {
            localImageDao.deleteAll(images);
        }
    }

    public void updateLocalImage(LocalImage item) {
        synchronized (localLock) {
            // Items with a null or empty image path are skipped, since getLocalImage and
            // deleteLocalImage find rows by path.
            if (item != null && !TextUtils.isEmpty(item.getImgPath())) {
                localImageDao.insertOrReplace(item);
            }
        }
    }

}
