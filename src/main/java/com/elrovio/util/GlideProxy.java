package com.elrovio.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide 的薄封装，以及 EndCrop 变换。
 */
public final class GlideProxy {

    private final Context context;

    private GlideProxy(Context context) {
        this.context = context;
    }

    public static GlideProxy with(Context context) {
        return new GlideProxy(context);
    }

    public GlideRequestProxy load(String url) {
        return new GlideRequestProxy(Glide.with(context).load(url));
    }

    /** A file of the app's assets, by its path under assets/. */
    public GlideRequestProxy loadFile(String assetPath) {
        return new GlideRequestProxy(Glide.with(context).load("file:///android_asset/" + assetPath));
    }

    public static final class GlideRequestProxy {
        private final RequestBuilder<Drawable> builder;

        GlideRequestProxy(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        public GlideRequestProxy placeholder(int resId) {
            builder.placeholder(resId);
            return this;
        }

        public GlideRequestProxy thumbnail(GlideRequestProxy thumbnail) {
            if (thumbnail != null) {
                builder.thumbnail(thumbnail.builder);
            }
            return this;
        }

        public void into(ImageView view) {
            builder.into(view);
        }
    }

    /** Scales to fill the size and keeps the bottom-right end of the image (crop from the start). */
    public static class EndCrop extends BitmapTransformation {
        private static final byte[] ID = "com.elrovio.util.GlideProxy.EndCrop".getBytes(CHARSET);

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap in, int outWidth, int outHeight) {
            if (in.getWidth() == outWidth && in.getHeight() == outHeight) {
                return in;
            }
            float scale = Math.max(outWidth / (float) in.getWidth(), outHeight / (float) in.getHeight());
            Matrix m = new Matrix();
            m.setScale(scale, scale);
            m.postTranslate(outWidth - in.getWidth() * scale, outHeight - in.getHeight() * scale);
            Bitmap out = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            new Canvas(out).drawBitmap(in, m, new Paint(Paint.FILTER_BITMAP_FLAG));
            return out;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(ID);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof EndCrop;
        }

        @Override
        public int hashCode() {
            return EndCrop.class.getName().hashCode();
        }
    }
}
