/*
 * Adds listener bookkeeping to the loader. Subclasses implement fetchData, isLocalAvailable and
 * handleResult, and the notify methods fan results out to registered MaterialObservers. isReady
 * always allows the load, so startLoad always reaches loadLocal, which fetches only when local
 * material is available. All list access goes through one static lock.
 */
package com.elrovio.materialmanager;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * 提供素材加载、注册监听等Manager必须实现的抽象方法。
 */
public abstract class AbstractMaterialManager<T> extends AbstractMaterialLoader {
    public static final String TAG = "MaterialManager";
    /**
     * Because it is static, one monitor guards the listener lists of all manager instances.
     * Callbacks run while it is held, and a listener that registers or unregisters from its
     * callback on the same thread re-enters it without blocking.
     */
    private final static Object lock = new Object();
    protected ArrayList<MaterialObserver> listeners = new ArrayList<>();

    /**
     * 拉取素材的相关数据
     */
    protected abstract void fetchData(Context context);

    /*
     * 素材本地已存在且可用
     */
    protected abstract boolean isLocalAvailable();

    /**
     * 处理下载后的文件
     */
    public abstract void handleResult(final T data, final String path);


    /**
     * 建构一个新的 Material Manager
     */
    protected AbstractMaterialManager(final Context context) {
    }

    /**
     * Duplicates are not filtered, so an observer added twice is notified twice.
     */
    public void addListener(final MaterialObserver listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }

    /**
     * 注销监听 Material 数据或状态变化的回调接口
     */
    public void removeListener(final MaterialObserver listener) {
        synchronized (lock) {
            // indexOf finds the first equal entry, so one call removes one registration, and an
            // observer that is not registered is ignored.
            int position = listeners.indexOf(listener);
            if (position >= 0) listeners.remove(position);
        }
    }

    /**
     * 当 Material 列表数据清空时通知注册的接口对象
     */
    public void notifyCleared() {
        synchronized (lock) {
            // The index loop rereads size on each pass, so a callback that adds a listener on this
            // thread does not throw ConcurrentModificationException.
            for (int i = 0; i < listeners.size(); i++) {
                MaterialObserver item = listeners.get(i);
                if (item != null) {
                    item.onCleared2();
                }
            }
        }
    }

    public void notifyFailure(final T data,final int action, final String message) {
        synchronized (lock) {
            for (int i = 0; i < listeners.size(); i++) {
                MaterialObserver observer = listeners.get(i);
                if (observer != null) {
                    observer.onFailure(data, action, message);
                }
            }
        }
    }

    /**
     * 移除一条奖励素材后用这个方法
     */
    public void notifyRewardRemoved(int materialId) {
        synchronized (lock) {
            for (int i = 0; i < listeners.size(); i++) {
                // Only listeners that also implement RewardMaterialListener are called; plain
                // observers are skipped.
                if(listeners.get(i) instanceof RewardMaterialListener) {
                    RewardMaterialListener observer = (RewardMaterialListener) listeners.get(i);
                    if (observer != null) {
                        observer.onRewardRemoved(materialId);
                    }
                }
            }
        }
    }

    /**
     * 当 Material 列表的数据或状态改变时通知注册的接口对象
     */
    public void notifySuccess(final T data, final int action) {
        synchronized (lock) {
            for (int i = 0; i < listeners.size(); i++) {
                MaterialObserver ob=listeners.get(i);
                if (ob != null) {
                    ob.onSuccess(data, action);
                }
            }
        }
    }

    @Override
    protected boolean isReady(@NonNull Context context) {
        return true;
    }

    @Override
    protected boolean loadLocal(@NonNull Context context) {
        // Returning false here makes startLoad write status 46 instead of 63, and fetchData is not
        // called.
        if (!isLocalAvailable()) {
            return false;
        }

        fetchData(context);
        return true;
    }

    public void notifyProgress(final int progress, final String materialName) {
        synchronized (lock) {
            for (int i = 0; i < listeners.size(); i++) {
                // Only listeners that implement MaterialProgressListener receive progress.
                if(listeners.get(i) instanceof MaterialProgressListener) {
                    MaterialProgressListener observer = (MaterialProgressListener) listeners.get(i);
                    if (observer != null) {
                        observer.onProgress(progress, materialName);
                    }
                }
            }
        }
    }
}
