package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

/**
 * Smoothly scrolls the child list to the given makeup item.
 */
internal class ScrollToPositionTask(private val wrapper: MakeupWrapper, private val decoration: MakeupItemDecoration) : Runnable {

    /**
     * An item missing from the adapter gives a negative position; it scrolls to the start instead.
     */
    override fun run() {
        val position = decoration.mChildAdapter.indexOfData(wrapper)
        decoration.mViewBinding.rvChild.smoothScrollToPosition(if (position < 0) 0 else position)
    }
}
