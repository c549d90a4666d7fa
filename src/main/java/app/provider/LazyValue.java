/*
 * Wraps a value that is either supplied up front or computed on the first get, then returned
 * unchanged afterwards.
 */
package app.provider;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import app.util.ValueProvider;

/**
 * 用于表示一个懒汉式对象，内部的所有属性并不会立即加载，而是在读取时才开始加载，
 * 并且只加载一次。
 *
 * @param <T> 要懒初始化的对象类型
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class LazyValue<T> implements ValueProvider<T> {

    /**
     * 用于标记对象是否以及进行了初始化
     */
    private static final Object UNINITIALIZED = new Object();

    /**
     * 对象值存储位置，被 volatile 修饰，确保了对象的可见性
     * 当被初始化后，值不会再改变
     */
    private volatile Object value = UNINITIALIZED;

    /**
     * 用于初始化 {@link #value} 的对象提供者
     */
    private volatile ValueProvider<T> provider;

    /**
     * No provider is kept here, so get returns the given value at once. A null still counts as
     * initialized, because only the sentinel marks the unset state.
     */
    public LazyValue(T staticValue) {
        // 由于类型相同，因而可以向上转型
        this.value = staticValue;
    }

    public LazyValue(ValueProvider<T> provider) {
        this.provider = provider;
    }

    /**
     * Checks only whether the sentinel was replaced, so a cached null counts as initialized.
     */
    @VisibleForTesting
    boolean isInitialized() {
        return value != UNINITIALIZED;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // 为确保多线程情况下，不会多次的初始化而额外付出代价
        // 这里使用了“双重锁定检查”，首先检查是否完成初始化
        // 如果没有，那么获取锁，只有持有锁的线程才有资格进行初始化
        // 自然在初始化时，其他线程都在等待获取锁，这时的判断
        // 线程应该区分这个读锁获取前是否已经完成初始化
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // 由于获取锁前，并没有判断当前线程是否持有锁
                // 所以可能在判断 value == UNINITIALIZED 结果为值
                // 但却是已经完成初始化的对象
                // 所以这里需要重新取一次值，来确保判断
                result = value;
                if (result == UNINITIALIZED) {
                    // A null result is cached too, so the provider is not called again. If the
                    // provider throws, value stays unset and the provider is kept, so the next get
                    // tries again.
                    result = provider.get();
                    value = result;
                    // 注意：当真正获取到对象后需要立即将 provider 释放，
                    // 因为后续不需要它，如果它持有了重要对象的引用
                    // 那么确保释放，可以在后续保证对象未被持有在堆中
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
