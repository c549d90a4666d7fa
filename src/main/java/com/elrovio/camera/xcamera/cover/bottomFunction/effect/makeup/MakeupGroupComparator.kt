package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import java.util.Comparator

/**
 * Orders groups by sortOrder, smallest first; equal orders compare as 0, so a stable sort keeps
 * their order.
 */
object MakeupGroupComparator : Comparator<MakeupGroup> {
    override fun compare(g1: MakeupGroup, g2: MakeupGroup): Int = g1.sortOrder.compareTo(g2.sortOrder)
}
