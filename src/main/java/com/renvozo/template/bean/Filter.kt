/*
 * Holds one filter as a row of the Room table NEW_FILTER, filled from server JSON through the Gson
 * names, with extra in-memory state marked @Ignore that is never stored. When a server list is
 * merged with stored rows, onCompareLocal copies the locally kept fields from the stored entity
 * onto the server one and reports whether any server-side field changed. It also deletes stale
 * material when the config URL changes. Copies made through copy or copyList carry a cloneType,
 * and equals, hashCode and onSortCompare all combine filterId with cloneType, so the same filter
 * can appear once per clone type. Alpha fields use -1 as unset, and resetAlpha fills userAlpha
 * from either the camera alpha or the default alpha.
 */
package com.renvozo.template.bean

import android.text.TextUtils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.camera.settings.SettingPrefs
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.CameraEffectTypeEnum
import com.elrovio.util.common.OnlineCompareEntity
import com.elrovio.util.notnull
import com.google.gson.annotations.SerializedName
import java.io.File
import java.io.Serializable

/**
 * 名称：滤镜实体
 */
@Entity(tableName = "NEW_FILTER")
class Filter : OnlineCompareEntity<Filter>, Serializable, Cloneable {
    /**
     * Primary key of the table. Together with cloneType it also decides equality, hashing and sort
     * order.
     */
    @SerializedName("m_id")
    @PrimaryKey
    @ColumnInfo(name = "FilterId")
    var filterId: Int = 0//滤镜id

    @SerializedName("name")
    @ColumnInfo(name = "FilterNewName")
    var filterNewName: String? = null//新滤镜名

    @SerializedName("old_name")
    @ColumnInfo(name = "FilterOldName")
    var filterOldName: String? = null//旧滤镜名

    @SerializedName("image")
    @ColumnInfo(name = "FilterThumbnail")
    var filterThumbnail: String? = null//缩略图

    @SerializedName("inner_image")
    @ColumnInfo(name = "FilterShopThumbnail")
    var filterShopThumbnail: String? = null//商店缩略图

    @SerializedName("recommend")
    @ColumnInfo(name = "IsFilterRecommend")
    var filterRecommend: Int = 0//是否推荐滤镜

    @SerializedName("config_file")
    @ColumnInfo(name = "FilterFileUrl")
    var filterFileUrl: String? = null//素材存储文件

    @ColumnInfo(name = "GroupId")
    var groupId: Int = 0//滤镜组id

    @ColumnInfo(name = "FilterSort")
    var filterSort: Int = 0//滤镜排序

    @ColumnInfo(name = "ShowState")
    var needShow: Int = 0//是否需要显示

    @ColumnInfo(name = "DownloadState")
    var downloadState: Int = 0//下载状态，0 = 未下载 1 = 已下载

    @ColumnInfo(name = "CollectedState")
    var collectedState: Int = 0//收藏状态

    @ColumnInfo(name = "CollectedTime")
    var collectedTime: Long = 0//收藏时间

    @ColumnInfo(name = "FilterDefaultAlpha")
    var filterDefaultAlpha: Int = 0//defaultAlpha

    @ColumnInfo(name = "InternalState")
    var internalState: Int = 0//是否内置滤镜（不可删除），1 = 内置滤镜

    @ColumnInfo(name = "tag")
    @SerializedName("tag")
    var tag: Int = 0//1 = new   2 = hot   3= new & hot

    @ColumnInfo(name = "AlphaInCamera")
    @Transient
    var alphaInCamera = -1

    /**
     * The alpha the user works with. It stays -1 until resetAlpha assigns it, and it is not stored
     * in the table.
     */
    @Ignore
    var userAlpha = -1

    @Ignore
    var alphaInBeauty = -1

    @ColumnInfo(name = "NeedNewMode")
    var needNewMode: Int = 0//是否是新模式滤镜

    @ColumnInfo(name = "NeedHairMode")
    var needHairMask: Int = 0//是否需要头发mask

    @ColumnInfo(name = "NeedBodyMask")
    var needBodyMask: Int = 0//是否需要人体mask

    @Ignore
    var materialPath: String? = null//素材路径

    @Ignore
    var configPath: String? = null//配置文件地址

    /**
     * ---------------------数据库未存入字段------------------------------
     */

    @Ignore
    var downloadProgress: Int = 0//下载进度

    @Ignore
    var isUnZipping: Boolean = false//是否正在解压

    @Ignore
    var isDeleteState: Boolean = false//是否处于删除选中状态

    /**
     * Part of equals and hashCode. A copy with a different cloneType is therefore a different
     * element in a set or map.
     */
    @Ignore
    var cloneType: Int = 0//拷贝类型，见 CLONE_INVALID / CLONE_RECOMMEND / CLONE_COLLECTED

    @Ignore
    var lookName: String? = null//风格名称

    @Ignore
    var themeColor: Int = 0

    fun isNew(): Boolean {
        // Tag 3 counts as both new and hot, so isNew and isHot are both true for it. Tag 0 makes
        // both false.
        return tag == 1 || tag == 3
    }

    fun isHot(): Boolean {
        return tag == 2 || tag == 3
    }

    /**
     * 是否是美妆滤镜
     */
    fun isMakeupFilter(): Boolean {
        return false
    }

    fun isDownloading(): Boolean {
        // Progress 30 with downloadState 0 gives true. Progress 100 with downloadState 1 gives
        // false, and progress 0 always gives false.
        return downloadProgress > 0 && downloadState != 1
    }

    constructor()

    constructor(filterId: Int, materialPath: String?) {
        this.filterId = filterId
        this.materialPath = materialPath
        // The config path is always the material folder followed by filterConfig.plist.
        this.configPath = materialPath + "/filterConfig.plist"
    }

    constructor(filterId: Int, materialPath: String?, filterNewName: String?, themeColor: Int) {
        this.filterId = filterId
        this.materialPath = materialPath
        this.configPath = materialPath + "/filterConfig.plist"
        this.filterNewName = filterNewName
        this.themeColor = themeColor
    }

    fun resetAlpha(cameraEffectTypeEnum: CameraEffectTypeEnum, isManualDown: Boolean) {
        // userAlpha is only overwritten on a manual request or while it is still -1. For example,
        // userAlpha 40 with isManualDown false stays 40. With userAlpha -1, NONE_LOOK and
        // alphaInCamera 60, userAlpha becomes 60.
        if (isManualDown || userAlpha == -1) {
            when (cameraEffectTypeEnum) {
                CameraEffectTypeEnum.NONE_LOOK ->
                    userAlpha = alphaInCamera
                else -> userAlpha = filterDefaultAlpha
            }
        }
    }

    override fun clone(): Any {
        // Object.clone makes a shallow copy and needs the Cloneable marker on this class, which is
        // declared above.
        return super.clone()
    }

    /**
     * 克隆对象
     */
    fun copy(cloneType: Int = CLONE_INVALID): Filter {
        // The copy shares its String values with the source, and only its cloneType is set afresh.
        val filter = clone() as Filter
        filter.cloneType = cloneType
        return filter
    }

    fun alphaToString(): String {
        return "defaultAlpha = $filterDefaultAlpha, userAlpha = $userAlpha, alphaInCamera = $alphaInCamera, alphaInBeauty = $alphaInBeauty"
    }

    override fun toString(): String {
        return filterId.toString()
    }

    override fun equals(other: Any?): Boolean {

        if (other !is Filter) return false

        // Two filters are equal only when both filterId and cloneType match. Every other field is
        // ignored.
        return !(other.filterId != filterId || other.cloneType != cloneType)
    }

    override fun hashCode(): Int {
        // Kept consistent with equals. For example, filterId 5 with cloneType 1 hashes to 31 * 5 +
        // 1 = 156.
        return 31 * filterId + cloneType
    }

    /**
     * This always returns true. A non-built-in filter's material folder is deleted with its
     * contents.
     */
    override fun isNeedRemove(): Boolean {
        // Built-in filters, where internalState is 1, and filters with no material path keep their
        // files.
        if (internalState != 1 && !materialPath.isNullOrEmpty()) {
            File(materialPath).deleteRecursively()
        }
        return true
    }

    override fun onCompareLocal(localEntity: Filter): Boolean {
        // When this preference check is true, the method returns true at once and copies nothing
        // from the stored entity.
        if (SettingPrefs.isFilterSource()) {
            return true
        }

        //以下字段由本地维护
        collectedState = localEntity.collectedState
        collectedTime = localEntity.collectedTime
        downloadState = localEntity.downloadState
        filterDefaultAlpha = localEntity.filterDefaultAlpha
        alphaInCamera = localEntity.alphaInCamera
        alphaInBeauty = localEntity.alphaInBeauty
        userAlpha = localEntity.userAlpha
        needNewMode = localEntity.needNewMode
        needBodyMask = localEntity.needBodyMask
        needHairMask = localEntity.needHairMask
        isDeleteState = localEntity.isDeleteState
        cloneType = localEntity.cloneType
        needShow = localEntity.needShow
        downloadProgress = localEntity.downloadProgress
        materialPath = localEntity.materialPath
        configPath = localEntity.configPath
        isUnZipping = localEntity.isUnZipping
        lookName = localEntity.lookName
        // flag is true only when every server-provided display field matches the stored one.
        var flag =
            (filterThumbnail == localEntity.filterThumbnail && filterNewName == localEntity.filterNewName && filterOldName == localEntity.filterOldName && filterShopThumbnail == localEntity.filterShopThumbnail
                    && filterRecommend == localEntity.filterRecommend && groupId == localEntity.groupId
                    && filterSort == localEntity.filterSort && internalState == localEntity.internalState && tag == localEntity.tag)

        // For a non-built-in filter, a changed config URL resets downloadState to 0 so the
        // material is fetched again, and the old material folder is deleted with its contents.
        if (internalState != 1) { //非内置滤镜，如果配置文件更新了，就要重新下载
            val fileUrlEquals: Boolean =
                filterFileUrl == localEntity.filterFileUrl
            if (!fileUrlEquals) {
                if (materialPath != null) {
                    File(materialPath).deleteRecursively()
                }
                downloadState = 0
            }
            flag = flag && fileUrlEquals
        } else {
            // Built-in filters keep the stored config URL instead of the server one. Their URL
            // never affects the result.
            this.filterFileUrl = localEntity.filterFileUrl
        }
        return flag
    }

    override fun onSortCompare(entity: Filter): Int {
        // Same id with different cloneType is ordered by cloneType. For example, filterId 5
        // vs 9 gives -1, and 9 vs 5 gives 1.
        return if (this.equals(entity)) 0 else if (this.filterId != entity.filterId) this.filterId.compareTo(entity.filterId) else this.cloneType.compareTo(entity.cloneType)
    }

    fun getFilterName(isNew: Boolean = true): String? {
        // For id -17111 the name comes from lookName, with "Preset" when lookName is empty.
        // Otherwise the old name is used when isNew is false and an old name exists, and the new
        // name is used in every other case.
        return if (filterId == -17111) {
            if (TextUtils.isEmpty(lookName)) "Preset" else lookName
        } else if (!isNew && !TextUtils.isEmpty(filterOldName)) {
            filterOldName
        } else filterNewName
    }

    /**
     * 获取统计id
     * id 为 -17111 时为 Preset，否则为滤镜id
     */
    fun getFilterStatisticId(): String {
        return if (filterId == -17111) {
            "Preset"
        } else filterId.toString()
    }

    /**
     * 获取统计的categoryId
     * 找不到滤镜组时为 "null"
     */
    fun getFilterStatisticCategoryId(): String {
        // The group is looked up by groupId through the shared NewBeautyFilterManager instance.
        val filterGroup = NewBeautyFilterManager.getInstance().getFilterGroup(groupId)
        return filterGroup?.categoryId?.toString().notnull("null")
    }

    companion object {
        const val CLONE_INVALID = 0

        const val CLONE_RECOMMEND = 1
        const val CLONE_COLLECTED = 2

        /**
         * Returns a new list and leaves the input unchanged. Each element is a shallow copy with
         * the given cloneType, and an empty input gives an empty list.
         */
        fun copyList(list: List<Filter>, cloneType: Int): List<Filter> {
            val cloneList = ArrayList<Filter>()
            list.forEach {
                cloneList.add(it.copy(cloneType))
            }
            return cloneList
        }
    }
}
