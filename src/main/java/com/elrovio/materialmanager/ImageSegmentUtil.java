/*
 * Runs image segmentation through MTPhotoSegment and memoises body and hair masks under a
 * caller-supplied int key. Each get method rejects empty input and returns a cached bitmap when
 * its SoftReference still holds one that a_2.f accepts. Otherwise it creates a segmenter, runs it,
 * releases it and, when caching is requested, stores the result. The factory methods all build a
 * CPU segmenter with the application's assets and differ only in the model taken from
 * ImageSegmentExecutor.
 */
package com.elrovio.materialmanager;

import android.graphics.Bitmap;

import com.renvozo.core.MteApplication;
import com.renvozo.core.photosegment.MTPhotoSegment;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.k.e.a_2;
import com.renvozo.library.util.Debug.Debug;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

public class ImageSegmentUtil {
    private static final String TAG = "MTDetectUtil";

    /**
     * Values are SoftReferences, so the garbage collector may clear a cached mask under memory
     * pressure, and the lookup then falls through to a new segmentation.
     */
    private static ConcurrentHashMap<Integer, SoftReference<Bitmap>> bodyCache =
            new ConcurrentHashMap<>();
    /**
     * Both getHairBitmap overloads share this map, so the same key returns the same mask whether
     * the input was a NativeBitmap or a Bitmap.
     */
    private static ConcurrentHashMap<Integer, SoftReference<Bitmap>> hairCache =
            new ConcurrentHashMap<>();

    public static Bitmap getBodyBitmap(NativeBitmap nativeBitmap, boolean useCache, int key) {

        // A null source, or one with zero or negative width or height, returns null before any
        // cache lookup.
        if (nativeBitmap == null || nativeBitmap.getHeight() <= 0 || nativeBitmap.getWidth() <= 0) {
            return null;
        }

        if (useCache) {
            SoftReference<Bitmap> cacheBodyBmpReference = bodyCache.get(key);
            if (cacheBodyBmpReference != null) {
                Bitmap cacheBmp = cacheBodyBmpReference.get();
                // Only a bitmap that a_2.f accepts is returned; anything else falls through to a
                // new segmentation.
                if (a_2.f(cacheBmp)) {
                    Debug.b(TAG, "get body bitmap from cache! key:" + key + " map size:" + bodyCache.size());
                    return cacheBmp;
                }
            }
        }

        //执行判定人体检测
        MTPhotoSegment detector = createDefaultSegment();
        // The segmenter comes from createDefaultSegment and is released right after Run, since
        // each call builds its own.
        Bitmap detect_nativeBitmap = detector.Run(nativeBitmap.getImage(), MTPhotoSegment.ResultType.CommonResult, true);
        detector.release();

        if (detect_nativeBitmap != null) {
            if (useCache) {
                // The returned bitmap itself is cached, so later callers with the same key get
                // this same instance.
                bodyCache.put(key, new SoftReference<>(detect_nativeBitmap));
                Debug.b(TAG, "get body bitmap from detect_nativeBitmap! key:" + key + " map size:" + bodyCache.size());
            } else {
                Debug.b(TAG, "get body bitmap from detect_nativeBitmap!");
            }
        } else {
            // A null result is neither cached nor retried.
            Debug.j(TAG, "get body bitmap from detect_nativeBitmap: null");
        }

        return detect_nativeBitmap;
    }

    public static Bitmap getHairBitmap(NativeBitmap nativeBitmap, boolean useCache, int key) {
        if (nativeBitmap == null || nativeBitmap.getHeight() <= 0 || nativeBitmap.getWidth() <= 0) {
            return null;
        }

        if (useCache) {
            Bitmap cacheBmp = getCachedHairBitmap(key);
            if (cacheBmp != null) return cacheBmp;
        }

        //执行头发分割
        Bitmap detect_nativeBitmap = null;
        // Any exception from creating or running the hair segmenter is logged, and the method then
        // returns null.
        try {
            MTPhotoSegment detector = createHairSegment();
            detect_nativeBitmap = detector.Run(nativeBitmap.getImage(), MTPhotoSegment.ResultType.CommonResult, true);
            detector.release();
        } catch (Exception e) {
            Debug.c(e);
        }


        if (detect_nativeBitmap != null) {
            if (useCache) {
                hairCache.put(key, new SoftReference<>(detect_nativeBitmap));
                Debug.b(TAG, "get hair bitmap from detect_nativeBitmap! key:" + key + " map size:" + hairCache.size());
            } else {
                Debug.b(TAG, "get hair bitmap from detect_nativeBitmap!");
            }
        } else {
            Debug.j(TAG, "get hair bitmap from detect_nativeBitmap: null");
        }

        return detect_nativeBitmap;
    }

    private static MTPhotoSegment.ComputeType getComputeType() {
        // Every factory uses this, so every segmenter runs on CPU.
        return MTPhotoSegment.ComputeType.CPU;
    }

    /**
     * Callers own the returned segmenter and must call release after use, as the methods in this
     * class do right after Run.
     */
    public static MTPhotoSegment createBodySegment() {
        return new MTPhotoSegment(ImageSegmentExecutor.getBodyModel(),
                getComputeType(),
                MteApplication.getInstance().getContext().getAssets(),
                MteApplication.getInstance().getContext());
    }

    public static MTPhotoSegment createHairSegment() {
        return new MTPhotoSegment(ImageSegmentExecutor.getHairModel(),
                getComputeType(),
                MteApplication.getInstance().getContext().getAssets(),
                MteApplication.getInstance().getContext());
    }

    /** Face-skin segmentation (face contour mask), cropped to a face by SetCropAndWarpParam. */
    public static MTPhotoSegment createFaceSegment() {
        return new MTPhotoSegment(ImageSegmentExecutor.getFaceModel(),
                getComputeType(),
                MteApplication.getInstance().getContext().getAssets(),
                MteApplication.getInstance().getContext());
    }

    public static MTPhotoSegment createSkySegment() {
        return new MTPhotoSegment(ImageSegmentExecutor.getSkyModel(),
                getComputeType(),
                MteApplication.getInstance().getContext().getAssets(),
                MteApplication.getInstance().getContext());
    }

    /**
     * Backs both getBodyBitmap and segmentBitmap.
     */
    public static MTPhotoSegment createDefaultSegment() {
        return new MTPhotoSegment(ImageSegmentExecutor.getDefaultModel(),
                getComputeType(),
                MteApplication.getInstance().getContext().getAssets(),
                MteApplication.getInstance().getContext());
    }

    /**
     * 对 bitmap 做分割
     *
     * @return 返回的 bitmap 由调用者回收
     */
    public static Bitmap segmentBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        MTPhotoSegment detector = createDefaultSegment();
        // Nothing is cached on this path.
        Bitmap result = detector.Run(bitmap, MTPhotoSegment.ResultType.CommonResult, true);
        detector.release();
        return result;
    }

    /**
     * 不使用 cache 功能
     */
    public static Bitmap getHairBitmapNoCache(NativeBitmap nativeBitmap) {
        // Key 0 is passed but never read because useCache is false, so hairCache is left
        // untouched.
        return getHairBitmap(nativeBitmap, false, 0);
    }

    public static Bitmap getHairBitmap(Bitmap bitmap, boolean useCache, int key) {
        // Input that a_2.f rejects returns null before the cache is consulted.
        if (!a_2.f(bitmap)) {
            return null;
        }

        if (useCache) {
            Bitmap cacheBmp = getCachedHairBitmap(key);
            if (cacheBmp != null) return cacheBmp;
        }

        //执行头发分割
        Bitmap detect_nativeBitmap = null;
        try {
            MTPhotoSegment detector = createHairSegment();
            detect_nativeBitmap = detector.Run(bitmap, MTPhotoSegment.ResultType.CommonResult, true);
            detector.release();
        } catch (Exception e) {
            Debug.c(e);
        }


        if (detect_nativeBitmap != null) {
            if (useCache) {
                hairCache.put(key, new SoftReference<>(detect_nativeBitmap));
                Debug.b(TAG, "get hair bitmap from detect_nativeBitmap! key:" + key + " map size:" + hairCache.size());
            } else {
                Debug.b(TAG, "get hair bitmap from detect_nativeBitmap!");
            }
        } else {
            Debug.j(TAG, "get hair bitmap from detect_nativeBitmap: null");
        }

        return detect_nativeBitmap;
    }

    private static Bitmap getCachedHairBitmap(int key) {
        // A missing key, a cleared reference or a bitmap that a_2.f rejects all return null, which
        // sends callers to a new segmentation.
        SoftReference<Bitmap> cacheBodyBmpReference = hairCache.get(key);
        if (cacheBodyBmpReference != null) {
            Bitmap cacheBmp = cacheBodyBmpReference.get();
            if (a_2.f(cacheBmp)) {
                Debug.b(TAG, "get hair bitmap from cache! key:" + key + " map size:" + hairCache.size());
                return cacheBmp;
            }
        }
        return null;
    }

    public static void clearCache() {
        // Only the maps are emptied; the bitmaps are not recycled, so a caller still holding one
        // keeps it.
        bodyCache.clear();
        hairCache.clear();
        Debug.b(TAG, "clearCache");
    }
}
