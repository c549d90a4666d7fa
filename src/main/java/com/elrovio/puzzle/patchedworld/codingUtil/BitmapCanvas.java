package com.elrovio.puzzle.patchedworld.codingUtil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * A canvas drawing into an off-screen bitmap (exports and patch renders). Patches drawn into it
 * off the main thread render into a fresh bitmap, so an export never erases the cached bitmap
 * that the view is drawing at the same time.
 */
public class BitmapCanvas extends Canvas {

    public BitmapCanvas(@NonNull Bitmap bitmap) {
        super(bitmap);
    }

    public boolean requestsNewBitmap() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
