/*
 * Controls a 3D relighting tune on a face. Touches on the overlay view go to an optional listener
 * and then to a GL touch handler bound to this controller. setLightPosition reruns the relight
 * with a position and a strength. The face helpers give the first face's center and width as
 * fractions of the bitmap, and isChanged counts an edit only when a usable face exists and the
 * strength is positive.
 */
package app.beauty.tune;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import app.context.AppContextHolder;

import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.beautymain.opengl.GLTouchHandler;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.Relight3DTune;
import com.elrovio.beautymain.widget.UpShowView;
import com.renvozo.core.types.FaceData;

import java.io.File;

public class LightTuneController extends TuneBaseController {
    private Relight3DTune lightTune = null;
    private float strength = 0;

    public LightTuneController(Context context, MTGLSurfaceView glSurfaceView, UpShowView showView, TouchListener listener) {
        super(context, new Relight3DTune(context), glSurfaceView, showView);
        lightTune = (Relight3DTune) tuneGroup;
        GLTouchHandler touchListener = new GLTouchHandler(context, glSurfaceView);
        touchListener.setRenderer(this);
        this.glSurfaceView.setGLViewListener(touchListener);
        showView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The optional listener sees each event first and the GL handler always gets it
                // too; returning true keeps this view receiving the rest of the gesture.
                if (listener != null) {
                    listener.onTouch2(event);
                }
                touchListener.onTouch(v, event);
                return true;
            }
        });
    }

    public void setLightPosition(float x, float y, float c) {
        // Without a wide-enough face the call is ignored, so strength keeps its previous value.
        if (!hasFace()) {
            return;
        }
        strength = c;
        lightTune.applyRelight(currentBitmap, x, y, c, nativeController.getFaceData());
        glSurfaceView.requestRender();
    }

    @Override
    public boolean isChanged() {
        changed = hasFace() && strength > 0;
        return super.isChanged();
    }

    public boolean hasFace() {
        return nativeController != null && nativeController.isFaceWideEnough();
    }

    /**
     * Works out the first face's center as a fraction of the bitmap. For example, a rect from 100
     * to 300 on a 1000-wide bitmap gives x = 200 / 1000 = 0.2. With no face or no bitmap the
     * result is 0.5, 0.5.
     */
    public float[] getFaceCenter() {
        float x = 0.5f, y = 0.5f;
        FaceData faceData = nativeController.getFaceData();
        if (faceData != null && faceData.getFaceCount() > 0 && currentBitmap != null) {
            Rect faceRect = faceData.getFaceRectList().get(0);
            x = 1f * (faceRect.right + faceRect.left) / 2 / currentBitmap.getWidth();
            y = 1f * (faceRect.top + faceRect.bottom) / 2 / currentBitmap.getHeight();
        }
        return new float[]{x, y};
    }

    /**
     * Returns the first face's width as a fraction of the bitmap width, e.g. 200 of 1000 gives
     * 0.2, or 0.5 without a face or bitmap.
     */
    public float getFaceWidthRatio() {
        float x = 0.5f;
        FaceData faceData = nativeController.getFaceData();
        if (faceData != null && faceData.getFaceCount() > 0 && currentBitmap != null) {
            Rect faceRect = faceData.getFaceRectList().get(0);
            x = 1f * (faceRect.right - faceRect.left) / currentBitmap.getWidth();
        }
        return x;
    }

    public interface TouchListener {
        boolean onTouch2(MotionEvent motionEvent);
    }

    public static String getModelPath() {
        // Uses the app-specific external files directory. That call returns null when shared
        // storage is unavailable, and in that case a fixed folder under the Android data directory
        // is used.
        File cacheDir = AppContextHolder.getApplication().getExternalFilesDir("MTLight3D");
        if (cacheDir == null) {
            cacheDir = new File(PathUtil.ANDROID_DATA_DIR + "/MTLight3D");
        }
        return cacheDir.getAbsolutePath();
    }
}
