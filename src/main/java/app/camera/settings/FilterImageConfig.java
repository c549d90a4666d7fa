/*
 * Configures Glide loading of filter preview thumbnails. getFilterOptions gives the shared request
 * options, and FilterTransformation replaces a loaded bitmap with one produced by the native
 * beauty filter processor. The transformation initialises that processor singleton when it is
 * constructed. In transform it requests the filter by id and blocks the loading thread until the
 * asynchronous callback delivers the result. Cache identity rests on the filter id, and the disk
 * key also mixes in the holder's hash.
 */
package app.camera.settings;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.elrovio.beautyplus.R;
import com.elrovio.beautymain.nativecontroller.BeautyFilterProcessor;
import com.elrovio.camera.beauty.ThumbnailHolder;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.Filter;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.Semaphore;

/**
 * 滤镜缩略图加载配置
 */

public class FilterImageConfig {

    public static final String ASSETS_PREFIX = "assets://";
    public static final String FILE_PREFIX = "file://";
    //前缀
    public static final String FILTER_CACHE_KEY_PREFIX = "filter_cache_key_";

    /**
     * Memory caching stays on, and DiskCacheStrategy.ALL keeps both source and transformed data on
     * disk. override(110) requests a 110 by 110 target, and one default drawable covers the
     * placeholder, error and null-model states.
     */
    public static RequestOptions getFilterOptions() {
        return new RequestOptions().skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.filter_default)
                .error(R.drawable.filter_default)
                .fallback(R.drawable.filter_default)
                .override(110);
    }

    public static final class FilterTransformation extends BitmapTransformation {
        private static final String TRANSFORM_ID = "com.elrovio.config.ImageLoaderConfig.FilterTransformation";
        /**
         * Encoded once with Glide's key charset and written first into every disk cache key.
         */
        private static final byte[] TRANSFORM_ID_BYTES = TRANSFORM_ID.getBytes(Key.CHARSET);
        private ThumbnailHolder beautyParams;
        private Filter filter;

        public FilterTransformation(@NonNull ThumbnailHolder filterParams, Filter filter) {
            this.beautyParams = filterParams;
            this.filter = filter;
            // Initialisation happens here rather than in transform, so transform only checks
            // isReady before asking for output.
            BeautyFilterProcessor.getInstance().init(beautyParams, beautyParams.getFaceData());
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            if (beautyParams != null && filter != null && BeautyFilterProcessor.getInstance().isReady()) {
                // Starts with zero permits, so acquire below blocks until the callback calls
                // release; that release and acquire pair also makes the write to result visible to
                // this thread.
                Semaphore semaphore = new Semaphore(0);
                // A one-element array because the lambda cannot assign to a local variable.
                Bitmap[] result = new Bitmap[1];
                result[0] = null;
                // 等待异步滤镜处理回调完成
                BeautyFilterProcessor.getInstance().applyFilter(filter.getFilterId(), filter.getNeedNewMode() == 1, (bitmap) -> {
                    result[0] = bitmap;
                    semaphore.release();
                });
                try {
                    semaphore.acquire();
                } catch (InterruptedException e) {
                    Debug.logException(e);
                    // Restores the interrupt flag that acquire cleared, then falls back to the
                    // unfiltered bitmap.
                    Thread.currentThread().interrupt();
                    return toTransform;
                }
                return result[0];
            } else {
                return toTransform;
            }
        }

        @Override
        public boolean equals(Object o) {
            // Only filter ids are compared; if either side has no filter the result is false, even
            // for the same object.
            return o instanceof FilterTransformation && ((FilterTransformation) o).filter != null && this.filter != null && this.filter.getFilterId() == ((FilterTransformation) o).filter.getFilterId();
        }

        @Override
        public int hashCode() {
            // Mixes a fixed seed with the filter id's hash, so equal transformations, which share
            // an id, hash alike.
            return com.bumptech.glide.util.Util.hashCode(-376156591, com.bumptech.glide.util.Util.hashCode(filter.getFilterId()));
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // Unlike equals, the disk key also depends on the holder's hash, so one filter over
            // different holders yields separate disk entries.
            messageDigest.update(TRANSFORM_ID_BYTES);
            // The filter id is written as one long of 64/8 = 8 bytes, followed by the holder hash
            // as one int of 32/8 = 4 bytes.
            messageDigest.update(ByteBuffer.allocate(Long.SIZE / Byte.SIZE + Integer.SIZE / Byte.SIZE).putLong(filter.getFilterId()).putInt(beautyParams.hashCode()).array());
        }
    }
}
