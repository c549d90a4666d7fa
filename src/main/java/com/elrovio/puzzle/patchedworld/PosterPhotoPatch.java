/*
 * An ImagePatch whose drawable paints a user photo, center-cropped to the patch, instead of
 * imageDrawable. The photo and its content key travel together as a PhotoRange, so swapWith trades
 * both between two patches in one step. setPhoto recomputes the key from the bitmap's identity
 * hash and generation id, and reset clears both.
 */
package com.elrovio.puzzle.patchedworld;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <p>
 * 放置用户照片的视觉组块。照片等比铺满组块区域；photoIndex 是它在拼图中的照片序号，
 * originalIndex 是最初分到的序号。两块之间交换照片时交换的是 {@link PhotoRange}。
 */
public class PosterPhotoPatch extends ImagePatch {

    /** The photo content that moves when photos are swapped. */
    public static class PhotoRange {
        /**
         * Final fields: once built, a range is a fixed pair of photo and key.
         */
        @Nullable final Bitmap photo;
        @Nullable final String contentKey;

        PhotoRange(@Nullable Bitmap photo, @Nullable String contentKey) {
            this.photo = photo;
            this.contentKey = contentKey;
        }
    }

    private int originalIndex = -1;
    @Nullable private Bitmap photo;
    @Nullable private String contentKey;
    private final Paint photoPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public PosterPhotoPatch(@NonNull Rect bounds) {
        super(bounds);
    }

    public void setPhoto(@Nullable Bitmap photo) {
        this.photo = photo;
        // The key joins object identity (in hex) with the generation id. Another bitmap object, or
        // an edit of the same bitmap (which bumps its generation id), normally yields a different
        // key.
        this.contentKey = photo == null ? null
                : Integer.toHexString(System.identityHashCode(photo)) + "_" + photo.getGenerationId();
    }

    @Nullable
    public String getContentKey() {
        return contentKey;
    }

    /**
     * Writes the photoIndex field inherited from VisualPatch; originalIndex is a separate field
     * and is left untouched.
     */
    public void setPhotoIndex(int photoIndex) {
        this.photoIndex = photoIndex;
    }

    public int getOriginalIndex() {
        return originalIndex;
    }

    public void setOriginalIndex(int originalIndex) {
        this.originalIndex = originalIndex;
    }

    public PhotoRange getPhotoRange() {
        return new PhotoRange(photo, contentKey);
    }

    /** Takes range's photo and returns the one this patch held. */
    public PhotoRange exchangeRange(@NonNull PhotoRange range) {
        // The snapshot is taken before the fields change, so the returned range holds the old
        // content.
        PhotoRange old = getPhotoRange();
        this.photo = range.photo;
        this.contentKey = range.contentKey;
        return old;
    }

    public void swapWith(@NonNull PosterPhotoPatch other) {
        // The inner call gives other this patch's content and returns other's old content, which
        // the outer call stores here. For example, A holding p1 and B holding p2 end with A
        // holding p2 and B holding p1; patch and photo indices stay put.
        exchangeRange(other.exchangeRange(getPhotoRange()));
    }

    @Override
    protected PatchDrawable<? extends ImagePatch> createDrawable() {
        return new PatchDrawable<PosterPhotoPatch>(this) {
            @Override
            public Rect computeBounds(int left, int top) {
                bounds.set(left, top, left + patch.getWidth(), top + patch.getHeight());
                return bounds;
            }

            @Override
            public void draw(@NonNull Canvas canvas) {
                // Crop mode scales the photo to cover the bounds and clips the overflow. A 400x300
                // photo in a 200x200 patch scales by max(0.5, 0.667) = 0.667 to about 267x200,
                // centred, with the sides cut off.
                drawImage(canvas, patch.photo, FILL_MODE_CROP, computeBounds(0, 0), photoPaint);
            }
        };
    }

    @Override
    public void reset() {
        super.reset();
        // Clears photo and key after super.reset, which has already dropped imageDrawable and
        // restored the initial bounds.
        photo = null;
        contentKey = null;
    }
}
