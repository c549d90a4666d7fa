/*
 * Process-wide static holder for the result bitmap passed between confirm pages, plus a fixed
 * watermark list. Each watermark method decodes its mark and funnels it through draw, which copies
 * the photo and paints the mark in the bottom-right corner. When there is no mark or no usable
 * source, the source itself comes back.
 */
package com.elrovio.camera.beauty;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;
import com.elrovio.comic.entity.WaterEntity;
import com.renvozo.library.application.BaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认页之间传递的处理结果图，以及照片水印：可选水印列表、水印图和把水印画到照片右下角。
 */
public class BitmapHolder {

    /** 无水印 */
    public static final int WATER_NONE = 1000;
    /** 默认水印 */
    public static final int WATER_DEFAULT = 1001;

    /** 水印宽度占照片宽度的比例 */
    private static final float WATERMARK_SCALE = 0.27f;

    /**
     * A single shared slot; each setBitmap replaces the previous result without recycling it.
     */
    private static Bitmap bitmap;

    private static final List<WaterEntity> WATER_ENTITIES = new ArrayList<>();

    static {
        // A drawable of 0 marks the no-watermark entry, which getWaterMarkBitmap turns into null
        // and therefore an unchanged photo.
        WATER_ENTITIES.add(new WaterEntity(WATER_NONE, 0));
        WATER_ENTITIES.add(new WaterEntity(WATER_DEFAULT, R.drawable.selfie_watermark));
    }

    public static void setBitmap(Bitmap result) {
        bitmap = result;
    }

    public static Bitmap getBitmap() {
        return bitmap;
    }

    public static List<WaterEntity> getWaterEntities() {
        return WATER_ENTITIES;
    }

    /** 按编号找水印，找不到时为默认水印。 */
    public static WaterEntity getWaterEntity(int id) {
        for (WaterEntity entity : WATER_ENTITIES) {
            if (entity.getId() == id) {
                return entity;
            }
        }
        // The default entry is added in the static block, so this fallback ends after one more
        // lookup.
        return getWaterEntity(WATER_DEFAULT);
    }

    @Nullable
    public static Bitmap getWaterMarkBitmap(@Nullable WaterEntity entity) {
        // A null entry or drawable 0 gives no mark.
        if (entity == null || entity.getDrawableRes() == 0) {
            return null;
        }
        return BitmapFactory.decodeResource(BaseApplication.getApplication().getResources(), entity.getDrawableRes());
    }

    public static Bitmap getArWaterMarkBitmap() {
        return BitmapFactory.decodeResource(BaseApplication.getApplication().getResources(), R.drawable.ar_watermark);
    }

    /**
     * 带水印的新图；没有水印时原样返回 source。isAr 为 true 时画 AR 水印。
     * recycleSource 为 true 时画完回收 source。
     */
    public static Bitmap addWaterMark(Bitmap source, @Nullable WaterEntity entity, boolean isAr, boolean recycleSource) {
        // isAr overrides the entry, so the AR mark is used even when the entry is the no-watermark
        // one.
        Bitmap mark = isAr ? getArWaterMarkBitmap() : getWaterMarkBitmap(entity);
        return draw(source, mark, recycleSource);
    }

    /**
     * assets 中 assetName 的水印图；没有时用 entity 的水印图。
     */
    public static Bitmap addWatermark(Bitmap source, @Nullable WaterEntity entity, String assetName) {
        Bitmap mark = null;
        AssetManager assets = BaseApplication.getApplication().getAssets();
        // A missing asset raises IOException and leaves mark null, which leads to the entry's
        // mark.
        try (InputStream in = assets.open(assetName)) {
            mark = BitmapFactory.decodeStream(in);
        } catch (IOException ignored) {
            // 没有该资源文件
        }
        if (mark == null) {
            mark = getWaterMarkBitmap(entity);
        }
        return draw(source, mark, false);
    }

    private static Bitmap draw(Bitmap source, @Nullable Bitmap mark, boolean recycleSource) {
        if (source == null || source.isRecycled() || mark == null) {
            return source;
        }
        // Drawing goes onto a mutable ARGB_8888 copy, so the source is never painted on.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        int w = Math.round(result.getWidth() * WATERMARK_SCALE);
        // The height keeps the mark's aspect ratio. Example: a 1000-wide photo gives w 270; a
        // 540x200 mark gives h 100 and a margin of 50, so dst runs from (680, H-150) to (950,
        // H-50).
        int h = Math.round(mark.getHeight() * w / (float) mark.getWidth());
        // 右下角，留出水印高度一半的边距
        int margin = h / 2;
        Rect dst = new Rect(result.getWidth() - w - margin, result.getHeight() - h - margin,
                result.getWidth() - margin, result.getHeight() - margin);
        new Canvas(result).drawBitmap(mark, null, dst, null);
        // The source is recycled only after the copy has been drawn, and only on request.
        if (recycleSource) {
            source.recycle();
        }
        return result;
    }
}
