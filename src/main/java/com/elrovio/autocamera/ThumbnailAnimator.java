/*
 * Animates topPanel between a small rounded thumbnail at imageTimer and its full size. On the
 * first pre-draw the constructor records imageTimer's size and screen rect and sets the panel's
 * width to its height. It also computes scale ratios and then, after the next layout, records the
 * panel's rect. setExpanded does nothing until that measurement sets ready. Expanding restores
 * scale, alpha and position and fades imageTimer out. Collapsing grows the panel, then shrinks and
 * moves it onto imageTimer while fading it out. The listener hears each change before the
 * animations start.
 */
package com.elrovio.autocamera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.elrovio.beautyplus.databinding.ActivityAutoCameraBinding;
import com.elrovio.util.ViewUtils;

public class ThumbnailAnimator {
    /**
     * Called with true on expand and false on collapse, only when the state actually changes.
     */
    public interface OnStateChangeListener {
        void onStateChanged(boolean flag);
    }
    private ActivityAutoCameraBinding view;
    /**
     * Set at the end of the pre-draw pass. setExpanded ignores calls made before then.
     */
    private boolean ready;
    /**
     * Starts false, so the first call that has any effect must be an expand.
     */
    private boolean expanded;
    private OnStateChangeListener stateListener;

    public ThumbnailAnimator(ActivityAutoCameraBinding view) {
        super();
        this.view = view;
        view.getRoot().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);
                previewWidth = ThumbnailAnimator.this.view.imageTimer.getWidth();
                previewHeight = ThumbnailAnimator.this.view.imageTimer.getHeight();
                thumbHeight = ThumbnailAnimator.this.view.topPanel.getHeight();
                // Both fields hold the panel's measured height at this point.
                thumbInitHeight = thumbHeight;
                ViewUtils.setWidth(ThumbnailAnimator.this.view.topPanel,  thumbInitHeight);
                // Both rects use global visible coordinates, so the difference between their
                // centers gives the translation used when collapsing.
                ThumbnailAnimator.this.view.imageTimer.getGlobalVisibleRect(previewRect);
                // The panel's bounds are read after the relayout that applies the new width.
                view.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        view.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        ThumbnailAnimator.this.view.topPanel.getGlobalVisibleRect(thumbRect);
                    }
                });
                // The ratios scale the panel to imageTimer's size. For example, a 60x60 timer and
                // a panel 600 high give 0.1 on both axes.
                scaleXRatio = (float) previewWidth / thumbInitHeight;
                scaleYRatio = (float) previewHeight / thumbHeight;
                ready = true;
                // Returning false cancels this one draw.
                return false;
            }
        });
    }

    private int previewWidth;
    private int previewHeight;
    private int thumbHeight;
    private int thumbInitHeight;
    private float scaleXRatio;
    private float scaleYRatio;
    private Rect previewRect = new Rect();
    private Rect thumbRect = new Rect();

    /**
     * Acts only on a change of state; repeating the current value does nothing.
     */
    public void setExpanded(boolean expanded) {
        if (ready && view != null) {
            if (!this.expanded && expanded) {
                this.expanded = true;
                if (stateListener != null) {
                    stateListener.onStateChanged(true);
                }
                view.topPanel.setVisibility(View.VISIBLE);
                // The property animator keeps its listener across animations. Clearing it stops
                // the collapse callbacks, which hide the panel, from firing at the end of this
                // expand.
                view.topPanel.animate()
                        .setListener(null)
                        .scaleX(1F)
                        .scaleY(1F)
                        .alpha(1F)
                        .translationX(0F)
                        .translationY(0F)
                        .setDuration(200).start();
                view.topPanel.getDelegate().setRoundEnabled(false);
                view.topPanel.getDelegate().setCornerRadius(0);
                view.imageTimer.animate().alpha(0F)
                        .setDuration(200).start();
            } else if (this.expanded && !expanded) {
                this.expanded = false;
                if (stateListener != null) {
                    stateListener.onStateChanged(false);
                }
                view.topPanel.getDelegate().setRoundEnabled(true);
                view.topPanel.getDelegate().setCornerRadius(500);
                // Step one grows to three times the ratio (0.3 for a ratio of 0.1) over 200 ms.
                // Step two fades the panel, shrinks it to the ratio and moves its center onto
                // imageTimer's, then hides it. imageTimer fades back in alongside step two.
                view.topPanel.animate()
                        .scaleX(scaleXRatio * 3f)
                        .scaleY(scaleYRatio * 3f)
                        .setDuration(200)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                view.topPanel.animate()
                                        .setDuration(200)
                                        .setListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                view.topPanel.setVisibility(View.GONE);
                                            }
                                        })
                                        .alpha(0F)
                                        .scaleX(scaleXRatio)
                                        .scaleY(scaleYRatio)
                                        .translationX((float) (previewRect.centerX() - thumbRect.centerX()))
                                        .translationY((float) (previewRect.centerY() - thumbRect.centerY()))
                                        .start();
                                view.imageTimer.animate()
                                        .alpha(1F)
                                        .setDuration(200).start();
                            }
                        })
                        .start();
            }
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setStateListener(OnStateChangeListener stateListener) {
        this.stateListener = stateListener;
    }
}
