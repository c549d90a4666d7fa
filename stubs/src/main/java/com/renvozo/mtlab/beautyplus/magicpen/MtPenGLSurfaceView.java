// Stand-in for the vendor's GL magic/mosaic pen view. The GL pen renderer is not rebuilt: the view is a
// plain GLSurfaceView that keeps the pen settings it is given.
package com.renvozo.mtlab.beautyplus.magicpen;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.renvozo.core.types.NativeBitmap;

public class MtPenGLSurfaceView extends GLSurfaceView {

    /** Kinds of mosaic pen; type is the value used in the pen xml. */
    public enum MosaicType {
        MOSAIC_VIVA(0), MOSAIC_IMAGE(1), MOSAIC_ALGORITHM(2), MOSAIC_ERASE(3), MOSAIC_TRANSPARENT_IMAGE(4);

        public final int type;

        MosaicType(int type) {
            this.type = type;
        }
    }

    public MtPenGLSurfaceView(Context context) {
        super(context);
    }

    public MtPenGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told once the view is done with an image it was given (renamed callback). */
    public interface v {
        void a();
    }

    /** Pinch zoom of the pen view, kept between a smallest and a largest scale (renamed listener). */
    public static class x extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private final float minScale;
        private final float maxScale;
        private float scale;

        public x(float minScale, float maxScale, float initialScale, float doubleTapScale) {
            this.minScale = minScale;
            this.maxScale = maxScale;
            this.scale = Math.max(minScale, Math.min(maxScale, initialScale));
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scale = Math.max(minScale, Math.min(maxScale, scale * detector.getScaleFactor()));
            return true;
        }

        public float getScale() {
            return scale;
        }
    }

    private ScaleGestureDetector scaleGestureDetector;
    private float density = 1f;
    private int backgroundColor;
    private NativeBitmap image;

    public void setScaleGestureDetector(ScaleGestureDetector detector) {
        this.scaleGestureDetector = detector;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    /** Background colour of the pen canvas as red, green, blue and alpha. */
    public void a(int red, int green, int blue, int alpha) {
        backgroundColor = Color.argb(alpha, red, green, blue);
    }

    /** Takes the image to paint on; without a renderer it is only kept, and the callback is told at once. */
    public void a(NativeBitmap bitmap, v onDone) {
        image = bitmap;
        if (onDone != null) {
            onDone.a();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleGestureDetector != null) {
            scaleGestureDetector.onTouchEvent(event);
        }
        return true;
    }
}
