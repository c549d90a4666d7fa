/*
 * Describes one makeup material as a Room row in MAKEUP_MATERIAL, a Gson-parsed server object and
 * a MakeupWrapper that the UI reads. Most wrapper members are computed from stored columns:
 * isSelected from isInside, isUsable from the downloadedState column, isLocked and isEnabled from
 * downloadType, and order from the group key via MakeupUtils. Equality, hashing and sort order all
 * use onlineId. onCompareLocal merges a server copy with its stored row, carrying over the key,
 * the download state and the built-in flag, and isNeedRemove keeps built-in materials.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.elrovio.camera.param.MakeupParam
import com.elrovio.util.common.CompareSortable
import com.google.gson.annotations.SerializedName

/**
 * <pre>
 *     desc   : 美妆子项实体类
 * </pre>
 */
@Entity(tableName = "MAKEUP_MATERIAL")
class MakeupMaterial @Ignore constructor() : CompareSortable<MakeupMaterial>, MakeupWrapper {

    /** 数据表主键 */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    override var id: Int = 0

    /** 素材id */
    @ColumnInfo(name = "onlineId")
    @SerializedName("m_id")
    var onlineId: Int = 0

    /** 所属分组id */
    @ColumnInfo(name = "groupId")
    var groupKey: Int = 0

    /** 素材名字 */
    @ColumnInfo(name = "name")
    @SerializedName("name")
    var materialName: String? = null

    /** 是否是内置 */
    @ColumnInfo(name = "isInside")
    var isInside = 0

    /** 可应用机型 */
    @ColumnInfo(name = "applyModel")
    @SerializedName("apply_model")
    var applyModel: List<Int>? = null

    /** 是否为默认子项 */
    @ColumnInfo(name = "default")
    @SerializedName("default")
    var isDefault: Int = 0

    /** 子项在特效界面的icon */
    @ColumnInfo(name = "icon")
    @SerializedName("icon")
    var icon: String? = null

    /**配置文件 */
    @ColumnInfo(name = "url")
    @SerializedName("config_file")
    var configFile: String? = null

    /** 默认滑杆位置 */
    @ColumnInfo(name = "defaultAlpha")
    @SerializedName("slider_degree")
    var defaultAlpha = 0

    /**
     * Stored in the isDownloaded column; state reads and writes this field, and isUsable treats 1
     * as usable. It is separate from the in-memory isDownloaded Boolean.
     */
    @ColumnInfo(name = "isDownloaded")
    var downloadedState: Int = 0

    /** 排序字段 */
    @ColumnInfo(name = "sort")
    @SerializedName("sort")
    var sort: Int = 0

    /** 下载类型 */
    @ColumnInfo(name = "downloadType")
    @SerializedName("download_type")
    var downloadType: Int = 1

    /** 是否可用 */
    @ColumnInfo(name = "isAvailable")
    @SerializedName("is_available")
    var isAvailable: Int = 1

    /** 远程资源状态 */
    @ColumnInfo(name = "status")
    @SerializedName("status")
    var status: Int = 1

    /** 排序 */
    @Ignore
    override var sortIndex = -1
        get() = if (field >= 0) field else defaultAlpha

    /** 是否下载完成 */
    @Ignore
    override var isDownloaded: Boolean = false

    /** 下载中：子项据 isDownloaded 显示加载图标 */
    var downloading: Boolean
        get() = isDownloaded
        set(value) {
            // downloading and isDownloaded share one Boolean, so setting either changes both.
            isDownloaded = value
        }

    /** 下载状态，存于 isDownloaded 列（1 为已下载） */
    var state: Int
        get() = downloadedState
        set(value) {
            // state is a second name for downloadedState and has no backing field of its own.
            downloadedState = value
        }

    /** 下载进度 */
    @Ignore
    var progress: Int = 0

    /** 当前item是否选中 */
    override var isSelected: Boolean
        get() = isInside == 1
        set(value) {
        }

    /**
     * Reports onlineId, not the slider value held in sortIndex.
     */
    override val strength: Int
        get() = onlineId

    /**
     * isNew is always false here, so name yields onlineId as text, e.g. 57 gives "57".
     */
    override val name: String
        get() = if (isNew) {
            "Preset"
        } else {
            onlineId.toString()
        }

    override val isNew: Boolean
        get() = false

    // 每次返回新的空参数列表
    override val params: ArrayList<MakeupParam>
        get() = ArrayList()

    /**
     * downloadType 2 and 3 count as enabled and 2 also counts as locked; any other value,
     * including the default 1, is neither.
     */
    override val isEnabled: Boolean
        get() = downloadType == 2 || downloadType == 3

    /**
     * Computed on each read from groupKey through MakeupUtils, so it follows a change of group.
     */
    override val order: Int
        get() = MakeupUtils.getGroupOrder(groupKey)

    @Ignore
    override var type = 100

    @Ignore
    var extraValue: Int = 0

    /**
     * The level is only kept in extraValue; no other member of this class reads it.
     */
    override fun setLevel(level: Int) {
        extraValue = level
    }

    @Ignore
    @SerializedName("style_types")
    var styleTypes: List<String>? = null

    override val isLocked: Boolean
        get() = downloadType == 2

    override val isVisible: Boolean
        get() = isDefault == 1

    /**
     * The stored group key (column groupId).
     */
    override val groupId: Int
        get() = groupKey

    /**
     * Only downloadedState 1 counts as usable; onCompareLocal sets it to 1 when the stored row is
     * built in.
     */
    override val isUsable: Boolean
        get() = downloadedState == 1

    /**
     * materialId, path and coverUrl return the sort, icon and name columns under the wrapper's
     * names.
     */
    override val materialId: Int
        get() = sort

    override val path: String?
        get() = icon

    override val coverUrl: String?
        get() = materialName

    /**
     * Fields are assigned after the no-arg constructor has run; sortIndex (the slider's strength)
     * reads the defaultAlpha set here until the slider sets it.
     */
    constructor(
        id: Int,
        onlineId: Int,
        groupKey: Int,
        materialName: String?,
        isInside: Int,
        applyModel: List<Int>?,
        isDefault: Int,
        icon: String?,
        configFile: String?,
        defaultAlpha: Int,
        downloadType: Int,
        downloadedState: Int,
        sort: Int,
        isAvailable: Int,
        status: Int
    ) : this() {
        this.id = id
        this.onlineId = onlineId
        this.groupKey = groupKey
        this.materialName = materialName
        this.isInside = isInside
        this.applyModel = applyModel
        this.isDefault = isDefault
        this.icon = icon
        this.configFile = configFile
        this.defaultAlpha = defaultAlpha
        this.downloadType = downloadType
        this.downloadedState = downloadedState
        this.sort = sort
        this.isAvailable = isAvailable
        this.status = status
    }

    /**
     * Equality uses onlineId only, so a server copy and its stored row with different local ids
     * are equal; hashCode returns the same onlineId, so hashed collections agree with this.
     */
    override fun equals(other: Any?): Boolean {
        return if (other == null) {
            false
        } else if (other is MakeupMaterial) {
            onlineId == other.onlineId
        } else {
            super.equals(other)
        }
    }

    /**
     * Uses onlineId, matching equals.
     */
    override fun hashCode(): Int {
        return onlineId
    }

    /**
     * Ascending by onlineId, e.g. 5 against 9 gives -1; matching onlineIds give 0 through equals.
     */
    override fun onSortCompare(nextEntity: MakeupMaterial): Int {
        return if (equals(nextEntity)) {
            0
        } else if (onlineId < nextEntity.onlineId) {
            -1
        } else {
            1
        }
    }


    override fun onCompareLocal(localEntity: MakeupMaterial): Boolean {
        // Copies the stored primary key first, so this instance carries it whatever the comparison
        // result.
        id = localEntity.id
        // isInside and downloadedState are not compared because they are merged below; applyModel
        // is not part of this expression either, and is checked below only when both sides are
        // non-null, so a null on either side leaves this result as it is.
        var result = this.onlineId == localEntity.onlineId &&
                this.materialName == localEntity.materialName &&
                this.icon == localEntity.icon &&
                this.configFile == localEntity.configFile &&
                this.defaultAlpha == localEntity.defaultAlpha &&
                this.sort == localEntity.sort &&
                this.groupKey == localEntity.groupKey &&
                this.isAvailable == localEntity.isAvailable &&
                this.status == localEntity.status &&
                this.downloadType == localEntity.downloadType &&
                this.isDefault == localEntity.isDefault

        applyModel?.let { it ->
            localEntity.applyModel?.let {
                //假设第一个集合的长度等于第二个集合的长度
                if (result) {
                    // Requires the same size and that every element of this list is present in the
                    // stored one, e.g. [1,2] against [2,1] passes while [1,2] against [1,3] fails;
                    // the check can only turn true into false.
                    result = applyModel!!.size == localEntity.applyModel!!.size
                }

                //假设第二个集合的所有内容跟第一个集合的内容一致，则结果为真
                if (result) {
                    for (apply in applyModel!!) {
                        var flag = false
                        for (reg in localEntity.applyModel!!) {
                            if (apply == reg) {
                                flag = true
                            }
                        }
                        result = result && flag
                    }
                }
            }
        }

        // Keeps the stored download state only when the config file is unchanged; with a new
        // config file the server copy keeps its own downloadedState, which is 0 unless the parsed
        // data set it.
        if (this.configFile == localEntity.configFile) {
            downloadedState = localEntity.downloadedState
        }

        // localEntity.isSelected is its isInside == 1, so a built-in stored row makes this copy
        // built-in and downloaded, overriding the config-file rule above.
        if (localEntity.isSelected) {
            isInside = 1
            downloadedState = 1
        }

        return result
    }

    /**
     * Built-in materials (isInside 1, read through isSelected) report false; all others report
     * true.
     */
    override fun isNeedRemove(): Boolean {
        return !isSelected
    }
}
