/*
 * Shows the montage tip through the owner's binding, records the guide with MontageGuide, then
 * hides the tip again.
 */
package com.elrovio.camera.beauty;

import android.view.View;

import com.elrovio.camera.montage.MontageGuide;

/**
 * 确认页的合成（Montage）引导：显示 tvMontageTipContainer，3 秒后收起，只展示一次。
 */
class DelayedRunnable implements Runnable {

    final SelfieConfirmActivity owner;

    DelayedRunnable(SelfieConfirmActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        View tip = owner.binding.tvMontageTipContainer;
        tip.setVisibility(View.VISIBLE);
        MontageGuide.markShown(owner);
        // The hide is posted on the tip view itself, 3000 ms after it is shown.
        tip.postDelayed(() -> tip.setVisibility(View.GONE), 3000);
    }
}
