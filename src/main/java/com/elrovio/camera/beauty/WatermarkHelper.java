/*
 * Cycles the watermark from a tip view inflated from a ViewStub, and moves that tip to the bottom
 * edge of the photo as shown in the image view. Each tap reads the current id from CameraSettings,
 * finds its position in BitmapHolder's list and hands the next entry to the listener. The helper
 * does not store the choice itself, so the listener must save it for the next tap to move on. When
 * the stub is null or styleMode is true, tipView stays null and the methods leave the view alone.
 */
package com.elrovio.camera.beauty;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import app.camera.settings.CameraSettings;

import com.elrovio.beautyplus.R;
import com.elrovio.comic.entity.WaterEntity;

import java.util.List;

/**
 * 确认页的水印切换提示：在照片底边显示"点击更换水印"，每点一次换到下一种水印（含无水印）并通知页面。
 * 风格模式的照片不提供更换。
 */
public class WatermarkHelper {

    public interface OnWaterEntitySelectedListener {
        void onSelected(WaterEntity entity);
    }

    private final Activity activity;
    private final WaterMarkImageView imageView;
    private TextView tipView;
    private OnWaterEntitySelectedListener listener;

    public WatermarkHelper(Activity activity, WaterMarkImageView imageView, ViewStub stub, boolean styleMode) {
        this.activity = activity;
        this.imageView = imageView;
        if (stub != null && !styleMode) {
            stub.setLayoutResource(R.layout.water_mark_tips);
            tipView = (TextView) stub.inflate();
            tipView.setOnClickListener(v -> selectNext());
        }
    }

    public void setOnWaterEntitySelectedListener(OnWaterEntitySelectedListener listener) {
        this.listener = listener;
    }

    private void selectNext() {
        List<WaterEntity> entities = BitmapHolder.getWaterEntities();
        WaterEntity current = BitmapHolder.getWaterEntity(CameraSettings.getWaterMarkId(activity));
        // If the current entity is not in the list, index is -1 and the cycle restarts at the
        // first entry. Example: with three entries and the current one at index 2, (2 + 1) % 3 = 0
        // wraps to the first.
        int index = entities.indexOf(current);
        WaterEntity next = entities.get((index + 1) % entities.size());
        if (listener != null) {
            listener.onSelected(next);
        }
    }

    /** 全屏照片上提示为白字，否则为黑字 */
    public void setFullScreen(boolean fullScreen) {
        if (tipView != null) {
            tipView.setTextColor(fullScreen ? Color.WHITE : Color.BLACK);
        }
    }

    /**
     * 照片按比例居中显示时，把提示移到照片的底边。
     */
    public void updateSize(int bitmapWidth, int bitmapHeight, boolean landscape) {
        if (tipView == null || bitmapWidth <= 0 || bitmapHeight <= 0) {
            return;
        }
        int viewWidth = imageView.getWidth();
        int viewHeight = imageView.getHeight();
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // Example: a 1080x1920 view and a 3000x4000 photo give 1080 * 4000 / 3000 = 1440 shown
        // height, so the tip moves up by (1920 - 1440) / 2 = 240px. A taller photo is clamped to
        // the view height and gets no shift.
        int shownHeight = Math.min(viewHeight, viewWidth * bitmapHeight / bitmapWidth);
        tipView.setTranslationY(-(viewHeight - shownHeight) / 2f);
    }

    public void release() {
        listener = null;
        if (tipView != null) {
            tipView.setOnClickListener(null);
            // Hidden rather than removed, so the inflated view stays in the layout.
            tipView.setVisibility(View.GONE);
        }
    }
}
