/*
 * Fragment counterpart of the activity base: onCreateView inflates the layout without attaching
 * it, obtains a view model of the generic argument type, then calls initViews with the inflated
 * view and then initData.
 */
package com.elrovio.beautyplus.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.movieblur.BaseFragment;

import java.lang.reflect.ParameterizedType;

public abstract class BaseVMFragment<T extends BaseVm> extends BaseFragment {

    protected T viewModel;

    protected abstract int getLayoutId();

    protected abstract void initViews(View view);

    protected abstract void initData();

    private void initViewModel() {
        try {
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            Class<T> cl = (Class<T>) type.getActualTypeArguments()[0];
            // Scoped to the host activity rather than the fragment, so the activity and fragments
            // that ask for the same class share one instance; this requires the activity field
            // inherited from BaseFragment to be a BaseActivity.
            viewModel = ViewModelProviders.of((BaseActivity) activity).get(cl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getLifecycle().addObserver(viewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initViewModel();
        initViews(view);
        initData();
        return view;
    }
}
