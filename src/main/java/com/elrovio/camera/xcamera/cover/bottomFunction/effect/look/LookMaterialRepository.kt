/*
 * Keeps the look materials in step between the local table and the server, and runs their
 * downloads. preload posts the stored rows to dataEvent, then asks the server for changes since
 * the update tag saved in preferences; a new tag's list is merged into the table and posted again.
 * Downloads are keyed by online id in requests, so a material has at most one running download,
 * and its start, progress, error and success go to every LookViewModel registered through init and
 * not yet removed by unInit.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look

import androidx.lifecycle.MutableLiveData
import app.context.AppContextHolder
import app.net.HttpResult
import app.net.ResponseListener
import app.net.api.MaterialApi
import com.elrovio.materialmanager.download.d.DownloadListener2
import com.elrovio.materialmanager.download.d.LookRequest
import com.elrovio.util.TaskExecutor
import com.elrovio.util.ThreadUtil
import com.elrovio.util.common.BasePreferences
import com.elrovio.util.common.ValueCallback
import com.elrovio.util.thread.AbstractNamedRunnable
import com.renvozo.room.database.BeautyplusDatabaseManager
import com.renvozo.template.bean.LookMaterial
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Look 素材仓库：本地数据库 + 服务端同步，下载素材并把下载事件分发给所有已注册的 LookViewModel。
 */
object LookMaterialRepository {

    /**
     * Preferences key of the last update tag the server returned; a response that repeats it is
     * treated as "no changes".
     */
    private const val KEY_UPDATE_TAG = "KEY_LOOK_UPDATE_TAG"

    /**
     * Created on first use, so the app context must be available by then.
     */
    private val config by lazy { BasePreferences(AppContextHolder.getAppContext(), "LOOK_CONFIG") }

    /**
     * Copy-on-write, so dispatch can iterate on the UI thread while view models register or leave
     * from elsewhere.
     */
    private val viewModels = CopyOnWriteArrayList<LookViewModel>()

    /**
     * An entry means a download for that online id is running; it is removed on success, error or
     * cancelDownload.
     */
    private val requests = ConcurrentHashMap<Int, LookRequest>()

    /** 本地可用的 look 素材，每次加载或同步后重新发送 */
    val dataEvent = MutableLiveData<MutableList<LookMaterial>>()

    /** 为 true 时下载成功后不自动应用 */
    @Volatile
    var isAutoApplyDisable = false

    /**
     * Written from background tasks and network callbacks; true from preload until the sync ends,
     * the server reports no change, or the request fails.
     */
    @Volatile
    private var loading = false

    private var currentLookMaterial: LookMaterial? = null

    /**
     * Looked up on every access rather than cached.
     */
    private val dao get() = BeautyplusDatabaseManager.getLookMaterialDao(AppContextHolder.getContext())

    /**
     * addIfAbsent keeps a view model from being registered twice, which would make it receive each
     * event twice.
     */
    fun init(viewModel: LookViewModel) {
        viewModels.addIfAbsent(viewModel)
    }

    fun unInit(viewModel: LookViewModel) {
        viewModels.remove(viewModel)
    }

    fun preloadLooks() {
        preload()
    }

    /**
     * Posts the stored looks, then asks the server for changes; a new update tag replaces the
     * stored rows and posts them again. A load already running is not started twice.
     */
    fun preload() {
        if (loading) {
            return
        }
        loading = true
        // Stored looks are posted before the network request starts, so observers see the local
        // list first.
        TaskExecutor.execute(object : AbstractNamedRunnable("loadLookMaterials") {
            override fun execute() {
                postLocal()
                requestOnline()
            }
        })
    }

    private fun postLocal() {
        // postValue allows calling from the background task; a null result becomes an empty list,
        // so observers always get a list.
        dataEvent.postValue(dao.getMaterials() ?: mutableListOf())
    }

    private fun requestOnline() {
        val updateTag = config.getString(KEY_UPDATE_TAG, "") ?: ""
        MaterialApi().getLookMaterials(updateTag, object : ResponseListener<HttpResult<List<LookMaterial>>> {
            override fun onNext(t: HttpResult<List<LookMaterial>>?) {
                val data = t?.data
                // Missing data or an unchanged tag ends the load without touching the table.
                if (t == null || data == null || t.update == updateTag) {
                    loading = false
                    return
                }
                // The merge and the database writes run on another background task, not in the
                // response callback.
                TaskExecutor.execute(object : AbstractNamedRunnable("syncLookMaterials") {
                    override fun execute() {
                        // Served looks carry no row id: a look already stored keeps its row and downloaded state.
                        val stored = dao.loadAll().associateBy { it.onlineId }
                        data.forEach { look -> stored[look.onlineId]?.let { look.id = it.id; look.isDownloaded = it.isDownloaded } }
                        dao.insertOrReplaceAll(data)
                        // The tag is saved only after the rows are written and before they are
                        // posted.
                        config.putString(KEY_UPDATE_TAG, t.update)
                        postLocal()
                        loading = false
                    }
                })
            }

            // Clearing the flag lets a later preload try again.
            override fun onError(throwable: Throwable?) {
                loading = false
            }
        })
    }

    /**
     * Records the material as the current one and downloads it when it is not on disk yet.
     */
    fun setCurrentLookMaterial(lookMaterial: LookMaterial) {
        currentLookMaterial = lookMaterial
        // A material already on disk skips the download and goes straight to the success event.
        if (lookMaterial.isDownload) {
            dispatch { it.downloadSuccessEvent.value = lookMaterial }
        } else {
            download(lookMaterial)
        }
    }

    /**
     * Finds the look with this online id (stored rows first); the callback gets it on the main
     * thread, or null. A found look that is not on disk is downloaded.
     */
    fun requestLookProtocolData(onlineId: Int, callback: ValueCallback<LookMaterial>) {
        TaskExecutor.execute(object : AbstractNamedRunnable("lookProtocol") {
            override fun execute() {
                // A null list from the dao or no matching online id gives the callback null.
                val material = dao.getMaterials()?.firstOrNull { it.onlineId == onlineId }
                ThreadUtil.runOnUiThread {
                    callback.onValue(material)
                    if (material != null && !material.isDownload) {
                        download(material)
                    }
                }
            }
        })
    }

    fun cancelDownload(onlineId: Int) {
        // Cancels only a download that is still running; removing the entry lets a later download
        // of that id start again.
        requests.remove(onlineId)?.cancel(onlineId)
    }

    private fun download(material: LookMaterial) {
        val id = material.onlineId
        // A second request for an id already downloading is dropped without any event.
        if (requests.containsKey(id)) {
            return
        }
        val request = LookRequest(material)
        requests[id] = request
        request.download(object : DownloadListener2 {
            override fun onStart() {
                dispatch { it.startEvent.value = material }
            }

            override fun onProgress(progress: Int) {
                // Progress is posted from any thread with postValue instead of dispatch; observers
                // read the material itself, as the progress number is not passed on.
                viewModels.forEach { it.updateEvent.postValue(material) }
            }

            override fun onError(e: Exception?) {
                // Removed before the error event so a handler can start the download again at
                // once.
                requests.remove(id)
                dispatch { it.errorEvent.value = material }
            }

            override fun onSuccess() {
                requests.remove(id)
                // The flag is set in memory at once; the database update runs in the background
                // and the success event does not wait for it.
                material.isDownloaded = 1
                TaskExecutor.execute(object : AbstractNamedRunnable("saveLookMaterial") {
                    override fun execute() {
                        dao.update(material)
                    }
                })
                dispatch { it.downloadSuccessEvent.value = material }
            }
        })
    }

    private fun dispatch(action: (LookViewModel) -> Unit) {
        // setValue must run on the main thread, so every dispatched event is delivered there.
        ThreadUtil.runOnUiThread {
            viewModels.forEach(action)
        }
    }
}
