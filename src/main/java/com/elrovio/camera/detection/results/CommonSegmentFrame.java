/*
 * Runs the ImageSegmentUtil.createSkySegment segmenter on a bitmap and keeps the result twice: as
 * the bitmap, which ensureTextureId later uploads once as a texture, and as a direct buffer of one
 * byte per pixel that YuvUtils.a fills from the bitmap's pixels.
 */
package com.elrovio.camera.detection.results;

import android.graphics.Bitmap;

import com.elrovio.beautymain.utils.TextureUtils;
import com.elrovio.materialmanager.ImageSegmentUtil;
import com.renvozo.core.photosegment.MTPhotoSegment;
import com.renvozo.library.camera.yuvutil.YuvUtils;

import java.nio.ByteBuffer;

public class CommonSegmentFrame {
    private ByteBuffer yuvBuffer;
    private int width;
    private Bitmap bitmap;

    public int getHeight() {
        return height;
    }

    private int height;
    private int textureId;


    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getTextureId() {
        return textureId;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Uploads only while textureId is 0 and a bitmap is held, then drops the bitmap so later calls
     * do nothing; an id set earlier through setTextureId blocks the upload.
     */
    public void ensureTextureId() {
        if (textureId == 0 && bitmap != null) {
            textureId = TextureUtils.loadTexture(bitmap, false);
            bitmap = null;
        }
    }

    public ByteBuffer getYuvBuffer() {
        return yuvBuffer;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void segmentAndConvert(Bitmap bitmap) {
        MTPhotoSegment mSegmentAr = ImageSegmentUtil.createSkySegment();
        // The segmenter is released right after Run; a null result leaves width, height, bitmap
        // and buffer as they were.
        Bitmap bitmapOrigin = mSegmentAr.Run(bitmap, MTPhotoSegment.ResultType.CommonResult, true);
        mSegmentAr.release();
        if (bitmapOrigin != null) {
            width = bitmapOrigin.getWidth();
            height = bitmapOrigin.getHeight();
            // Four bytes per pixel, e.g. 640x480 needs 1,228,800 bytes; copyPixelsToBuffer throws
            // if the bitmap's pixel data is larger.
            ByteBuffer resultBuffer = ByteBuffer.allocateDirect(width * height * 4);

            bitmapOrigin.copyPixelsToBuffer(resultBuffer);
            this.bitmap = bitmapOrigin;
            if (resultBuffer != null) {
                ByteBuffer nv21Buffer;
                ByteBuffer nv21BufferY;
                // One byte per pixel, e.g. 307,200 bytes for 640x480, stored as yuvBuffer before
                // YuvUtils.a writes into it.
                nv21Buffer = ByteBuffer.allocateDirect(width * height);
                this.yuvBuffer = nv21Buffer;
                nv21BufferY = nv21Buffer;
                YuvUtils.a(resultBuffer, width * 4, nv21BufferY, width, height);
                resultBuffer.clear();
            }

        }
    }
}
