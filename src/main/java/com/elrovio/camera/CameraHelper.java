/*
 * Answers state questions for the confirm screen by reading the bound views directly: the AI
 * beauty entry's selection, the save spinner and the tips panel's visibility. The only state held
 * here is the preview bitmap, which stays null until setPreviewBitmap is called.
 */
package com.elrovio.camera;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.elrovio.beautyplus.databinding.PhotoEditBindingBase;

/**
 * 确认页（SelfieConfirmActivity）上 AI 美颜入口与提示面板的状态：AI 美颜是否开着、保存是否在进行、
 * 提示面板是否显示，以及 AI 美颜要处理的预览图。
 */
public class CameraHelper {

    private final PhotoEditBindingBase binding;
    private Bitmap previewBitmap;

    public CameraHelper(PhotoEditBindingBase binding) {
        this.binding = binding;
    }

    public void setPreviewBitmap(Bitmap bitmap) {
        previewBitmap = bitmap;
    }

    public Bitmap getPreviewBitmap() {
        return previewBitmap;
    }

    /** AI 美颜入口处于选中（已开启）状态 */
    public boolean isGaldaRixMode() {
        return binding.startAiBeauty.isSelected();
    }

    /** 正在保存 */
    public boolean isBusy() {
        return binding.saveLoadingView.isLoading();
    }

    public boolean isPanelShowing() {
        // INVISIBLE and GONE both count as not showing.
        return binding.llAiBeautyTips.getVisibility() == View.VISIBLE;
    }

    /** 横屏时提示面板横向排列 */
    public void setPanelExpanded(boolean landscape) {
        binding.llAiBeautyTips.setOrientation(landscape ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
    }
}
