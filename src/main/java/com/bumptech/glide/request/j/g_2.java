package com.bumptech.glide.request.j;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * Glide's drawable ImageView target (R8-renamed DrawableImageViewTarget).
 */
public class g_2 extends j_2<Drawable> {

    public g_2(ImageView view) {
        super(view);
    }

    @Override
    protected void a(@Nullable Drawable resource) {
        view.setImageDrawable(resource);
    }
}
