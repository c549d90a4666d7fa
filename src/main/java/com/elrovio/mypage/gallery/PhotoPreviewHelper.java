/*
 * Shows one MyWorkBigPhotoFragment over the album grid inside the layout's flContainer and hides
 * it again. The fragment is added once under a fixed tag and afterwards only shown or hidden, so
 * it keeps its settings and view between openings. Each transaction commits at once, even after
 * state is saved, so visibility changes take effect before the method returns.
 */
package com.elrovio.mypage.gallery;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.elrovio.beautyplus.databinding.AlbumPickerLayout;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.mypage.MyWorkBigPhotoFragment;

/**
 * Shows the big photo over the album grid (in the layout's container) and hides it again.
 */
public class PhotoPreviewHelper {

    private static final String TAG = "MyWorkBigPhotoFragment";

    private final FragmentActivity activity;
    private final AlbumPickerLayout binding;
    private final MyWorkBigPhotoFragment fragment;

    public PhotoPreviewHelper(FragmentActivity activity, AlbumPickerLayout binding, MyWorkBigPhotoFragment fragment) {
        this.activity = activity;
        this.binding = binding;
        this.fragment = fragment;
    }

    /** Opens the tapped grid item in the big photo. */
    public void openPhoto(View itemView, CAImageInfo info) {
        // Set before showing. A fragment not yet added has no view and draws the photo in
        // onViewCreated; an added one redraws at once.
        fragment.setImageInfo(info);
        showPhotoFragment();
    }

    public void showPhotoFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        // The container is made visible before the fragment is added or shown into it.
        binding.flContainer.setVisibility(View.VISIBLE);
        // Adding only when not yet added keeps a second add from failing; an already visible
        // fragment needs no transaction.
        if (!fragment.isAdded()) {
            manager.beginTransaction().add(binding.flContainer.getId(), fragment, TAG).commitNowAllowingStateLoss();
        } else if (fragment.isHidden()) {
            manager.beginTransaction().show(fragment).commitNowAllowingStateLoss();
        }
    }

    public void hidePhoto() {
        // Only an added, visible fragment is hidden; the container is hidden in every case.
        if (fragment.isAdded() && !fragment.isHidden()) {
            activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitNowAllowingStateLoss();
        }
        binding.flContainer.setVisibility(View.GONE);
    }
}
