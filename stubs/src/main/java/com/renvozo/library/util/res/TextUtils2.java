// Stand-in for the maker's utility library (com.renvozo.library.util.res, not served): the application's strings,
// colours, drawables and dimensions by resource id.
package com.renvozo.library.util.res;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.renvozo.library.application.BaseApplication;

public class TextUtils2 {

    public static String getString(int resId) {
        return BaseApplication.getApplication().getString(resId);
    }

    public static int getColor(int colorResId) {
        return ContextCompat.getColor(BaseApplication.getApplication(), colorResId);
    }

    public static ColorStateList getColorStateList(int colorResId) {
        return ContextCompat.getColorStateList(BaseApplication.getApplication(), colorResId);
    }

    public static Drawable getDrawable(int drawableResId) {
        return ContextCompat.getDrawable(BaseApplication.getApplication(), drawableResId);
    }

    public static float getDimension(int dimenResId) {
        return BaseApplication.getApplication().getResources().getDimension(dimenResId);
    }
}
