// Stand-in for Glide 4 (com.github.bumptech.glide), which the code calls partly by R8-renamed names the served
// jar lacks. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.module;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public abstract class AppGlideModule {
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    public boolean isManifestParsingEnabled() {
        return false;
    }
}
