// Stand-in for Glide 4 (com.github.bumptech.glide) with its WebP integration, whose WebpDrawable decoder is native
// code that can't load here. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface GlideModule {
}
