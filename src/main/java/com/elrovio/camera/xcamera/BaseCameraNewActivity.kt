/*
 * Runs a camera view model through the activity lifecycle, using cameraStatus so that the view
 * model's callbacks come in a fixed order: onCameraStart, onResume, onCameraPause, onStop,
 * onDestroy. onCreate finds the view model class from the subclass's first generic type argument
 * and creates the permission helper. It then calls the subclass hooks initViewModel, initView and
 * initObserver in that order. Permission results and onStart are forwarded to the helper, whose
 * errorEvent subclasses read through requestPermissionErrorEvent.
 */
package com.elrovio.camera.xcamera

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.elrovio.beautyplus.BaseActivity
import com.renvozo.library.util.Debug.Debug
import java.lang.reflect.ParameterizedType

/*******************************************************************************
 * File Name:
 *     BaseCameraNewActivity
 * Description:
 *     封装的CameraActivity框架
 ****************************************************************************/
abstract class BaseCameraNewActivity<T : BaseBpCameraViewModel> : BaseActivity() {

    /**
     * Created in onCreate, so requestPermissionErrorEvent, onStart and permission results need
     * onCreate to have run first.
     */
    private lateinit var mBpCameraPermissionCase: BpCameraPermissionCase

    /**
     * Assigned only if the reflective lookup in onCreate succeeds.
     */
    lateinit var bpCameraViewModel: T
    /**
     * Moves INITIAL/STOPPED/DESTROYED to STARTED in onStart, STARTED/PAUSED to RESUMED in
     * onResume, RESUMED to PAUSED in onPause, PAUSED to STOPPED in onStop, and any state to
     * DESTROYED in onDestroy.
     */
    private var cameraStatus: Int = CameraStatus.STATUS_INITIAL

    /**
     * The constants are plain Ints, so the compiler does not limit cameraStatus to them.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.FIELD)
    annotation class CameraStatus {
        companion object {
            const val STATUS_INITIAL = 0
            const val STATUS_STARTED = 1
            const val STATUS_RESUMED = 2
            const val STATUS_PAUSED = 3
            const val STATUS_STOPPED = 4
            const val STATUS_DESTROYED = 5
        }
    }

    protected abstract fun getCameraLayoutId(): Int

    protected abstract fun getRootLayoutId(): Int

    protected abstract fun getFocusViewId(): Int

    protected abstract fun initViewModel()

    protected abstract fun initView()

    protected abstract fun initObserver()

    protected abstract fun isCameraPreviewEnable() : Boolean

    /**
     * Reads through the lateinit helper, so reading it before onCreate throws.
     */
    protected val requestPermissionErrorEvent: MutableLiveData<Int>
        get() = mBpCameraPermissionCase.errorEvent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content view is set before the init hooks so that initView can find its views.
        setContentView(getRootLayoutId())

        try {
            // Takes the first type argument of the direct superclass, so this works only when the
            // concrete activity extends BaseCameraNewActivity<SomeViewModel> directly. Otherwise a
            // cast fails.
            @Suppress("UNCHECKED_CAST")
            bpCameraViewModel = ViewModelProviders.of(this).get(
                    (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>)
        }catch (e: Exception){
            // The failure is only printed, and bpCameraViewModel stays unassigned.
            e.printStackTrace()
        }

        // Built before the hooks so initObserver can observe requestPermissionErrorEvent.
        mBpCameraPermissionCase = BpCameraPermissionCase(this)

        initViewModel()

        initView()

        initObserver()

        Debug.b(TAG, "onCreate")
    }

    override fun onStart() {
        super.onStart()

        mBpCameraPermissionCase.onStart()

        // Example: onStart, onStop without onResume leaves STARTED, since onStop acts only on
        // PAUSED. The next onStart skips onCameraStart, and onResume then calls only onResume.
        if (cameraStatus == CameraStatus.STATUS_INITIAL || cameraStatus == CameraStatus.STATUS_STOPPED ||
                cameraStatus == CameraStatus.STATUS_DESTROYED) {

            bpCameraViewModel.onCameraStart()

            cameraStatus = CameraStatus.STATUS_STARTED
        }

        Debug.b(TAG, "onStart:$cameraStatus")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mBpCameraPermissionCase.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()

        if (cameraStatus == CameraStatus.STATUS_STARTED || cameraStatus == CameraStatus.STATUS_PAUSED) {
            bpCameraViewModel.onResume()
            cameraStatus = CameraStatus.STATUS_RESUMED
        } else if (cameraStatus != CameraStatus.STATUS_RESUMED) {

            // Reached from INITIAL, STOPPED or DESTROYED, meaning onStart did not move the status.
            // Starting first means onResume always comes after onCameraStart. When the status is
            // already RESUMED, nothing is called.
            bpCameraViewModel.onCameraStart()

            bpCameraViewModel.onResume()

            cameraStatus = CameraStatus.STATUS_RESUMED
        }

        Debug.b(TAG, "onResume:$cameraStatus")
    }

    override fun onPause() {
        // The view model pauses before super.onPause, and only from RESUMED.
        if (cameraStatus == CameraStatus.STATUS_RESUMED) {
            bpCameraViewModel.onCameraPause()
            cameraStatus = CameraStatus.STATUS_PAUSED
        }
        super.onPause()

        Debug.b(TAG, "onPause:$cameraStatus")
    }

    override fun onStop() {
        super.onStop()

        if (cameraStatus == CameraStatus.STATUS_PAUSED) {
            bpCameraViewModel.onStop()
            cameraStatus = CameraStatus.STATUS_STOPPED
        }

        Debug.b(TAG, "onStop:$cameraStatus")
    }

    override fun onDestroy() {
        super.onDestroy()

        // Brings the view model to stopped before onDestroy. From PAUSED it calls only onStop,
        // from STOPPED nothing, and from any other state pause then stop.
        if (cameraStatus == CameraStatus.STATUS_PAUSED) {
            bpCameraViewModel.onStop()
        } else if (cameraStatus != CameraStatus.STATUS_STOPPED) {
            bpCameraViewModel.onCameraPause()
            bpCameraViewModel.onStop()
        }

        bpCameraViewModel.onDestroy()

        // DESTROYED lets a later onStart on this instance call onCameraStart again.
        cameraStatus = CameraStatus.STATUS_DESTROYED

        Debug.b(TAG, "onDestroy:$cameraStatus")
    }

    companion object {
        const val TAG = "NewCameraActivity"
    }
}
