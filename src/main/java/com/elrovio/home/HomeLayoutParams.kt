/*
 * Computes home-screen sizes in pixels from the screen width, builds Glide request options for
 * rounded and end-cropped images, and serves a repeating gradient palette. Every val is computed
 * once, in declaration order, on first access to the object. Sizes build on each other:
 * contentWidth feeds itemWidth, then pairHeight, then the item, compact and expanded heights.
 * Changing itemAspectRatio, spanCount or coverRatio later does not update the values already
 * derived from them.
 */
package com.elrovio.home

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.context.AppContextHolder
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.elrovio.util.GlideProxy
import com.renvozo.library.util.display.DensityUtils
import core.common.app.drawable.GradientDrawableFactory
import kotlin.math.roundToInt

/**
 * Centralized layout parameters, gradient colors, and glide options
 * for the home screen.
 */
@Suppress("MemberVisibilityCanBePrivate")
object HomeLayoutParams {

    val screenWidth = DensityUtils.getScreenWidth(AppContextHolder.getContext())
    /**
     * Scales against a 375-wide design, e.g. 1080 px on a normal screen gives 1080*276/375 = 794
     * after integer division.
     */
    val bannerWidth = (if (DensityUtils.isLargeScreen()) screenWidth * 320 else screenWidth * 276) / 375
    val contentWidth = screenWidth - DensityUtils.dpToPx(18f) * 2
    val sectionSpacing = DensityUtils.dpToPx(30f)
    val bottomHeight = DensityUtils.dpToPx(if (DensityUtils.isLargeScreen()) 90f else 55f)
    val cornerRadius = DensityUtils.dpToPxFloat(6f)

    // Grid item dimensions (6 columns across the content width)
    val itemSpacing = DensityUtils.dpToPx(10f)
    /**
     * Six columns share the content width with five gaps between them; integer division drops any
     * leftover pixels.
     */
    @JvmStatic val itemWidth = (contentWidth - itemSpacing * 5) / 6
    @JvmStatic val pairHeight = itemWidth * 2 + DensityUtils.dpToPxFloat(10f)
    /** Two items side by side with one spacing between them. */
    val pairWidth = itemWidth * 2 + itemSpacing
    var itemAspectRatio = 4f / 3f
        private set
    /**
     * With a pairHeight of 200f, 200 * 4/3 = 266.67 rounds to 267.
     */
    @JvmStatic val itemHeight = (pairHeight * itemAspectRatio).roundToInt()
    val itemHeightWithLabel = itemHeight + DensityUtils.dpToPx(30f)

    var spanCount = 1
        private set
    @JvmStatic val compactHeight = (pairHeight * 1).roundToInt()
    /**
     * With spanCount at 1 this equals compactHeight plus 50dp.
     */
    @JvmStatic val expandedHeight = (pairHeight * spanCount).roundToInt() + DensityUtils.dpToPx(50f)
    var coverRatio = 0.51775146f
        private set
    val coverHeight = (contentWidth * coverRatio).roundToInt()
    val cardHeight = coverHeight + DensityUtils.dpToPx(91f)

    // Glide transformations and request options
    val roundedCornerTransform = MultiTransformation<Bitmap>(
        CenterCrop(), RoundedCorners(DensityUtils.dpToPx(6f))
    )
    /**
     * optionalTransform applies the same crop and rounding to each frame of animated WebP images,
     * while transform covers ordinary bitmaps.
     */
    val roundedRequestOptions: RequestOptions = RequestOptions()
        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(roundedCornerTransform))
        .transform(roundedCornerTransform)
    val endCropRequestOptions: RequestOptions = RequestOptions()
        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(GlideProxy.EndCrop()))
        .transform(GlideProxy.EndCrop())

    val statusBarHeight = DensityUtils.getStatusBarHeight()

    private val gradientColors = intArrayOf(
        0xFFF7E2D7.toInt(), 0xFFF6E8D7.toInt(),
        0xFFE4E1EC.toInt(), 0xFFD6E9EE.toInt(),
        0xFFDFE6E4.toInt(), 0xFFF3E5E9.toInt()
    )

    /** Returns the gradient color for [index], cycling through the palette. */
    fun getGradientColor(index: Int): Int {
        // Adding the palette size before the modulo maps -1 to index 5, the last color, instead of
        // a negative index.
        return gradientColors[(index + gradientColors.size) % gradientColors.size]
    }

    /** Creates a rounded-rectangle gradient drawable with the given [color]. */
    fun createGradientDrawable(color: Int, radius: Float = cornerRadius): Drawable =
        GradientDrawableFactory.createDrawable(color, radius)
}
