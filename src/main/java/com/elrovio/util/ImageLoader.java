package com.elrovio.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * 图片加载入口：ImageLoader.with(context).load(...).placeholder(...).into(imageView)，交给 Glide 完成。
 */
public final class ImageLoader {

    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public static ImageLoader with(Fragment fragment) {
        return new ImageLoader(fragment.requireContext());
    }

    public static ImageLoader with(View view) {
        return new ImageLoader(view.getContext());
    }

    /** A path, URL, Uri, File or resource id. */
    public Request load(Object model) {
        return new Request(Glide.with(context).load(model));
    }

    public Request load(String url) {
        return load((Object) url);
    }

    public Request loadResource(int resId) {
        return load((Object) resId);
    }

    /** A file under assets/. */
    public Request loadAsset(String assetPath) {
        return load((Object) ("file:///android_asset/" + assetPath));
    }

    /** One load being set up. */
    public static final class Request {
        private final RequestBuilder<Drawable> builder;

        Request(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        public Request placeholder(int resId) {
            builder.placeholder(resId);
            return this;
        }

        public Request placeholder(Drawable drawable) {
            builder.placeholder(drawable);
            return this;
        }

        /** The drawable shown while loading and on failure. */
        public Request transform(Drawable drawable) {
            builder.placeholder(drawable);
            builder.error(drawable);
            return this;
        }

        public Request error(int resId) {
            builder.error(resId);
            return this;
        }

        public Request apply(BaseRequestOptions<?> options) {
            builder.apply(options);
            return this;
        }

        public Request thumbnail(Request thumbnail) {
            if (thumbnail != null) {
                builder.thumbnail(thumbnail.builder);
            }
            return this;
        }

        public Request size(int size) {
            builder.override(size);
            return this;
        }

        public Request override(int size) {
            builder.override(size);
            return this;
        }

        public Request override(int width, int height) {
            builder.override(width, height);
            return this;
        }

        public Request roundCorner(int radius) {
            builder.transform(new RoundedCorners(radius));
            return this;
        }

        /** Results are shown at once; the fade is not animated. */
        public Request crossFade(int durationMillis) {
            return this;
        }

        public Target<Drawable> into(ImageView view) {
            return builder.into(view);
        }

        public <Y extends Target<Drawable>> Y into(Y target) {
            return builder.into(target);
        }
    }
}
