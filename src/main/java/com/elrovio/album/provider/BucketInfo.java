/*
 * Holds one album folder's identity, fixed at construction, plus the image count and cover path.
 * Only classes in the same package can set the count and cover, as AlbumProvider.loadBuckets does
 * while counting rows. isAllBucket tells the all-photos bucket apart by comparing the id with
 * ALL_BUCKET_ID.
 */
package com.elrovio.album.provider;

import java.io.Serializable;

/**
 * 系统相册中的一个目录（MediaStore 的一个 bucket）：目录 id、名称、路径、图片数和封面。
 * 目录 id 为 {@link AlbumProvider#ALL_BUCKET_ID} 的是“全部照片”。
 */
public class BucketInfo implements Serializable {

    private final String dirID;
    private final String dirName;
    private final String dirPath;
    private int imageCount;
    private String coverPath;

    public BucketInfo(String dirID, String dirName, String dirPath) {
        this.dirID = dirID;
        this.dirName = dirName;
        this.dirPath = dirPath;
    }

    public String getDirID() {
        return dirID;
    }

    public String getDirName() {
        return dirName;
    }

    /** The folder the bucket's images are in; null for the all-photos bucket. */
    public String getDirPath() {
        return dirPath;
    }

    public int getImageCount() {
        return imageCount;
    }

    /**
     * Package-private, so only the provider changes counts; the count starts at 0.
     */
    void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public String getCoverPath() {
        return coverPath;
    }

    void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public boolean isAllBucket() {
        return AlbumProvider.ALL_BUCKET_ID.equals(dirID);
    }
}
