package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * 相机单项美妆面板的状态：当前/展开的分组、各类型选中的素材，以及仓库分发的下载事件。
 * 创建时注册到 MakeupMaterialRepository，onCleared 时注销。
 */
class NewMakeupViewModel(application: Application) : AndroidViewModel(application) {

    val downloadStart = downloadStartEventLiveData()
    val downloadProgress = downloadUpdateEventLiveData()
    val downloadSuccess = downloadSuccessEventLiveData()
    val downloadFailed = downloadErrorEventLiveData()
    val networkError = netErrorEventLiveData()
    val expandGroupEvent = expandEventLiveData()

    /** 应用的美妆（程度滑杆跟随它） */
    val makeupAlphaEvent = makeupAlphaEventLiveData()

    /** 面板当前所在的分组 */
    val currentGroupEvent = MutableLiveData<MakeupGroup?>()

    /** 右侧功能区显示的分组与其选中的素材 */
    val groupLive = MutableLiveData<MakeupGroup?>()
    val wrapperLive = MutableLiveData<MakeupWrapper?>()

    /** 美妆功能是否可用（不支持的模式下关闭） */
    var isFunctionEnabled = true

    init {
        MakeupMaterialRepository.viewModels.add(this)
    }

    fun setCurrentGroup(group: MakeupGroup?) {
        currentGroupEvent.value = group
        groupLive.value = group
        wrapperLive.value = group?.let { findWrapper(it.onlineId) }
    }

    /** The effect panel's tabs are locked while a makeup group is open (the tab strip is hidden then). */
    fun isTabLocked(): Boolean = currentGroupEvent.value != null

    fun findWrapper(groupId: Int): MakeupWrapper? {
        val selected = MakeupMaterialRepository.selectedMaterials
        for (i in 0 until selected.size()) {
            val wrapper = selected.valueAt(i)
            if (wrapper != null && wrapper.groupId == groupId) {
                return wrapper
            }
        }
        return null
    }

    fun getGroupSelectedMakeup(makeupType: Int): MakeupWrapper? =
        MakeupMaterialRepository.selectedMaterials.get(makeupType)

    /**
     * Selects the wrapper under its group's makeup type (the group's id, as LoadLocalDataTask keeps
     * it); null clears the selection of the current group.
     */
    fun setSelectedMakeup(wrapper: MakeupWrapper?) {
        if (wrapper != null) {
            MakeupMaterialRepository.selectedMaterials.put(wrapper.groupId, wrapper)
        } else {
            currentGroupEvent.value?.let { MakeupMaterialRepository.selectedMaterials.remove(it.onlineId) }
        }
        wrapperLive.value = wrapper
    }

    /** Whether a material of this makeup type (group) is selected. */
    fun isGroupUsed(makeupType: Int): Boolean = getGroupSelectedMakeup(makeupType) != null

    fun reset() {
        MakeupMaterialRepository.selectedMaterials.clear()
        MakeupMaterialRepository.selectedStyles.clear()
        wrapperLive.value = null
    }

    override fun onCleared() {
        MakeupMaterialRepository.viewModels.remove(this)
        super.onCleared()
    }
}
