/*
 * Listener for the slide-up after a fresh result arrives. The panel is already visible by then,
 * and the end callback sets it VISIBLE again while the other callbacks do nothing.
 */
package com.elrovio.camera.xcamera.cover.selfieConfirm;

import android.view.View;
import android.view.animation.Animation;

class PanelShowListener implements Animation.AnimationListener {
    final GaldaRixSelfieController owner;

    PanelShowListener(GaldaRixSelfieController owner) {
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
