/*
 * Holds a discount and an end time in one lazily created, process-wide instance, built under a
 * lock.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

class SubscribeInfo {
    var discount = 0

    var endAtTime: Long = 0

    companion object {
        @get:JvmName("instance")
        val instance: SubscribeInfo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SubscribeInfo() }

        fun getInstance(): SubscribeInfo = instance
    }
}
