/*
 * Answers back-press and editing questions for the confirm fragment by reading the AI beauty
 * panel's visibility and its seek bar's pressed state from the binding. It also recolours the
 * panel on full-screen changes. The effect bitmap is the only value it stores itself, and it stays
 * null until onEffectBitmap.
 */
package com.elrovio.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elrovio.beautyplus.databinding.FragmentSelfieConfirmBinding;
import com.elrovio.camera.beauty.SelfieConfirmViewModel;

/**
 * 旧版拍照确认页（confirm.SelfieConfirmFragment）的 AI 美颜面板（binding.container）状态：
 * 面板是否显示、滑杆是否在拖动、返回键先收起面板，以及随全屏切换面板底色。
 */
public class SelfieConfirmHelper {

    private final FragmentActivity activity;
    private final Fragment fragment;
    private final FragmentSelfieConfirmBinding binding;
    private final SelfieConfirmViewModel viewModel;
    private Bitmap effectBitmap;

    public SelfieConfirmHelper(FragmentActivity activity, Fragment fragment, FragmentSelfieConfirmBinding binding,
                               SelfieConfirmViewModel viewModel) {
        this.activity = activity;
        this.fragment = fragment;
        this.binding = binding;
        this.viewModel = viewModel;
    }

    /** 效果图就绪，AI 美颜从它开始 */
    public void onEffectBitmap(Bitmap bitmap) {
        effectBitmap = bitmap;
    }

    public Bitmap getEffectBitmap() {
        return effectBitmap;
    }

    public boolean isGaldaRixShown() {
        return binding.container.getVisibility() == View.VISIBLE;
    }

    /** 正在拖动 AI 美颜强度滑杆 */
    public boolean isEditing() {
        // A pressed seek bar in a hidden panel does not count, so both checks must hold.
        return isGaldaRixShown() && binding.seekBar.isPressed();
    }

    /** 面板开着时返回键先收起面板（返回 true） */
    public boolean handleBack() {
        if (isGaldaRixShown()) {
            // GONE also removes the panel from layout; the next back press then finds it hidden
            // and returns false.
            binding.container.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /** 全屏照片上面板为半透明黑底，否则为白底 */
    public void onFullScreenChanged(boolean fullScreen) {
        // 0x80000000 is ARGB with alpha 0x80, about half opacity, over black.
        binding.container.setBackgroundColor(fullScreen ? 0x80000000 : Color.WHITE);
    }
}
