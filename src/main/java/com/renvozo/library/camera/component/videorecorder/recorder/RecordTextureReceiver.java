/*
 * Feeds camera frames into a VideoRecorder's encoder input surface. The recorder's prepare
 * callback supplies the input surface and video size. Its timing callbacks switch the recording
 * flag and register this receiver with the camera input. onPrepareGLContext wraps the surface for
 * EGL. render filters frames by time, draws the texture rotated and optionally watermarked, stamps
 * the presentation time and swaps. renderToFbo can stage a texture copy that the next rendered
 * frame uses instead of its own input.
 */
package com.renvozo.library.camera.component.videorecorder.recorder;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.Build;
import android.view.Surface;

import com.renvozo.library.camera.component.videorecorder.timing.TimeController;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.gles.draw.DrawConstants;
import com.renvozo.library.gles.draw.ProgramSet;
import com.renvozo.library.gles.draw.output.TextureOutputReceiver;
import com.renvozo.library.gles.util.GLUtil;
import com.renvozo.library.render.core.Size;
import com.renvozo.library.render.core.TextureProgram;
import com.renvozo.library.render.egl.RenderFrame;
import com.renvozo.library.render.egl.WindowSurface;
import com.renvozo.library.render.util.TimeUtil;
import com.renvozo.library.renderarch.arch.data.TimeConsumingCollector;
import com.renvozo.library.renderarch.arch.data.Watermark;
import com.renvozo.library.renderarch.arch.data.frame.FrameData;
import com.renvozo.library.renderarch.arch.input.camerainput.BaseCameraInput;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class RecordTextureReceiver extends TextureOutputReceiver {
    static {
        // TAG is a compile-time constant, so its value is available in this static block even
        // though it is declared below.
        TimeConsumingCollector.TRACKED_NAMES.add(RecordTextureReceiver.TAG);
    }

    public static final String TAG = "EncodeTextureOutputReceiver";

    private int orientation = 90;
    private boolean flipped;

    private boolean paused = false;
    private VideoRecorder recorder;
    private volatile boolean recording;
    /**
     * Nanoseconds between encoded frames, derived from the recorder's frame rate.
     */
    private float frameInterval;
    /**
     * Set to just below -frameInterval at start, so the first frame always passes the spacing
     * check.
     */
    private float lastFrameTime;
    /**
     * Stored in nanoseconds; frames whose presentation time is earlier are skipped, and later ones
     * are shifted back by it.
     */
    private long startTimeNs = 0;
    /**
     * -1 means no frame has been seen since onVideoShouldStart.
     */
    private long firstTimestamp = -1;
    private TimeController timeController;
    private BaseCameraInput cameraInput;
    private Surface inputSurface;
    private boolean watermarkEnabled = false;
    private WatermarkRenderer watermarkRenderer;
    private boolean watermarkDirty;
    private Watermark watermark;
    private float recordSpeed = 1.0f;
    private RectF recordRect;
    private Size viewSize;
    private VideoRecorder.RecordTimingListener stateListener;
    private Size previewSize;

    /**
     * Staging framebuffer and texture owned by renderToFbo; fboReady tells the next render call to
     * read from it once.
     */
    private int fboTexture = 0;
    private int fboWidth = 0;
    private int fboHeight = 0;
    private int fboId = 0;
    private boolean fboReady = false;
    private boolean viewportLogged = false;
    private WindowSurface eglSurface;

    @TargetApi(18)
    public RecordTextureReceiver() {
        setupRecorder();
    }

    private void releaseFbo() {
        if (fboTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{fboTexture}, 0);
            fboTexture = 0;
        }
        if (fboId != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{fboId}, 0);
            fboId = 0;
        }
        fboWidth = 0;
        fboHeight = 0;
        fboReady = false;
    }

    private void updateWatermark() {
        if (!watermarkDirty) {
            return;
        }
        watermarkDirty = false;
        if (watermarkRenderer != null) {
            watermarkRenderer.release();
            watermarkRenderer = null;
        }
        watermarkRenderer = WatermarkRenderer.create(watermark);
    }

    private void setupRecorder() {
        recorder = new VideoRecorder();
        recorder.initialize();
        recorder.setSurfaceInputEnabled(true);
        recorder.setRecordStateListener(new VideoRecorder.RecordStateListener() {
            @Override
            public void onRecordStart(int sessionId) {
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(TAG, "onRecordStart");
                }
            }

            @Override
            public void onRecordStop(int sessionId) {
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(TAG, "onRecordStop");
                }
            }

            @Override
            public void onRecordPrepare(int sessionId) {
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(TAG, "onRecordPrepare");
                }
                // Only session 0 supplies the surface and size used for drawing.
                if (sessionId != 0) {
                    return;
                }
                inputSurface = recorder.getInputSurface();
                previewSize = recorder.getVideoSize();
            }

            @Override
            public void onRecordProgress(long maxDuration, long realDuration) {
            }

            @Override
            public void onRecordCancel() {

            }
        });
        recorder.setRecordTimingListener(new VideoRecorder.RecordTimingListener() {
            @Override
            public void onVideoShouldStart() {
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(TAG, "onVideoShouldStart");
                }
                if (inputSurface == null) {
                    return;
                }
                firstTimestamp = -1;
                recording = true;
                cameraInput.addRenderEventListener(RecordTextureReceiver.this);
                if (stateListener != null) {
                    stateListener.onVideoShouldStart();
                }
                // A non-positive frame rate falls back to 24 fps. At 30 fps the interval is
                // 33,333,333 ns and lastFrameTime becomes about -33,333,334, so a first frame at
                // time 0 is kept.
                int fps = recorder.getFrameRate();
                fps = fps <= 0 ? 24 : fps;
                frameInterval = 1.f / fps * 1E9F;
                lastFrameTime = -frameInterval - 1;
            }

            @Override
            public void onVideoShouldStop() {
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(TAG, "onVideoShouldStop begin");
                }
                if (inputSurface == null) {
                    return;
                }
                long start = TimeUtil.now();
                // The flag is cleared before the listener is removed, so makeCurrent and
                // renderToFbo already return early.
                recording = false;
                if (stateListener != null) {
                    stateListener.onVideoShouldStop();
                }
                cameraInput.removeRenderEventListener(RecordTextureReceiver.this);
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(TAG, "[MainLock]onVideoShouldStop cost time:" + TimeUtil.toMillis(TimeUtil.now() - start));
                }
            }
        });
    }

    public void setFlipped(boolean flip) {
        flipped = flip;
    }

    public VideoRecorder getRecorder() {
        return recorder;
    }

    @Override
    public boolean makeCurrent() {
        if (!recording) {
            return false;
        }
        return eglSurface.makeCurrent();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * With no view area set, the viewport covers the record size. Otherwise the area's left and
     * top fractions (for orientation 0, one minus bottom) shift the view negatively. Example: view
     * width 1080, record width 720, left 0.5 gives -540. Because 1080 - 540 < 720, left becomes
     * 720 - 1080 = -360.
     */
    private void applyViewport(int recordWidth, int recordHeight, int orientation) {
        RectF tmp = recordRect;
        Size sizeTmp = viewSize;
        if (tmp != null && sizeTmp != null) {
            float widthRatio = tmp.left;
            float heightRatio = tmp.top;
            if (orientation == 0) {
                heightRatio = 1 - tmp.bottom;
            }
            int viewWidth = sizeTmp.width;
            int viewHeight = sizeTmp.height;
            int left = Math.round(-viewWidth * widthRatio);
            int bottom = Math.round(-viewHeight * heightRatio);
            if (left != 0 && viewWidth + left < recordWidth) {
                left += recordWidth - viewWidth - left;
            }
            if (bottom != 0 && viewHeight + bottom < recordHeight) {
                bottom += recordHeight - viewHeight - bottom;
            }
            GLES20.glViewport(left, bottom, Math.max(viewWidth, recordWidth), Math.max(viewHeight, recordHeight));
            if (!viewportLogged && CameraLog.isEnabled()) {
                viewportLogged = true;
                CameraLog.debug(TAG, "setRecordViewPort " + left + " " + bottom + " " + viewWidth + " " + viewHeight + " " + recordWidth + " " + recordHeight + " " + orientation);
            }
        } else {
            GLES20.glViewport(0, 0, recordWidth, recordHeight);
        }
    }

    public void setWatermarkEnabled(boolean watermarkEnabled) {
        this.watermarkEnabled = watermarkEnabled;
    }

    public void setRecordSpeed(float speed) {
        // Rejected speeds leave the previous value, so render's division by recordSpeed never sees
        // zero.
        if (speed <= 0.00001f) {
            if (CameraLog.isEnabled()) {
                CameraLog.error(TAG, "invalid record speed:" + speed);
            }
            return;
        }
        recordSpeed = speed;
    }

    @Override
    public void onReleaseGLContext() {
        CameraLog.debug(TAG, "onReleaseGLContext");
        releaseFbo();
        if (watermarkRenderer != null) {
            watermarkRenderer.release();
            watermarkRenderer = null;
        }
        // The framebuffer and watermark are deleted while the context still exists. Nulling the
        // surface means the next onPrepareGLContext builds a new one.
        eglSurface.release();
        eglSurface = null;
    }

    public void setTimeController(TimeController timeController) {
        this.timeController = timeController;
    }

    public void setWatermark(final Watermark watermark) {
        CameraLog.debug(TAG, "post setWaterMark");
        // The update is posted to the render engine, so watermark and watermarkDirty change on the
        // thread that reads them in render. setCameraInput must have been called first.
        cameraInput.getEngineControl().getMtEngine().getRenderEngine().post(new Runnable() {
            @Override
            public void run() {
                CameraLog.debug(TAG, "setWaterMark: " + watermark);
                watermarkDirty = true;
                RecordTextureReceiver.this.watermark = watermark;
            }
        });

    }

    public void setCameraInput(BaseCameraInput cameraInput) {
        this.cameraInput = cameraInput;
    }

    /**
     * Draws textureId into the staging framebuffer and rebuilds texture and framebuffer when the
     * size differs. It sets fboReady so the next render encodes this copy, and it does nothing
     * while not recording.
     */
    public void renderToFbo(ProgramSet pass, int textureId, int width, int height) {
        if (!recording) {
            return;
        }

        int fboTexTmp[] = new int[1];
        if (!(fboTexture != 0 && fboId != 0 && fboWidth == width && fboHeight == height)) {
            releaseFbo();
            fboWidth = width;
            fboHeight = height;
            GLUtil.createTexture(fboTexTmp, width, height);
            fboTexture = fboTexTmp[0];
            fboTexTmp[0] = 0;
            GLES20.glGenFramebuffers(1, fboTexTmp, 0);
            fboId = fboTexTmp[0];
            fboTexTmp[0] = 0;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, fboTexture, 0);
            int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
            if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
                if (CameraLog.isEnabled()) {
                    CameraLog.error(TAG, "bind fbo error");
                }
                return;
            }
        }
        fboTexTmp[0] = textureId;
        pass.getTextureProgram().draw(DrawConstants.VERTEX_COORDS, DrawConstants.TEXTURE_COORDS,
                fboTexTmp, GLES20.GL_TEXTURE_2D, fboId,
                DrawConstants.MATRIX_NORMAL, DrawConstants.MATRIX_FBO);
        fboReady = true;
    }

    public void setStartTimeNs(long startTimeNs) {
        // Converts milliseconds to nanoseconds: 500 becomes 500,000,000.
        this.startTimeNs = startTimeNs * 1000000;
    }

    @Override
    public void onPrepareGLContext(RenderFrame renderFrame) {
        // watermarkDirty forces a new watermark renderer to be built in this context.
        eglSurface = new WindowSurface(renderFrame, inputSurface, false);
        if (CameraLog.isEnabled()) {
            CameraLog.info(TAG, "[EGLLifecycle] Surface mVideoWindowSurface create:" + eglSurface);
        }
        eglSurface.makeCurrent();
        watermarkDirty = true;
    }

    @Override
    public boolean render(ProgramSet pass, FrameData surfaceBuffer, int texture) {
        if (paused) {
            return true;
        }
        long timestampNs = surfaceBuffer.timestamp;
        if (timestampNs < 0) {
            if (CameraLog.isEnabled()) {
                CameraLog.error(TAG, "invalid surface texture timestamp");
            }
            return false;
        }
        if (firstTimestamp < 0) {
            firstTimestamp = timestampNs;
        }
        // Both values are time since the first frame. presentTime may be rescaled, while
        // originTimeNsFromStart stays in camera time for the recorder.
        long timeNsFromStart = timestampNs - firstTimestamp;
        long originTimeNsFromStart = timestampNs - firstTimestamp;
        long presentTime;
        if (timeController != null) {
            if (!timeController.shouldRecord(timeNsFromStart)) {
                return true;
            }
            presentTime = timeController.getPresentationTime(timeNsFromStart);
        } else {
            // At speed 2, a frame 1 s after the first gets presentation time 0.5 s.
            presentTime = (long) (timeNsFromStart / recordSpeed);
        }
        if (presentTime < startTimeNs) {
            return true;
        }
        presentTime -= startTimeNs;
        originTimeNsFromStart -= startTimeNs;
        // Spacing is enforced only above speed 1.01 or under a time controller, where compressed
        // time can bunch frames together. A skipped frame is still reported to the recorder, with
        // -1 and its original time.
        if (recordSpeed > 1.01f || timeController != null) {
            if (presentTime - lastFrameTime < frameInterval) {
                recorder.onVideoFrame(-1, originTimeNsFromStart / 1000);
                return true;
            }
        }
        lastFrameTime = presentTime;

        // A staged copy is consumed once, so later frames use the passed texture again.
        int textureInput = fboReady ? fboTexture : texture;
        fboReady = false;

        TextureProgram viewPort = pass.getOverlayProgram();
        TextureProgram fbo = pass.getTextureProgram();

        //绘制到编码器
        drawTexture(fbo, flipped, textureInput, previewSize.width, previewSize.height, orientation, surfaceBuffer.orientation);

        //绘制水印
        if (watermarkEnabled) {
            updateWatermark();
            if (watermarkRenderer != null) {
                watermarkRenderer.draw(viewPort, previewSize);
            }

        }

        // The presentation time must be set before swapBuffers submits the frame; the recorder
        // receives both times divided by 1000.
        eglSurface.setPresentationTime(presentTime);
        recorder.onVideoFrame(presentTime / 1000, originTimeNsFromStart / 1000);
        //提交到编码器的输入 surface
        eglSurface.swapBuffers();
        return true;
    }

    /**
     * @param orientation 窗口配置的当前窗口显示的朝向 0 ~ 360
     * @param textureOrientation texture 的显示方向
     */
    private void drawTexture(TextureProgram dstFbo, boolean flip,
                             int texture, int viewWidth, int viewHeight,
                             int orientation, int textureOrientation) {
        // Example: orientation 90 and texture orientation 270 give (90 - 270 + 360) % 360 = 180,
        // which selects MATRIX_ROTATIONS[2].
        orientation = (orientation - textureOrientation + 360) % 360;
        applyViewport(viewWidth, viewHeight, orientation);

        float[] coords = flip ? DrawConstants.MATRIX_FLIP : DrawConstants.MATRIX_NORMAL;
        int[] textureId = {texture};
        // Framebuffer 0 draws into the current EGL surface, the encoder input.
        dstFbo.draw(DrawConstants.VERTEX_COORDS, DrawConstants.TEXTURE_COORDS,
                textureId, GLES20.GL_TEXTURE_2D, 0,
                coords,
                DrawConstants.MATRIX_ROTATIONS[orientation / 90]);
    }

    public void setViewArea(RectF area, int viewWidth, int viewHeight) {
        recordRect = area;
        viewSize = new Size(viewWidth, viewHeight);
    }

    public void setStateListener(VideoRecorder.RecordTimingListener listener) {
        stateListener = listener;
    }

    @Override
    public String getName() {
        return TAG;
    }
}
