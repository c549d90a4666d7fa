/*
 * Keeps a list of up to MAX_COUNT selected album images and mirrors it in the panel view. Every
 * change (add, replace, remove, hide) calls refresh. refresh rewrites the count text, enables the
 * start button only with two or more images, and rebuilds the thumbnail row. Tapping a thumbnail
 * removes that image and tells the OnRemoveListener. The start button sends the image paths, in
 * selection order, to PuzzleActivity. The panel view must contain the start button, the count text
 * and the image row ids before the constructor runs.
 */
package com.elrovio.mypage.puzzle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrovio.beautyplus.R;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.puzzle.patchedworld.frame.PuzzleActivity;
import com.elrovio.util.ImageLoader;
import com.renvozo.library.util.display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册美拼选图面板：列出已选照片（最多 9 张，点一下移除），开始按钮把它们交给拼图页。
 */
public class PuzzlePanelHelper {

    /**
     * Upper bound checked in addImage; an add made when the list already holds this many images is
     * dropped silently.
     */
    public static final int MAX_COUNT = 9;

    /**
     * Called after a thumbnail tap has removed an image and the panel has been redrawn, so the
     * owner can unselect that image too.
     */
    public interface OnRemoveListener {
        void onRemove(CAImageInfo info);
    }

    private final Activity activity;
    private final View panelView;
    private final List<CAImageInfo> images = new ArrayList<>();
    private OnRemoveListener removeListener;

    public PuzzlePanelHelper(Activity activity, View panelView) {
        this.activity = activity;
        this.panelView = panelView;
        // The click listener is attached once here; refresh only toggles the button's enabled
        // state.
        panelView.findViewById(R.id.btn_puzzle_start).setOnClickListener(v -> startPuzzle());
        refresh();
    }

    public void setOnRemoveListener(OnRemoveListener listener) {
        this.removeListener = listener;
    }

    public void show(Activity activity) {
        panelView.setVisibility(View.VISIBLE);
        refresh();
    }

    public void hide(Activity activity) {
        // Hiding drops the whole selection, so the next show starts from an empty panel with a
        // disabled start button.
        images.clear();
        refresh();
        panelView.setVisibility(View.GONE);
    }

    public void addImage(Activity activity, CAImageInfo info) {
        // Null images, images already listed (by equals) and adds past the limit are all ignored
        // without notice, so a caller cannot tell an accepted add from a rejected one.
        if (info == null || images.contains(info) || images.size() >= MAX_COUNT) {
            return;
        }
        images.add(info);
        refresh();
    }

    /**
     * Replaces in place, keeping the image's position in the order; nothing happens when source is
     * not listed or target is null.
     */
    public void replaceImage(CAImageInfo source, CAImageInfo target) {
        int index = images.indexOf(source);
        if (index >= 0 && target != null) {
            images.set(index, target);
            refresh();
        }
    }

    private void remove(CAImageInfo info) {
        // The listener fires only when the image really was in the list, and only after the panel
        // has been updated.
        if (images.remove(info)) {
            refresh();
            if (removeListener != null) {
                removeListener.onRemove(info);
            }
        }
    }

    private void startPuzzle() {
        // Same threshold as the enabled state set in refresh: fewer than two images start nothing.
        if (images.size() < 2) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (CAImageInfo image : images) {
            paths.add(image.getImagePath());
        }
        Intent intent = new Intent(activity, PuzzleActivity.class);
        intent.putStringArrayListExtra(PuzzleActivity.EXTRA_PUZZLE_PATHS, paths);
        activity.startActivity(intent);
    }

    private void refresh() {
        TextView count = panelView.findViewById(R.id.tv_puzzle_count);
        count.setText(activity.getString(R.string.album_puzzle_count, images.size()));
        panelView.findViewById(R.id.btn_puzzle_start).setEnabled(images.size() >= 2);
        LinearLayout list = panelView.findViewById(R.id.ll_puzzle_images);
        // The row is rebuilt from scratch on every refresh; a full panel of 9 gets 9 new
        // 60dp-square thumbnails, each with a 4dp right margin.
        list.removeAllViews();
        int size = DensityUtils.dpToPx(60f);
        for (CAImageInfo image : images) {
            ImageView thumb = new ImageView(activity);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = DensityUtils.dpToPx(4f);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each click listener captures its own image, so a tap removes exactly that entry even
            // after earlier entries were removed.
            thumb.setOnClickListener(v -> remove(image));
            list.addView(thumb, lp);
            ImageLoader.with(activity).load(image.getImagePath()).override(size).into(thumb);
        }
    }
}
