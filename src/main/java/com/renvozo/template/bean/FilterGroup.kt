/*
 * Room entity and Gson model for a filter group, identified by groupId for equality, hashing and
 * sorting. onCompareLocal takes a freshly parsed group, copies client-only state from the stored
 * copy, and reports whether the stored fields match. computeFilterStatus reduces the download
 * states of filterList to a single group code and caches it in filterStatus. @Ignore fields such
 * as filterList are not stored by Room.
 */
package com.renvozo.template.bean

import android.graphics.Color
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.elrovio.materialmanager.download.FilterDownloader
import com.elrovio.util.common.CompareSortable
import com.google.gson.annotations.SerializedName

@Entity(tableName = "FILTER_GROUP_INFO")
class FilterGroup : CompareSortable<FilterGroup> {

    /**
     * Equality rests only on groupId, matching hashCode, so two groups with the same id but
     * different contents count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is FilterGroup) {
            other.groupId == groupId
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return groupId
    }

    override fun isNeedRemove(): Boolean {
        return true
    }

    override fun toString(): String {
        return "$groupId->$categoryId"
    }

    @SerializedName("m_id")
    @PrimaryKey
    @ColumnInfo(name = "GroupId")
    var groupId: Int = 0

    @Transient
    @ColumnInfo(name = "CategoryId")
    var categoryId: Int = 0

    @SerializedName("title")
    @ColumnInfo(name = "GroupName")
    var groupName: String? = null

    @SerializedName("desc")
    @ColumnInfo(name = "GroupDesc")
    var groupDesc: String? = null

    @SerializedName("icon")
    @ColumnInfo(name = "GroupThumbnail")
    var thumbnail: String? = null

    @SerializedName("product_id")
    @ColumnInfo(name = "GroupPaidInfo")
    var productId: String? = null

    @SerializedName("is_paid")
    @ColumnInfo(name = "GroupPaidState")
    var paidState = 0

    @SerializedName("download_type")
    @ColumnInfo(name = "DownloadType")
    var downloadType = 1

    @SerializedName("count")
    @ColumnInfo(name = "FilterCount")
    var filterCount: Int = 0

    @SerializedName("ui_color")
    @ColumnInfo(name = "GroupColor")
    var groupColor: String? = null

    /**
     * 是否是自定义分类
     */
    @SerializedName("is_inside")
    @ColumnInfo(name = "InternalState")
    var internalState: Int = 0

    /**
     * 商品价格
     */
    @ColumnInfo(name = "GroupPrice")
    @Transient
    var groupPrice: String? = null

    /**
     * 分组标记
     */
    @SerializedName("tag")
    @ColumnInfo(name = "GroupTag")
    var groupTag: Int = 0

    /**
     * 分组可用状态
     */
    @SerializedName("is_available")
    @ColumnInfo(name = "isAvailable")
    var available = 1

    /**
     * Any exception from Color.parseColor, such as a malformed string, falls back to Color.BLUE.
     */
    val groupColorInt: Int
        get() = try {
            Color.parseColor(groupColor)
        } catch (ignore: Exception) {
            Color.BLUE
        }

    /**
     * 分类排序
     */
    @Transient
    @ColumnInfo(name = "GroupSort")
    var groupSort: Int = 0

    @Ignore
    @SerializedName("filter_list")
    var filterList: List<Filter>? = null

    @Transient
    @Ignore
    var filterStatus: Int = 0

    @Ignore
    @Transient
    var localFlag = false

    override fun onCompareLocal(localEntity: FilterGroup): Boolean {
        // Local-only flags are carried over before the comparison, so they survive whatever the
        // result.
        filterStatus = localEntity.filterStatus
        localFlag = localEntity.localFlag
        var isSame = filterCount == localEntity.filterCount
                && internalState == localEntity.internalState
                && groupName == localEntity.groupName
                && groupDesc == localEntity.groupDesc
                && thumbnail == localEntity.thumbnail
                && productId == localEntity.productId
                && groupSort == localEntity.groupSort
                && groupTag == localEntity.groupTag
                && groupColor == localEntity.groupColor
                && groupSort == localEntity.groupSort
                && available == localEntity.available
                && categoryId == localEntity.categoryId

        // 本地付费状态为2时沿用本地状态，不参与比较
        if (localEntity.paidState != 2) {
            // Here paidState is only compared when the stored value is not 2. If the stored value
            // is 2, this object takes 2 and is not compared: remote 0 against stored 2 leaves
            // paidState at 2, and the result depends on the other fields.
            isSame = isSame && paidState == localEntity.paidState
        } else {
            paidState = 2
        }

        return isSame
    }

    override fun onSortCompare(nextEntity: FilterGroup): Int {
        // Orders groups by ascending groupId, and equal ids compare as 0.
        return if (equals(nextEntity)) 0 else if (groupId < nextEntity.groupId) -1 else 1
    }

    /**
     * 组合所在的滤镜下载状态
     */
    fun computeFilterStatus(): Int {
        // Counts member filters whose downloadState is 1.
        var count = 0
        filterList?.forEach {
            //组合内部的滤镜下载状态
            if (it.downloadState == 1) {
                count++
            } else {
                // The first member that is not downloaded but can run a download ends the scan
                // with -1, so later filters are not examined.
                if (FilterDownloader.FilterRequest.isCanExecute(it)) {
                    // 存在可执行下载的滤镜
                    filterStatus = -1
                    return filterStatus
                }
            }
        }
        //组合所在状态：-2 全部已下载，-3 其余情况
        val noNet = filterList?.size ?: -1
        filterStatus = if (count == noNet) {
            -2
        } else {
            -3
        }
        return filterStatus
    }
}
