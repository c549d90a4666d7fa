/*
 * Holds one makeup style material as a Room table row that is also filled from server JSON through
 * the Gson names, and takes part in a local/online sync through CompareSortable. When an online
 * copy is matched with a stored one, onCompareLocal takes over the stored primary key and built-in
 * state. isNeedRemove marks rows that are not built in as removable, and onSortCompare orders by
 * onlineId. Equality and hashing use onlineId alone, so two rows with the same server id count as
 * one material whatever their table id.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.elrovio.util.common.CompareSortable
import com.google.gson.annotations.SerializedName

@Entity(tableName = "MAKEUP_STYLE_MATERIAL")
class MakeupStyleMaterial(
        /**
         * 表的主键id
         */
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Int
        ,
        /**
         * 服务器返回的 id
         */
        @SerializedName("m_id") @ColumnInfo(name = "onlineId") var onlineId: Int
        ,
        @ColumnInfo(name = "groupId") var groupId: Int
        ,
        @SerializedName("name") @ColumnInfo(name = "name") var name: String?,
        @SerializedName("icon") @ColumnInfo(name = "icon") var icon: String?,
        @SerializedName("config_type") @ColumnInfo(name = "configType") var configType: Int=1
        ,
        /**
         * 风格素材所需参数
         */
        @SerializedName("style_config") @ColumnInfo(name = "styleConfig") var styleConfig: String?
        ,
        /**
         * 是否默认
         */
        @SerializedName("default") @ColumnInfo(name = "default") var isDefault: Int
        ,
        /**
         * 是否离线内置
         */
        @ColumnInfo(name = "isInside") var inside: Int
        ,
        /**
         * 素材的顺序
         */
        @ColumnInfo(name = "sort") var sort: Int
) : CompareSortable<MakeupStyleMaterial> {
        /**
         * Only the stored value 1 means built in; any other value reads as false.
         */
        fun getIsInside(): Boolean {
                return inside == 1
        }

        /**
         * Room ignores this constructor; it leaves configType at 1 and every other field 0 or
         * null.
         */
        @Ignore
        constructor() : this(0, 0, 0, null, null, 1, null, 0, 0, 0)

        /**
         * Copies the local table id first, so a later save of this object hits the existing row;
         * the result compares content fields only, not onlineId, inside or sort.
         */
        override fun onCompareLocal(localEntity: MakeupStyleMaterial): Boolean {
                this.id = localEntity.id
                val isTheSame = (this.name == localEntity.name
                        && this.icon == localEntity.icon && this.configType == localEntity.configType
                        && this.styleConfig == localEntity.styleConfig && this.isDefault == localEntity.isDefault && this.groupId == localEntity.groupId)

                // Runs after isTheSame is computed, so keeping the local built-in flag and local
                // name never changes the returned result.
                if (localEntity.getIsInside()) {
                        this.inside = 1
                        this.name = localEntity.name
                }
                return isTheSame
        }

        /**
         * Equal onlineIds give 0; for example 3 against 5 gives -1, and 5 against 3 gives 1.
         */
        override fun onSortCompare(nextEntity: MakeupStyleMaterial): Int {
                return when {
                        this == nextEntity -> 0
                        this.onlineId < nextEntity.onlineId -> -1
                        else -> 1
                }
        }

        override fun isNeedRemove(): Boolean {
                return this.inside != 1
        }

        /**
         * Any two MakeupStyleMaterial objects with the same onlineId are equal, matching hashCode
         * below.
         */
        override fun equals(other: Any?): Boolean {
                if (other == null) {
                        return false
                }
                return when (other) {
                        is MakeupStyleMaterial -> this.onlineId == other.onlineId
                        else -> super.equals(other)
                }
        }

        override fun hashCode(): Int {
                return onlineId
        }
}
