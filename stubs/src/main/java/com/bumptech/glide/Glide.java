// Stand-in for Glide 4 (com.github.bumptech.glide), which the code calls partly by R8-renamed names the served
// jar lacks. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** Entry point. Renamed: e(Context) is with(Context). */
public class Glide {

    private static volatile Glide glide;

    private Glide() {
    }

    public static Glide get(Context context) {
        if (glide == null) {
            synchronized (Glide.class) {
                if (glide == null) {
                    glide = new Glide();
                }
            }
        }
        return glide;
    }

    public static i_2 with(Context context) {
        return new i_2(context.getApplicationContext() != null ? context : context);
    }

    public static i_2 with(Activity activity) {
        return with((Context) activity);
    }

    public static i_2 with(Fragment fragment) {
        return with(fragment.requireContext());
    }

    public static i_2 with(View view) {
        return with(view.getContext());
    }

    public static i_2 e(Context context) {
        return with(context);
    }

    public void clearMemory() {
        Engine.get().clearMemory();
    }

    public BitmapPool getBitmapPool() {
        return BitmapPool.NONE;
    }
}
