/*
 * Holds one album bucket together with its images as a plain mutable pair. The setter only accepts
 * a CopyOnWriteArrayList, while the getter exposes it as a List; both fields start null.
 */
package com.elrovio.mypage;

import com.elrovio.album.provider.BucketInfo;
import com.elrovio.cloudalbum.bean.CAImageInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AlbumSelection {
    BucketInfo bucket;
    List<CAImageInfo> images;

    public BucketInfo getBucket() {
        return bucket;
    }

    public List<CAImageInfo> getImages() {
        return images;
    }

    public void setBucket(BucketInfo bucket) {
        this.bucket = bucket;
    }

    public void setImages(CopyOnWriteArrayList<CAImageInfo> images) {
        this.images = images;
    }
}
