/*
 * Singleton reward store for filter themes: the video id list is saved under SettingPrefs'
 * rewarded filter theme entry, and refresh only empties the rewarded list, reloading nothing. It
 * also holds one position int that callers set and read, which the store's own logic does not use.
 */
package com.elrovio.materialmanager;

import android.content.Context;

import app.camera.settings.SettingPrefs;

import app.context.AppContextHolder;

public class RewardManager extends RewardedIdStore {
    private static volatile RewardManager instance;

    private RewardManager() {
    }

    /**
     * Same double-checked pattern as ArRewardManager, so delayLoad is honoured only by the call
     * that creates the instance.
     */
    public static RewardManager getInstance(boolean delayLoad) {
        if (instance == null) {
            synchronized (RewardManager.class) {
                if (instance == null) {
                    instance = new RewardManager(delayLoad);
                }
            }
        }
        return instance;
    }

    public static RewardManager getDefault() {
        return getInstance(false);
    }
    /**
     * 奖励素材的位置信息
     */
    private int position;

    /**
     * 获取奖励项的位置ID
     *
     * @return position 位置ID
     */
    public int getPosition() {
        return position;
    }

    /**
     * 设置ID奖励的位置ID
     *
     * @param position 位置ID
     */
    public void setPosition(int position) {
        this.position = position;
    }

    private RewardManager(boolean delayLoad) {
        super(delayLoad);
    }

    @Override
    protected void saveIds(Context context, String ids) {
        SettingPrefs.setRewardedVideoFilterThemes(context, ids);
    }

    @Override
    protected String loadSavedIds() {
        return SettingPrefs.getRewardedVideoFilterThemes(AppContextHolder.getContext());
    }

    @Override
    public synchronized void refresh(Context context) {
        if (rewardedIds != null && !rewardedIds.isEmpty()) {
            rewardedIds.clear();
        }
    }
}
