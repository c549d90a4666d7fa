/*
 * Base for reward bookkeeping with two string id lists. videoIds is restored from and saved to a
 * comma-separated string through the subclass hooks, while rewardedIds lives only in memory. Ids
 * are compared as strings, so the int overloads convert with String.valueOf first.
 */
package com.elrovio.materialmanager;

import android.content.Context;
import android.text.TextUtils;

import com.renvozo.hwbusinesskit.core.utils.TestLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 奖励过的素材Id存储。
 */
public abstract class RewardedIdStore {
    protected List<String> videoIds;
    protected List<String> rewardedIds;

    protected RewardedIdStore() {
        this(false);
    }

    /**
     * loadSavedIds runs from this constructor before subclass fields are initialised, so overrides
     * must not rely on them. With delayLoad true, videoIds stays null until updateVideoIds, and
     * isVideoId returns false until then.
     */
    protected RewardedIdStore(boolean delayLoad) {
        //一般而言，我们会全局使用同一个实例。
        if (!delayLoad && videoIds == null) {
            videoIds = new ArrayList<>();
            String savedIds = loadSavedIds();
            if (!TextUtils.isEmpty(savedIds)) {
                // For example, "12,34" gives ["12","34"]; split does not trim, so "12, 34" yields
                // " 34".
                videoIds.addAll(Arrays.asList(savedIds.split(",")));
            }
            TestLog.log("从缓存中读取的奖励材料号：" + savedIds);
        }
        rewardedIds = new ArrayList<>();
    }

    /**
     * 更新 id 并写入缓存
     */
    public synchronized void updateVideoIds(Context context, String ids) {
        TestLog.log("更新奖励材料号：" + ids);
        if (videoIds == null) {
            videoIds = new ArrayList<>();
        }
        // The list is replaced, not merged; an empty or null ids string leaves it empty and is
        // still passed to saveIds.
        videoIds.clear();
        if (!TextUtils.isEmpty(ids)) {
            videoIds.addAll(Arrays.asList(ids.split(",")));
        }
        //缓存
        saveIds(context, ids);
    }

    public void addRewardedId(int id) {
        addRewardedId(String.valueOf(id));
    }

    public void addRewardedId(String id) {
        TestLog.log("缓存材料号：" + id);
        if (rewardedIds == null) {
            rewardedIds = new ArrayList<>();
        }
        // This method never adds a second copy of an id.
        if (!rewardedIds.contains(id)) {
            rewardedIds.add(id);
        }
        TestLog.log("mRewardedIds = " + rewardedIds);
    }

    public boolean isRewarded(int id) {
        return isRewarded(String.valueOf(id));
    }

    public boolean isRewarded(String id) {
        TestLog.log("判断是否已奖励：" + id);
        TestLog.log("mRewardedIds = " + rewardedIds);
        // A null list is recreated, and the answer is false.
        if (rewardedIds == null) {
            rewardedIds = new ArrayList<>();
            return false;
        } else {
            return rewardedIds.contains(id);
        }


    }

    public boolean isVideoId(int id) {
        return isVideoId(String.valueOf(id));
    }

    public boolean isVideoId(String id) {
        TestLog.log("mRVIds = " + videoIds);
        return videoIds != null && !videoIds.isEmpty() && videoIds.contains(id);
    }

    public void removeRewardedId(int id) {
        removeRewardedId(String.valueOf(id));
    }

    public void removeRewardedId(String id) {
        // With a null list nothing is removed, only recreated; remove(Object) drops just the first
        // equal entry.
        if (rewardedIds == null) {
            rewardedIds = new ArrayList<>();
        } else {
            rewardedIds.remove(id);
        }
    }

    protected abstract void saveIds(Context context, String ids);

    protected abstract String loadSavedIds();
    public abstract void refresh(Context context);
}
