// Stand-in for Glide 4 (com.github.bumptech.glide) with its WebP integration, whose WebpDrawable decoder is native
// code that can't load here. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the loads: decodes off the main thread, transforms, and hands results to targets on the main thread. */
final class Engine {

    private static final Engine INSTANCE = new Engine();

    private final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "glide-source");
        t.setDaemon(true);
        return t;
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Holds at most 48 results counted by entry, not sized in bytes as Glide's memory cache is,
     * and there is no disk cache, so an evicted or skipped image is read and decoded again.
     */
    private final LruCache<String, Object> memory = new LruCache<>(48);
    private final Map<View, Target<?>> viewTargets = new WeakHashMap<>();

    static Engine get() {
        return INSTANCE;
    }

    synchronized Target<?> targetFor(View view) {
        return viewTargets.get(view);
    }

    synchronized void rememberTarget(View view, Target<?> target) {
        viewTargets.put(view, target);
    }

    /**
     * Glide requires the main thread here and asserts it, while this stub may be called from any
     * thread.
     */
    void clearMemory() {
        memory.evictAll();
    }

    void clear(Target<?> target) {
        Request request = target.getRequest();
        if (request != null) {
            request.clear();
            target.setRequest(null);
        }
        target.onLoadCleared(null);
    }

    /** One running load. */
    private static final class Load<T> implements Request {
        volatile boolean cleared;
        volatile boolean complete;

        @Override public void clear() { cleared = true; }
        @Override public boolean isRunning() { return !cleared && !complete; }
        @Override public boolean isComplete() { return complete; }
        @Override public boolean isCleared() { return cleared; }
    }

    <T> void start(RequestBuilder<T> builder, Target<T> target) {
        Request previous = target.getRequest();
        if (previous != null) {
            previous.clear();
        }
        Load<T> request = new Load<>();
        target.setRequest(request);
        Context context = builder.requestManager.context;
        target.onLoadStarted(drawable(context, builder.placeholderId, builder.placeholderDrawable));
        if (builder.model == null) {
            int id = builder.fallbackId != 0 ? builder.fallbackId : builder.errorId;
            fail(builder, target, request, new GlideException("Received null model"), drawable(context, id, builder.errorDrawable));
            return;
        }
        target.getSize((w, h) -> {
            int width = builder.overrideWidth > 0 ? builder.overrideWidth : w;
            int height = builder.overrideHeight > 0 ? builder.overrideHeight : h;
            String key = builder.model + "|" + builder.resourceClass.getName() + "|" + width + "x" + height + "|" + builder.optionsKey();
            Object cached = builder.skipMemoryCache ? null : memory.get(key);
            if (cached != null) {
                deliver(builder, target, request, builder.resourceClass.cast(cached), DataSource.MEMORY_CACHE);
                return;
            }
            executor.execute(() -> {
                if (request.cleared) {
                    return;
                }
                try {
                    T result = decode(context, builder, width, height);
                    if (!builder.skipMemoryCache) {
                        memory.put(key, result);
                    }
                    // Every decoded result is reported as LOCAL, even one fetched over HTTP, where
                    // Glide would report REMOTE or a disk cache source.
                    main.post(() -> deliver(builder, target, request, result, DataSource.LOCAL));
                } catch (Exception e) {
                    GlideException ge = e instanceof GlideException ? (GlideException) e : new GlideException("Failed to load " + builder.model, e);
                    main.post(() -> fail(builder, target, request, ge, drawable(context, builder.errorId, builder.errorDrawable)));
                }
            });
        });
    }

    private <T> void deliver(RequestBuilder<T> builder, Target<T> target, Load<T> request, T result, DataSource source) {
        if (request.cleared) {
            return;
        }
        request.complete = true;
        for (RequestListener<T> l : builder.listeners) {
            // isFirstResource is always true here because no thumbnail request is ever started
            // alongside the main one.
            if (l.onResourceReady(result, builder.model, target, source, true)) {
                return;
            }
        }
        target.onResourceReady(result, null);
    }

    private <T> void fail(RequestBuilder<T> builder, Target<T> target, Load<T> request, GlideException e, Drawable error) {
        if (request.cleared) {
            return;
        }
        request.complete = true;
        for (RequestListener<T> l : builder.listeners) {
            if (l.onLoadFailed(e, builder.model, target, true)) {
                return;
            }
        }
        // As Glide does: with no fallback or error drawable, the failed load shows the placeholder.
        target.onLoadFailed(error != null ? error : drawable(builder.requestManager.context, builder.placeholderId, builder.placeholderDrawable));
    }

    private static Drawable drawable(Context context, int id, Drawable drawable) {
        if (drawable != null) {
            return drawable;
        }
        if (id == 0) {
            return null;
        }
        try {
            return context.getDrawable(id);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- decoding ----

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <T> T decode(Context context, RequestBuilder<T> builder, int width, int height) throws Exception {
        Object model = builder.model;
        Class<T> as = builder.resourceClass;
        Bitmap bitmap;
        boolean webp = false;
        boolean gif = false;
        if (model instanceof Bitmap) {
            bitmap = (Bitmap) model;
        } else if (model instanceof Drawable) {
            bitmap = toBitmap((Drawable) model);
        } else {
            byte[] bytes = model instanceof Integer ? resourceBytes(context, (Integer) model) : open(context, model);
            if (bytes == null) {
                // A resource that is not an image file (an XML drawable) is drawn instead.
                Drawable d = context.getDrawable((Integer) model);
                if (as.isInstance(d)) {
                    return (T) d;
                }
                bitmap = toBitmap(d);
            } else {
                webp = bytes.length > 12 && bytes[0] == 'R' && bytes[1] == 'I' && bytes[2] == 'F' && bytes[3] == 'F'
                        && bytes[8] == 'W' && bytes[9] == 'E' && bytes[10] == 'B' && bytes[11] == 'P';
                gif = bytes.length > 4 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F' && bytes[3] == '8';
                bitmap = decodeBytes(bytes, width, height);
            }
        }
        if (bitmap == null) {
            throw new GlideException("Failed to decode " + model);
        }
        Map<Class<?>, Transformation<?>> ts = builder.transformations;
        Transformation<Bitmap> bitmapTransform = (Transformation<Bitmap>) ts.get(Bitmap.class);
        if (as == Bitmap.class) {
            return (T) transform(context, bitmapTransform, bitmap, width, height);
        }
        if (webp && (as == Drawable.class || as == GifDrawable.class)) {
            WebpDrawable d = new WebpDrawable(context.getResources(), bitmap);
            Transformation<WebpDrawable> wt = (Transformation<WebpDrawable>) ts.get(WebpDrawable.class);
            if (wt != null) {
                return (T) wt.transform(context, d, size(width, bitmap.getWidth()), size(height, bitmap.getHeight()));
            }
            return (T) new WebpDrawable(context.getResources(), transform(context, bitmapTransform, bitmap, width, height));
        }
        Bitmap out = transform(context, bitmapTransform, bitmap, width, height);
        // Only the first frame of a GIF is decoded, by BitmapFactory, whereas Glide's GIF decoder
        // keeps every frame.
        if (as == GifDrawable.class || (gif && as == Drawable.class)) {
            return (T) new GifDrawable(context.getResources(), out);
        }
        return (T) new BitmapDrawable(context.getResources(), out);
    }

    private static int size(int requested, int own) {
        return requested > 0 ? requested : own;
    }

    private static Bitmap transform(Context context, Transformation<Bitmap> t, Bitmap in, int width, int height) {
        if (t == null) {
            return in;
        }
        return t.transform(context, in, size(width, in.getWidth()), size(height, in.getHeight()));
    }

    private static Bitmap decodeBytes(byte[] bytes, int width, int height) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
        int sample = 1;
        if (width > 0 && height > 0 && o.outWidth > 0 && o.outHeight > 0) {
            while (o.outWidth / (sample * 2) >= width && o.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        BitmapFactory.Options d = new BitmapFactory.Options();
        d.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, d);
    }

    private static Bitmap toBitmap(Drawable d) {
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            return ((BitmapDrawable) d).getBitmap();
        }
        int w = Math.max(1, d.getIntrinsicWidth());
        int h = Math.max(1, d.getIntrinsicHeight());
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        d.setBounds(0, 0, w, h);
        d.draw(c);
        return b;
    }

    /** The bytes of an image resource, or null when the resource is not an image file. */
    private static byte[] resourceBytes(Context context, int id) {
        String name = context.getResources().getResourceName(id);
        android.util.TypedValue value = new android.util.TypedValue();
        context.getResources().getValue(id, value, true);
        String file = value.string == null ? "" : value.string.toString();
        if (file.endsWith(".xml") || !(file.endsWith(".png") || file.endsWith(".jpg") || file.endsWith(".webp") || file.endsWith(".gif") || file.endsWith(".jpeg"))) {
            return null;
        }
        try (InputStream in = context.getResources().openRawResource(id)) {
            return read(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + name, e);
        }
    }

    private static byte[] open(Context context, Object model) throws IOException {
        if (model instanceof File) {
            try (InputStream in = new FileInputStream((File) model)) {
                return read(in);
            }
        }
        if (model instanceof byte[]) {
            return (byte[]) model;
        }
        if (model instanceof Uri) {
            return openUri(context, (Uri) model);
        }
        String s = String.valueOf(model);
        if (s.startsWith("http://") || s.startsWith("https://")) {
            HttpURLConnection c = (HttpURLConnection) new URL(s).openConnection();
            // The connect and read timeouts are 15 seconds each, whereas Glide's HTTP fetcher
            // defaults to 2.5 seconds.
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            try (InputStream in = c.getInputStream()) {
                return read(in);
            } finally {
                c.disconnect();
            }
        }
        for (String prefix : new String[]{"file:///android_asset/", "assets://", "asset://"}) {
            if (s.startsWith(prefix)) {
                try (InputStream in = context.getAssets().open(s.substring(prefix.length()))) {
                    return read(in);
                }
            }
        }
        if (s.startsWith("drawable://")) {
            String name = s.substring("drawable://".length());
            int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            if (id == 0) {
                throw new IOException("No drawable " + name);
            }
            byte[] bytes = resourceBytes(context, id);
            if (bytes == null) {
                return read(toPng(toBitmap(context.getDrawable(id))));
            }
            return bytes;
        }
        if (s.startsWith("content://") || s.startsWith("android.resource://")) {
            return openUri(context, Uri.parse(s));
        }
        String path = s.startsWith("file://") ? s.substring("file://".length()) : s;
        try (InputStream in = new FileInputStream(path)) {
            return read(in);
        }
    }

    private static InputStream toPng(Bitmap b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return new java.io.ByteArrayInputStream(out.toByteArray());
    }

    private static byte[] openUri(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            try (InputStream in = new FileInputStream(uri.getPath())) {
                return read(in);
            }
        }
        ContentResolver resolver = context.getContentResolver();
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            return read(in);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
