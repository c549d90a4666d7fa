/*
 * Keeps a de-duplicated list of items in memory and mirrors it in preferences as one serialized
 * string, with subclasses choosing the text format. Callers must call ensureLoaded first: it reads
 * the stored string once, and until then addItem drops its input. One read-write lock guards the
 * list. Adds run as background tasks under the write lock and rewrite the whole stored value,
 * while getItems hands out copies under the read lock.
 */
package com.elrovio.beautyplus.adfilter;

import android.content.Context;
import android.text.TextUtils;

import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.BasePreferences;
import com.elrovio.util.task.NamedTask;
import com.renvozo.library.util.Debug.Debug;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AdFilter<T> {
    private List<T> items = new ArrayList<>();
    /**
     * Stays set after clear, so adds keep working after a clear.
     */
    private AtomicBoolean loaded = new AtomicBoolean(false);
    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    protected String prefsName;
    protected String prefsKey;

    public AdFilter(String prefsName, String prefsKey) {
        this.prefsName = prefsName;
        this.prefsKey = prefsKey;
    }

    /**
     * 从 Storage 读取
     */
    private void readFromStorage(Context context) {
        // An empty string, which clear writes, means nothing is stored.
        String adIds = BasePreferences.getString(context, prefsName, prefsKey);
        if (!TextUtils.isEmpty(adIds)) {
            try {
                // ensureLoaded already holds the write lock here; the lock is reentrant, so this
                // takes it again and the unlock below drops only this inner hold.
                lock.writeLock().lock();
                List<T> temp = deserialize(adIds);
                if (temp != null && !temp.isEmpty()) {
                    items.addAll(temp);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Debug.a("ADFilter", e);
            } finally {
                lock.writeLock().unlock();
            }
        }
    }

    /**
     * 写入到 Storage
     */
    private void writeToStorage(Context context) {
        try {
            // Runs under addItem's write lock; an empty result skips the write and keeps the old
            // stored value.
            String value = serialize(items);
            if (!TextUtils.isEmpty(value)) {
                Debug.b("ADFilter", "更新后ID=" + value);
                BasePreferences.putString(context, prefsName, prefsKey, value);
            }
        } catch (Exception e) {

            Debug.a("ADFilter", e);
            Debug.b(e);
        }
    }

    /**
     * 保证 从Storage 加载的在内存中
     */
    public void ensureLoaded(Context context) {
        if (!loaded.get()) {
            lock.writeLock().lock();
            try {
                // The second check under the lock stops two threads from both reading storage and
                // adding the list twice.
                if (!loaded.get()) {
                    readFromStorage(context);
                    loaded.set(true);
                }
            } finally {
                lock.writeLock().unlock();
            }
        }
    }

    /**
     * 添加 item，未加载时忽略
     */
    public void addItem(final Context context, final T item) {
        if (!loaded.get()) {
            return;
        }
        TaskExecutor.execute(new NamedTask("put ad Value") {
            @Override
            public void doTask() {
                lock.writeLock().lock();
                try {
                    // Duplicates are found with equals, so a repeated value is neither added nor
                    // written.
                    if (!items.contains(item)) {
                        items.add(item);
                        Debug.b("ADFilter", "记录当前id=" + item);
                        writeToStorage(context);
                    }
                } finally {
                    lock.writeLock().unlock();
                }
            }
        });
    }

    /**
     * 获得当前过滤器中的绑定 adId 队列
     */
    public List<T> getItems() {
        lock.readLock().lock();
        try {
            return new ArrayList<>(items);
        } finally {
            lock.readLock().unlock();
        }
    }

    abstract String serialize(List<T> data);

    abstract List<T> deserialize(String jsonString);

    public void clear(Context context) {
        lock.writeLock().lock();
        try {
            items.clear();
            // Done under the same lock, so an add that was queued earlier cannot interleave and
            // write the old list back halfway through.
            BasePreferences.putString(context, prefsName, prefsKey, "");
        } finally {
            lock.writeLock().unlock();
        }
    }
}
