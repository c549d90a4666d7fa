// Stand-in for Glide 4 (com.github.bumptech.glide), which the code calls partly by R8-renamed names the served
// jar lacks. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.j.p;

/** Starts loads for one Context. Renamed: a(model) load, e() asGif, a(target) clear. */
public class RequestManager {

    final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> asDrawable() {
        return new RequestBuilder<>(this, Drawable.class);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(this, Bitmap.class);
    }

    public RequestBuilder<GifDrawable> asGif() {
        return new RequestBuilder<>(this, GifDrawable.class);
    }

    public RequestBuilder<GifDrawable> e() {
        return asGif();
    }

    public RequestBuilder<Drawable> load(Object model) {
        return asDrawable().load(model);
    }

    public RequestBuilder<Drawable> load(String model) {
        return asDrawable().load(model);
    }

    public RequestBuilder<Drawable> load(Integer resId) {
        return asDrawable().load(resId);
    }

    public RequestBuilder<Drawable> a(Object model) {
        return load(model);
    }

    public void clear(p<?> target) {
        Engine.get().clear(target);
    }

    public void a(p<?> target) {
        clear(target);
    }
}
