/*
 * An image view that always shows the collected drawable; collect and uncollect only toggle its
 * visibility.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.elrovio.beautyplus.R

/**
 * 滤镜项左上角的收藏标记：收藏时显示已收藏图标，未收藏时隐藏。
 */
class FilterCollectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        setImageResource(R.drawable.filter_manager_collected)
    }

    fun setCollected(collected: Boolean) {
        // GONE rather than INVISIBLE, so an uncollected mark takes no space.
        visibility = if (collected) VISIBLE else GONE
    }

    fun collect() = setCollected(true)

    fun uncollect() = setCollected(false)
}
