/*
 * Runnable that points a bubble tip at ratioLayoutThird and shows it for three seconds. It reads
 * that view's screen position and width, so it has to run after layout, when those values are no
 * longer 0.
 */
package com.elrovio.camera.xcamera.cover.selfieConfirm;

import android.view.View;
import android.view.ViewGroup;

import com.renvozo.library.util.display.DensityUtils;

class BubbleTipPositioner implements Runnable {
    final SelfieConfirmFragment owner;

    BubbleTipPositioner(SelfieConfirmFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        int[] location = new int[2];
        owner.binding.ratioLayoutThird.getLocationOnScreen(location);

        // 气泡箭头对齐目标控件的水平中心
        int padding = DensityUtils.getScreenWidth() - (location[0] + owner.binding.ratioLayoutThird.getWidth() / 2);

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) owner.binding.linearFifth.getLayoutParams();
        // The 38dp subtracted lines the bubble's arrow up with the target center.
        lp.rightMargin = padding - DensityUtils.dp2px(38f);
        owner.binding.linearFifth.setLayoutParams(lp);
        owner.binding.linearFifth.setVisibility(View.VISIBLE);
        owner.binding.linearFifth.postDelayed(() -> {
            owner.binding.linearFifth.setVisibility(View.GONE);
        }, 3000);

    }
}
