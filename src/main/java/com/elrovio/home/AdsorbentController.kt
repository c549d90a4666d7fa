/*
 * Moves one banner view (the binding root) between the RecyclerView item at adsorbentPosition and
 * parentView, where it is pinned to the bottom. onScrolled reads that item's on-screen Y and turns
 * it into a fraction from 0 to 1 with calculateFraction. The linear calculators map that fraction
 * to width, heights, margins, corner radius and bottom padding, and updateIconParams maps it to
 * icon margins and alpha. Between scroll events the fraction is kept in currentFraction and
 * isAdsorbent. setDiscount swaps the title text and the discount container with a slide, and
 * changeBgAnimState stops or restarts the gradient.
 */
package com.elrovio.home

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContextHolder
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.databinding.AdsorbentLayoutBinding
import com.elrovio.camera.face.LinearValueCalculator
import com.elrovio.camera.face.ValueAnimatorWrapper
import com.elrovio.util.ViewUtils
import com.elrovio.util.gone
import com.elrovio.util.visible
import com.elrovio.widget.NotchHelper
import com.renvozo.library.util.display.DensityUtils
import com.renvozo.ratiorelativelayout.RatioRelativeLayout

/**
 * A negative adsorbentPosition turns docking off, and onScrolled then only stops the gradient; the
 * field is a var, so the watched item can change between scroll events.
 */
class AdsorbentController(
    // 吸附布局的父亲View
    private val parentView: ViewGroup,
    // 吸附view的ViewBinding
    private val adsorbentViewBinding: AdsorbentLayoutBinding,
    // 需要吸在哪个位置（0 - 用户RecyclerView的item）
    var adsorbentPosition: Int) : RecyclerView.OnScrollListener() {

    /**
     * These are pixel values, worked out once when the class loads. The status bar height is read
     * through the application context.
     */
    companion object {
        // 内容高度
        val contentHeight: Float = DensityUtils.dpToPxFloat(58F)

        // 做多吸附多高
        val adsorbentHeight: Float = DensityUtils.dpToPxFloat(52F)

        // 吸附的图标上下间距
        val iconMargin = DensityUtils.dpToPx(20F)

        // 状态栏高度
        val statusBarHeight: Int = DensityUtils.getStatusBarHeight(AppContextHolder.getApplication())
    }

    // 完全没吸附时的位置参数
    private val viewHolderParams =
        RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adsorbentHeight.toInt())

    // 完全吸附时的位置参数
    private val adsorbParams =
        RatioRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight.toInt())

    // 内容圆角值计算器
    private val cornerCalculateValuer = LinearValueCalculator().apply {
        // The corner radius range runs between 6dp and 0.
        setRange(DensityUtils.dpToPxFloat(6.0F), 0.0F)
    }

    // 内容高度计算器
    private val contentHeightCalculateValuer =
        LinearValueCalculator().apply { setRange(adsorbentHeight, contentHeight) }

    // 吸附布局高度计算器
    private val parentHeightCalculateValuer = LinearValueCalculator().apply {
        // The range for the docked layout height runs from adsorbentHeight to contentHeight. On
        // screens with a notch or cutout it also adds statusBarHeight.
        setRange(adsorbentHeight, if (NotchHelper.hasNotch() || DensityUtils.hasDisplayCutout()) {
            contentHeight + statusBarHeight
        } else {
            contentHeight
        })
    }

    private val widthCalculateValuer =
        LinearValueCalculator().apply {
            // The width range runs from screen width minus 36dp (18dp per side, matching
            // marginCalculateValuer) to the full width; for a 1080px screen at density 3 that is
            // 972 to 1080.
            setRange(DensityUtils.getScreenWidth() - DensityUtils.dpToPxFloat(36F), DensityUtils.getScreenWidth().toFloat())
        }

    // 左右距离从0-18进行变化
    private val marginCalculateValuer =
        LinearValueCalculator().apply { setRange(DensityUtils.dpToPxFloat(18F), 0f) }

    // 尺寸变化
    private val outSizeCalculateValuer = LinearValueCalculator().apply {
        // This is the range for parentView's bottom padding, set on each docking step in
        // onScrolled. It runs from contentHeight plus iconMargin down to contentHeight, with
        // statusBarHeight added to both ends on notch or cutout screens.
        setRange(if (NotchHelper.hasNotch() || DensityUtils.hasDisplayCutout()) {
                    contentHeight + iconMargin + statusBarHeight
                } else {
                    contentHeight + iconMargin
                },
                if (NotchHelper.hasNotch() || DensityUtils.hasDisplayCutout()) {
                    contentHeight + statusBarHeight
                } else {
                contentHeight
            })
    }

    /**
     * A reused buffer for getLocationOnScreen, so scroll callbacks allocate no array.
     */
    private val location = IntArray(2)

    // 当前位置距离顶部间距
    private var adsorbentY = iconMargin

    // 吸附了多少，是否吸附
    private var currentFraction = 1.0f
    /**
     * True only when the last handled scroll gave a fraction of exactly 1. The next event uses it
     * to skip repeating a full dock.
     */
    var isAdsorbent = false

    // 图标距离左边的间距16 -> 41
    private val iconMarginLeft = DensityUtils.dpToPx(16f)
    /**
     * With iconMarginLeft, these are the two ends of the icon margin that updateIconParams
     * interpolates.
     */
    private val iconAdsorbMarginLeft = DensityUtils.dpToPx(41f)

    /**
     * adsorbentY is the screen Y below which docking starts, and init sets it before any scroll
     * event. Without a notch at density 3 it is 60 + 18 = 78px.
     */
    init {
        // 初始化当前位置距离顶部间距(适配刘海屏)
        adsorbentY = if (NotchHelper.hasNotch() || DensityUtils.hasDisplayCutout()) {
            iconMargin + DensityUtils.dpToPxInt(6f) + statusBarHeight
        } else {
            iconMargin + DensityUtils.dpToPxInt(6f)
        }
        val paddingBottom = if (NotchHelper.hasNotch() || DensityUtils.hasDisplayCutout()) {
            contentHeight + statusBarHeight
        } else {
            contentHeight
        }
        // The starting padding equals the docked end of outSizeCalculateValuer.
        ViewUtils.setPaddingBottom(parentView, paddingBottom.toInt())
    }

    /**
     * The gradient is restarted on every scroll event while a position is watched.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // 如果没有监听位置，则停止动画
        if (adsorbentPosition < 0) {
            adsorbentViewBinding.gradientView.stopGradient()
            return
        } else {
            // 开启动画
            adsorbentViewBinding.gradientView.startGradient()
        }
        if (recyclerView.layoutManager !is LinearLayoutManager) {
            return
        }
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val visibleFirstIndex = layoutManager.findFirstVisibleItemPosition()
        // Subtracting the first visible index turns the adapter position into a child index. If
        // the item is off screen, getChildAt returns null and nothing changes.
        val findViewByPosition = recyclerView.getChildAt(adsorbentPosition - visibleFirstIndex)
        if (findViewByPosition != null) {
            findViewByPosition.getLocationOnScreen(location)
            val currentY = location[1]
            var fraction = 0f
            // Above the threshold the item is docking; otherwise the banner goes back into the
            // item.
            if (currentY < adsorbentY) {
                fraction = calculateFraction(currentY)
                // 吸附动画计算，此时只吸附一次
                if (!(fraction == 1f && isAdsorbent)) {
                    ViewUtils.setPaddingBottom(parentView, outSizeCalculateValuer.interpolate(fraction).toInt())
                    adsorbentViewBinding.gradientView.setCorner(cornerCalculateValuer.interpolate(fraction))
                    updateAdsorbLayoutParam(currentY, fraction)
                    updateContentParam(currentY, fraction)
                    updateIconParams(fraction)
                    // Params are updated before reparenting, so addToParentView attaches or
                    // reassigns the new values.
                    addToParentView(recyclerView, adsorbentPosition)
                }
            } else {
                // 取消吸附动画
                if (currentFraction != 0f) {
                    adsorbentViewBinding.gradientView.setCorner(cornerCalculateValuer.interpolate(0f))
                    updateContentParam(dy, 0f)
                    updateIconParams(0f)
                    addToViewHolder(recyclerView, adsorbentPosition - visibleFirstIndex)
                }
            }
            isAdsorbent = fraction == 1f
            currentFraction = fraction
        }
    }

    /**
     * At density 3 without a notch, iconMargin is 60 and adsorbentY is 78. A currentY of 18 or
     * less gives 1, a currentY of 48 gives (78-48)/60 = 0.5, and a currentY of 78 or more gives 0.
     */
    private fun calculateFraction(currentY: Int) = when {
        currentY <= (adsorbentY - iconMargin) -> 1f
        currentY < adsorbentY && currentY > (adsorbentY - iconMargin) -> {
            (adsorbentY - currentY).toFloat() / iconMargin
        }
        else -> 0f
    }

    /**
     * 更新吸附布局的位置绑定参数
     *
     * @param currentY 当前吸附控制在屏幕位置
     * @param fraction 圆角动画百分比
     */
    private fun updateAdsorbLayoutParam(currentY: Int, fraction: Float) {
        // 吸附在底部
        adsorbParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        // adsorbParams is changed in place; addToParentView later attaches it or sets it on the
        // root.
        adsorbParams.width = widthCalculateValuer.interpolate(fraction).toInt()
        adsorbParams.height = parentHeightCalculateValuer.interpolate(fraction).toInt()
        adsorbParams.leftMargin = marginCalculateValuer.interpolate(fraction).toInt()
        adsorbParams.rightMargin = marginCalculateValuer.interpolate(fraction).toInt()
    }

    /**
     * 更新容器Layout参数
     * @param currentY 当前吸附控制在屏幕位置
     * @param fraction 圆角动画百分比
     */
    private fun updateContentParam(currentY: Int, fraction: Float) {
        // The cast assumes rootLayout sits in a FrameLayout. Setting layoutParams back afterwards
        // makes the view lay out again with the new size.
        val topLayoutParams =
            adsorbentViewBinding.rootLayout.layoutParams as FrameLayout.LayoutParams
        topLayoutParams.width = widthCalculateValuer.interpolate(fraction).toInt()
        topLayoutParams.height = contentHeightCalculateValuer.interpolate(fraction).toInt()
        adsorbentViewBinding.rootLayout.layoutParams = topLayoutParams
    }

    private fun updateIconParams(fraction: Float) {
        // At density 3 the margin goes from 48 to 123px, so a fraction of 0.5 gives 48 + 75 * 0.5
        // = 85.
        val marginLeft =
            (iconMarginLeft + (iconAdsorbMarginLeft - iconMarginLeft) * fraction).toInt()
        ViewUtils.setMarginLeft(adsorbentViewBinding.titleText, marginLeft)
        ViewUtils.setMarginLeft(adsorbentViewBinding.container, marginLeft)
        // The docked image stays hidden until the fraction reaches 0.7 and then takes the fraction
        // as its alpha. The close image fades out linearly.
        adsorbentViewBinding.adsorbentImage.alpha = if (fraction < 0.7f) 0f else fraction
        adsorbentViewBinding.closeImage.alpha = 1 - fraction
    }

    /**
     * 添加到ViewHolder中
     */
    private fun addToViewHolder(recyclerView: RecyclerView, position: Int) {
        // Here position is a child index, not an adapter position. The banner is first taken out
        // of parentView, because addView rejects a view that still has a parent; any failure is
        // caught and printed.
        val itemView = recyclerView.getChildAt(position)
        if (parentView.indexOfChild(adsorbentViewBinding.root) >= 0) {
            parentView.removeView(adsorbentViewBinding.root)
        }
        // If the child is not a ViewGroup, the banner is left attached to neither view.
        if ((itemView is ViewGroup) && (itemView.indexOfChild(adsorbentViewBinding.root) < 0)) {
            try {
                itemView.addView(adsorbentViewBinding.root, viewHolderParams)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 添加到父控件
     */
    private fun addToParentView(recyclerView: RecyclerView, position: Int) {
        // On the first docking step the banner is detached from the item view and added with
        // adsorbParams. On later steps only the params are reassigned, which applies the
        // interpolated sizes.
        if (parentView.indexOfChild(adsorbentViewBinding.root) < 0) {
            val parent = adsorbentViewBinding.root.parent
            if (parent is ViewGroup) {
                parent.removeView(adsorbentViewBinding.root)
            }
            try {
                parentView.addView(adsorbentViewBinding.root, adsorbParams)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } else {
            adsorbentViewBinding.root.layoutParams = adsorbParams
        }
    }

    /**
     * 设置折扣信息，有就展示“图片-广告文案”无折扣就显示广告文案
     * @param discount 折扣文案，例如80%
     * 可能在ui绘制之前或后调用
     */
    @SuppressLint("SetTextI18n")
    fun setDiscount(discount: String?) {
        // If the discount is null or empty, the left text keeps whatever it showed before.
        val hasDiscount = !TextUtils.isEmpty(discount)
        if (hasDiscount) {
            adsorbentViewBinding.leftText.text = "$discount OFF"
        }
        val textHeight = adsorbentViewBinding.root.height
        adsorbentViewBinding.container.visible()
        // A height of 0 means the root is not laid out yet, so visibility switches at once and no
        // animation runs.
        if (textHeight <= 0) {
            if (hasDiscount) {
                adsorbentViewBinding.titleText.gone()
                adsorbentViewBinding.container.visible()
            } else {
                adsorbentViewBinding.titleText.visible()
                adsorbentViewBinding.container.gone()
            }
        } else {
            // The animation runs for 300ms. With a discount, the title slides up and out while the
            // container slides up into place from below; without one, the opposite happens. For a
            // textHeight of 150 and a value of 0.5, the title moves to -75 and the container to
            // 75.
            ValueAnimatorWrapper.of(0f, 1f).setDuration(300)
                .setCallback(object : ValueAnimatorWrapper.AnimatorCallback {
                    override fun onAnimationStart2(animator: ValueAnimatorWrapper?) {
                    }

                    override fun onAnimationProgress(fraction: Float, value: Float) {
                        val translationY = value * textHeight
                        if (hasDiscount) {
                            adsorbentViewBinding.titleText.translationY = -translationY
                            adsorbentViewBinding.container.translationY = textHeight - translationY
                        } else {
                            adsorbentViewBinding.titleText.translationY = textHeight - translationY
                            adsorbentViewBinding.container.translationY = -translationY
                        }
                    }

                    // Only titleText is toggled here, and container stays visible from before the
                    // animation.
                    override fun onAnimationEnd2(animator: ValueAnimatorWrapper?) {
                        if (hasDiscount) {
                            adsorbentViewBinding.titleText.gone()
                        } else {
                            adsorbentViewBinding.titleText.visible()
                        }
                    }

                    override fun onAnimationCancel2(animator: ValueAnimatorWrapper?) {
                    }
                }).start()
        }
    }

    /**
     * 修改背景Shader值动画
     * @param isPause true表示停止动画，false表示开启动画
     */
    fun changeBgAnimState(isPause: Boolean) {
        // Stopping happens at once. Restarting waits 2000ms and runs only if parentView's context,
        // cast to BaseActivity, reports it is resumed.
        if (isPause) {
            adsorbentViewBinding.gradientView.stopGradient()
        } else {
            adsorbentViewBinding.gradientView.postDelayed({
                if ((parentView?.context != null) && ((parentView?.context) as BaseActivity).isResumed2()) {
                    adsorbentViewBinding.gradientView?.startGradient()
                }
            }, 2000L)
        }
    }

}
