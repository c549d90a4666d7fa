/*
 * Factory function that gives back an empty ConcurrentHashMap from Int keys to FilterIndex values.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import java.util.concurrent.ConcurrentHashMap

/**
 * Description: 映射 分类缓存位置映射关系缓存
 */
object CacheFilterIndexMapProvider : () -> ConcurrentHashMap<Int, FilterIndex> {
    /**
     * Each call builds a new map, so two results never share entries.
     */
    override fun invoke(): ConcurrentHashMap<Int, FilterIndex> = ConcurrentHashMap()
}
