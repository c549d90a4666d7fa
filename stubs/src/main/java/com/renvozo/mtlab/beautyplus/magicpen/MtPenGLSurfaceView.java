// Stand-in for the vendor's GL magic/mosaic pen view. The GL pen renderer is not rebuilt: the view is a
// plain GLSurfaceView that keeps the pen settings it is given, tells its b_2 callback when an image is
// in place and when a touch stroke starts and ends, counts each finished stroke (so strokes can be undone
// and redone and the image counts as edited once one stands) but paints no pixels, and hands the image it
// was given back on export.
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

    /** Told when the pen material has been set (renamed callback). */
    public interface u {
        void a();
    }

    /** Told when an undo has been done (renamed callback). */
    public interface w {
        void a();
    }

    /** Told when a redo has been done (renamed callback). */
    public interface q {
        void a();
    }

    /** Receives the exported image (renamed callback). */
    public interface s {
        void a(NativeBitmap bitmap);
    }

    private ScaleGestureDetector scaleGestureDetector;
    private b_2 callback;
    private float mtPenSize;
    private int penColor;
    private String materialPath;
    private String colorMaterialPath;
    private float density = 1f;
    private int backgroundColor;
    private NativeBitmap image;
    private int strokes;
    private int undoneStrokes;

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
        image = bitmap == null ? null : bitmap.copy();
        if (onDone != null) {
            onDone.a();
        }
        // Ready once the view is attached and laid out, as the GL surface would be, not during the call.
        post(() -> {
            if (callback != null && image != null) {
                callback.b();
            }
        });
    }

    public void setCallback(b_2 callback) {
        this.callback = callback;
    }

    public void setMtPenSize(float size) {
        mtPenSize = size;
    }

    /** Sets the pen material; the listener is told once it is in place. */
    public void b(String path, boolean isAssets, String extra, u listener) {
        materialPath = path;
        if (listener != null) {
            listener.a();
        }
    }

    /** Sets the second (colour) material of a double-config pen; the listener is told once it is in place. */
    public void a(String path, boolean isAssets, String extra, u listener) {
        colorMaterialPath = path;
        if (listener != null) {
            listener.a();
        }
    }

    /** Pen colour as red, green, blue and alpha. */
    public void b(int red, int green, int blue, int alpha) {
        penColor = Color.argb(alpha, red, green, blue);
    }

    /** Whether a stroke can be undone. */
    public boolean d() {
        return strokes > 0;
    }

    /** Whether a stroke can be redone. */
    public boolean c() {
        return undoneStrokes > 0;
    }

    /** Whether the image has been painted on. */
    public boolean a() {
        return strokes > 0;
    }

    public void a(w onUndone) {
        if (strokes > 0) {
            strokes--;
            undoneStrokes++;
        }
        if (onUndone != null) {
            onUndone.a();
        }
    }

    public void a(q onRedone) {
        if (undoneStrokes > 0) {
            undoneStrokes--;
            strokes++;
        }
        if (onRedone != null) {
            onRedone.a();
        }
    }

    /** Hands the image on as it stands. */
    public void a(s onExported) {
        if (onExported != null && image != null) {
            onExported.a(image.copy());
        }
    }

    /** Frees the image on leaving. */
    public void b() {
        if (image != null) {
            image.recycle();
            image = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleGestureDetector != null) {
            scaleGestureDetector.onTouchEvent(event);
        }
        if (callback != null) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                callback.q0();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                strokes++;
                undoneStrokes = 0;
                callback.h0();
            } else if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                callback.z0();
            }
        }
        return true;
    }
}
