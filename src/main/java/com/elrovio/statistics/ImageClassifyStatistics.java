/*
 * Counts the user's gallery photos per image category about once a month and reports the counts as
 * one analytics event. initialize checks storage permission and the stored schedule in
 * shouldUploadClassification. A background task then classifies each photo path not yet in the
 * classify table, stores the result, tallies classes 0 to 6, and hands the tallies to
 * uploadClassifyResult. The schedule lives in preferences as the last classify time plus whether
 * that round's upload finished. uploadInProgress stops a second round from starting while one is
 * running.
 */
package com.elrovio.statistics;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.context.AppContextHolder;

import com.elrovio.album.provider.AlbumProvider;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.util.PermissionUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.elrovio.util.common.BasePreferences;
import com.renvozo.library.image.classify.ImageClassifier;
import com.renvozo.room.daowrapper.ImageClassifyDaoWrapper;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.template.bean.ImageClassify;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageClassifyStatistics {
    private static final String TAG = "ImageClassifyStatistic";

    /**
     * Created on the first getInstance call; the constructor opens the preferences under the TAG
     * name.
     */
    private static ImageClassifyStatistics instance;
    private BasePreferences preferences;

    private ImageClassifyDaoWrapper dao;

    //是否在上传中
    private boolean uploadInProgress = false;
    // 上次分类时间的KEY
    private static final String LAST_CLASSIFY_DATE_KEY = "LAST_CLASSIFY_DATE";
    // 上次分类是否上传成功
    private static final String HAS_UPLOAD_RESULT_KEY = "HAS_UPLOAD_RESULT";

    // 检测是否需要上传的时间间隔，一个月
    private static final long CLASSIFY_INTERVAL_MS = 30 * 24 * 60 * 60 * 1000L;

    private ImageClassifyStatistics() {
        preferences = new BasePreferences(AppContextHolder.getContext(), TAG);
    }

    public static ImageClassifyStatistics getInstance() {
        if (instance == null) {
            instance = new ImageClassifyStatistics();
        }
        return instance;
    }

    /**
     * Once a month (or until an upload succeeds): classifies the gallery photos not yet in the
     * IMAGE_CLASSIFY table, stores them, and uploads how many photos fall in each category. The work
     * runs on a background thread.
     */
    public void initialize(Context context) {
        if (!shouldUploadClassification(context)) {
            return;
        }
        // Set before the task is queued, so a second initialize call during the run is rejected by
        // shouldUploadClassification.
        uploadInProgress = true;
        // Fetched on the calling thread, then used only inside the task.
        dao = BeautyplusDatabaseManager.getImageClassifyDao(context);
        TaskExecutor.execute(new NamedTask("image_classify_statistics") {
            @Override
            public void execute() {
                try {
                    // All stored rows are loaded once, and each gallery image is matched against
                    // them by exact path.
                    List<ImageClassify> stored = dao.queryAll();
                    int[] countList = new int[7];
                    for (CAImageInfo image : AlbumProvider.loadBucketImages(context, null)) {
                        ImageClassify item = findItemByPath(stored, image.getImagePath());
                        // Only unseen paths are classified and saved, so later rounds reuse stored
                        // classes. For example, three photos with one already stored as class 5
                        // and two new ones classified 1 and 5 give counts[1]=1 and counts[5]=2.
                        if (item == null) {
                            item = new ImageClassify();
                            item.setPath(image.getImagePath());
                            item.setClassification(ImageClassifier.classify(image.getImagePath()));
                            dao.insertOrReplace(item);
                        }
                        int classification = item.getClassification();
                        // Classes outside 0 to 6 are not counted.
                        if (classification >= 0 && classification < countList.length) {
                            countList[classification]++;
                        }
                    }
                    uploadClassifyResult(countList);
                } finally {
                    // Cleared in finally so an exception does not block later rounds. In that case
                    // HAS_UPLOAD_RESULT stays false, so the next initialize retries.
                    uploadInProgress = false;
                }
            }
        });
    }

    /**
     * 返回是否需要上传分类统计
     */
    private boolean shouldUploadClassification(Context context) {
        if (PermissionUtil.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || uploadInProgress) {
            return false;
        }
        // A missing timestamp reads as 0, so the very first check is always past the interval.
        long lastClassifyTime = preferences.getLong(LAST_CLASSIFY_DATE_KEY, 0L);
        long now = System.currentTimeMillis();
        if (now - lastClassifyTime > CLASSIFY_INTERVAL_MS) {
            // The new timestamp and a false upload flag are written before the work starts. This
            // keeps the within-month retry path below open until uploadClassifyResult sets the
            // flag.
            preferences.putLong(LAST_CLASSIFY_DATE_KEY, now);
            preferences.putBoolean(HAS_UPLOAD_RESULT_KEY, false);
            return true;
        }
        // 如此次没有上传成功，则在没过一个月的情况下重试一次。
        return !preferences.getBoolean(HAS_UPLOAD_RESULT_KEY, false);
    }

    /**
     * 上传用户类别
     */
    private void uploadClassifyResult(int[] countList) {
        // Classes 1 to 6 are reported under the same labels that trackThemeEvent uses for types 1
        // to 6; class 0 is not included.
        Map<String, String> extraParams = new HashMap<>(16);
        extraParams.put("宠物", "" + countList[1]);
        extraParams.put("建筑风景", "" + countList[2]);
        extraParams.put("食物", "" + countList[3]);
        extraParams.put("自然风景", "" + countList[4]);
        extraParams.put("人像", "" + countList[5]);
        extraParams.put("其他静物", "" + countList[6]);

        MtAnalyticsAgent.trackEventWithParams("camera_roll_photodata", extraParams);
        // Marking success stops retries until the month has passed.
        preferences.putBoolean(HAS_UPLOAD_RESULT_KEY, true);
    }

    /**
     * 从磁盘ImageClassify列表中查找某一项
     */
    private ImageClassify findItemByPath(List<ImageClassify> list, String path) {
        // Returns null for a null or empty list or an empty path; matching is exact and the first
        // match wins.
        if (list == null || list.isEmpty() || TextUtils.isEmpty(path)) {
            return null;
        }
        for (ImageClassify item : list) {
            if (path.equals(item.getPath())) {
                return item;
            }
        }
        return null;
    }

}
