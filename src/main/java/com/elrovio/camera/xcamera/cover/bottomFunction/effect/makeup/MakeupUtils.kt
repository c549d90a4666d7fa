/*
 * Provides static helpers for the makeup panel that translate makeup type codes to string
 * resources and panel slots, test groups and materials for eligibility, parse colors and build
 * thumbnail URLs. mapToIndex sends the codes 3, 4, 10, 11, 7 and 14 to slots 1 to 6, and mapToType
 * sends slots 2 to 6 back. isValidType accepts only slots 1 to 6, so isValidGroup rejects any type
 * that maps to 0. getCount loads every stored material through MaterialDaoProvider on each call,
 * and the download and local-state checks go through it.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import android.graphics.Color
import com.elrovio.beautyplus.R
import com.elrovio.camera.makeup.MakeupEntity
import com.elrovio.camera.makeup.MakeupHelper
import com.elrovio.util.print
import java.io.File

class MakeupUtils {
    companion object {
        private const val makeupFolder = "camera_makeup"

        /**
         * Unknown types fall back to if_makeup_eye_brown, a different resource from the one type 4
         * gets.
         */
        fun getHintStringRes(type: Int): Int {
            return when (type) {
                3 -> R.string.if_new_makeup_lipstick
                4 -> R.string.if_new_makeup_eye_brown
                11 -> R.string.if_new_makeup_highlight
                10 -> R.string.if_new_makeup_brush
                7 -> R.string.if_new_makeup_eye_shadow
                14 -> R.string.if_new_makeup_hair
                else -> R.string.if_makeup_eye_brown
            }


        }

        /**
         * Unknown types get the same eyebrow label as type 4.
         */
        fun getTypeStringRes(type: Int): Int {
            return when (type) {
                3 -> R.string.lip_stick
                4 -> R.string.eye_brow
                11 -> R.string.makeup_type_trimming
                10 -> R.string.blush
                7 -> R.string.eye_shadow
                14 -> R.string.hair_dye
                else -> R.string.eye_brow
            }
        }

        /**
         * Checks a slot index from mapToIndex, not a raw type code.
         */
        fun isValidType(type: Int) =
                when (type) {
                    1,
                    2,
                    3,
                    4,
                    5,
                    6 -> true
                    else -> false
                }

        /**
         * For example, 10 gives slot 3 and 11 gives slot 4; any code not listed gives 0, which
         * isValidType rejects.
         */
        fun mapToIndex(type: Int) = when (type) {
            3 -> 1
            4 -> 2
            11 -> 4
            10 -> 3
            7 -> 5
            14 -> 6
            else -> 0
        }

        /** A material's group position in the panel: the index its group's type maps to. */
        fun getGroupOrder(groupKey: Int) = mapToIndex(groupKey)

        /**
         * A group the panel can show: available, with a type the panel has a slot for.
         */
        fun isValidGroup(group: MakeupGroup): Boolean = group.isAvailable == 1 && isValidType(mapToIndex(group.onlineId))

        /** Whether the group's materials are stored locally (its material list has been synced). */
        fun isGroupDownloaded(groupId: Int): Boolean = getCount(groupId) > 0

        /** 1 when the group can be used from local data, else 0. */
        fun getLocalState(groupId: Int): Int = if (isGroupDownloaded(groupId)) 1 else 0

        /** The group's position in the panel: the index its type maps to. */
        fun getSortOrder(makeupType: Int): Int = mapToIndex(makeupType)

        /** The number of stored materials of this makeup type (group). */
        fun getCount(makeupType: Int): Int =
            MaterialDaoProvider().loadAll()?.count { it.groupKey == makeupType } ?: 0

        /**
         * Slot 1 and every index outside 2 to 6 give 3, so an unknown code such as 99 comes back
         * from mapToIndex and mapToType as 3.
         */
        fun mapToType(index: Int) = when (index) {
            2 -> 4
            3 -> 10
            4 -> 11
            5 -> 7
            6 -> 14
            else -> 3
        }


        /**
         * Null styleTypes gives false; returns true on the first element whose toInt() equals 4.
         */
        fun isTargetGroup(makeupGroup: MakeupGroup): Boolean {
            val styleTypesStr = makeupGroup.styleTypes ?: return false
            styleTypesStr.forEach {
                if (it.toInt() == 4) {
                    return true
                }
            }
            return false
        }

        /**
         * Applies the same rule as isTargetGroup to a material's styleTypes.
         */
        fun isTargetMaterial(makeupMaterial: MakeupMaterial): Boolean {
            val styleTypesStr = makeupMaterial.styleTypes ?: return false
            styleTypesStr.forEach {
                if (it.toInt() == 4) {
                    return true
                }
            }
            return false
        }

        /**
         * Color.parseColor takes #RRGGBB or #AARRGGBB, so "#80FF0000" yields r 255, g 0, b 0, a
         * 128; any failure, null input included, yields all zero channels.
         */
        fun parseColor(colorString: String?): ArgbColor {
            try {
                val colorInt = Color.parseColor(colorString)
                val r = Color.red(colorInt)
                val g = Color.green(colorInt)
                val b = Color.blue(colorInt)
                val a = Color.alpha(colorInt)
                "r:$r,g:$g,b:$b,a:$a".print("mkp")
                return ArgbColor(r, g, b, a)
            } catch (e: Throwable) {
                return ArgbColor(0, 0, 0, 0)
            }
        }

        /**
         * Entities pass by the version check and materials only with status 0; any other wrapper
         * is never selectable.
         */
        fun isSelectable(makeupWrapper: MakeupWrapper): Boolean {
            return when (makeupWrapper) {
                is MakeupEntity ->
                    MakeupHelper.isVersionAvailable(makeupWrapper.versionControl, makeupWrapper.minVersion)
                is MakeupMaterial -> makeupWrapper.status == 0
                else -> false
            }
        }

        fun getThumbUrl(entity: MakeupWrapper): String? {
            return when (entity) {
                is MakeupEntity -> {
                    when {
                        // Built-in entities that are not preset load from the APK assets; all
                        // other entities use their icon URL.
                        entity.isInternal && !entity.isPreset -> {
                            if (entity.resolveType() == 2) {
                                "file:///android_asset/$makeupFolder${File.separator}${entity.id}${File.separator}${entity.id}.png"
                            } else {
                                //获取assets的文件作为icon资源
                                "file:///android_asset/$makeupFolder${File.separator}${entity.id}/thumb_${entity.id}.jpg"
                            }
                        }
                        else -> entity.icon
                    }
                }
                is MakeupMaterial -> {
                    // A selected material shows its asset thumbnail; an unselected one uses
                    // path. Other wrapper types get an empty string, not null.
                    if (entity.isSelected) {
                        //获取assets的文件作为icon资源
                        "file:///android_asset/makeup_material${File.separator}${entity.materialId}${File.separator}thumb_${entity.materialId}.jpg"
                    } else
                        entity.path
                }
                else -> ""
            }
        }

    }
}
