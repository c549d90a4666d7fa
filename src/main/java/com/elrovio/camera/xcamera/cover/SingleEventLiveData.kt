/*
 * A MutableLiveData that delivers each value once. setValue() raises a pending flag, and every
 * observer is wrapped so that it runs only if it can clear that flag.
 */
package com.elrovio.camera.xcamera.cover

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 一次性事件：每次 setValue 只交给观察者一次，界面重建后重新订阅不会再收到旧事件。
 */
open class SingleEventLiveData<T> : MutableLiveData<T>() {

    /**
     * One flag is shared by all observers. When several observers are registered, only the first
     * one called gets each value.
     */
    private val pending = AtomicBoolean(false)

    /** 随事件一起交给观察者的开关（如滑杆是否可拖动） */
    var isEnabled = true

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(value: T?) {
        // The flag is raised before super.setValue, which dispatches synchronously, so the wrapped
        // observers see it set.
        pending.set(true)
        super.setValue(value)
    }
}
