/*
 * Room entity and Gson model for one filter category, with categoryId serving as both the primary
 * key and the JSON "m_id" field. filterPackList is filled from JSON only and never stored, while
 * categorySort and lockLocalState are stored but are transient, so Gson skips them by default.
 * Equality, hash, string form and sort order depend on categoryId alone.
 */
package com.elrovio.beautyfilter

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.elrovio.util.common.CompareSortable
import com.google.gson.annotations.SerializedName
import com.renvozo.template.bean.FilterGroup

@Entity(tableName = "FILTER_CATEGORY_INFO")
class FilterCategoryInfo : CompareSortable<FilterCategoryInfo> {
    @SerializedName("m_id")
    @ColumnInfo(name = "CategoryId")
    @PrimaryKey
    var categoryId: Int = 0

    @SerializedName("name")
    @ColumnInfo(name = "CategoryName")
    var categoryName: String? = null

    @SerializedName("filter_pack_list")
    @Ignore
    var filterPackList: List<FilterGroup>? = null

    /**
     * Kept only locally: the column is persisted but left out of Gson (de)serialization.
     */
    @ColumnInfo(name = "CategorySort")
    @Transient
    var categorySort = 0

    @ColumnInfo(name = "LockLocalState")
    @Transient
    var lockLocalState = 0

    /**
     * Two objects with the same categoryId are equal even if their names or sorts differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is FilterCategoryInfo && other.categoryId == categoryId
    }

    override fun hashCode(): Int {
        return categoryId
    }

    /**
     * True for any value other than 1; for example, 0 or 2 both give true.
     */
    override fun isNeedRemove(): Boolean {
        return lockLocalState != 1
    }

    override fun toString(): String {
        return categoryId.toString()
    }

    /**
     * Sorts by ascending categoryId; equal ids give 0 because equals compares only ids.
     */
    override fun onSortCompare(nextEntity: FilterCategoryInfo): Int {
        return when {
            this == nextEntity -> 0
            categoryId < nextEntity.categoryId -> -1
            else -> 1
        }
    }

    /**
     * Matches the local copy on name and sort only; id and lockLocalState are not compared.
     */
    override fun onCompareLocal(localEntity: FilterCategoryInfo): Boolean {
        return categoryName == localEntity.categoryName &&
                categorySort == localEntity.categorySort
    }
}
