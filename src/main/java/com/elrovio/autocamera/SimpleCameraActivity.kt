package com.elrovio.autocamera

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elrovio.beautyplus.BaseActivity
import java.lang.reflect.ParameterizedType

/*******************************************************************************
 * File Name:
 *     SimpleCameraActivity
 * Description:
 *     简单相机页面（证件照相机、合照相机）：绑定布局，创建 SimpleCameraViewModel，
 *     权限通过后打开相机，并把页面生命周期交给它。
 ****************************************************************************/
abstract class SimpleCameraActivity<B : ViewDataBinding, VM : SimpleCameraViewModel> : BaseActivity() {

    lateinit var binding: B

    lateinit var viewModel: VM

    private var cameraOpened = false

    protected abstract fun getRootLayoutId(): Int

    /** 是否需要录像（需要时还要申请录音权限） */
    protected abstract fun isNeedVideoFunc(): Boolean

    /** 回到前台时是否恢复相机 */
    protected abstract fun isCanResumeCamera(): Boolean

    protected abstract fun getCameraLayoutId(): Int

    protected abstract fun getFocusViewId(): Int

    protected abstract fun registerListenerAndObserver()

    protected open fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getRootLayoutId())

        // The view-model class is the second type argument of the direct generic superclass.
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProviders.of(this).get(
                (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>)

        initView()
        registerListenerAndObserver()

        // null: every permission is granted and the camera opens; any other value is a denial,
        // without which the camera cannot run.
        viewModel.permissionLiveData.observe(this, Observer { error ->
            if (error != null) {
                finish()
            } else if (!cameraOpened) {
                cameraOpened = true
                viewModel.openCamera(this, getFocusViewId(), resources.displayMetrics.widthPixels)
                viewModel.restoreState(savedInstanceState)
                viewModel.resume()
            }
        })
        viewModel.checkPermissions(this, isNeedVideoFunc())
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        @Suppress("UNCHECKED_CAST")
        viewModel.onPermissionResult(this, requestCode, permissions as Array<String>, grantResults)
    }

    override fun onResume() {
        super.onResume()
        if (cameraOpened && isCanResumeCamera()) {
            viewModel.resume()
        }
    }

    override fun onPause() {
        if (cameraOpened) {
            viewModel.pause()
        }
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        if (cameraOpened) {
            viewModel.onStop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (cameraOpened) {
            viewModel.onDestroy()
        }
    }
}
