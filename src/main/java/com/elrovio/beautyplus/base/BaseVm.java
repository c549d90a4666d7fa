/*
 * Application-scoped base ViewModel that is also a LifecycleObserver, so subclasses can declare
 * lifecycle callbacks; it adds no state beyond AndroidViewModel.
 */
package com.elrovio.beautyplus.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;

/**
 * ViewModel 基类：BaseVMActivity/BaseVMFragment 把它注册为页面生命周期的观察者。
 */
public class BaseVm extends AndroidViewModel implements LifecycleObserver {

    public BaseVm(@NonNull Application application) {
        super(application);
    }
}
