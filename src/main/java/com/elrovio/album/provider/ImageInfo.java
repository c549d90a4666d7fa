/*
 * Carries the MediaStore fields of one image and survives Java serialization by storing its uri as
 * a string, which getImageUri parses back. Identity is the file path alone. equals and hashCode
 * both use imagePath, so two rows with different ids but the same path are equal, and a null path
 * equals only another null path.
 */
package com.elrovio.album.provider;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * 系统相册中的一张图片（MediaStore 的一行）。两张图片的文件路径相同即视为同一张。
 */
public class ImageInfo implements Serializable {

    private long id;
    private String imagePath;
    /** Kept as a string: Uri is not Serializable. */
    private String imageUri;
    private long imageDate;
    private int width;
    private int height;
    private int orientation;
    private String mimeType;

    /**
     * Leaves every field at its default of 0 or null.
     */
    public ImageInfo() {
    }

    public ImageInfo(long id, String imagePath, @Nullable Uri imageUri, long imageDate, int width, int height) {
        this.id = id;
        this.imagePath = imagePath;
        this.imageUri = imageUri == null ? null : imageUri.toString();
        this.imageDate = imageDate;
        this.width = width;
        this.height = height;
    }

    public long getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * The path drives equals and hashCode, so changing it while the object sits in a hash set or
     * map breaks lookups.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Nullable
    public Uri getImageUri() {
        // The stored string is parsed on each call, and null stays null.
        return imageUri == null ? null : Uri.parse(imageUri);
    }

    /** Date taken (ms), or the date added when the photo has none. */
    public long getImageDate() {
        return imageDate;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isGif() {
        // Either the recorded MIME type or a .gif suffix, in any case, marks a GIF, so a file with
        // no MIME type still counts by its name.
        return "image/gif".equalsIgnoreCase(mimeType) || (imagePath != null && imagePath.toLowerCase().endsWith(".gif"));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageInfo)) return false;
        String other = ((ImageInfo) o).imagePath;
        return imagePath == null ? other == null : imagePath.equals(other);
    }

    @Override
    public int hashCode() {
        // Uses only imagePath, in step with equals, so equal images always hash alike.
        return imagePath == null ? 0 : imagePath.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "ImageInfo{" + imagePath + "}";
    }
}
