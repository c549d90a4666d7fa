// Stand-in for Glide 4 (com.github.bumptech.glide), which the code calls partly by R8-renamed names the served
// jar lacks. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.j.j_2;
import com.bumptech.glide.request.j.p;

import java.util.ArrayList;
import java.util.List;

/** One load: a model, options, listeners; into(...) starts it. Renamed: a(model) load, b(listener), a(view) / b(target) into. */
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

    public RequestBuilder<T> a(Object model) {
        return load(model);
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

    public RequestBuilder<T> b(RequestListener<T> listener) {
        return listener(listener);
    }

    public RequestBuilder<T> thumbnail(RequestBuilder<T> thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }

    public <Y extends p<T>> Y into(Y target) {
        Engine.get().start(this, target);
        return target;
    }

    public <Y extends p<T>> Y b(Y target) {
        return into(target);
    }

    @SuppressWarnings("unchecked")
    public p<T> into(ImageView view) {
        p<T> target = (p<T>) Engine.get().targetFor(view);
        if (target == null) {
            target = (p<T>) newViewTarget(view);
            Engine.get().rememberTarget(view, target);
        }
        return into(target);
    }

    public p<T> a(ImageView view) {
        return into(view);
    }

    private p<?> newViewTarget(ImageView view) {
        if (resourceClass == Bitmap.class) {
            return new j_2<Bitmap>(view) {
                @Override
                protected void a(Bitmap resource) {
                    view.setImageBitmap(resource);
                }
            };
        }
        return new j_2<Drawable>(view) {
            @Override
            protected void a(Drawable resource) {
                view.setImageDrawable(resource);
            }
        };
    }
}
