/*
 * Keeps a camera screen's device and its state across the screen's lifecycle. initCamera makes two
 * builders that share one preview and one input. The first onCameraStart hangs the nodes and
 * builds either the plain or the ARCore device, and later lifecycle calls go to that device until
 * onDestroy drops it. Facing comes from the camera controller, whose switch listener reopens the
 * device and notifies the event dispatcher. shouldReopenCamera rebuilds the device when the ARCore
 * choice or the stored facing changes. Ratio, gesture and picture results reach the screen through
 * LiveData it observes.
 */
package com.elrovio.camera.xcamera

import android.app.Activity
import android.app.Application
import android.hardware.Camera
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.elrovio.camera.ArSdkHolder
import com.elrovio.camera.xcamera.listener.CameraEventListener
import com.elrovio.camera.xcamera.o.ArSessionListener
import com.google.ar.core.TrackingState
import com.renvozo.library.arcore.camera.MTArCoreCamera
import com.renvozo.library.camera.MTCamera
import com.renvozo.library.camera.component.preview.b_2
import com.renvozo.library.camera.statistics.CameraStatisticsManager
import com.renvozo.library.camera.statistics.event.ApmEventReporter
import com.renvozo.library.renderarch.arch.input.camerainput.CaptureCameraInput
import java.util.concurrent.CopyOnWriteArrayList

/*******************************************************************************
 * File Name:
 *     BaseBpCameraViewModel
 * Description:
 *     相机 ViewModel 基类：BaseCameraNewActivity 把页面生命周期交给它
 *     （onCameraStart → onResume → onCameraPause → onStop → onDestroy），
 *     它持有相机设备、画幅比例、前后摄像头与录制状态，子类在 addCameraNodes 里挂上效果节点。
 ****************************************************************************/
open class BaseBpCameraViewModel(application: Application) : AndroidViewModel(application) {

    /** 画幅比例与朝向 */
    class CameraConfig {
        /** 1、2、3 三种画幅比例 */
        var screenRatio: Int = 1
        /**
         * Only setFacing changes the two facings, so lastFacing always holds the value
         * currentFacing had before the latest call.
         */
        var currentFacing: Int = Camera.CameraInfo.CAMERA_FACING_FRONT
            private set
        /** 上一次（切换前）的朝向 */
        var lastFacing: Int = Camera.CameraInfo.CAMERA_FACING_FRONT
            private set

        fun setFacing(facing: Int) {
            lastFacing = currentFacing
            currentFacing = facing
        }
    }

    /** 相机当前状态：画幅比例 */
    class CameraState(val ratio: Int)

    /** 相机切换等事件的分发 */
    class CameraEventDispatcher {
        /**
         * Copy-on-write lets a listener add or remove listeners while a dispatch is iterating; the
         * contains check keeps each listener registered once.
         */
        private val listeners = CopyOnWriteArrayList<CameraEventListener>()

        fun addListener(listener: CameraEventListener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }

        fun removeListener(listener: CameraEventListener) {
            listeners.remove(listener)
        }

        fun dispatchCameraSwitched() {
            for (listener in listeners) {
                listener.onCameraSwitched()
            }
        }
    }

    /**
     * 渲染节点的宿主：预览（beautyHost）与拍照（cameraHost）各一个，按给定顺序渲染。
     */
    class RenderHost {
        /**
         * Nodes are kept in insertion order, with nulls and repeats ignored; removing a node that
         * is not held does nothing.
         */
        val nodes = ArrayList<Any>()
        var rendererOrder: List<Any> = emptyList()
            private set

        fun addNode(node: Any?) {
            if (node != null && !nodes.contains(node)) {
                nodes.add(node)
            }
        }

        fun removeNode(node: Any?) {
            nodes.remove(node)
        }

        /**
         * Each call replaces the whole order with a new list of the given renderers; nothing
         * checks that they are in nodes.
         */
        fun setRendererOrder(vararg renderers: Any) {
            rendererOrder = renderers.toList()
        }
    }

    val loadingEvent = MutableLiveData<Boolean>()
    val toastEvent = MutableLiveData<String>()
    val cameraRatioEvent = MutableLiveData<Int>()
    val cameraGestureEnableEvent = MutableLiveData<Boolean>()
    val pictureTakenEvent = MutableLiveData<MTCamera.PictureData>()

    val cameraConfig = CameraConfig()
    val cameraController = com.renvozo.library.d.f.a_2()
    val cameraEventDispatcher = CameraEventDispatcher()
    val beautyHost = RenderHost()
    val cameraHost = RenderHost()
    val cameraCallbackHub = CameraCallbackHub()

    private val recordingListeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private val recording = false
    private val recordPaused = false
    private var useArCore = false

    /** 相机与 ARCore 相机的节点：效果管理（CameraEffectManager）在相机启动前挂上它的节点 */
    lateinit var cameraBuilder: MTCamera.Builder
        private set
    lateinit var arCameraBuilder: MTArCoreCamera.Builder
        private set
    /**
     * Guards addCameraNodes, so a rebuild through shouldReopenCamera, which calls onCameraStart
     * again, does not hang the nodes a second time.
     */
    private var nodesAdded = false

    var camera: MTCamera? = null
        private set

    init {
        // A finished switch reopens the device with the new facing and tells the listeners.
        cameraController.addListener(object : com.renvozo.library.d.f.a_2.d_2() {
            override fun f() {
                // The facing is read back from the controller after the switch, so lastFacing
                // keeps the facing from before it; listeners hear of the switch only after the
                // device is reopened.
                cameraConfig.setFacing(if (cameraController.isFrontCamera)
                    Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK)
                reopenCamera()
                cameraEventDispatcher.dispatchCameraSwitched()
            }
        })
    }

    /**
     * The screen's builders: the devices live in the screen, and their camera input (on the app's GL engine) is
     * shown on its camera layout by the preview, which reports the first frame on screen.
     */
    fun initCamera(activity: Activity, cameraLayoutId: Int) {
        val input = CaptureCameraInput.d_2().a(ArSdkHolder.getSdk()).a()
        val preview = b_2.b_3(activity, cameraLayoutId, input).a()
        // Both builders are lateinit, so this must run before onCameraStart reads them; the two
        // builders share the one preview and input made above.
        cameraBuilder = MTCamera.Builder(activity)
        arCameraBuilder = MTArCoreCamera.Builder(activity)
        cameraBuilder.a(preview).a(input)
        arCameraBuilder.a(preview).a(input)
    }

    /**
     * Builds (and creates) the device on the first start: the subclass hangs its nodes on both builders once, and
     * the ARCore builder is used while an ARCore material asks for it.
     */
    fun onCameraStart() {
        if (!nodesAdded) {
            nodesAdded = true
            addCameraNodes(cameraBuilder, arCameraBuilder)
        }
        // The device is built once and kept until onDestroy or shouldReopenCamera drops it;
        // useArCore at that moment picks the builder, e.g. true builds from arCameraBuilder.
        if (camera == null) {
            camera = if (useArCore) arCameraBuilder.build() else cameraBuilder.build()
            camera?.a(null as Bundle?)
        }
        // The device is opened on every start with the controller's current facing, as
        // FRONT_FACING or BACK_FACING.
        camera?.open(facingName())
        camera?.I()
        onStart()
        startGLRender()
    }

    open fun onStart() {}

    open fun onResume() {
        camera?.H()
    }

    fun onCameraPause() {
        camera?.G()
        onPause()
    }

    open fun onPause() {}

    open fun onStop() {
        // Rendering stops before the device call, the reverse of the order in onCameraStart.
        stopGlRender()
        camera?.J()
    }

    open fun onDestroy() {
        camera?.F()
        // Dropping the reference makes the next onCameraStart build a new device; the nodes are
        // not added again.
        camera = null
    }

    open fun startGLRender() {}

    open fun stopGlRender() {}

    open fun onArCoreTrackingStateChange(oldState: TrackingState?, newState: TrackingState?) {}

    open fun addCameraNodes(cameraBuilder: MTCamera.Builder, arCameraBuilder: MTArCoreCamera.Builder) {
        // The camera's performance statistics (open, quit, FPS, device) go to the app's reporter, ApmEventReporter's.
        val statistics = CameraStatisticsManager.Builder().setEventReporter(ApmEventReporter.getInstance()).build()
        cameraBuilder.a(beautyHost).a(cameraCallbackHub).a(statistics)
        arCameraBuilder.a(beautyHost).a(cameraCallbackHub).a(statistics)
        // Tracking changes from the callback hub reach subclasses only through
        // onArCoreTrackingStateChange; an override that skips super loses this along with the
        // three nodes.
        cameraCallbackHub.addArSessionListener(object : ArSessionListener {
            override fun a(lastTrackingState: TrackingState?, currentTrackingState: TrackingState?) {
                onArCoreTrackingStateChange(lastTrackingState, currentTrackingState)
            }
        })
    }

    private fun facingName(): String =
            if (cameraController.isFrontCamera) "FRONT_FACING" else "BACK_FACING"

    fun isFacingFront(): Boolean = cameraController.isFrontCamera

    /**
     * False while recording, whatever the controller reports.
     */
    fun canSwitchCamera(): Boolean = cameraController.canSwitch() && !recording

    /**
     * The camera is reopened only when the ARCore use changes, or the stored facing differs from
     * the open one. True when it was reopened.
     */
    fun shouldReopenCamera(useArCore: Boolean): Boolean {
        // Example: with the ARCore choice unchanged, a stored BACK facing and a front controller,
        // the controller is set to back, and an open device is closed, rebuilt by onCameraStart
        // and resumed; with no device yet, the new settings are only stored for the next start.
        val front = cameraConfig.currentFacing == Camera.CameraInfo.CAMERA_FACING_FRONT
        if (this.useArCore == useArCore && front == cameraController.isFrontCamera) {
            return false
        }
        this.useArCore = useArCore
        cameraController.setFront(front)
        if (camera != null) {
            camera?.close()
            camera = null
            onCameraStart()
            onResume()
        }
        return true
    }

    private fun reopenCamera() {
        // The preview state is read before close, and the preview is restarted only if it was
        // running.
        val previewing = camera?.isPreviewing == true
        camera?.close()
        camera?.open(facingName())
        if (previewing) {
            camera?.startPreview()
        }
    }

    fun changeScreenRatio(ratio: Int) {
        cameraConfig.screenRatio = ratio
        // postValue lets any thread call this; observers may see only the latest of several quick
        // changes.
        cameraRatioEvent.postValue(ratio)
    }

    /**
     * Each call makes a new snapshot; later ratio changes do not alter a state already returned.
     */
    fun getCameraState(): CameraState = CameraState(cameraConfig.screenRatio)

    fun setCameraGestureEnable(enable: Boolean) {
        cameraGestureEnableEvent.postValue(enable)
    }

    fun addRecordingListener(listener: (Boolean) -> Unit) {
        recordingListeners.add(listener)
    }

    fun isRecording(): Boolean = recording

    fun isRecordPaused(): Boolean = recordPaused

    /**
     * Captures one picture from the previewing device. The picture goes to the callback and to
     * pictureTakenEvent; nothing happens while the camera is not previewing.
     */
    fun takePicture(needFaceData: Boolean, needOriginal: Boolean, isPlaySound: Boolean,
                    screenShotTakenCallback: ScreenShotTakenCallback?, takePictureInfo: TakePictureInfo?) {
        // With no device the call does nothing; the callback runs before the event is posted, and
        // the event reaches observers on the main thread.
        camera?.takePicture { pictureData ->
            screenShotTakenCallback?.onScreenShotTaken(pictureData)
            pictureTakenEvent.postValue(pictureData)
        }
    }
}
