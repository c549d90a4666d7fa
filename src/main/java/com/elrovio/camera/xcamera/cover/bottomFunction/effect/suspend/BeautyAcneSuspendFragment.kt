/*
 * Reuses the beauty suspend panel with a slider whose positions snap to two values.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend

import android.os.Bundle
import android.view.View

/**
 * 祛痘悬浮面板（EffectSuspendFunction.BeautyAcne）：祛痘是开关，滑杆 -100..100，过半即开（100），否则关（-100）。
 */
class BeautyAcneSuspendFragment : BeautySuspendFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The range is set before super.onViewCreated binds the entity's progress into it.
        mViewBinding.seekBar.setMin(-100)
        mViewBinding.seekBar.setMax(100)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Position 0 already gives 100; -1 gives -100.
     */
    override fun toEntityProgress(progress: Int): Int = if (progress >= 0) 100 else -100
}
