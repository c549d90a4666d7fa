/*
 * Loads the home screen layout and publishes it through homeContentLoadEvent. loadHomeContent runs
 * on a background task: it reads the cached JSON from app storage, falls back to a bundled asset,
 * posts the result on the UI thread, and then calls loadOnlineHomeContent. The network call sends
 * the last saved update value and stores the new one. When the response still has modules after
 * filtering, it posts them and overwrites the cache, so the next local load reads them. The
 * isLoadingContent flag makes a call return at once while another load is running.
 */
package com.elrovio.home.entity

import androidx.lifecycle.MutableLiveData
import app.camera.settings.SettingPrefs
import app.camera.settings.SubscribeStore
import app.context.AppContextHolder
import app.net.ApiClient
import app.net.ResponseListener
import app.net.api.HomeMediaService
import com.elrovio.beautyplus.util.PathUtil
import com.elrovio.util.TaskExecutor
import com.elrovio.util.ThreadUtil
import com.elrovio.util.task.NamedTask
import com.renvozo.library.common.io.MediaScanner
import com.renvozo.library.util.Debug.Debug
import com.renvozo.webview.utils.GsonUtils
import okhttp3.Response
import org.json.JSONObject

class HomeContentRepository {

    /**
     * Observers receive the loaded content here, or null when the online load fails or leaves no
     * modules; every write happens on the UI thread.
     */
    val homeContentLoadEvent = MutableLiveData<HomeContentEntity?>()

    /**
     * Volatile because the background task and the network callbacks write it, while callers on
     * other threads read it.
     */
    @Volatile
    var isLoadingContent: Boolean = false

    fun loadHomeContent(){
        if (isLoadingContent){
            return
        }
        isLoadingContent = true
        TaskExecutor.execute(object : NamedTask("") {
            override fun run() {
                val localContent = GsonUtils.fromJson(MediaScanner.readFile(HOME_CONFIG_FILE), HomeContentEntity::class.java)
                // Filtering runs before the modules null check, so a cached file whose modules are
                // all filtered out still counts as usable and skips the asset fallback.
                applyInvalidModule(localContent)

                if (localContent != null && localContent.modules != null){
                    SubscribeStore.setShowHomeSubsEnter(true)
                }

                // Fall back to the bundled default config when no cached content is usable
                val entity = if (localContent == null || localContent.modules == null){
                    // The asset copy is used as parsed, without applyInvalidModule.
                    val content = MediaScanner.readAsset(AppContextHolder.getContext(), DEFAULT_HOME_CONFIG)
                    GsonUtils.fromJson(content, HomeContentEntity::class.java)
                }else{
                    localContent
                }

                // LiveData.value may only be set on the main thread, hence the hop.
                ThreadUtil.runOnUiThread { homeContentLoadEvent.value = entity }

                // The flag must be cleared first; otherwise loadOnlineHomeContent would see it set
                // and return without loading.
                isLoadingContent = false
                loadOnlineHomeContent()
            }
        })
    }

    fun loadOnlineHomeContent(){
        if (isLoadingContent){
            return
        }
        isLoadingContent = true
        val homeService: HomeMediaService = ApiClient.getService(HomeMediaService::class.java)
        // Sends the update value saved by an earlier response, or an empty string when none has
        // been saved yet.
        homeService.fetchHomeMedia(SettingPrefs.getStringByKey(AppContextHolder.getContext(), HOME_CONTENT_UPDATE_KEY, "") ?: "", object : ResponseListener<HomeContentEntity> {
            override fun onSuccess(value: HomeContentEntity?) {
            }

            override fun onError(e: Throwable) {
                isLoadingContent = false
                ThreadUtil.runOnUiThread { homeContentLoadEvent.value = null }
            }

            override fun onResponse(response: Response?): Boolean {
                isLoadingContent = false
                try {
                    val string = response?.body()?.string()
                    val json = JSONObject(string)
                    // JSONObject.get throws when data or update is absent, so either missing key
                    // ends in the catch and a null post.
                    val data = json["data"]
                    val dataString = data?.toString()
                    val update = json["update"]
                    if (update is String){
                        SettingPrefs.putStringByKey(AppContextHolder.getContext(), HOME_CONTENT_UPDATE_KEY, update)
                    }

                    if (dataString != null){
                        val entity = GsonUtils.fromJson(dataString, HomeContentEntity::class.java)
                        applyInvalidModule(entity)
                        // Only content with at least one module left is posted and cached. The raw
                        // dataString is written, so filtering runs again when loadHomeContent
                        // reads the file back.
                        if (entity != null && !entity.modules.isNullOrEmpty()){
                            SubscribeStore.setShowHomeSubsEnter(true)
                            ThreadUtil.runOnUiThread { homeContentLoadEvent.value = entity }
                            MediaScanner.writeFile(dataString, HOME_CONFIG_FILE)
                            return true
                        }
                    }
                }catch (e : Exception){
                    Debug.c(e)
                }

                ThreadUtil.runOnUiThread { homeContentLoadEvent.value = null }
                return true
            }

            override fun onComplete() {
                super.onComplete()
            }
        })
    }

    /**
     * Removes modules in place through the list iterator. A module goes when its type is unknown
     * or it lacks its content: type 1 with an empty slideshowList, type 2 with an empty
     * materialList, or type 3 with no banner; a null list keeps the module. For example, modules
     * of type 1 (empty slideshow), type 3 (banner set) and type 5 leave only the type 3 module.
     */
    private fun applyInvalidModule(value: HomeContentEntity?) {
        if (value == null){
            return
        }
        val modules = value.modules
        if (modules != null){
            val iterator = modules.iterator()
            while (iterator.hasNext()){
                val next = iterator.next()
                when(next.type){
                    2 -> {
                        val materialList = next.materialList
                        if (materialList != null && materialList.isEmpty()){
                            iterator.remove()
                        } else if (next.type != 1 && next.type != 2){
                            iterator.remove()
                        }
                    }
                    1 -> {
                        if (next.slideshowList?.isEmpty() == true){
                            iterator.remove()
                        }
                    }
                    3 -> {
                        if (next.banner == null){
                            iterator.remove()
                        }
                    }
                    else -> {
                        iterator.remove()
                    }
                }
                // Drop paid materials from modules whose material type is 1
                if (next.materialType == 1){
                    val materialList = next.materialList
                    if (!materialList.isNullOrEmpty()){
                        val materialIterator = materialList.iterator()
                        while (materialIterator.hasNext()){
                            val material = materialIterator.next()
                            if (material.isPaid()){
                                materialIterator.remove()
                            }
                        }
                    }
                }
            }
        }
    }

    companion object{
        const val DEFAULT_HOME_CONFIG = "home/home_default_config.json"
        /**
         * The asset's relative path under the app files directory, computed on first use of the
         * companion, so a context must exist by then.
         */
        val HOME_CONFIG_FILE: String = PathUtil.getFilesSubPath(AppContextHolder.getContext(), DEFAULT_HOME_CONFIG)
        const val HOME_CONTENT_UPDATE_KEY = "KEY_HOME_CONTENT_UPDATE"

        const val MAX_RETRY_COUNT = 99
    }
}
