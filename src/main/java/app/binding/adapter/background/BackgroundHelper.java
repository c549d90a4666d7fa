package app.binding.adapter.background;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding adapters the layouts' expressions call: a shape background drawn in code, and sizes
 * set on the layout params. Radii and stroke width are in dp; sizes are in px.
 */
public class BackgroundHelper {

    /**
     * shape is a GradientDrawable shape (0 rectangle, 1 oval). radius rounds every corner; where it
     * is 0 the four corner radii apply (top-left, top-right, bottom-right, bottom-left).
     */
    public static void setShapeBackground(View view, int shape, int solidColor, float strokeWidth,
                                          int strokeColor, float radius, float topLeft,
                                          float topRight, float bottomRight, float bottomLeft) {
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(solidColor);
        if (strokeWidth > 0) {
            drawable.setStroke(Math.max(1, Math.round(strokeWidth * density)), strokeColor);
        }
        if (radius > 0) {
            drawable.setCornerRadius(radius * density);
        } else if (topLeft > 0 || topRight > 0 || bottomRight > 0 || bottomLeft > 0) {
            float tl = topLeft * density, tr = topRight * density;
            float br = bottomRight * density, bl = bottomLeft * density;
            drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        }
        view.setBackground(drawable);
    }

    public static void setHeight(View view, int height) {
        setLayoutHeight(view, height);
    }

    /** Height as a share of the current width; ignored until a width is known. */
    public static void setRatio(View view, float ratio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && ratio > 0 && params.width > 0) {
            params.height = Math.round(params.width * ratio);
            view.setLayoutParams(params);
        }
    }

    public static void setLayoutWidth(View view, float width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = Math.round(width);
            view.setLayoutParams(params);
        }
    }

    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = Math.round(height);
            view.setLayoutParams(params);
        }
    }
}
