/*
 * Holds the state of the look panel as LiveData streams, each created lazily on first access, and
 * wires it to LookMaterialRepository. init registers with the repository and onCleared
 * unregisters. On the UI thread, init also filters repository lists into dataEvent and turns
 * download successes into autoApplyEvent. Applying a material goes through applyLookMaterial. The
 * default look is published directly, and any other look is published after
 * LookEffectParser.applyMaterial runs on a TaskExecutor thread. The protocol path keeps a
 * requested online id, logs an analytics event, then auto-applies, downloads, or shows a dialog,
 * depending on the material's state.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look

import android.app.Application
import androidx.annotation.WorkerThread
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.elrovio.beautyplus.ActivityTracker
import com.elrovio.camera.xcamera.armaterial.LookEffectParser
import com.elrovio.camera.xcamera.cover.GestureLiveData
import com.elrovio.statistics.MtAnalyticsAgent
import com.elrovio.util.TaskExecutor
import com.elrovio.util.ThreadUtil
import com.elrovio.util.common.ValueCallback
import com.elrovio.widget.dialog.common.CommonDialog
import com.renvozo.library.optimus.apm.u.h_2
import com.renvozo.template.bean.LookMaterial
import app.context.AppContextHolder
import java.util.HashMap

class LookViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * look 协议id
     */
    var protocolLookOnlineId: Int = -1

    /**
     * The getter returns the same instance on every call, and that instance is built on first
     * access.
     */
    private val dataEventLazy: Lazy<MediatorLiveData<List<LookMaterial>>> = lazy { MediatorLiveData<List<LookMaterial>>() }
    val dataEvent: MediatorLiveData<List<LookMaterial>> get() = dataEventLazy.value

    private val applyLookEventLazy: Lazy<MutableLiveData<LookMaterial>> = lazy { MutableLiveData<LookMaterial>() }
    val applyLookEvent: MutableLiveData<LookMaterial> get() = applyLookEventLazy.value

    private val downloadSuccessEventLazy: Lazy<MutableLiveData<LookMaterial>> = lazy { MutableLiveData<LookMaterial>() }

    val downloadSuccessEvent: MutableLiveData<LookMaterial> get() = downloadSuccessEventLazy.value

    private val autoApplyEventLazy: Lazy<MediatorLiveData<LookMaterial>> = lazy { MediatorLiveData<LookMaterial>() }
    val autoApplyEvent: MediatorLiveData<LookMaterial> get() = autoApplyEventLazy.value

    private val startEventLazy: Lazy<MutableLiveData<LookMaterial>> = lazy { MutableLiveData<LookMaterial>() }
    val startEvent: MutableLiveData<LookMaterial> get() = startEventLazy.value

    private val updateEventLazy: Lazy<MutableLiveData<LookMaterial>> = lazy { MutableLiveData<LookMaterial>() }
    val updateEvent: MutableLiveData<LookMaterial> get() = updateEventLazy.value

    private val errorEventLazy: Lazy<MutableLiveData<LookMaterial>> = lazy { MutableLiveData<LookMaterial>() }
    val errorEvent: MutableLiveData<LookMaterial> get() = errorEventLazy.value

    private val lookBeautyProgressEventLazy: Lazy<MutableLiveData<Int>> = lazy { MutableLiveData<Int>() }
    //美颜进度
    val lookBeautyProgressEvent get() = lookBeautyProgressEventLazy.value

    private val lookMakeupProgressEventLazy: Lazy<GestureLiveData<Int>> = lazy { GestureLiveData<Int>() }
    //美妆进度
    val lookMakeupProgressEvent get() = lookMakeupProgressEventLazy.value

    private val createDefaultLookEventLazy: Lazy<MutableLiveData<LookMaterial>> = lazy { MutableLiveData<LookMaterial>() }
    //默认look事件
    val createDefaultLookEvent get() = createDefaultLookEventLazy.value

    private val lookProtocolDownloadEventLazy: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }
    //look协议素材触发
    val lookProtocolDownloadEvent get() = lookProtocolDownloadEventLazy.value

    private val netErrorEventLazy: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }
    //look 下载 网络异常
    val netErrorEvent get() = netErrorEventLazy.value

    /**
     * The material to apply once its download succeeds. requestLookDownload sets it; a matching
     * success, applyLookMaterial, resetAutoApplyLookMaterial and cancelProtocolTask clear it.
     */
    private var autoApplyLookMaterial: LookMaterial? = null

    /**
     * 是否已经有apply的look素材
     */
    fun hasApplyLookMaterial(): Boolean {
        // The default look does not count as an applied look. If createDefaultLookEvent has no
        // value yet, any applied material counts.
        return applyLookEvent.value != null && (applyLookEvent.value != createDefaultLookEvent.value)
    }

    /**
     * 是否应用默认look
     */
    fun isApplyDefaultLook(): Boolean {
        // Returns false when nothing has been applied yet.
        return applyLookEvent.value?.isDefaultLook == true
    }

    /**
     * 是否是应用该look素材
     */
    fun isApplyLookMaterial(material: LookMaterial?): Boolean {
        return material != null && applyLookEvent.value == material
    }

    /**
     * 请求下载look素材，并记录为下载成功后自动应用的素材
     */
    fun requestLookDownload(lookMaterial: LookMaterial) {
        // The material is recorded before the repository call, so the success observer in init can
        // match it.
        autoApplyLookMaterial = lookMaterial
        LookMaterialRepository.setCurrentLookMaterial(lookMaterial)
    }

    /**
     * 创建默认look素材
     * 此方法调用&createDefaultLookEvent
     */
    @WorkerThread
    fun createDefaultLookMaterial(): LookMaterial {
        //先拿到默认look素材
        val defaultLookMaterial = LookEffectParser.createDefaultMaterial()
        // This flag makes applyLookMaterial publish the material without parsing it, and makes
        // isApplyDefaultLook return true.
        defaultLookMaterial.isDefaultLook = true
        //传递事件
        createDefaultLookEvent.postValue(defaultLookMaterial)
        return defaultLookMaterial
    }

    /**
     * init
     */
    init {
        //监听仓库
        LookMaterialRepository.init(this)
        // MediatorLiveData.addSource must be called on the main thread, so both sources are
        // attached there.
        ThreadUtil.runOnUiThread(Runnable {
            dataEvent.addSource(LookMaterialRepository.dataEvent, Observer { materials ->
                materials?.let {
                    // The list from the repository is changed in place: each material whose
                    // isInUseTime is false is removed before the list is republished.
                    val iterator = materials.iterator()
                    var next: LookMaterial
                    while (iterator.hasNext()) {
                        next = iterator.next()
                        if (!next.isInUseTime) {
                            iterator.remove()
                        }
                    }
                    dataEvent.value = materials
                }
            })
            autoApplyEvent.addSource(downloadSuccessEvent, Observer {
                //look 协议素材 下载成功
                if (it?.onlineId?.toInt() == protocolLookOnlineId) {
                    lookProtocolDownloadEvent.value = false
                }
                // When auto-apply is disabled, autoApplyLookMaterial stays set, so a later success
                // can still apply it once auto-apply is allowed again.
                if (LookMaterialRepository.isAutoApplyDisable) {
                    //不允许自动应用
                    return@Observer
                }
                // Only the material recorded by requestLookDownload is applied, and it is cleared
                // afterwards, so a duplicate success event does not apply it again.
                if (it != null && autoApplyLookMaterial == it) {
                    autoApplyEvent.value = it
                    autoApplyLookMaterial = null
                }
            })
        })
    }

    /**
     * 重置长按素材
     */
    fun resetAutoApplyLookMaterial() {
        autoApplyLookMaterial = null
    }

    fun applyLookMaterial(lookMaterial: LookMaterial) {
        //清空自动apply
        resetAutoApplyLookMaterial()
        // Materials that have not been downloaded are ignored, and no event is sent.
        if (!lookMaterial.isDownload) {
            return
        }
        if (lookMaterial.isDefaultLook) {
            // On the main thread setValue publishes at once; from other threads postValue hands
            // the value to the main thread.
            if (ThreadUtil.isMainThread()) {
                applyLookEvent.value = lookMaterial
            } else {
                applyLookEvent.postValue(lookMaterial)
            }
        } else {
            // Parsing runs on the executor, so applyLookEvent changes only after applyMaterial
            // returns.
            TaskExecutor.getExecutor().execute {
                //解析
                LookEffectParser.applyMaterial(lookMaterial)
                applyLookEvent.postValue(lookMaterial)
            }
        }
    }

    /**************协议部分**************/

    //是否有look协议标识
    fun hasLookProtocol(): Boolean {
        return protocolLookOnlineId != -1
    }

    fun resetLookProtocol() {
        protocolLookOnlineId = -1
    }

    fun handleLookProtocol(id: Int) {
        //设置协议look素材id
        protocolLookOnlineId = id
        //请求look协议数据
        LookMaterialRepository.requestLookProtocolData(id, object : ValueCallback<LookMaterial> {
            override fun onValue(lookMaterial: LookMaterial?) {
                lookMaterial?.let { material ->
                    val contentParams = HashMap<String, String>(4)
                    contentParams["Look素材ID"] =
                        material.getStatisticId()
                    // Sex code 1 and code 2 map to the two labels, and any other code maps to the
                    // third.
                    contentParams["Look素材性别"] = when (material.getSex()) {
                        1 -> "男"
                        2 -> "女"
                        else -> "无"
                    }
                    MtAnalyticsAgent.onMtEventWithParams("selfielook_material_clk", contentParams)
                    // Availability is checked first, so a material with isAvailable == 0 shows the
                    // update dialog even when it is downloaded. A downloaded material goes
                    // straight to autoApplyEvent, which bypasses the isAutoApplyDisable check in
                    // init.
                    when {
                        material.isAvailable == 0 -> {
                            //素材不可用 提示
                            CommonDialog.showUpdateDialog(ActivityTracker.getInstance().topActivity)
                        }
                        //可use状态
                        material.isDownload -> {
                            // 发送自动应用look素材
                            autoApplyEvent.value = material
                        }
                        // A download starts only when h_2.b on the app context returns true.
                        // Otherwise the network-error dialog is shown and nothing is recorded for
                        // auto-apply.
                        !material.isDownloading -> {
                            //没有下载时，网络可用时，下载
                            if (h_2.b(AppContextHolder.getContext())) {
                                lookProtocolDownloadEvent.value = true
                                requestLookDownload(material)
                            } else {
                                CommonDialog.showNetworkError(ActivityTracker.getInstance().topActivity)
                            }
                        }
                        else -> {
                            // A download is already running, so only the flag is raised and
                            // autoApplyLookMaterial is not set here.
                            lookProtocolDownloadEvent.value = true
                        }
                    }
                }
            }
        })
    }

    /**
     * 取消下载协议look素材
     */
    fun cancelProtocolTask() {
        // The current id has to be passed before resetLookProtocol sets it back to -1.
        LookMaterialRepository.cancelDownload(protocolLookOnlineId)
        resetLookProtocol()
        resetAutoApplyLookMaterial()
    }

    /**
     * 重置为默认look
     */
    fun reset() {
        // Does nothing if createDefaultLookMaterial has not run, or if its posted value has not
        // arrived yet.
        createDefaultLookEvent.value?.let {
            applyLookMaterial(it)
        }
    }


    /**
     * 注销
     */
    override fun onCleared() {
        super.onCleared()
        // This pairs with the init(this) registration in the init block.
        LookMaterialRepository.unInit(this)
    }
}
