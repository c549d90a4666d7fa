/*
 * Switches the makeup panel between a collapsed group list (rvMakeup) and an expanded view with a
 * title row (rvTitle) and one group's items (rvChild), and as an item decoration pads every item
 * horizontally. expand() drives it: it records the group, gives four linear valuers start values
 * taken from the views' current translation and alpha, swaps the reset and shrink buttons, and
 * starts two animators with staggered delays. The animators' progress callbacks read those
 * valuers. On scroll idle, the child list's position per makeup type is stored in two
 * SparseIntArrays, and refreshChild restores it before posting a ScrollToPositionTask for the
 * selected item.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import android.graphics.Rect
import android.util.SparseIntArray
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.databinding.FragmentNewMakeupBinding
import com.elrovio.camera.util.XAnimator
import com.elrovio.camera.face.LinearValueCalculator as XAnimatorCaculateValuer
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel
import com.elrovio.util.ThreadUtil
import com.elrovio.util.gone
import com.elrovio.util.visible
import com.elrovio.widget.v2.ItemListBuilder
import com.renvozo.library.util.display.DensityUtils

class MakeupItemDecoration(
        val mViewBinding: FragmentNewMakeupBinding,
        val makeupViewModel: NewMakeupViewModel,
        val lookViewModel: LookViewModel,
        val mAdapter: MakeupAdapter,
        val mTitleAdapter: MakeupAdapter,
        val mChildAdapter: MakeupChildAdapter,
        val param: BottomFunctionViewModel.BottomLayout
) : RecyclerView.ItemDecoration() {
    companion object {
        /**
         * Both spacings resolve to 7dp, so the swap in expand leaves item padding the same in
         * either state.
         */
        val collapsedSpacing = DensityUtils.dpToPx(7F).toFloat()
        val expandedSpacing = DensityUtils.dpToPx(7F).toFloat()
    }

    /**
     * Sentinel placed first in the child list and selected whenever the group has no chosen
     * makeup.
     */
    val none = "None"
    val beforeAnimator: XAnimator
    val changeAnimator: XAnimator
    /**
     * Read by every animator callback to pick a direction, so expand sets it before starting the
     * animators.
     */
    var isExpandMakeupGroup = false
    var currentExpandMakeupGroup: MakeupGroup? = null
    /**
     * Read by getItemOffsets, so new values reach only items laid out afterwards.
     */
    var left: Float = 0f
    var right: Float = 0f
    /**
     * Each valuer holds a start and end value set in expand, and the callbacks map animator
     * progress from 0 to 1 into that range.
     */
    val rvMakeupAlphaValuer = XAnimatorCaculateValuer()
    val rvTitleTransitionYValuer = XAnimatorCaculateValuer()
    val rvChildAlphaValuer = XAnimatorCaculateValuer()
    val rvChildTransitionYValuer = XAnimatorCaculateValuer()
    /**
     * Both arrays are keyed by makeupType and missing keys read as 0.
     */
    var horizontalScrollOffsets: SparseIntArray
    var horizontalFirstPositions: SparseIntArray

    init {
        right = collapsedSpacing
        left = collapsedSpacing
        horizontalScrollOffsets = SparseIntArray()
        horizontalFirstPositions = SparseIntArray()
        // Moves and fades the title and child lists over 300 ms.
        beforeAnimator = XAnimator.of(0f, 1f).setDuration(300)
                .setInterpolator(DecelerateInterpolator())
                .setCallback(object : XAnimator.AnimatorCallback {

                    override fun onAnimationProgress(progress: Float, renderListSize: Float) {
                        if (isExpandMakeupGroup) {
                            // Expanding uses the clamped variant with 1.5 for the title and the
                            // plain one for the child, and collapsing swaps them. Title alpha is
                            // taken from rvChildAlphaValuer, so both fade between the same values.
                            mViewBinding.rvTitle.translationY = rvTitleTransitionYValuer.interpolateClamped(progress, 1.5f)
                            mViewBinding.rvTitle.alpha = rvChildAlphaValuer.interpolateClamped(progress, 1.5f)

                        } else {
                            mViewBinding.rvTitle.translationY = rvTitleTransitionYValuer.interpolate(progress)
                            mViewBinding.rvTitle.alpha = rvChildAlphaValuer.interpolate(progress)

                        }
                        if (isExpandMakeupGroup) {
                            mViewBinding.rvChild.alpha = rvChildAlphaValuer.interpolate(progress)
                            mViewBinding.rvChild.translationY = rvChildTransitionYValuer.interpolate(progress)
                        } else {
                            mViewBinding.rvChild.alpha = rvChildAlphaValuer.interpolateClamped(progress, 1.5f)
                            mViewBinding.rvChild.translationY = rvChildTransitionYValuer.interpolateClamped(progress, 1.5f)

                        }
                    }

                    // Only an expanding run shows the lists at start so they can fade in. A
                    // collapsing run leaves them shown until its end.
                    override fun onAnimationStart2(wrapper: XAnimator?) {
                        if (isExpandMakeupGroup) {
                            mViewBinding.rvChild.visible()
                            mViewBinding.rvTitle.visible()
                        }
                    }

                    override fun onAnimationCancel2(wrapper: XAnimator?) {
                    }

                    // Hides whichever side faded out. When expanding, this run ends at 450 ms,
                    // after changeAnimator's fade of rvMakeup finished at 200 ms.
                    override fun onAnimationEnd2(wrapper: XAnimator?) {
                        if (isExpandMakeupGroup) {
                            mViewBinding.rvMakeup.gone()
                        } else {
                            mViewBinding.rvChild.gone()
                            mViewBinding.rvTitle.gone()
                        }
                    }
                })

        // Fades only rvMakeup, over 200 ms.
        changeAnimator = XAnimator.of(0f, 1f).setDuration(200)
                .setInterpolator(DecelerateInterpolator())
                .setCallback(object : XAnimator.AnimatorCallback {
                    override fun onAnimationProgress(progress: Float, renderListSize: Float) {
                        mViewBinding.rvMakeup.alpha = rvMakeupAlphaValuer.interpolate(progress)
                    }

                    // On collapse, rvMakeup is shown as its fade-in starts, 150 ms in, and the
                    // title selection is cleared.
                    override fun onAnimationStart2(wrapper: XAnimator?) {
                        if (!isExpandMakeupGroup) {
                            mViewBinding.rvMakeup.visible()
                            selectGroup(null)
                        }
                    }

                    override fun onAnimationCancel2(wrapper: XAnimator?) {
                    }

                    override fun onAnimationEnd2(wrapper: XAnimator?) {

                    }
                })
        // Remembers the first visible child and its offset per group once the child list stops scrolling.
        mViewBinding.rvChild.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Keeps the previous state so a save happens only on a change into idle.
            var scrollState: Int = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (scrollState != RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Nothing is stored unless expandGroupEvent holds a group.
                    makeupViewModel.expandGroupEvent.value?.let { group ->
                        mViewBinding.rvChild.getChildAt(0)?.let {
                            // Stores the adapter position of the first attached child.
                            horizontalFirstPositions.put(group.makeupType, mViewBinding.rvChild.getChildAdapterPosition(it))
                            // Subtracts 7dp to match the decoration's left padding, so that
                            // refreshChild's scrollToPositionWithOffset returns the item to the
                            // same spot. For example, at density 3 a child whose left is 30px is
                            // stored as 30 - 21 = 9.
                            horizontalScrollOffsets.put(group.makeupType, it.left - DensityUtils.dpToPxInt(7f))
                        }
                    }
                }
                scrollState = newState
            }
        })
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Horizontal padding only. Top and bottom stay 0.
        outRect.set(left.toInt(), 0, right.toInt(), 0)

    }

    fun selectNone() {
        mChildAdapter.selectByData(none)
    }

    /**
     * Null collapses and a group expands. Switching from one expanded group to another only
     * reselects and refreshes the child list, with no animation. Calling with null while already
     * collapsed only clears currentExpandMakeupGroup.
     */
    fun expand(makeupGroup: MakeupGroup?) {
        val expanded = makeupGroup != null
        this.currentExpandMakeupGroup = makeupGroup
        if (this.isExpandMakeupGroup == expanded) {
            if (expanded) {
                selectGroup(makeupGroup)
                // In this branch, expanded means makeupGroup is non-null.
                refreshChild(this.currentExpandMakeupGroup!!)

            }
        } else {
            this.isExpandMakeupGroup = expanded
            mAdapter.isExpandMakupGroup = expanded
            if (isExpandMakeupGroup) {
                selectGroup(this.currentExpandMakeupGroup)
                // Ranges start from the views' current values, so reversing mid-animation
                // continues from where the views are. The title rises 50dp, the child list slides
                // to 0 and fades to 1, and rvMakeup fades to 0.
                rvTitleTransitionYValuer.setRange(mViewBinding.rvTitle.translationY, -DensityUtils.dpToPxFloat(50f))
                rvMakeupAlphaValuer.setRange(mViewBinding.rvMakeup.alpha, 0f)
                rvChildTransitionYValuer.setRange(mViewBinding.rvChild.translationY, 0f)
                rvChildAlphaValuer.setRange(mViewBinding.rvChild.alpha, 1f)
                refreshChild(this.currentExpandMakeupGroup!!)
                this.right = expandedSpacing
                this.left = expandedSpacing
                mViewBinding.flMakeupReset.gone()
                mViewBinding.flMakeupShrink.visible()
            } else {
                // Title returns to 0, and the child list drops 50dp and fades to 0 while rvMakeup
                // fades back to 1.
                rvTitleTransitionYValuer.setRange(mViewBinding.rvTitle.translationY, 0f)
                rvMakeupAlphaValuer.setRange(mViewBinding.rvMakeup.alpha, 1f)
                rvChildTransitionYValuer.setRange(mViewBinding.rvChild.translationY, DensityUtils.dpToPxFloat(50f))
                rvChildAlphaValuer.setRange(mViewBinding.rvChild.alpha, 0f)

                this.right = collapsedSpacing
                this.left = collapsedSpacing
                mViewBinding.flMakeupReset.visible()
                mViewBinding.flMakeupShrink.gone()
                // Collapsing clears the selected makeup in the view model. Per-group choices are
                // read again through getGroupSelectedMakeup on the next expand.
                makeupViewModel.setSelectedMakeup(null)
            }
            mAdapter.isExpandMakupGroup = expanded
            // Stops any run in progress before both restart with the new ranges. The cancel
            // callbacks do nothing.
            beforeAnimator.cancel()
            changeAnimator.cancel()
            // Expanding fades rvMakeup out first and brings the title and child in 150 ms later.
            // Collapsing runs the title and child out first and fades rvMakeup in after 150 ms.
            if (expanded) {
                changeAnimator.setInterpolator(AccelerateInterpolator())
                changeAnimator.start()
                beforeAnimator.setInterpolator(DecelerateInterpolator())
                beforeAnimator.startWithDelay(150)
            } else {
                beforeAnimator.setInterpolator(AccelerateInterpolator())
                beforeAnimator.start()
                changeAnimator.setInterpolator(DecelerateInterpolator())
                changeAnimator.startWithDelay(150)
            }
            // Rebinds the group list after its isExpandMakupGroup flag changed.
            mAdapter.refreshAll(null)
        }

    }

    /**
     * Builds the child list in the order None, then this type's layer from the applied look if
     * that look is not the default, then the group's makeupList. It then syncs selection with the
     * view model and restores the saved scroll.
     */
    private fun refreshChild(makeupGroup: MakeupGroup) {
        var wrapper = lookViewModel.applyLookEvent.value?.let {
            if (it.isDefaultLook) {
                null
            } else {
                it
            }
        }?.effectBean?.makeupLayers?.get(makeupGroup.makeupType)
        mChildAdapter.setItemsWithTypes(ItemListBuilder.create()
            .addItems(mutableListOf(none), MakeupNoneViewHolder::class.java)
            .apply {
                if (wrapper != null) {
                    addItems(mutableListOf(wrapper), MakeupChildViewHolder::class.java)
                }
            }
            .addItems(makeupGroup.makeupList, MakeupChildViewHolder::class.java).getItems(), false)
        // With no saved choice, None is selected and the view model's selection is cleared,
        // keeping the adapter and view model in step.
        val select = makeupViewModel.getGroupSelectedMakeup(makeupGroup.makeupType)
        if (select == null) {
            mChildAdapter.selectByData(none)
            makeupViewModel.setSelectedMakeup(null)
        } else {
            mChildAdapter.selectByData(select)
            makeupViewModel.setSelectedMakeup(select)
        }
        // Scrolls to the stored first position and offset, or to 0,0 if none were saved. The
        // posted ScrollToPositionTask then smooth-scrolls to the selected item, or to position 0
        // if that item is not in the list.
        val layoutManager = mViewBinding.rvChild.layoutManager
        if (layoutManager != null && layoutManager is LinearLayoutManager) {
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(horizontalFirstPositions.get(makeupGroup.makeupType, 0), horizontalScrollOffsets.get(makeupGroup.makeupType, 0))
        }
        select?.let { ThreadUtil.runOnUiThread(ScrollToPositionTask(it, this@MakeupItemDecoration)) }
    }

    /**
     * Selecting null clears the title highlight.
     */
    private fun selectGroup(makeupGroup: MakeupGroup?) {
        mTitleAdapter.selectByData(makeupGroup)
    }
}
