package com.elrovio.widget;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * LiveData that loads its data when it gets its first active observer ({@link #onActivated()}) and
 * frees it when its last observer is removed ({@link #release()}).
 */
public abstract class LiveDataBase<T> extends MutableLiveData<T> {

    @Override
    protected void onActive() {
        super.onActive();
        onActivated();
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        super.removeObserver(observer);
        if (!hasObservers()) {
            release();
        }
    }

    /** An observer became active while none was. */
    protected void onActivated() {
    }

    /** The last observer is gone. */
    protected abstract void release();
}
