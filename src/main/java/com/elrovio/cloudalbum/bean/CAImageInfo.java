/*
 * Adds a face count to an album image, where -1 means not detected yet.
 */
package com.elrovio.cloudalbum.bean;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.elrovio.album.provider.ImageInfo;

import java.util.List;

/**
 * 相册页使用的图片信息：系统相册的一张图片，加上人脸检测得到的人脸数（-1 表示尚未检测）。
 */
public class CAImageInfo extends ImageInfo {

    private int faceCount = -1;

    public CAImageInfo() {
    }

    public CAImageInfo(long id, String imagePath, @Nullable Uri imageUri, long imageDate, int width, int height) {
        super(id, imagePath, imageUri, imageDate, width, height);
    }

    public int getFaceCount() {
        return faceCount;
    }

    public void setFaceCount(int faceCount) {
        this.faceCount = faceCount;
    }

    /** Two lists are the same when they hold the same images in the same order. */
    public static boolean isSame(@Nullable List<CAImageInfo> a, @Nullable List<CAImageInfo> b) {
        // True for the same list or for two nulls.
        if (a == b) return true;
        // Different sizes are ruled out before the element-by-element comparison.
        if (a == null || b == null || a.size() != b.size()) return false;
        // List.equals compares element by element in order, using each image's equals.
        return a.equals(b);
    }
}
