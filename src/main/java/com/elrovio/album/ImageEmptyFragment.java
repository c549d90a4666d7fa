/*
 * Shows the album_empty layout and nothing else. It has no state and no listeners, so the host
 * only adds or removes it.
 */
package com.elrovio.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.movieblur.BaseFragment;

/**
 * 相册没有图片时显示的空页面。
 */
public class ImageEmptyFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container.
        return inflater.inflate(R.layout.album_empty, container, false);
    }
}
