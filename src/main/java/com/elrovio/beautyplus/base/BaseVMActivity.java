/*
 * Base activity that sets its layout, obtains a view model of the type given as its generic
 * argument, and then runs the subclass's view and data hooks in that order. The view model is
 * registered as an observer of this activity's lifecycle. Each lifecycle callback writes a debug
 * log entry joining the concrete class name and the event name.
 */
package com.elrovio.beautyplus.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.util.ActivityUtils;
import com.renvozo.library.util.Debug.Debug;

import java.lang.reflect.ParameterizedType;

public abstract class BaseVMActivity<T extends BaseVm> extends BaseActivity {

    protected T viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Debug.b(BaseVMActivity.class.getSimpleName(), getClass().getSimpleName() + "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // When ActivityUtils reports the activity already destroyed, the view model and both init
        // hooks are skipped.
        if (ActivityUtils.isActivityDestroyed(this)) {
            return;
        }
        // The view model is created first so initViews and initData can use it.
        initViewModel();
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Debug.b(BaseVMActivity.class.getSimpleName(), getClass().getSimpleName() + "onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Debug.b(BaseVMActivity.class.getSimpleName(), getClass().getSimpleName() + "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Debug.b(BaseVMActivity.class.getSimpleName(), getClass().getSimpleName() + "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Debug.b(BaseVMActivity.class.getSimpleName(), getClass().getSimpleName() + "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Debug.b(BaseVMActivity.class.getSimpleName(), getClass().getSimpleName() + "onStop");
    }

    private void initViewModel() {
        try {
            // Reads the type argument of the direct superclass, so it resolves only for a class
            // that extends BaseVMActivity directly with a concrete view model class; any failure
            // is caught below and leaves viewModel unassigned.
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            Class<T> cl = (Class<T>) type.getActualTypeArguments()[0];
            viewModel = ViewModelProviders.of(this).get(cl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getLifecycle().addObserver(viewModel);
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initViews();
}
