/*
 * Static helpers for a view's layout size, margins, padding, visibility and alpha. Every public
 * method returns early on a null view. Size and margin changes go through params, which makes
 * wrap-content MarginLayoutParams for a view that has none, and each change ends with
 * setLayoutParams so a new layout is requested. The fade helpers cancel any running property
 * animation before starting their own, and runWhenLaidOut defers work until the view has a size.
 */
package com.elrovio.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * View 尺寸、边距、显隐和简单动画的工具。
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Fresh params are only returned, not attached. The callers attach them with setLayoutParams.
     */
    private static ViewGroup.LayoutParams params(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return lp;
    }

    public static void setHeight(View view, int height) {
        if (view == null) return;
        ViewGroup.LayoutParams lp = params(view);
        // Takes pixels, or MATCH_PARENT or WRAP_CONTENT.
        lp.height = height;
        view.setLayoutParams(lp);
    }

    public static void setWidth(View view, int width) {
        if (view == null) return;
        ViewGroup.LayoutParams lp = params(view);
        lp.width = width;
        view.setLayoutParams(lp);
    }

    public static void setViewHeight(View view, int height) {
        setHeight(view, height);
    }

    public static void setViewWidth(View view, int width) {
        setWidth(view, width);
    }

    /** Sets one margin; index 0 left, 1 top, 2 right, 3 bottom. */
    private static void setMargin(View view, int index, int value) {
        if (view == null) return;
        ViewGroup.LayoutParams lp = params(view);
        // Params without margins, such as plain ViewGroup.LayoutParams from some parents, are left
        // untouched, so the call does nothing.
        if (!(lp instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
        // Any index other than 0, 1 or 2 sets the bottom margin.
        switch (index) {
            case 0: mlp.leftMargin = value; break;
            case 1: mlp.topMargin = value; break;
            case 2: mlp.rightMargin = value; break;
            default: mlp.bottomMargin = value; break;
        }
        // Setting the same params object back requests a layout, which changing the field alone
        // would not.
        view.setLayoutParams(mlp);
    }

    public static void setLeftMargin(View view, int margin) { setMargin(view, 0, margin); }
    public static void setMarginLeft(View view, int margin) { setMargin(view, 0, margin); }
    public static void setTopMargin(View view, int margin) { setMargin(view, 1, margin); }
    /**
     * Float margins are truncated toward zero, so 12.7 becomes 12.
     */
    public static void setMarginTop(View view, float margin) { setMargin(view, 1, (int) margin); }
    public static void setMarginLeft(View view, float margin) { setMargin(view, 0, (int) margin); }
    public static void setMarginTop(View view, int margin) { setMargin(view, 1, margin); }
    public static void setMarginRight(View view, int margin) { setMargin(view, 2, margin); }
    public static void setMarginRight(View view, float margin) { setMargin(view, 2, (int) margin); }
    public static void setBottomMargin(View view, int margin) { setMargin(view, 3, margin); }
    public static void setMarginBottom(View view, int margin) { setMargin(view, 3, margin); }

    /** Puts the view's top at the given y. */
    public static void adjustTop(View view, int y) { setMargin(view, 1, y); }

    /** Puts the view's bottom edge at the given y of its parent. */
    public static void adjustBottom(View view, int y) {
        if (view == null) return;
        View parent = (View) view.getParent();
        int parentHeight = parent == null ? 0 : parent.getHeight();
        // The bottom margin is the distance from y to the parent's bottom, floored at 0. With a
        // parent 1000 tall, y 800 gives 200 and y 1200 gives 0. Before the parent is laid out its
        // height is 0, so the margin is 0.
        setMargin(view, 3, Math.max(0, parentHeight - y));
    }

    public static void setPaddingBottom(View view, int padding) {
        if (view == null) return;
        // Keeps the other three paddings and sets absolute left and right padding, not start and
        // end.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding);
    }

    public static void setVisible(View view, boolean visible) {
        // false means GONE, so the view also gives up its layout space.
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    public static void setViewEnabled(View view, boolean enabled) {
        if (view == null) return;
        view.setEnabled(enabled);
        // A disabled view is drawn at 40% opacity. Enabling sets full opacity, overriding any
        // alpha set elsewhere.
        view.setAlpha(enabled ? 1f : 0.4f);
    }

    public static void fadeIn(View view, long duration) {
        if (view == null) return;
        // Cancelling a running fadeOut also drops its end action, so the view is not hidden after
        // this fade-in.
        view.animate().cancel();
        // A view that is already visible fades from its current alpha; a hidden one starts from 0.
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(1f).setDuration(duration).start();
    }

    public static void fadeOut(View view, long duration) {
        if (view == null) return;
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(duration).withEndAction(() -> {
            // After the fade the view is GONE with alpha back at 1, so a later plain
            // setVisibility(VISIBLE) shows it at full opacity.
            view.setVisibility(View.GONE);
            view.setAlpha(1f);
        }).start();
    }

    public static void show(View view, long duration) {
        fadeIn(view, duration);
    }

    public static void hide(View view, long duration) {
        fadeOut(view, duration);
    }

    public static void animateTranslationY(View view, float translationY, long duration) {
        if (view == null) return;
        // Animates to an absolute translation, not by an offset.
        view.animate().translationY(translationY).setDuration(duration).start();
    }

    public static void removeFromParent(View view) {
        // A view without a ViewGroup parent is left as it is.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Runs now when the view has a size, else once it is laid out. */
    public static void runWhenLaidOut(View view, Runnable runnable) {
        if (view == null) return;
        // Both sizes must be above 0. A view laid out with zero width or height waits for the next
        // layout pass.
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            runnable.run();
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before running, so the runnable fires once, on the
                // first layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                runnable.run();
            }
        });
    }
}
