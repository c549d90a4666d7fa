/*
 * Base fragment for the bottom panels, which keeps an animating flag and offers empty hooks for
 * when the panel is shown, hidden, paused or resumed. Subclasses override only the hooks they
 * need.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.movieblur.BaseFragment;

public class BottomFunctionBaseFragment extends BaseFragment {


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    /** True while the bottom panel runs its show or hide animation. */
    private boolean animating;

    /**
     * Only reports the value last given to setAnimating; nothing in this class changes it.
     */
    public boolean isAnimating() {
        return animating;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    /**
     * Does nothing here; subclasses override it to react when the panel appears.
     */
    public void onBottomShown() {

    }

    public void onBottomHidden() {

    }

    public void onBottomPaused() {

    }

    public void onBottomResumed() {

    }



}
