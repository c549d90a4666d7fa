/*
 * Produces a copy of a bitmap with rounded corners, for use as an image-loading transformation;
 * the output keeps the source size. The source is first brought to ARGB_8888, then painted through
 * a shader onto a pooled, cleared bitmap as a rounded rectangle, with optional square patches
 * drawn over single corners. The radius and the four corner flags drive both equality and the disk
 * cache key, so each setting caches separately. All instances share one static lock held around
 * the drawing steps.
 */
package com.elrovio.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Rounds corners.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String transformId = "com.bumptech.glide.load.resource.bitmap.RoundedCorners";
    private static final byte[] transformIdBytes = transformId.getBytes(Key.CHARSET);
    /**
     * Matched against Build.MODEL by exact, case-sensitive string equality through List.contains.
     */
    private static final List<String> affectedModels = Arrays.asList("XT1085", "XT1092", "XT1093", "XT1094",
            "XT1095", "XT1096", "XT1097", "XT1098");
    // Drawing is serialized only on the listed models running API 22.
    private static final Lock lock = (affectedModels.contains(Build.MODEL) && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
            ? new ReentrantLock() : new NoOpLock();

    /**
     * Radius in pixels, used as both the x and y corner radius and as the side length of each
     * corner patch.
     */
    private final int radius;
    private final boolean squareTopLeft, squareTopRight, squareBottomLeft, squareBottomRight;

    /**
     * Specifies the corner radius in pixels.
     *
     * @param radius       is the corner radius in pixels
     */
    public RoundedCornersTransformation(int radius, boolean squareTopLeft, boolean squareTopRight,
                                        boolean squareBottomLeft, boolean squareBottomRight) {
        this.radius = radius;
        this.squareTopLeft = squareTopLeft;
        this.squareTopRight = squareTopRight;
        this.squareBottomLeft = squareBottomLeft;
        this.squareBottomRight = squareBottomRight;
    }

    /**
     * Returns the input itself when it is already ARGB_8888; otherwise it draws the input at the
     * origin into a same-size pooled ARGB_8888 bitmap, which applyRoundedCorners later returns to
     * the pool.
     */
    private Bitmap convertToArgb8888(@NonNull BitmapPool pool, @NonNull Bitmap bitmap) {
        if (Bitmap.Config.ARGB_8888.equals(bitmap.getConfig())) {
            return bitmap;
        }
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used, so the result always has the source bitmap's
        // dimensions.
        return applyRoundedCorners(pool, toTransform);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCornersTransformation) {
            RoundedCornersTransformation other = (RoundedCornersTransformation) o;
            // Compares the radius and all four flags, so transformations that differ in any one
            // corner are distinct.
            return radius == other.radius && squareTopLeft == other.squareTopLeft &&
                    squareTopRight == other.squareTopRight && squareBottomLeft == other.squareBottomLeft &&
                    squareBottomRight == other.squareBottomRight;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Depends only on radius, so any two objects that are equal under equals share a hash;
        // objects differing only in their flags collide but stay unequal.
        return Util.hashCode(-569625254, Util.hashCode(radius));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(transformIdBytes);
        // Radius as four big-endian bytes; for example 16 becomes 00 00 00 10.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
        // One byte per flag in top-left, top-right, bottom-left, bottom-right order; flags true,
        // false, false, true add 01 00 00 01.
        messageDigest.update(new byte[]{(byte) (squareTopLeft ? 1 : 0), (byte) (squareTopRight ? 1 : 0),
                (byte) (squareBottomLeft ? 1 : 0), (byte) (squareBottomRight ? 1 : 0)});
    }

    public Bitmap applyRoundedCorners(@NonNull BitmapPool pool, @NonNull Bitmap inBitmap) {
        Bitmap sourceBitmap = convertToArgb8888(pool, inBitmap);
        // Alpha is required for this transformation.
        Bitmap result = pool.get(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        BitmapShader shader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        // Anti-aliasing smooths the curved edges of the rounded rectangle.
        paint.setAntiAlias(true);
        paint.setShader(shader);

        RectF rect = new RectF(0f, 0f, result.getWidth(), result.getHeight());
        // Only the Canvas work runs under the lock, and the finally block releases it even if
        // drawing throws.
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            // A pooled bitmap may still hold earlier pixels; clearing it makes everything outside
            // the rounded rectangle transparent.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawRoundRect(rect, radius, radius, paint);

            // Each false flag fills the radius-by-radius square at that corner with the image,
            // covering the curve there; with radius 20 on a 100x80 bitmap, the bottom-right patch
            // spans x 80 to 100 and y 60 to 80.
            if (!squareTopLeft) {
                canvas.drawRect(new RectF(0, 0, radius, radius), paint);
            }

            if (!squareTopRight) {
                canvas.drawRect(new RectF(rect.right - radius, 0, rect.right, radius), paint);
            }

            if (!squareBottomLeft) {
                canvas.drawRect(new RectF(0, rect.bottom - radius, radius, rect.bottom), paint);
            }

            if (!squareBottomRight) {
                canvas.drawRect(new RectF(rect.right - radius, rect.bottom - radius, rect.right, rect.bottom),
                        paint);
            }
            // Detaches the result from the canvas before the lock is released.
            recycleCanvas(canvas);
        } finally {
            lock.unlock();
        }

        // Only the temporary ARGB_8888 copy goes back to the pool; the caller's input bitmap is
        // left alone.
        if (!sourceBitmap.equals(inBitmap)) {
            pool.put(sourceBitmap);
        }

        return result;
    }

    private void recycleCanvas(Canvas canvas) {
        canvas.setBitmap(null);
    }

    /**
     * Lets the drawing path call lock and unlock unconditionally on devices where no serialization
     * is done.
     */
    private static final class NoOpLock implements Lock {
        NoOpLock() {
        }

        @Override
        public void lock() {
            // do nothing
        }

        @Override
        public void lockInterruptibly() {
            // do nothing
        }

        @Override
        public boolean tryLock() {
            return true;
        }

        @Override
        public boolean tryLock(long time, @NonNull TimeUnit unit) {
            return true;
        }

        @Override
        public void unlock() {
            // do nothing
        }

        @NonNull
        @Override
        public Condition newCondition() {
            // Conditions are unsupported because no real lock stands behind this class.
            throw new UnsupportedOperationException("Should not be called");
        }
    }
}
