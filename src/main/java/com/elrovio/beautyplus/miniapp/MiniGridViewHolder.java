/*
 * Binds a MiniApp into a square card in an alternating grid. A full bind sets the alignment, the
 * badged title, the icon and the overlay. A bind with payloads only refreshes the download state.
 * updateProgress chooses between a progress bar and the primary image, based on the handover
 * checks and the progress value.
 */
package com.elrovio.beautyplus.miniapp;

import android.graphics.Rect;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.MiniGridBinding;
import com.elrovio.camera.mvp.helper.XSpanUtils;
import com.elrovio.util.ImageLoader;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.v2.BaseViewHolder;
import com.elrovio.widget.v2.ItemModel;
import com.renvozo.library.k.f.g_2;

import java.util.List;

/**
 * 小程序列表样式
 * Grid样式
 */
public class MiniGridViewHolder extends BaseViewHolder<MiniApp> {

    private MiniGridBinding binding;

    public MiniGridViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_mini_grid);
        binding = DataBindingUtil.bind(itemView);
        // Width and height get the same value, so the card is square: if g_2.m() returns 375 the
        // side is 162, and for 750 it is 324.
        int height = (int) (g_2.m() / 375f * 162f);
        ViewUtils.setWidth(binding.cardView, height);
        ViewUtils.setHeight(binding.cardView, height);
    }

    @Override
    public void bind(int position, ItemModel<MiniApp> item, List<Object> payloads) {
        super.bind(position, item, payloads);
        MiniApp miniApp = item.getData();
        // Any payload is treated as a progress-only update, which skips the layout, text and image
        // work.
        if (payloads != null && !payloads.isEmpty()) {
            updateProgress(miniApp);
        } else {
            // 设置左右边距 一左一右就是设置两个靠边距离
            ViewGroup.LayoutParams params = binding.cardView.getLayoutParams();
            if (params instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) params;
                // Even positions hug the right edge of their cell and odd ones the left, so
                // neighbouring cards lean toward each other. Each branch sets the other rule to 0
                // to clear it, because a recycled holder may still carry the opposite rule.
                if (position % 2 == 0) {
                    p.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                    p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                } else {
                    p.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                }
            }

            // 设置带 ai 和 plus 徽标的标题文字
            try {
                XSpanUtils spanUtils = new XSpanUtils().append((CharSequence) miniApp.description);
                if (miniApp.isAiFeature()) {
                    // Each badge is preceded by a space of g_2.b(3.0F); a highlighted AI tool gets
                    // both images, with the AI image first.
                    spanUtils.appendSpace(g_2.b(3.0F)).appendImage(R.drawable.list_ai_ic, 2);
                }
                if (miniApp.isHighlighted()) {
                    spanUtils.appendSpace(g_2.b(3.0F)).appendImage(R.drawable.black_plus_ic, 2);
                }
                binding.title.setText(spanUtils.create());
            } catch (Exception e) {
                // If building the spans fails, the title still shows the plain description without
                // badges.
                binding.title.setText(miniApp.description);
            }

            ImageLoader.with(itemView.getContext()).load(miniApp.getIconRes()).into(binding.secondaryImage);
            // 覆盖层显示隐藏
            ViewUtils.setVisible(binding.overlayView, miniApp.isSupported());
            // 进度设置
            updateProgress(miniApp);
        }

    }

    public void updateProgress(MiniApp miniApp) {
        if (miniApp == null) {
            return;
        }
        // A holder without an adapter position (-1) is left unchanged.
        if (getAdapterPosition() >= 0) {
            if (miniApp.isHandoverMode() && !miniApp.isHandoverAvailable()) {
                // For example, progress 45 shows the bar at 45 and hides the primary image, while
                // 0 or 101 hide the bar and show the image.
                if (miniApp.getProgress() > 0 && miniApp.getProgress() <= 100) {
                    // 正在下载
                    ViewUtils.setVisible(binding.downloadProgress, true);
                    ViewUtils.setVisible(binding.primaryImage, false);
                    binding.downloadProgress.setProgress(miniApp.getProgress());
                } else {
                    // 未在下载
                    ViewUtils.setVisible(binding.downloadProgress, false);
                    ViewUtils.setVisible(binding.primaryImage, true);
                }
            } else {
                // Any tool other than a handover tile still missing its files shows neither the
                // bar nor the image.
                ViewUtils.setVisible(binding.downloadProgress, false);
                ViewUtils.setVisible(binding.primaryImage, false);
            }
        }
    }

    /** Where the icon is on screen, for the preview that grows out of it when the tool opens. */
    public Rect getIconRect() {
        Rect rect = new Rect();
        binding.secondaryImage.getGlobalVisibleRect(rect);
        return rect;
    }
}
