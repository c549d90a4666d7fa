/*
 * Runnable that positions the tips layout from layoutSide's on-screen position, then shows and
 * later hides it. Because it reads getLocationOnScreen and getWidth, it gives useful numbers only
 * once layoutSide has been laid out, which posting it as a Runnable allows.
 */
package com.elrovio.camera.confirm;

import android.view.View;
import android.view.ViewGroup;

import com.elrovio.camera.montage.MontageGuide;
import com.renvozo.library.k.f.g_2;

/**
 * Places the tips layout against the side button (layoutSide), shows it and hides it again after 3 seconds.
 */
class MarginAdjustTask implements Runnable {

    final SelfieConfirmFragment owner;

    MarginAdjustTask(SelfieConfirmFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        int[] location = new int[2];
        owner.binding.layoutSide.getLocationOnScreen(location);
        int distanceScreenRight = g_2.m();
        // Horizontal center of layoutSide; if location[0] is 400 and width 200, this is 500, and
        // with g_2.m() at 1080 realMargin is 580.
        int distanceTabRight = location[0] + owner.binding.layoutSide.getWidth() / 2;
        int realMargin = distanceScreenRight - distanceTabRight;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) owner.binding.tipsLayout.getLayoutParams();
        params.rightMargin = realMargin - g_2.b(38f);
        owner.binding.tipsLayout.setLayoutParams(params);
        //显示提示，3s后消失
        owner.binding.tipsLayout.setVisibility(View.VISIBLE);
        // Marked as shown as soon as the tips appear, before the hide runs.
        MontageGuide.markShown(owner.binding.tipsLayout.getContext());
        owner.binding.tipsLayout.postDelayed(
                () -> {
                    owner.binding.tipsLayout.setVisibility(View.GONE);
                }, 3000
        );
    }

}
