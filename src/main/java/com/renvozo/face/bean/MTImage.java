/*
 * Wraps image pixels together with a handle to a native image object that is built from them. Each
 * factory method fills in width, height, stride, orientation and pixel format, then makes the
 * native image from the pixel source it was given: a raw pointer, a byte array, a ByteBuffer or an
 * Android Bitmap. The handle is zeroed by release(), and finalize() also calls release(). The
 * setters only change the Java fields, not the native image that was already created.
 */
package com.renvozo.face.bean;

import android.graphics.Bitmap;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

@Keep
public class MTImage {

  /**
   * Native image handle. It is set by a factory method and set back to 0 by release().
   */
  private long mNativeInstance = 0;
  private int mWidth;
  private int mHeight;
  private int mStride;
  private int mOrientation;
  /**
   * The buffer given to the ByteBuffer factory. It is kept here so getByteBuffer() can return it
   * until release().
   */
  private ByteBuffer mImageByteBuffer;
  private byte[] mImageBytes;
  private long mImageBytePointer;
  private PixelFormat mPixelFormat;

  public static MTImage createImageFromFormatBytePointer(int width, int height, long imageBytes,
      PixelFormat format, int orientation, int stride) {
    MTImage image = new MTImage();
    image.mImageBytePointer = imageBytes;
    image.setWidth(width);
    image.setHeight(height);
    image.setOrientation(orientation);
    image.setStride(stride);
    image.setPixelFormat(format);
    image.mNativeInstance =
        nativeCreateMTImageFromFormatBytePointer(width, height, imageBytes, format.format(),
            orientation, stride);
    return image;
  }

  public static MTImage createImageFromFormatByteArray(int width, int height, byte[] imageBytes,
      PixelFormat format, int orientation, int stride) {
    MTImage image = new MTImage();
    image.mImageBytes = imageBytes;
    image.setWidth(width);
    image.setHeight(height);
    image.setOrientation(orientation);
    image.setStride(stride);
    image.setPixelFormat(format);
    image.mNativeInstance =
        nativeCreateMTImageFromFormatByteArray(width, height, imageBytes, format.format(),
            orientation, stride);
    return image;
  }

  public static MTImage createImageFromFormatByteBuffer(int width, int height,
      @NonNull ByteBuffer buffer, PixelFormat format, int orientation, int stride) {
    MTImage image = new MTImage();
    image.mImageByteBuffer = buffer;
    image.setWidth(width);
    image.setHeight(height);
    image.setOrientation(orientation);
    image.setStride(stride);
    image.setPixelFormat(format);
    // Direct buffers go to the native side as they are. Other buffers take the byte-array path
    // through array(), so they need an accessible backing array.
    if (buffer.isDirect()) {
      image.mNativeInstance =
          nativeCreateMTImageFromFormatByteDirectBuffer(width, height, buffer, format.format(),
              orientation, stride);
    } else {
      image.mNativeInstance =
          nativeCreateMTImageFromFormatByteArray(width, height, buffer.array(), format.format(),
              orientation, stride);
    }
    return image;
  }

  public static MTImage createImageFromBitmap(Bitmap bitmap) {
    if (bitmap != null && !bitmap.isRecycled()) {
      // Bitmaps that are not ARGB_8888 are first copied to a mutable ARGB_8888 bitmap. A null
      // config skips this copy.
      if (bitmap.getConfig() != null && Bitmap.Config.ARGB_8888 != bitmap.getConfig()) {
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
      }
      // The buffer is direct, so the ByteBuffer factory takes the direct-buffer path. Example: a
      // 100x50 ARGB_8888 bitmap has 400 row bytes and needs 20000 bytes.
      ByteBuffer bytes = ByteBuffer.allocateDirect(bitmap.getByteCount());
      bitmap.copyPixelsToBuffer(bytes);
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      int stride = bitmap.getRowBytes();
      return createImageFromFormatByteBuffer(width, height, bytes, PixelFormat.RGBA, 1, stride);
    } else {
      // A null or recycled bitmap gives null, not an image.
      return null;
    }
  }

  /**
   * Copies the metadata and clones the native image. The pixel array, buffer and pointer fields
   * are not copied, so getByteBuffer() on the clone returns null.
   */
  public static MTImage cloneMTImage(MTImage image) {
    MTImage cloneImage = new MTImage();
    cloneImage.setWidth(image.getWidth());
    cloneImage.setHeight(image.getHeight());
    cloneImage.setOrientation(image.getOrientation());
    cloneImage.setStride(image.getStride());
    cloneImage.setPixelFormat(image.getPixelFormat());
    cloneImage.mNativeInstance = nativeCloneMTImage(image.mNativeInstance);
    return cloneImage;
  }

  private static native long nativeCloneMTImage(long nativeInstance);

  private static native long nativeCreateMTImageFromFormatByteArray(int width, int height,
      byte[] imageBytes, int pixelFormat, int orientation, int stride);

  private static native long nativeCreateMTImageFromFormatBytePointer(int width, int height,
      long imageBytes, int pixelFormat, int orientation, int stride);

  private static native long nativeCreateMTImageFromFormatByteDirectBuffer(int width, int height,
      ByteBuffer imageBuffer, int pixelFormat, int orientation, int stride);

  private static native void nativeRelease(long nativeImage);

  @Override
  protected void finalize() throws Throwable {
    super.finalize();
    // Any Throwable from release() is swallowed, so finalization goes on even if the native
    // release fails.
    try {
      release();
    } catch (Throwable throwable) {
      // 释放失败时忽略
    }
  }

  /**
   * Private, so instances come only from the static factory methods.
   */
  private MTImage() {

  }

  public int getHeight() {
    return mHeight;
  }

  public long getNativeInstance() {
    return mNativeInstance;
  }

  public int getOrientation() {
    return mOrientation;
  }

  public ByteBuffer getByteBuffer() {
    return mImageByteBuffer;
  }

  public PixelFormat getPixelFormat() {
    return mPixelFormat;
  }

  public int getStride() {
    return mStride;
  }

  public int getWidth() {
    return mWidth;
  }

  /**
   * Frees the native image and then sets the handle to 0. The held buffer is cleared and dropped,
   * so getByteBuffer() returns null afterwards.
   */
  public void release() {
    nativeRelease(mNativeInstance);
    mNativeInstance = 0;
    if (mImageByteBuffer != null) {
      ((Buffer) mImageByteBuffer).clear();
      mImageByteBuffer = null;
    }
  }

  public void setHeight(int height) {
    mHeight = height;
  }

  public void setOrientation(int orientation) {
    mOrientation = orientation;
  }

  public void setPixelFormat(PixelFormat pixelFormat) {
    mPixelFormat = pixelFormat;
  }

  public void setStride(int stride) {
    mStride = stride;
  }

  public void setWidth(int width) {
    mWidth = width;
  }

  public enum PixelFormat {
    GRAY(0),
    RGBA(1),
    NV12(2),
    NV21(3),
    I420(4),
    BGRA(5);
    /**
     * The code sent to native calls through format(). The values are set explicitly, so reordering
     * the constants does not change them.
     */
    private int format;

    PixelFormat(int value) {
      format = value;
    }

    public int format() {
      return format;
    }
  }
}
