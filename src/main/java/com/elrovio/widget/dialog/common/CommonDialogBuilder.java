/*
 * Builds an AlertDialog in code from a DialogItem. Images and texts are paired by index into a
 * centred vertical column inside a ScrollView, with an OK button that only dismisses. The dialog
 * is shown over the top activity from ActivityRegistry. showDialog reads the item each time it
 * runs, so one builder can show the dialog again.
 */
package com.elrovio.widget.dialog.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elrovio.util.lifecycle.ActivityRegistry;

/**
 * 图文提示框：每一页一张图配一段文字，按顺序上下排列，底部一个确定按钮。显示在当前最上层的页面中。
 */
public class CommonDialogBuilder {

    private final DialogItem item;

    private CommonDialogBuilder(DialogItem item) {
        this.item = item;
    }

    /** 在最上层页面显示；没有可用页面时不显示 */
    public void showDialog() {
        Activity activity = ActivityRegistry.getInstance().getTopActivity();
        // Nothing is shown and nothing fails when there is no top activity or it is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // Loops over the longer array. With 3 texts and 1 image, row 0 gets the image and its
        // text, and rows 1 and 2 get text only.
        int count = Math.max(item.texts.length, item.images.length);
        for (int i = 0; i < count; i++) {
            // A null image entry skips the picture for that row but keeps its text.
            if (i < item.images.length && item.images[i] != null) {
                ImageView image = new ImageView(activity);
                image.setImageResource(item.images[i]);
                image.setAdjustViewBounds(true);
                content.addView(image);
            }
            if (i < item.texts.length) {
                TextView text = new TextView(activity);
                text.setText(item.texts[i]);
                text.setTextColor(Color.BLACK);
                text.setGravity(Gravity.CENTER);
                content.addView(text);
            }
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(content);
        new AlertDialog.Builder(activity)
                .setView(scroll)
                .setCancelable(item.cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static class DialogItem {
        /**
         * Both arrays start empty, so an item with nothing set shows only the OK button.
         */
        private String[] texts = new String[0];
        private Integer[] images = new Integer[0];
        private boolean cancelable = true;

        /**
         * Calling with no arguments gives an empty array, which removes all text rows.
         */
        public DialogItem setTexts(String... texts) {
            this.texts = texts;
            return this;
        }

        public DialogItem setImages(Integer... images) {
            this.images = images;
            return this;
        }

        public DialogItem setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonDialogBuilder build() {
            return new CommonDialogBuilder(this);
        }
    }
}
