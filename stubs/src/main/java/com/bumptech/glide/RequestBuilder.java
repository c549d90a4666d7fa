// Stand-in for Glide 4 (com.github.bumptech.glide) with its WebP integration, whose WebpDrawable decoder is native
// code that can't load here. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

/** One load: a model, options, listeners; into(...) starts it. */
public class RequestBuilder<T> extends BaseRequestOptions<RequestBuilder<T>> {

    final RequestManager requestManager;
    final Class<T> resourceClass;
    Object model;
    final List<RequestListener<T>> listeners = new ArrayList<>();
    RequestBuilder<T> thumbnail;

    RequestBuilder(RequestManager requestManager, Class<T> resourceClass) {
        this.requestManager = requestManager;
        this.resourceClass = resourceClass;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> load(String model) {
        return load((Object) model);
    }

    public RequestBuilder<T> load(Integer resId) {
        return load((Object) resId);
    }

    public RequestBuilder<T> listener(RequestListener<T> listener) {
        listeners.clear();
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    public RequestBuilder<T> addListener(RequestListener<T> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    public RequestBuilder<T> thumbnail(RequestBuilder<T> thumbnail) {
        // The thumbnail is stored but Engine never starts it, whereas Glide loads it alongside the
        // main request.
        this.thumbnail = thumbnail;
        return this;
    }

    public <Y extends Target<T>> Y into(Y target) {
        Engine.get().start(this, target);
        return target;
    }

    @SuppressWarnings("unchecked")
    public Target<T> into(ImageView view) {
        Target<T> target = (Target<T>) Engine.get().targetFor(view);
        if (target == null) {
            target = (Target<T>) newViewTarget(view);
            Engine.get().rememberTarget(view, target);
        }
        // Unlike Glide, the ImageView's scale type adds no centre-crop or fit-centre
        // transformation before the load starts.
        return into(target);
    }

    private Target<?> newViewTarget(ImageView view) {
        if (resourceClass == Bitmap.class) {
            return new ImageViewTarget<Bitmap>(view) {
                @Override
                protected void setResource(Bitmap resource) {
                    view.setImageBitmap(resource);
                }
            };
        }
        return new ImageViewTarget<Drawable>(view) {
            @Override
            protected void setResource(Drawable resource) {
                view.setImageDrawable(resource);
            }
        };
    }
}
