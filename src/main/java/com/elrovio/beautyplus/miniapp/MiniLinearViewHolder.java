/*
 * Binds a MiniApp into a list row with an icon, title, content text, tag badges and an overlay. It
 * then sets the trailing control to an open icon, a download icon or a progress bar. A bind with
 * payloads only refreshes that trailing control.
 */
package com.elrovio.beautyplus.miniapp;

import android.graphics.Rect;
import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.FeatureItemBindingBase;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.v2.BaseViewHolder;
import com.elrovio.widget.v2.ItemModel;

import java.util.List;

/**
 * 小程序列表样式
 * Linear 收纳样式
 */
public class MiniLinearViewHolder extends BaseViewHolder<MiniApp> {

    FeatureItemBindingBase binding;

    public MiniLinearViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_mini_linear);
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(int position, ItemModel<MiniApp> item, List<Object> payloads) {
        super.bind(position, item, payloads);
        if (payloads != null && !payloads.isEmpty()) {
            // Reads the tool from getItem(), so this relies on super.bind having stored the item
            // first.
            updateProgress();
        } else {
            // 设置图标
            MiniApp miniApp = item.getData();
            binding.iconImage.setImageResource(miniApp.getIconRes());
            // 设置标题内容
            binding.titleText.setText(miniApp.getTitle());
            binding.contentText.setText(miniApp.getContent());

            //设置 NEW 标签显示隐藏
            ViewUtils.setVisible(binding.newTag, miniApp.isHighlighted());
            ViewUtils.setVisible(binding.aiTag, miniApp.isAiFeature());
            ViewUtils.setVisible(binding.selectedTag, miniApp.isSelected());
            ViewUtils.setVisible(binding.overlayView, miniApp.isSupported());
            // 进度设置
            updateProgress();
        }

    }

    public void updateProgress() {
        MiniApp miniApp = getItem().getData();
        // Skipped while the holder has no adapter position (-1).
        if (getAdapterPosition() >= 0) {
            if (miniApp.isHandoverMode() && !miniApp.isHandoverAvailable()) {
                // Once a position exists, exactly one of the three controls is visible. A handover
                // tile still missing its files shows the bar for progress 1 to 100 and the
                // download icon for any other value; any other tool shows the open icon.
                if (miniApp.getProgress() > 0 && miniApp.getProgress() <= 100) {
                    // 正在下载
                    ViewUtils.setVisible(binding.openIcon, false);
                    ViewUtils.setVisible(binding.downloadProgress, true);
                    ViewUtils.setVisible(binding.downloadIcon, false);
                    binding.downloadProgress.setProgress(miniApp.getProgress());
                } else {
                    // 未在下载
                    ViewUtils.setVisible(binding.openIcon, false);
                    ViewUtils.setVisible(binding.downloadProgress, false);
                    ViewUtils.setVisible(binding.downloadIcon, true);
                }
            } else {
                ViewUtils.setVisible(binding.openIcon, true);
                ViewUtils.setVisible(binding.downloadProgress, false);
                ViewUtils.setVisible(binding.downloadIcon, false);
            }
        }

    }

    /** Where the icon is on screen, for the preview that grows out of it when the tool opens. */
    public Rect getIconRect() {
        Rect rect = new Rect();
        binding.iconImage.getGlobalVisibleRect(rect);
        return rect;
    }
}
