/*
 * Describes one makeup group as both a Room row in MAKEUP_GROUP and a Gson-parsed server object,
 * with @Ignore fields holding parsed style lists and in-memory state that are not stored. Through
 * CompareSortable it is ordered and matched by onlineId: onSortCompare sorts ascending, and
 * onCompareLocal checks a fresh server copy against the stored row, copying the row's id and
 * built-in flag onto it and reporting whether the persisted fields are unchanged. makeupType and
 * the name and icon resource lookups are all keyed by onlineId.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.elrovio.util.common.CompareSortable
import com.google.gson.annotations.SerializedName

/**
 * <pre>
 *     desc   : 美妆分组实体类
 * </pre>
 */
@Entity(tableName = "MAKEUP_GROUP")
class MakeupGroup @Ignore constructor() : CompareSortable<MakeupGroup> {
    /** 数据表主键 */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    /** 分组id */
    @ColumnInfo(name = "onlineId")
    @SerializedName("m_id")
    var onlineId: Int = 0

    /** 分组名字 */
    @ColumnInfo(name = "name")
    @SerializedName("name")
    var name: String? = null

    /** 可应用机型 */
    @ColumnInfo(name = "applyModel")
    @SerializedName("apply_model")
    var applyModel: List<Int>? = null

    /** 是否是多组样式 */
    @ColumnInfo(name = "moreStyle")
    @SerializedName("more_style")
    var moreStyle: Int = 0

    /** 样式列表 */
    @Ignore
    @SerializedName("style")
    var styles: ArrayList<MakeupStyleMaterial>? = null

    /** 兼容单项的素材文件 */
    @Ignore
    @SerializedName("single_makeup_list")
    var singleMakeupList: ArrayList<MakeupMaterial>? = null

    /** 标记字段：本地状态，1 为本地可用（LoadLocalDataTask 按 MakeupUtils.getLocalState 填写） */
    @Ignore
    var localState: Int = 1

    /** 标记字段：面板中的排序（MakeupUtils.getSortOrder） */
    @Ignore
    var sortOrder: Int = 0

    /** 标记字段：本地素材数（MakeupUtils.getCount） */
    @Ignore
    var count: Int = 0

    /** 排序字段 */
    @ColumnInfo(name = "sort")
    @SerializedName("sort")
    var sort: Int = 0

    /** 是否可用 */
    @ColumnInfo(name = "isAvailable")
    @SerializedName("is_available")
    var isAvailable: Int = 1

    /** 远程资源状态 */
    @ColumnInfo(name = "status")
    @SerializedName("status")
    var status: Int = 1

    /** 子项对象集合 */
    @Ignore
    val wrappers = ArrayList<MakeupWrapper>()

    /** 子项对象集合 */
    @Ignore
    val styleMaterials = ArrayList<MakeupStyleMaterial>()

    /** 压缩包的md5值 */
    @ColumnInfo(name = "materialMd5")
    @SerializedName("material_md5")
    var materialMd5: String? = null

    /** 是否是内置 */
    @ColumnInfo(name = "isInside")
    var isInside: Int = 0

    /**
     * Constructor for stored rows. It copies only the persisted columns, so styles and
     * singleMakeupList stay null and wrappers stays empty.
     */
    constructor(
        id: Int,
        onlineId: Int,
        name: String?,
        applyModel: List<Int>?,
        moreStyle: Int,
        sort: Int,
        isAvailable: Int,
        status: Int,
        materialMd5: String?,
        isInside: Int
    ) : this() {
        this.id = id
        this.onlineId = onlineId
        this.name = name
        this.applyModel = applyModel
        this.moreStyle = moreStyle
        this.sort = sort
        this.isAvailable = isAvailable
        this.status = status
        this.materialMd5 = materialMd5
        this.isInside = isInside
    }

    @SuppressLint("HashCodeAndEquals")
    @Ignore
    @SerializedName("style_types")
    var styleTypes: List<String>? = null

    /** 美妆类型（分组的 onlineId） */
    val makeupType: Int
        get() = onlineId

    /** 分组下的子项 */
    val makeupList: List<MakeupWrapper>
        get() = wrappers

    /** 分组名（按美妆类型） */
    fun getNameRes(): Int = MakeupUtils.getTypeStringRes(onlineId)

    /** 分组图标（图标字体字符，按美妆类型） */
    fun getIconRes(): Int = MakeupUtils.getHintStringRes(onlineId)

    /**
     * Two groups are equal when onlineId matches, whatever their local id, name or other fields; a
     * non-group falls back to the inherited equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        } else if (other is MakeupGroup) {
            return onlineId == other.onlineId
        }
        return super.equals(other)
    }

    /**
     * Ascending by onlineId, e.g. 3 against 7 gives -1 and 7 against 3 gives 1; equal onlineIds
     * give 0 through equals.
     */
    override fun onSortCompare(nextEntity: MakeupGroup): Int {
        return if (equals(nextEntity)) {
            0
        } else if (onlineId < nextEntity.onlineId) {
            -1
        } else {
            1
        }
    }

    override fun onCompareLocal(localEntity: MakeupGroup): Boolean {
        // Copies the stored row's primary key onto this instance before comparing, so it carries
        // that key whatever the result.
        id = localEntity.id
        // applyModel is compared here with List equality, which depends on order, e.g. [1,2]
        // against [2,1] is false; materialMd5 and isInside are not compared.
        var result = this.onlineId == localEntity.onlineId &&
                this.name == localEntity.name &&
                this.applyModel == localEntity.applyModel &&
                this.moreStyle == localEntity.moreStyle &&
                this.sort == localEntity.sort &&
                this.isAvailable == localEntity.isAvailable &&
                this.status == localEntity.status

        // Runs only when both lists are non-null; it requires equal sizes and that each element of
        // this list appears somewhere in the stored list, and it can only turn a true result
        // false, never loosen the order-dependent check above.
        applyModel?.let {
            localEntity.applyModel?.let {
                //假设第一个集合的长度等于第二个集合的长度
                if (result) {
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
                        // One missing element makes the whole result false, e.g. [1,2] against
                        // [1,3] fails on 2.
                        result = result && flag
                    }
                }
            }
        }

        // The built-in flag only moves from 0 to 1 here, so a stored built-in group stays built-in
        // even if the server copy lacks the flag; this does not change the returned result.
        if (localEntity.isInside == 1) {
            isInside = 1
        }

        return result
    }

    /**
     * Always true, unlike MakeupMaterial, which reports true only for materials that are not built
     * in.
     */
    override fun isNeedRemove(): Boolean {
        return true
    }
}
