/*
 * Listener for the slide-up in the reopen path, where the panel is not made visible beforehand.
 * When the animation ends it sets constraintRoot to VISIBLE, and start and repeat do nothing.
 */
package com.elrovio.camera.xcamera.cover.selfieConfirm;

import android.view.View;
import android.view.animation.Animation;

class PanelRetryShowListener implements Animation.AnimationListener {
    final GaldaRixSelfieController owner;

    PanelRetryShowListener(GaldaRixSelfieController owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.binding.constraintRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
