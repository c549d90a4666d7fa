/*
 * Observer that additionally receives notifyRewardRemoved calls with the removed material id.
 */
package com.elrovio.materialmanager;

public interface RewardMaterialListener<T> extends MaterialObserver<T> {
    void onRewardRemoved(int materialId);
}
