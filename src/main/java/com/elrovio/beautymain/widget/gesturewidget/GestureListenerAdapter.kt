/*
 * Supplies a do-nothing body for every callback of MultiTouchGestureDetector.OnGestureListener, so
 * a subclass overrides only the callbacks it cares about. Each callback that returns Boolean
 * returns false here, and each Unit callback has an empty body.
 */
package com.elrovio.beautymain.widget.gesturewidget

import android.view.MotionEvent

/**
 * 手势监听适配器
 *
 * 实现了MultiTouchGestureDetector.OnGestureListener的所有方法，根据需求进行继承后重写需要的方法即可
 */
open class GestureListenerAdapter : MultiTouchGestureDetector.OnGestureListener {
    override fun onMajorFingerDown(event: MotionEvent?): Boolean {
        return false
    }

    override fun onMinorFingerDown(event: MotionEvent?): Boolean {
        return false
    }

    /**
     * onGestureEvent and onGestureStart receive the detector itself instead of a MotionEvent, so
     * an override reads gesture state from that object.
     */
    override fun onGestureEvent(gestureDetector: MultiTouchGestureDetector?): Boolean {
        return false
    }

    override fun onGestureStart(gestureDetector: MultiTouchGestureDetector?): Boolean {
        return false
    }

    /**
     * onLongPress, onShowPress, onSingleTap and onGestureEnd return Unit, so an override of them
     * can only add side effects and has no flag to return.
     */
    override fun onLongPress(event: MotionEvent?) {
    }

    /**
     * The four direction-named fling callbacks share onFling's signature: start event, end event,
     * then X and Y velocity.
     */
    override fun onFlingFromLeftToRight(event1: MotionEvent?, event2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onFlingFromTopToBottom(event1: MotionEvent?, event2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onFlingFromRightToLeft(event1: MotionEvent?, event2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onFlingFromBottomToTop(event1: MotionEvent?, event2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    /**
     * onTap and onSingleTap receive two events, whereas onDoubleTap receives three; every default
     * here ignores them all.
     */
    override fun onTap(event1: MotionEvent?, event2: MotionEvent?): Boolean {
        return false
    }

    override fun onLongPressUp(event: MotionEvent?): Boolean {
        return false
    }

    override fun onShowPress(event: MotionEvent?) {
    }

    override fun onMajorFingerUp(event: MotionEvent?): Boolean {
        return false
    }

    override fun onMinorFingerUp(event: MotionEvent?): Boolean {
        return false
    }

    /**
     * onMajorScroll has the same shape as onScroll, two events plus X and Y distances, and both
     * return false by default.
     */
    override fun onMajorScroll(event1: MotionEvent?, event2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onSingleTap(event1: MotionEvent?, event2: MotionEvent?) {

    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onDoubleTap(event: MotionEvent?, event2: MotionEvent?, event3: MotionEvent?): Boolean {
        return false
    }

    override fun onScroll(event1: MotionEvent?, event2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onGestureEnd(gestureDetector: MultiTouchGestureDetector?) {

    }


}
