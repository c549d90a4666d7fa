/*
 * Builds statistics names: material 12 becomes "AR12".
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup

/**
 * AR 统计字段的取值
 */
class ArStatisticHelper {
    companion object {
        /** 素材在统计里的名字："AR" 加素材编号 */
        fun getMaterialName(materialNumber: Int): String = "AR$materialNumber"
    }
}
