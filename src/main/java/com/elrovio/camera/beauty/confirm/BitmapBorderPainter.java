/*
 * Paints two solid black bars straight onto the given bitmap, changing it in place and returning
 * nothing. In full-screen orientation the bars are vertical strips covering the left and right
 * eighths of the width. Otherwise they are horizontal strips covering the top and bottom eighths
 * of the height.
 */
package com.elrovio.camera.beauty.confirm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * bitmap添加黑色边框
 */

public class BitmapBorderPainter {
    /**
     * 给bitmap添加黑边
     * @param sBitmap 需要添加黑边的bitmap
     * @param isFullScreenOrientation 是否是全面屏
     */
    public static void drawBorders(Bitmap sBitmap,boolean isFullScreenOrientation){
        Bitmap bitmap=sBitmap;
        if(bitmap==null){
            return;
        }
        // The Canvas draws into the caller's bitmap itself, so the bitmap must be mutable;
        // Android's Canvas constructor throws for an immutable one.
        Canvas canvas = new Canvas(bitmap);
        float topStart=0.0f,topEnd=0.0f,topTop=0.0f,topBottom=0.0f;

        float bottomStart=0.0f,bottomEnd=0.0f,bottomTop=0.0f,bottomBottom=0.0f;
        // Example: a 1000x800 bitmap in full-screen mode gets bars at x 0–125 and x 875–1000 over
        // the full height; otherwise it gets bars at y 0–100 and y 700–800 across the full width.
        if(isFullScreenOrientation){
            topStart=0.0f;
            topEnd=bitmap.getWidth()*0.125f;
            topTop=0.0f;
            topBottom=bitmap.getHeight();

            bottomStart=bitmap.getWidth()*0.875f;
            bottomEnd=bitmap.getWidth();
            bottomTop=0.0f;
            bottomBottom=bitmap.getHeight();
        }else{
            topStart=0.0f;
            topEnd=bitmap.getWidth()*1.0f;
            topTop=0.0f;
            topBottom=bitmap.getHeight()*0.125f;

            bottomStart=0.0f;
            bottomEnd=bitmap.getWidth()*1.0f;
            bottomTop=bitmap.getHeight()*0.875f;
            bottomBottom=bitmap.getHeight()*1.0f;
        }
        RectF r1 = new RectF(topStart, topTop, topEnd, topBottom);
        RectF r2 = new RectF(bottomStart, bottomTop, bottomEnd, bottomBottom);
        // A new Paint defaults to fill style, so each drawRect fills its bar solid black rather
        // than outlining it.
        Paint mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
        canvas.drawRect(r1, mPaint);
        canvas.drawRect(r2, mPaint);

        return;
    }
}
