package com.elrovio.camera.montage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionBaseFragment;

/**
 * 底部面板里的蒙太奇（AI 换装）效果的调节面板（BottomFunction.MONTAGE_ADJUST）：一个空的面板容器。
 */
public class MontageAdjustFragment extends BottomFunctionBaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
