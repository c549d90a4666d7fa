/*
 * Produces segmentation masks from a bitmap and keeps each result as a texture id and as a
 * one-byte-per-pixel buffer filled by YuvUtils.a. segmentFaceSkin runs the body segmenter for the
 * FaceContourSkin result, optionally cropped to the first face rectangle, and uploads the texture
 * at once. blendSkinSegments adds that face mask onto the sky segmenter's common result, blurs the
 * sum and keeps the bitmap for ensureTextureId to upload later.
 */
package com.elrovio.camera.detection.results;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.elrovio.beautymain.utils.TextureUtils;
import com.elrovio.materialmanager.ImageSegmentUtil;
import com.renvozo.core.photosegment.MTPhotoSegment;
import com.renvozo.core.processor.BlurProcessor;
import com.renvozo.library.camera.yuvutil.YuvUtils;

import java.nio.ByteBuffer;

public class SkinSegmentFrame {
    private ByteBuffer yuvBuffer;
    private int width;
    private Bitmap bitmap;

    public void setHeight(int height) {
        this.height = height;
    }

    private int height;
    private int textureId;


    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public int getTextureId() {
        return textureId;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Uploads only while textureId is 0 and a bitmap is held, then drops the bitmap;
     * segmentFaceSkin sets textureId itself and stores no bitmap, so only blendSkinSegments feeds
     * this.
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

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void segmentFaceSkin(Bitmap bitmap, RectF[] rectFS) {
        MTPhotoSegment mSegmentAr = ImageSegmentUtil.createBodySegment();
        // Only the first rectangle is used, converted to left, top, width and height; e.g.
        // RectF(100,50,300,350) gives {100,50,200,300}. With null or empty rectFS no crop
        // parameter is set.
        if (rectFS != null && rectFS.length > 0) {
            float[] rect = new float[4];
            rect[0] = rectFS[0].left;
            rect[1] = rectFS[0].top;
            rect[2] = rectFS[0].width();
            rect[3] = rectFS[0].height();
            mSegmentAr.SetCropAndWarpParam(rect, null);
        }
        Bitmap bitmapSkinSegment = mSegmentAr.Run(bitmap, MTPhotoSegment.ResultType.FaceContourSkin, true);
        // The segmenter is released before the result is read; a null result leaves every field
        // unchanged.
        mSegmentAr.release();
        if (bitmapSkinSegment != null) {
            width = bitmapSkinSegment.getWidth();
            height = bitmapSkinSegment.getHeight();
            // The texture is loaded immediately, overwriting textureId, and unlike
            // blendSkinSegments the bitmap is not kept.
            textureId = TextureUtils.loadTexture(bitmapSkinSegment, false);

            ByteBuffer nv21Buffer;
            ByteBuffer nv21BufferY;
            // Four bytes per pixel for copyPixelsToBuffer, which throws if the bitmap's pixel data
            // is larger; the output buffer below holds width*height bytes.
            ByteBuffer resultBuffer = ByteBuffer.allocateDirect(width * height * 4);
            bitmapSkinSegment.copyPixelsToBuffer(resultBuffer);
            if (resultBuffer != null) {
                nv21Buffer = ByteBuffer.allocateDirect(width * height);
                this.yuvBuffer = nv21Buffer;
                nv21BufferY = nv21Buffer;
                YuvUtils.a(resultBuffer, width * 4, nv21BufferY, width, height);
                resultBuffer.clear();
            }

        }
    }

    public void blendSkinSegments(Bitmap bitmap, RectF[] rectFS) {
        // The sky segmenter's common result becomes the base bitmap that the face mask is drawn
        // onto, and it sets the final size.
        MTPhotoSegment mSegmentAr = ImageSegmentUtil.createSkySegment();
        Bitmap bitmapSkySegment = mSegmentAr.Run(bitmap, MTPhotoSegment.ResultType.CommonResult, true);
        mSegmentAr.release();

        // A new body segmenter, cropped to the first rectangle just as in segmentFaceSkin,
        // produces the face skin mask.
        mSegmentAr = ImageSegmentUtil.createBodySegment();
        if (rectFS != null && rectFS.length > 0) {
            float[] rect = new float[4];
            rect[0] = rectFS[0].left;
            rect[1] = rectFS[0].top;
            rect[2] = rectFS[0].width();
            rect[3] = rectFS[0].height();
            mSegmentAr.SetCropAndWarpParam(rect, null);
        }
        Bitmap bitmapFaceSegment = mSegmentAr.Run(bitmap, MTPhotoSegment.ResultType.FaceContourSkin, true);
        mSegmentAr.release();

        Paint paint = new Paint();
        // ADD sums source and destination per channel and saturates at the maximum, so the base
        // keeps values from both bitmaps.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
        Canvas canvas = new Canvas(bitmapSkySegment);
        // One full-size rectangle serves as both source and destination, which lines the two
        // bitmaps up pixel for pixel when their sizes match.
        Rect rect = new Rect(0, 0, bitmapSkySegment.getWidth(), bitmapSkySegment.getHeight());
        if (bitmapFaceSegment != null) {
            canvas.drawBitmap(bitmapFaceSegment, rect, rect, paint);
        }

        // Blur radius is a fiftieth of the width with a floor of 10; e.g. 720 wide gives 14, while
        // 400 wide gives 8, raised to 10.
        BlurProcessor.stackBlur_bitmap(bitmapSkySegment, Math.max(10, bitmapSkySegment.getWidth() / 50), true);

        width = bitmapSkySegment.getWidth();
        height = bitmapSkySegment.getHeight();
        ByteBuffer resultBuffer = ByteBuffer.allocateDirect(width * height * 4);
        bitmapSkySegment.copyPixelsToBuffer(resultBuffer);
        // The blended bitmap is kept for ensureTextureId instead of being uploaded here, and
        // textureId is left as it was.
        this.bitmap = bitmapSkySegment;
        if (resultBuffer != null) {
            ByteBuffer nv21Buffer;
            ByteBuffer nv21BufferY;
            nv21Buffer = ByteBuffer.allocateDirect(width * height);
            this.yuvBuffer = nv21Buffer;
            nv21BufferY = nv21Buffer;
            YuvUtils.a(resultBuffer, width * 4, nv21BufferY, width, height);
            resultBuffer.clear();
        }

    }
}
