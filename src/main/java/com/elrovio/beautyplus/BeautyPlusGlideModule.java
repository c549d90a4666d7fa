/*
 * Glide configuration: memory caches are capped at 33% of the app's memory class, 25% on low-RAM
 * devices, the disk cache is a 50 MB LRU in a named folder, and the log level follows debug mode.
 * The nested factory resolves the folder only when Glide builds the cache, preferring the app's
 * external files directory, then a fixed path under the app data directory, and finally the
 * internal cache directory.
 */
package com.elrovio.beautyplus;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

import app.context.AppContextHolder;

import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.util.DeviceUtils;

import java.io.File;

@GlideModule
public class BeautyPlusGlideModule extends AppGlideModule {

    private static final String DISK_CACHE_NAME = "glide_disk_cache";

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setMemorySizeCalculator(new MemorySizeCalculator.Builder(context).setMaxSizeMultiplier(0.33f).setLowMemoryMaxSizeMultiplier(0.25f));
        // 50 * 1024 * 1024 is 52,428,800 bytes.
        builder.setDiskCache(new BeautyPlusGlideModule.ExternalDiskCacheFactory(context, DISK_CACHE_NAME, 50 * 1024 * 1024));
        builder.setLogLevel(DeviceUtils.isDebugMode() ? Log.DEBUG : Log.ERROR);
    }


    private static final class ExternalDiskCacheFactory extends DiskLruCacheFactory {

        public ExternalDiskCacheFactory(Context context) {
            // Defaults to Glide's usual cache folder name with a 250 MB limit, 262,144,000 bytes.
            this(context, "image_manager_disk_cache", 250L * 1024L * 1024L);
        }

        /**
         * Uses the process-wide context, not the constructor's; when it is null or external
         * storage is unavailable, a fixed path under the data directory is used instead. The
         * result of mkdirs is not checked, so the returned folder may not exist.
         */
        private static File resolveCacheDir(String cacheName) {
            Context context = AppContextHolder.getContext();
            File cacheDir = null;
            if (context != null) {
                cacheDir = context.getExternalFilesDir(cacheName);
            }
            if (cacheDir == null) {
                cacheDir = new File(PathUtil.ANDROID_DATA_DIR + "/files" + File.separator + cacheName);
            }
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            return cacheDir;
        }

        public ExternalDiskCacheFactory(Context context, long diskCacheSize) {
            this(context, "image_manager_disk_cache", diskCacheSize);
        }

        public ExternalDiskCacheFactory(final Context context, final String cacheName, long diskCacheSize) {
            super(
                    new DiskLruCacheFactory.CacheDirectoryGetter() {
                        @Override
                        public File getCacheDirectory() {
                            // Falls back to the internal cache directory only when the resolved
                            // folder still does not exist.
                            File cacheDir = resolveCacheDir(cacheName);
                            if (cacheDir != null && cacheDir.exists()) {
                                return cacheDir;
                            }
                            cacheDir = context.getCacheDir();
                            if (cacheDir == null) {
                                return null;
                            }

                            // A null name uses the internal cache directory itself.
                            if (cacheName != null) {
                                return new File(cacheDir, cacheName);
                            } else {
                                return cacheDir;
                            }
                        }
                    },
                    diskCacheSize);
        }
    }
}
