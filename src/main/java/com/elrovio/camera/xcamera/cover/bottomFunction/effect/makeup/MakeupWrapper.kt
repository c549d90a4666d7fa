/*
 * Gives one shared view of a makeup item in the panel; MakeupUtils branches on its MakeupEntity
 * and MakeupMaterial forms. isSelected and setLevel are its only ways to change an item.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import com.elrovio.camera.param.MakeupParam
import java.util.ArrayList

interface MakeupWrapper {
    val isLocked: Boolean
    val isUsable: Boolean
    val isDownloaded: Boolean

    val type: Int
    val order: Int
    val sortIndex: Int
    val isNew: Boolean
    val isEnabled: Boolean

    val isVisible: Boolean

    val id: Int
    val name: String
    val coverUrl: String?
    val params: ArrayList<MakeupParam>
    var isSelected: Boolean

    val strength: Int
    val groupId: Int
    val materialId: Int

    fun setLevel(level: Int)

    //material本地path补充
    val path: String?

}
