/*
 * Keeps the process-wide record of AR materials unlocked by rewards. Besides the inherited
 * rewarded id list, it holds a position-to-material-id SparseArray. When SubscribeStore reports
 * the feature unlocked for an old subscribe user, that map is read from and saved to
 * EffectInstallChecker; otherwise it lives only in memory. Video ids are stored in SettingPrefs'
 * rewarded AR entry, and removal and refresh both notify ArAnalyAgent.
 */
package com.elrovio.materialmanager;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import app.camera.settings.EffectInstallChecker;
import app.camera.settings.SettingPrefs;
import app.camera.settings.SubscribeStore;

import app.context.AppContextHolder;

import com.elrovio.camera.beauty.ArAnalyAgent;

/**
 * 主要用于管理记录AR奖励状态。
 */
public class ArRewardManager extends RewardedIdStore {
    private static volatile ArRewardManager instance;
    /**
     * 按位置记录的ar奖励素材
     */
    private SparseArray<String> rewardMaterials;

    private ArRewardManager() {
    }

    /**
     * Double-checked creation on the volatile field; delayLoad matters only on the first call, and
     * later calls return the existing instance whatever they pass.
     */
    public static ArRewardManager getInstance(boolean delayLoad) {
        if (instance == null) {
            synchronized (ArRewardManager.class) {
                if (instance == null) {
                    instance = new ArRewardManager(delayLoad);
                }
            }
        }
        return instance;
    }

    public static ArRewardManager getDefault() {
        return getInstance(false);
    }

    @Override
    public boolean isRewarded(String id) {
        // Only in this mode is the stored map loaded, once, with every stored id added to the
        // rewarded list before the lookup.
        if (SubscribeStore.isFeatureUnlocked() && SubscribeStore.resolveOldSubscribeUser()) {
            if (rewardMaterials == null) {
                rewardMaterials = EffectInstallChecker.getRewardMaterials();
                if (rewardMaterials != null && rewardMaterials.size() > 0) {
                    for (int i = 0; i < rewardMaterials.size(); i++) {
                        super.addRewardedId(rewardMaterials.valueAt(i));
                    }
                }
            }
        }
        return super.isRewarded(id);
    }

    /** Whether the paid AR material (its paid-info number) was unlocked by a reward. */
    public boolean isPaid(int paidInfoNumber) {
        return isRewarded(String.valueOf(paidInfoNumber));
    }

    public void onRewardRemoved(int material) {
        // Removal runs only when the feature is locked or the user is not an old subscriber, and
        // the material argument is used as a position key.
        if (!SubscribeStore.isFeatureUnlocked() || !SubscribeStore.resolveOldSubscribeUser()) {
            if (rewardMaterials != null && rewardMaterials.size() != 0) {
                String k = rewardMaterials.get(material, null);
                if (!TextUtils.isEmpty(k)) {
                    // indexOfValue returns only the first match, so the loop keeps removing
                    // entries until it finds no more for k.
                    while (rewardMaterials.indexOfValue(k) >= 0) {
                        rewardMaterials.removeAt(rewardMaterials.indexOfValue(k));
                    }
                    super.removeRewardedId(String.valueOf(k));
                }
            }
        }
        // Called whether or not anything was removed.
        ArAnalyAgent.onRewardChanged();
    }

    private ArRewardManager(boolean delayLoad) {
        super(delayLoad);
    }

    /**
     * 添加一条AR素材信息
     *
     * @param materialId 素材id
     * @param position   素材位置id
     */
    public void addVideoId(int materialId, int position) {
        String id = String.valueOf(materialId);
        boolean featureUnlocked = SubscribeStore.isFeatureUnlocked();
        boolean oldSubscribeUser = SubscribeStore.resolveOldSubscribeUser();
        if (rewardMaterials == null) {
            // With both flags true, the map starts from the stored one; otherwise an empty map is
            // created and never saved.
            rewardMaterials = !featureUnlocked || !oldSubscribeUser ? new SparseArray<String>() :
                    EffectInstallChecker.getRewardMaterials();
        }
        // A position holds one id, so putting again at the same position replaces the earlier
        // material.
        rewardMaterials.put(position, id);
        if (featureUnlocked && oldSubscribeUser) EffectInstallChecker.saveRewardMaterials(rewardMaterials);
        super.addRewardedId(id);
    }

    @Override
    protected String loadSavedIds() {
        return SettingPrefs.getRewardedVideoArs(AppContextHolder.getContext());
    }

    @Override
    protected void saveIds(Context context, String ids) {
        SettingPrefs.setRewardedVideoArs(context, ids);
    }

    @Override
    public void refresh(Context context) {
        // When rewardedIds is empty, nothing is rebuilt; otherwise it is replaced by the map's
        // values, which drops ids that were added without a position.
        if (!rewardedIds.isEmpty()) {
            rewardedIds.clear();
            if (rewardMaterials != null && rewardMaterials.size() != 0) {
                for (int i = 0; i < rewardMaterials.size(); i++) {
                    rewardedIds.add(rewardMaterials.valueAt(i));
                }
            }
        }
        ArAnalyAgent.onRewardChanged();
    }
}
