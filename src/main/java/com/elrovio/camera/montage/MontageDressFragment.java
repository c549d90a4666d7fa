/*
 * Inflates its view binding in onCreateView and returns the binding's root. The binding is kept in
 * a field for the life of the view.
 */
package com.elrovio.camera.montage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.FragmentMontageMaterialBinding;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionBaseFragment;

/**
 * 关系迷装扮面板（BottomFunction.MONTAGE_DRESS）：素材列表页。
 */
public class MontageDressFragment extends BottomFunctionBaseFragment {

    private FragmentMontageMaterialBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentMontageMaterialBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
