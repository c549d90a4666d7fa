/*
 * Wraps a RenderTuneFilter, held in the field named makeupController, that draws makeup, filters
 * and AR layers on the GL preview. Slider values arrive as 0..100 ints and are divided by 100.
 * isChanged depends only on hasParams and hasMakeup. The paused flag gates touch handling and the
 * background refresh: a single-thread scheduled executor runs RefreshTask every 50 ms and queues a
 * redraw only when not paused and not drawing. While paused, setters redraw explicitly instead.
 * Hair and body masks are loaded at most once through their flags.
 */
package app.beauty.tune;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.RenderTuneFilter;
import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.camera.mvp.view.ArPresenter;
import com.elrovio.camera.param.MakeupParam;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.camera.yuvutil.YuvUtils;
import com.renvozo.template.bean.Filter;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class MakeupController extends TuneBaseController {

    /** The makeup type of the highlight layer (as the look parser numbers it). */
    private static final int HIGHLIGHT_TYPE = 11;

    /**
     * Refers to the same RenderTuneFilter the base class holds as tuneGroup.
     */
    protected RenderTuneFilter makeupController;
    protected boolean hasParams = false;
    private boolean hasMakeup;
    /**
     * Volatile because RefreshTask reads it on the executor thread while pause and resume write it
     * from the caller's thread.
     */
    private volatile boolean paused = false;
    /**
     * Set while RefreshTask is scheduled, so startRefresh does not schedule it twice.
     */
    private AtomicBoolean refreshRunning = new AtomicBoolean(false);
    private ScheduledThreadPoolExecutor refreshExecutor;
    private RefreshTask refreshTask;


    public MakeupController(Context context, MTGLSurfaceView glView, Rect initCropRect, UpShowView upShowView) {
        super(context, new RenderTuneFilter(context), glView, upShowView);
        makeupController = (RenderTuneFilter) tuneGroup;
        makeupController.setCropRect(initCropRect);
        // The executor is created here; stopRefresh discards it and startRefresh builds a new one
        // if needed.
        refreshExecutor = new ScheduledThreadPoolExecutor(1);
        refreshTask = new RefreshTask();
        // Faces are detected on currentBitmap once, at construction.
        makeupController.detectFaces(currentBitmap);
    }

    public boolean hasFace() {
        if (nativeController != null) {
            FaceData fd = nativeController.getFaceData();
            // True only with non-null face data and a non-zero face count; without a native
            // controller it is false.
            return fd != null && fd.getFaceCount() != 0;
        }
        return false;
    }

    private byte[] maskData;
    private boolean maskUploaded = false;
    private boolean bodyMaskUploaded = false;

    // Builds a single-channel buffer from the current image, computed once and cached.
    private byte[] buildMaskData() {
        // Once built, the buffer is kept even if currentBitmap changes later; with no bitmap it
        // stays null.
        if (maskData == null && currentBitmap != null) {
            Bitmap bmp = currentBitmap.getImage();
            if (bmp != null) {
                // Holds one byte per pixel, while the direct buffer holds four. For example, a
                // 1080x1920 image gives 2,073,600 bytes here and an 8,294,400-byte buffer.
                maskData = new byte[bmp.getWidth() * bmp.getHeight()];
                ByteBuffer buffer = ByteBuffer.allocateDirect(bmp.getWidth() * bmp.getHeight() * 4);
                bmp.copyPixelsToBuffer(buffer);
                // The row stride is passed as width * 4, matching four bytes per pixel in the
                // copied buffer.
                YuvUtils.b(buffer, bmp.getWidth() * 4, maskData, bmp.getWidth(), bmp.getHeight());
            }
        }
        return maskData;
    }

    public void updateFace() {
        FaceData fd = nativeController.getFaceData();
        // The cached buffer may be null when no bitmap is available.
        makeupController.setFaceDataAndImage(fd, buildMaskData());
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public boolean isChanged() {
        // Ignores the inherited changed flag and reports only active parameters or makeup.
        return hasParams || hasMakeup;
    }

    public void applyMakeupMap(HashMap<Integer, MakeupParam> params, Filter filter) {
        // hasParams is false for a null or empty map. When key 14 is present, hair is loaded from
        // currentBitmap before applyMakeup.
        hasParams = params != null && !params.isEmpty();
        if (hasParams && params.containsKey(14)) {
            makeupController.loadHair(currentBitmap);
        }
        makeupController.applyMakeup(params, filter);
        // hasMakeup needs a filter with a non-zero default alpha; a null filter clears it.
        hasMakeup = filter != null && filter.getFilterDefaultAlpha() != 0;
        refreshPreview();
    }

    public void setMakeupValue(int type, int value) {
        // A value of 45 becomes 0.45; unlike the intensity setters, there is no range check here.
        makeupController.adjustParam(type, value / 100f);
        refreshPreview();
    }

    public void setIntensity(int value) {
        // Values outside 0..100 are ignored silently; 100 becomes 1.0.
        if (value < 0 || value > 100) {
            return;
        }
        float intensity = value * 1.0f / 100;
        makeupController.adjustIntensity(intensity);
        // While paused RefreshTask does nothing, so the change is rendered here; otherwise the 50
        // ms task picks it up.
        if (paused) {
            makeupController.queueTuneRender();
            refreshPreview();
        }
    }

    public void setIntensity2(int value) {
        if (value < 0 || value > 100) {
            return;
        }
        float intensity = value * 1.0f / 100;
        makeupController.adjustMakeupIntensity(intensity);
        if (paused) {
            makeupController.queueTuneRender();
            refreshPreview();
        }
    }

    /**
     * The AR makeup's highlight layer (makeup type 11), 0..100 like setIntensity2; 60 maps to
     * 0.6.
     */
    public void setHighlightLevel(int value) {
        if (value < 0 || value > 100) {
            return;
        }
        makeupController.adjustParam(HIGHLIGHT_TYPE, value * 1.0f / 100);
        if (paused) {
            makeupController.queueTuneRender();
            refreshPreview();
        }
    }

    /** The text of the AR's text layer, drawn on the next frame. */
    public void setArText(String text) {
        makeupController.setArText(text);
        refreshPreview();
    }

    /** The place of the AR's location layer, drawn on the next frame. */
    public void setLocation(String country, String city) {
        makeupController.setLocation(country, city);
        refreshPreview();
    }

    public boolean onTouch(MotionEvent event) {
        if (!paused) {
            // Touches reach the filter only when not paused; while paused they are consumed
            // without effect.
            return makeupController.handleTouch(event);
        }
        return true;
    }

    public void pause() {
        this.paused = true;
    }

    public void resume() {
        this.paused = false;
        // Queues a render so the frame catches up at once; RefreshTask also resumes because paused
        // is now false.
        makeupController.queueTuneRender();
    }

    public void applyBaseMask() {
        // Hair is loaded only once. The flag is set only after a load with a bitmap, so a call
        // made before a bitmap exists can load later.
        if (!maskUploaded) {
            if (currentBitmap != null) {
                makeupController.loadHair(currentBitmap);
                maskUploaded = true;
            }
        }
    }

    public void applyEyeMask() {
        // The flag is set whether or not currentBitmap is null, so only the first call ever loads
        // the body mask.
        if (!bodyMaskUploaded) {
            makeupController.loadBody(currentBitmap);
            bodyMaskUploaded = true;
        }
    }

    public void applyImage() {
        if (makeupController != null && currentBitmap != null) {
            makeupController.loadAnimalData(currentBitmap.getImage());
        }
    }

    public void startRefresh() {
        // Returns early when already started. Otherwise it recreates the executor if stopRefresh
        // discarded it and schedules RefreshTask with no initial delay every 50 ms, about 20
        // attempts per second.
        if (refreshRunning.get()) {
            return;
        }
        if (refreshExecutor == null) {
            refreshExecutor = new ScheduledThreadPoolExecutor(1);
        }
        refreshExecutor.scheduleAtFixedRate(refreshTask, 0L, 50L, TimeUnit.MILLISECONDS);
        refreshRunning.set(true);
    }

    public void stopRefresh() {
        if (refreshExecutor != null && refreshRunning.get()) {
            // The task is removed and the executor shut down and dropped; the same RefreshTask
            // object is reused by the next startRefresh.
            refreshExecutor.remove(refreshTask);
            refreshExecutor.shutdown();
            refreshExecutor = null;
            refreshRunning.set(false);
        }
    }

    public void setAlpha(int value) {
        // Strength is value / 100 with the new-mode flag off; hasMakeup follows the value, so
        // setAlpha(0) clears it.
        makeupController.setFilterStrength(value / 100f, false);
        hasMakeup = value != 0;
        refreshPreview();
    }


    public void applyMakeupParams(MakeupParam mp1, MakeupParam mp2, MakeupParam mp3, MakeupParam mp4, Filter filter, String arAction,
                                  boolean isBackground, float gapForBG, float gapForLarger, ArPresenter.ArPresenterView.ArPresenterListener arPresenterView) {
        // Only the first parameter decides hasParams.
        hasParams = mp1 != null;

        // Each non-null parameter is stamped with its type and stored under it (144, 145, 146,
        // 148). For example, passing only mp2 and mp4 gives keys 145 and 148, with hasParams
        // false.
        HashMap<Integer, MakeupParam> map = new HashMap<>(4);
        if (mp1 != null) {
            mp1.setMakeupType(144);
            map.put(144, mp1);
        }
        if (mp2 != null) {
            mp2.setMakeupType(145);
            map.put(145, mp2);
        }
        if (mp3 != null) {
            mp3.setMakeupType(146);
            map.put(146, mp3);
        }
        if (mp4 != null) {
            mp4.setMakeupType(148);
            map.put(148, mp4);
        }
        // Without mp1, the face count defaults to 5 and the AR name to "Happy".
        int maxFaceCount = mp1 == null ? 5 : mp1.getMaxFaceCount();
        String defaultArName = mp1 == null ? "Happy" : mp1.getDefaultArString();
        // A non-empty arAction wins; a null or empty one falls back to the default name.
        String arString = !TextUtils.isEmpty(arAction) ? arAction : defaultArName;

        makeupController.applyMakeupParams(map, filter, maxFaceCount, arString, isBackground, gapForBG, gapForLarger, arPresenterView);

        // An explicit redraw happens here only while paused with no first parameter.
        if (paused && !hasParams) {
            refreshPreview();
        }
    }

    public void applyBodyMask() {
        if (makeupController != null && currentBitmap != null) {
            makeupController.loadNecklace(currentBitmap);
        }
    }

    public void refreshPreview() {
        // The render is queued on the filter before the view is asked to redraw; each public
        // setter that redraws goes through here.
        makeupController.queueTuneRender();
        glSurfaceView.requestRender();
    }

    public void setListener(IntValueListener setListener) {
        if (makeupController != null) {
            // The IntValueListener is passed on as the filter's FPS listener.
            makeupController.setFpsListener(setListener);
        }
    }

    public void setResource(String mimPath) {
        makeupController.setTemplate(mimPath);
    }

    public void setResourcePair(String hairPath, String bodyPath) {
        makeupController.setMaterialFolder(hairPath, bodyPath);
    }

    public RenderTuneFilter getController() {
        return makeupController;
    }

    public void setBodyMaskEnabled(boolean b) {
        if (makeupController != null) {
            makeupController.setSwapOrder(b);
        }
    }

    public void setMaskPaths(String maskPath, String mask3dPath) {
        makeupController.setResourcePaths(maskPath, mask3dPath);
    }

    /**
     * Skips a tick when paused or while the filter is drawing, so it never queues a render on top
     * of a draw in progress.
     */
    class RefreshTask implements Runnable {
        @Override
        public void run() {
            if (paused) {
                return;
            }
            if (!makeupController.isDrawing()) {
                refreshPreview();
            }
        }
    }

}
