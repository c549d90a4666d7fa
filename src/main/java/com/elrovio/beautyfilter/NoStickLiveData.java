/*
 * Counts every setValue and wraps each observer in a Wrapper that records that count when it
 * subscribes, so the value LiveData replays on subscribe is dropped and later values pass. The map
 * from each caller's observer to its wrapper lets observe, observeForever and removeObserver find
 * the same wrapper for the same caller. observeEvent is a plain alias of observe.
 */
package com.elrovio.beautyfilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * A LiveData for events: an observer gets only the values set after it subscribed, never the last
 * one from before (which plain LiveData replays).
 */
public class NoStickLiveData<T> extends MutableLiveData<T> {

    /** Counts setValue calls; an observer takes values newer than the count it subscribed at. */
    private int version;
    /**
     * Keyed by the caller's observer, using its equals and hashCode. An entry lives from the first
     * observe until removeObserver, so observing the same observer again reuses the wrapper and
     * its original start version.
     */
    private final Map<androidx.lifecycle.Observer<? super T>, Wrapper> wrappers = new HashMap<>();

    public NoStickLiveData() {
    }

    @Override
    public void setValue(T value) {
        // The increment must come before super.setValue, because the dispatch inside super reads
        // version and it must already exceed the start version of every current wrapper.
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull androidx.lifecycle.Observer<? super T> observer) {
        // LiveData only ever sees the wrapper, so its rule against adding one observer with
        // different owners applies to the reused wrapper too.
        super.observe(owner, wrap(observer));
    }

    public void observeEvent(@NonNull LifecycleOwner owner, @NonNull androidx.lifecycle.Observer<? super T> observer) {
        observe(owner, observer);
    }

    @Override
    public void observeForever(@NonNull androidx.lifecycle.Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull androidx.lifecycle.Observer<? super T> observer) {
        Wrapper wrapper = wrappers.remove(observer);
        if (wrapper == null) {
            // No entry for the argument means it may be a wrapper itself, as when LiveData removes
            // the observer of a destroyed owner. Removing it from the map values keeps the map
            // from holding it after that.
            wrappers.values().remove(observer);
        }
        // The wrapper is what LiveData registered, so it is what must be removed. An argument that
        // was never wrapped is passed on unchanged.
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    private Wrapper wrap(androidx.lifecycle.Observer<? super T> observer) {
        Wrapper wrapper = wrappers.get(observer);
        if (wrapper == null) {
            // A new wrapper starts at the current count, so it takes only values set from now on.
            wrapper = new Wrapper(observer, version);
            wrappers.put(observer, wrapper);
        }
        return wrapper;
    }

    private class Wrapper implements androidx.lifecycle.Observer<T> {
        private final androidx.lifecycle.Observer<? super T> observer;
        private final int startVersion;

        Wrapper(androidx.lifecycle.Observer<? super T> observer, int startVersion) {
            this.observer = observer;
            this.startVersion = startVersion;
        }

        @Override
        public void onChanged(T t) {
            // Example: two values set before subscribing give startVersion 2. The replayed value
            // sees version 2 and is skipped; the next setValue makes version 3 and is delivered.
            if (version > startVersion) {
                observer.onChanged(t);
            }
        }
    }

    /** An observer of a NoStickLiveData. */
    public abstract static class Observer<T> implements androidx.lifecycle.Observer<T> {
    }

    /** An observer that skips null values. */
    public abstract static class OnValueChangedObserver<T> extends Observer<T> {
        @Override
        public void onChanged(@Nullable T t) {
            // A null value stops here and never reaches onValueChanged, so subclasses can rely on
            // its @NonNull argument.
            if (t != null) {
                onValueChanged(t);
            }
        }

        public abstract void onValueChanged(@NonNull T value);
    }
}
