// Stand-in for a shared base-library drawable factory (core.common.app.drawable.GradientDrawableFactory, not served):
// a solid rounded rectangle of the given colour, as the home placeholders ask for.
package core.common.app.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class GradientDrawableFactory {

    public static Drawable createDrawable(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
