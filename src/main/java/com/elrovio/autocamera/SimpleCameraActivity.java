/*
 * onCreate works in a fixed order: binds the layout, builds the ViewModel from the subclass's
 * second generic argument, applies the top margin, lets the subclass register observers, then
 * starts the permission check. A null permission code opens the camera once, restoring saved
 * state, then resumes it; any other code shows the settings dialog. Later lifecycle callbacks
 * forward to the ViewModel, with resume gated by isCanResumeCamera and an opened camera.
 */
package com.elrovio.autocamera;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.widget.dialog.common.CommonDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 简单相机界面的基类（证件照、合照相机）：绑定 getRootLayoutId 的布局，建立泛型参数 VM 的
 * ViewModel（Activity 范围，Cover 由同一 Activity 取到同一实例），申请权限后打开相机，并随
 * 生命周期暂停/恢复/释放相机。
 */
public abstract class SimpleCameraActivity<B extends ViewDataBinding, VM extends SimpleCameraViewModel> extends BaseActivity {

    protected B binding;
    protected VM viewModel;

    /** 界面布局 */
    protected abstract int getRootLayoutId();

    /** 是否需要录像（需要时一并申请录音权限） */
    protected abstract boolean isNeedVideoFunc();

    /** 回到前台时是否恢复相机 */
    protected abstract boolean isCanResumeCamera();

    /** 相机预览布局的 id */
    protected abstract int getCameraLayoutId();

    /** 对焦框的 id */
    protected abstract int getFocusViewId();

    /** 子类注册自己的监听与观察 */
    protected abstract void registerListenerAndObserver();

    /**
     * Needs viewModel for the top margin, so it runs only after the ViewModel is created; a
     * missing view or params without margins leave the layout as it is.
     */
    protected void initView() {
        // 子类定义的顶部留白放在预览之上
        View cameraLayout = findViewById(getCameraLayoutId());
        if (cameraLayout != null && cameraLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cameraLayout.getLayoutParams();
            params.topMargin = viewModel.getCustomerCameraConfig().getTopPadding();
            cameraLayout.setLayoutParams(params);
        }
    }

    @SuppressWarnings("unchecked")
    private Class<VM> viewModelClass() {
        // Walks up from the runtime class to the first parameterized superclass and takes its
        // argument at index 1, so that class's second argument must be the ViewModel type; for
        // AutoCameraActivity it is AutoCameraViewModel.
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        return (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getRootLayoutId());
        // Activity-scoped, so the same instance survives configuration changes.
        viewModel = new ViewModelProvider(this).get(viewModelClass());
        initView();
        registerListenerAndObserver();
        viewModel.getPermissionLiveData().observe(this, code -> {
            if (code == null) {
                // 权限齐全：打开相机并开始预览
                if (!viewModel.isCameraOpened()) {
                    viewModel.openCamera(this, getFocusViewId(), getCameraLayoutId());
                    viewModel.restoreState(savedInstanceState);
                }
                viewModel.onResume();
            } else {
                CommonDialog.showSettingsDialog(this);
            }
        });
        viewModel.checkPermissions(this, isNeedVideoFunc());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        viewModel.onPermissionResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before permissions are granted the camera is not open, so nothing resumes here; the
        // first resume then comes from the permission observer.
        if (isCanResumeCamera() && viewModel.isCameraOpened()) {
            viewModel.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause runs on every pause, unlike resume, which depends on isCanResumeCamera.
        viewModel.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewModel.onStop();
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, while the Activity is still in place.
        viewModel.onDestroy();
        super.onDestroy();
    }
}
