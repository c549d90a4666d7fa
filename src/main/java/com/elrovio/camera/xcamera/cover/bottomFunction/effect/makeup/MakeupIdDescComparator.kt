/*
 * Orders makeup wrappers by materialId from highest to lowest, with equal ids comparing as 0; for
 * example, 7 sorts before 4.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import java.util.Comparator

object MakeupIdDescComparator : Comparator<MakeupWrapper> {
    override fun compare(k1: MakeupWrapper, k2: MakeupWrapper): Int {
        return when {
            k1.materialId == k2.materialId -> 0
            k1.materialId > k2.materialId -> -1
            else -> 1
        }
    }
}
