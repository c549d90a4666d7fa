/*
 * A ViewPager with an optional timer that pages forward, plus a looping adapter and a page
 * transformer that scales and fades pages. autoPlayRunnable reposts itself on the view's handler
 * every AUTO_PLAY_INTERVAL while autoPlay is set. setEnableAutoPlay, attach and detach each remove
 * pending posts first, so only one chain runs. The adapter makes the loop by reporting many
 * positions and mapping each to a page by modulo.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A view pager whose pages loop. With auto play on it moves to the next page every few seconds
 * until it is released.
 */
public class InfiniteViewPager extends ViewPager {

    /** A page that shows one image. */
    public interface PageImage {
        String getBigImgPath();
    }

    private static final long AUTO_PLAY_INTERVAL = 3000;

    private boolean autoPlay;

    private final Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked when the post fires, so a run still queued after autoPlay goes false ends
            // the chain instead of reposting.
            if (!autoPlay) {
                return;
            }
            // The adapter maps this position back to a page by modulo, so each step forward moves
            // through the pages in a cycle.
            setCurrentItem(getCurrentItem() + 1, true);
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public InfiniteViewPager(Context context) {
        this(context, null);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableAutoPlay(boolean enable) {
        autoPlay = enable;
        // Removing first keeps repeated calls from stacking several chains, which would page
        // faster than the interval.
        removeCallbacks(autoPlayRunnable);
        if (enable) {
            postDelayed(autoPlayRunnable, AUTO_PLAY_INTERVAL);
        }
    }

    /** Stops auto play; the pager is not used afterwards. */
    public void release() {
        setEnableAutoPlay(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach removed the posts, so reattaching restarts the timer if auto play is still on,
        // with a full interval before the first step.
        removeCallbacks(autoPlayRunnable);
        if (autoPlay) {
            postDelayed(autoPlayRunnable, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending post is removed; autoPlay stays set, so a later attach resumes paging.
        removeCallbacks(autoPlayRunnable);
        super.onDetachedFromWindow();
    }

    /** Shows the pages' images in a loop: position n shows page n modulo the page count. */
    public static class InfiniteMaterialAdapter extends PagerAdapter {

        /**
         * How many copies of the page list make up the position range; 3 pages give 3000
         * positions.
         */
        private static final int LOOP_COUNT = 1000;

        private final List<? extends PageImage> pages;

        public InfiniteMaterialAdapter(List<? extends PageImage> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            // A null or empty list gives no positions, so instantiateItem, which divides by
            // pages.size(), is not asked for a page.
            if (pages == null || pages.isEmpty()) {
                return 0;
            }
            // A single page does not loop and cannot be swiped past; two or more pages give size ×
            // 1000 positions.
            return pages.size() == 1 ? 1 : pages.size() * LOOP_COUNT;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key is the ImageView that instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Position 7 with 3 pages loads page 1's big image; each position gets a fresh
            // ImageView, which destroyItem removes from the container.
            Glide.with(container.getContext()).load(pages.get(position % pages.size()).getBigImgPath()).into(image);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** Pages beside the current one are shown smaller and dimmer. */
    public static class InfinitePageTransformer implements PageTransformer {

        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.6f;

        @Override
        public void transformPage(@NonNull View page, float position) {
            // position is the page's offset from the centre (0 centred, ±1 one page away), capped
            // at 1. At 0.5, scale is 1 − 0.15 × 0.5 = 0.925 and alpha is 1 − 0.4 × 0.5 = 0.8; at 1
            // or more they are 0.85 and 0.6.
            float offset = Math.min(1f, Math.abs(position));
            float scale = 1f - (1f - MIN_SCALE) * offset;
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(1f - (1f - MIN_ALPHA) * offset);
        }
    }
}
