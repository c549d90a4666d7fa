package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import app.net.api.MaterialApi
import com.elrovio.util.TaskExecutor
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 单项美妆素材仓库：分组、素材、风格三张表，本地加载与服务端同步，各类型当前选中的素材/风格，
 * 以及接收下载事件的 NewMakeupViewModel。
 */
object MakeupMaterialRepository {

    val groupDao get() = GroupDaoProvider()

    val materialDao get() = MaterialDaoProvider()

    val styleDao get() = StyleMaterialDaoProvider()

    val viewModels = CopyOnWriteArrayList<NewMakeupViewModel>()

    /** 本地分组数据，LoadLocalDataTask 加载后发送 */
    val dataEvent: MutableLiveData<List<MakeupGroup>> = DataEventInitializer()

    /** 每个美妆类型当前选中的素材 */
    val selectedMaterials = SparseArray<MakeupWrapper>()

    /** 每个美妆类型当前选中的风格 */
    val selectedStyles = SparseArray<MakeupStyleMaterial>()

    @Volatile
    var localLoading = false

    @Volatile
    var onlineLoading = false

    fun preloadMakeups() {
        preload()
    }

    /**
     * Loads the stored groups in the background (once at a time) and asks the server for the
     * makeup tags; new server data is synced into the tables by OnlineDataListener.
     */
    fun preload() {
        if (!localLoading) {
            localLoading = true
            TaskExecutor.execute(LoadLocalDataTask("loadLocalMakeup"))
        }
        MaterialApi().getMakeupTags(MakeupConfig.updateTag, OnlineDataListener())
    }

    fun getMaterialsForGroup(groupId: Int, materials: List<MakeupMaterial>?): List<MakeupWrapper> =
        materials?.filter { it.groupId == groupId } ?: emptyList()

    fun getStylesForGroup(groupId: Int, styles: List<MakeupStyleMaterial>?): List<MakeupStyleMaterial> =
        styles?.filter { it.groupId == groupId } ?: emptyList()
}
