/*
 * Draws camera frame textures onto an on-screen window surface that shares the pipeline's EGL
 * context, and decides when first-frame listeners may fire. onPrepareGLContext and
 * setDisplaySurface each store their input and call tryInitWindowSurface under the object's
 * monitor, so the WindowSurface is created only once both the EGL core and the display surface are
 * present. onDestroySurface and onReleaseGLContext release it again. Per frame, onOutputTexture
 * computes a viewport from the screen size and valid rect, optionally waits for the surface to
 * reach the size requested by resizeSurface, draws with an orientation matrix, swaps, and tracks
 * render intervals. The inner DisplayTextureState keeps the screen size, valid rect, target size
 * and first-frame flag that this filtering reads.
 */
package com.renvozo.library.camera.component.preview;

import android.graphics.Color;
import android.graphics.RectF;
import android.opengl.GLES20;

import androidx.annotation.MainThread;

import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.render.core.RenderConstants;
import com.renvozo.library.render.core.RenderWorker;
import com.renvozo.library.render.core.Size;
import com.renvozo.library.render.core.Viewport;
import com.renvozo.library.render.core.annotation.RenderThread;
import com.renvozo.library.render.core.pipeline.RenderPipeline;
import com.renvozo.library.render.core.receiver.AbsTextureOutputReceiver;
import com.renvozo.library.render.egl.RenderFrame;
import com.renvozo.library.render.egl.WindowSurface;
import com.renvozo.library.render.util.DrawChecker;
import com.renvozo.library.render.util.MatrixUtil;
import com.renvozo.library.render.util.TimeUtil;
import com.renvozo.library.renderarch.arch.data.frame.FrameData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 用于屏幕显示的消费端
 */

public class ScreenTextureOutputReceiver extends AbsTextureOutputReceiver {
    private static final String TAG = "ScreenTextureOutputReceiver";

    //屏幕上显示的目标区域
    private volatile Size screenSize = new Size();

    //变换矩阵
    private float[] transformMatrix = RenderConstants.DEFAULT_MATRIX;

    //保存图像渲染的viewport信息
    private final Viewport viewport = new Viewport();

    /**
     * Set by onPrepareGLContext and cleared by onReleaseGLContext; without it no window surface
     * can be created.
     */
    private RenderFrame eglCore;//共享所有的egl信息
    private WindowSurface windowSurface;//用于显示的egl的surface

    /**
     * Opaque display target handed to WindowSurface; onDestroySurface clears it only when it is
     * passed the same instance.
     */
    private Object surface;

    /**
     * Sticky: once any interval exceeds the threshold it stays true until resetFrameTiming, and
     * null lastFrameTime means no previous frame has been timed yet.
     */
    private boolean slowFrameDetected = false;
    private Long lastFrameTime;

    //用于显示的不同状态信息
    private final DisplayTextureState displayState = new DisplayTextureState();

    //是否启用输出
    private volatile boolean outputEnabled = true;

    //是否需要强制交换buffer
    private volatile boolean forceSwap = false;

    //是否要求目标尺寸与surface尺寸一致后才绘制
    private volatile boolean forceViewSizeEqual = false;

    //预览旋转方向
    private int rotation = 1;

    /**
     * Reused for every draw call so the program receives a one-element texture array without
     * allocating per frame.
     */
    private int[] textureIds = new int[1];

    //清屏次数
    private int clearCount;
    private volatile int clearColor = Color.BLACK;
    /**
     * Listeners are invoked in insertion order each time a ready frame is drawn while the
     * first-frame flag is set.
     */
    private List<RenderPipeline.OnFirstFrameRenderedListener> frameListeners = new ArrayList<>();

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * 设置预览surface的真实大小
     *
     * @param width  宽
     * @param height 高
     */
    public void setScreenSize(int width, int height) {
        // A fresh Size is assigned instead of mutating the old one, so updateViewport, which reads
        // the volatile field once, always sees a width and height from the same call.
        screenSize = new Size(width, height);
        displayState.setScreenSize(screenSize);
    }

    /**
     * 设置当前时刻的裁剪值
     */
    public void setValidRect(RectF validRect) {
        displayState.setValidRect(validRect);

    }

    /**
     * 重新设置预览surface的大小，并强制交换buffer
     */
    public void resizeSurface(int width, int height) {
        // Also marks a pending size change, so first-frame notification waits until both the
        // surface and the texture match the new size.
        displayState.setTargetSize(width, height);
        // Makes swapBufferIfNeeded clear and present a frame once the window surface actually
        // reaches the target size.
        forceSwap = true;
    }

    /**
     * 设置是否强制对预览的尺寸进行变更
     */
    public void setForceViewSizeEqual(boolean forceViewSizeEqual) {
        this.forceViewSizeEqual = forceViewSizeEqual;
    }


    /**
     * 增加监听回调
     */
    public void addFrameListener(RenderPipeline.OnFirstFrameRenderedListener listener) {
        frameListeners.add(listener);
    }


    /**
     * 创建egl环境，跟pipeline共享egl环境
     *
     * @param eglCore 用来保存egl的相关信息
     */
    @Override
    public void onPrepareGLContext(RenderFrame eglCore) {
        // Shares the monitor with setDisplaySurface, so whichever of the two arrives second
        // creates the window surface exactly once.
        synchronized (this) {
            this.eglCore = eglCore;
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG,
                        "[LifeCycle]onPrepareGLContext eglCore:" + (this.eglCore != null) + ",surface:" + (surface != null));
            }
            tryInitWindowSurface();
        }
    }

    @Override
    public synchronized boolean onOutputTexture(RenderWorker inputWorker, FrameData frame, int textureId) {
        // Disabled output and a missing surface report false; every other path, including a frame
        // skipped for a size mismatch, reports true.
        if (!outputEnabled) {
            return false;
        }
        if (windowSurface == null) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "onOutPutTexture: mDisplaySurface is null!");
            }
            return false;
        }
        //是否需要通知首帧监听
        final boolean canNotify = displayState.isFrameReady(frame);
        boolean canDraw = DrawChecker.canDraw();

        //开始时先清屏
        if ((clearCount < 2) && canDraw) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            clearCount++;
        }
        updateViewport(frame.cropTextureForOutput, frame.textureOrientation, frame.validRect);
        viewport.apply();
        // While sizes still differ the frame is dropped but true is returned, so the caller treats
        // it as consumed; swapBufferIfNeeded has already presented a cleared frame.
        if (forceViewSizeEqual && !swapBufferIfNeeded()) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "isDrawNeedForceViewSurfaceSizeEqual false");
            }
            return true;
        }
        updateTransformMatrix(frame.outputOrientation);

        float[] mvpMatrix = transformMatrix;

        textureIds[0] = textureId;

        // Vertex, texture coordinates and texture matrix are fixed constants; rotation and
        // orientation enter only through mvpMatrix.
        inputWorker.getTextureProgram().draw(RenderConstants.VERTEX_BUFFER,
                RenderConstants.TEXTURE_BUFFER,
                textureIds, GLES20.GL_TEXTURE_2D, 0, RenderConstants.TEXTURE_MATRIX, mvpMatrix);
        windowSurface.swapBuffers();

        if (canNotify) {
            notifyFrameListeners();
        }

        // The first frame after construction or resetFrameTiming only stores its time; intervals
        // start from the second frame.
        if (lastFrameTime == null) {
            lastFrameTime = TimeUtil.now();
        } else {
            final long lastTime = lastFrameTime;
            //计算流程内部的时间
            frame.statistics.recordStart("frame_render_interval", lastTime);
            final long currentTime = TimeUtil.now();
            frame.statistics.recordEnd("frame_render_interval", currentTime);
            final long renderInterval = currentTime - lastTime;
            slowFrameDetected = slowFrameDetected || isSlowFrame(TimeUtil.toMillis(renderInterval));
            // 计时可能已在其他线程被重置
            if (lastFrameTime != null) {
                lastFrameTime = currentTime;
            }
        }
        return true;
    }


    /**
     * Strictly greater than 200 ms, so an interval of exactly 200 ms is not slow.
     */
    public static boolean isSlowFrame(long renderInterval) {
        return renderInterval > 200;
    }

    /**
     * 如果需要交换buffer，则先交换
     */
    private boolean swapBufferIfNeeded() {
        // Three outcomes: no forced swap returns true with no GL work; forced swap with matching
        // sizes clears, swaps, clears the flag and returns true; forced swap with mismatched sizes
        // clears, swaps and returns false, retrying on the next frame.
        boolean isSwap = false;
        boolean canDraw = true;
        if (forceSwap) {
            canDraw = displayState.isTargetSizeMatched();
            if (canDraw) {
                forceSwap = false;
                isSwap = true;
            }
        }
        if (isSwap) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "force swap buffer");
            }
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            // Color channels are 0 to 255 and GL expects 0 to 1, so each is divided by 255;
            // Color.BLACK becomes 0, 0, 0, 1.
            GLES20.glClearColor(Color.red(clearColor) / 255f, Color.green(clearColor) / 255f,
                    Color.blue(clearColor) / 255f, Color.alpha(clearColor) / 255f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            windowSurface.swapBuffers();
        }
        if (!canDraw) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glClearColor(Color.red(clearColor) / 255f, Color.green(clearColor) / 255f,
                    Color.blue(clearColor) / 255f, Color.alpha(clearColor) / 255f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            windowSurface.swapBuffers();
        }
        return canDraw;
    }


    private void notifyFrameListeners() {
        // The flag is cleared before the callbacks run, so listeners fire once per time the flag
        // is set.
        updateFirstFrameStatus(false);

        for (int i = 0, size = frameListeners.size(); i < size; i++) {
            frameListeners.get(i).onFirstFrameRendered();
        }
    }

    /**
     * 计算渲染所用的viewport
     */
    private void updateViewport(boolean isCropTextureForOutput, int textureOrientation, RectF validRect) {
        // The volatile field is read once so width and height come from the same Size.
        final Size screenSize = this.screenSize;
        final int screenWidth = screenSize.width;
        final int screenHeight = screenSize.height;
        // A texture already cropped for output fills the screen exactly.
        if (isCropTextureForOutput) {
            viewport.x = 0;
            viewport.y = 0;
            viewport.width = screenWidth;
            viewport.height = screenHeight;
        } else {
            float adaptX, adaptY;
            // The valid rect's width and height are used directly for orientations other than 0
            // and 180 and swapped for 0 and 180, matching screen axes to texture axes.
            if (textureOrientation != 0 && textureOrientation != 180) {
                adaptX = validRect.width();
                adaptY = validRect.height();
            } else {
                adaptX = validRect.height();
                adaptY = validRect.width();
            }

            //根据裁剪区域调整viewport
            viewport.height = (int) (screenHeight / adaptY);
            viewport.width = (int) (screenWidth / adaptX);
            viewport.x = -Math.round(Math.abs(viewport.width - screenWidth) / 2f);
            viewport.y = -Math.round(Math.abs(viewport.height - screenHeight) / 2f);
        }
    }

    /**
     * 针对不同方向，获取渲染过程中需要进行的旋转信息
     *
     * @param orientation 方向
     */
    private void updateTransformMatrix(int orientation) {
        // The result depends on both the preview rotation set by setRotation and the frame's
        // output orientation.
        transformMatrix = MatrixUtil.getTransformMatrix(rotation, orientation);
    }

    /**
     * 准备并且设置displaySurface
     */
    private void tryInitWindowSurface() {
        // Both inputs are required; the later of onPrepareGLContext and setDisplaySurface
        // completes creation.
        if (surface == null || eglCore == null) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "[LifeCycle]tryIniWindowSurface but not all params ready");
            }
            return;
        }
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "[LifeCycle]tryIniWindowSurface");
        }
        // An existing window surface is kept; makeCurrent binds it on the calling thread, and
        // clearCount restarts so the new surface gets its initial clears.
        if (windowSurface == null) {
            windowSurface = new WindowSurface(eglCore, surface, false);
            displayState.setWindowSurface(windowSurface);
            windowSurface.makeCurrent();
            clearCount = 0;
        }
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "[LifeCycle] preview prepare end prepare preview step(3/4)");
        }
    }

    @RenderThread
    public void setDisplaySurface(Object displaySurface) {
        synchronized (this) {
            this.surface = displaySurface;
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG,
                        "[LifeCycle]onPrepareGLContext eglCore:" + (this.eglCore != null) + ",surface:" + (surface != null));
            }
            tryInitWindowSurface();
        }
    }

    @MainThread
    public void onDestroySurface(Object surface, boolean needRelease) {
        // The window surface is released only when needRelease is true, and the stored surface is
        // cleared only if it is the one being destroyed, so a newer surface set in the meantime
        // survives.
        synchronized (this) {
            if (needRelease && windowSurface != null) {
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(TAG, "[LifeCycle]onDestroySurface release surface success ， stop preview step(3/4)");
                }
                windowSurface.release();
                windowSurface = null;
            }
            if (this.surface == surface) {
                this.surface = null;
            }
            // Zeroing the target size and cancelling the forced swap stop the next frames from
            // waiting on a resize meant for the destroyed surface.
            displayState.resetTargetSize();
            forceSwap = false;
        }
    }

    @Override
    public boolean isReady() {
        // The field is read once into a local so a concurrent release cannot null it between the
        // check and makeCurrent; readiness is the result of binding the surface.
        final WindowSurface displaySurface = windowSurface;
        return displaySurface != null ? displaySurface.makeCurrent() : false;
    }

    /**
     * 更新首帧渲染状态
     */
    void updateFirstFrameStatus(final boolean canNotify) {
        // Setting true arms the next ready frame to notify listeners; notifyFrameListeners sets it
        // back to false.
        displayState.setFirstFrameRendered(canNotify);
    }

    @Override
    public void onReleaseGLContext() {
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "[LifeCycle]onReleaseGLContext");
        }
        synchronized (this) {
            // Releases the window surface and drops the EGL core, so no new surface can be created
            // until onPrepareGLContext runs again.
            if (windowSurface != null) {
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(TAG, "[LifeCycle]onReleaseGLContext release surface success stop preview step(3/4)");
                }
                windowSurface.release();
                windowSurface = null;
            }
            eglCore = null;
        }
    }

    /**
     * 设置强制交换buffer时的清屏颜色
     */
    public void setClearColor(int clearColor) {
        this.clearColor = clearColor;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /**
     * 设置是否进行输出
     */
    public void setOutputEnabled(boolean enabled) {
        this.outputEnabled = enabled;
    }


    //记录当前屏幕、裁剪区域及目标尺寸等信息
    private class DisplayTextureState {
        //首帧渲染状态的读写锁
        private ReadWriteLock statusLock = new ReentrantReadWriteLock();
        //是否首帧渲染结束
        private volatile boolean firstFrameRendered;
        //渲染目标的裁剪值矩形
        private final RectF validRect = new RectF();
        //屏幕尺寸
        private final Size screenSize = new Size();

        //屏幕尺寸的读写锁
        private ReadWriteLock screenSizeLock = new ReentrantReadWriteLock();
        private ReadWriteLock validRectLock = new ReentrantReadWriteLock();

        /**
         * Replaced by setTargetSize and zeroed in place by resetTargetSize; compared against the
         * window surface's current size.
         */
        private volatile Size targetSize = new Size();
        private WindowSurface windowSurface;
        /**
         * Set by setTargetSize and cleared only when a frame of matching surface and texture size
         * arrives in isFrameReady.
         */
        private AtomicBoolean sizeChanged = new AtomicBoolean();

        private boolean isFirstFrameRendered() {
            statusLock.readLock().lock();
            try {
                return firstFrameRendered;
            } finally {
                statusLock.readLock().unlock();
            }
        }

        /**
         * Compares orientation-independent aspect ratios with a 0.1 tolerance; a cropped texture
         * must match both the screen and the target, an uncropped one only the target, and the
         * valid rects are used only in the log. For example, screen 1080x1920 gives 1.778 and
         * target 1080x2340 gives 2.167, a 0.39 gap, so the frame is rejected.
         */
        private boolean isTextureDesired(int textureWidth, int textureHeight,
                                         boolean isCropTextureForOutput, RectF currentValidRect, float targetValue) {
            Size screenSize = getScreenSize();
            RectF validRect = getValidRect();
            boolean matched = false;

            float viewRatio = aspectRatio(screenSize.width, screenSize.height);
            float outTextureRatio = aspectRatio(textureWidth, textureHeight);
            final double eps = 0.1;
            if (isCropTextureForOutput) {
                //比例接近
                matched = Math.abs(viewRatio - outTextureRatio) <= eps &&
                        Math.abs(viewRatio - targetValue) <= eps;
            } else {
                //比例接近即可
                matched = Math.abs(viewRatio - targetValue) <= eps;
            }

            if (!matched && CameraLog.isEnabled()) {
                CameraLog.warn(TAG, "The texture is not desired," +
                        "textureSize:" + textureWidth + "x" + textureHeight
                        + ",isCropTextureForOutput:" + isCropTextureForOutput
                        + ",validRect:" + validRect
                        + ",currentValidRect:" + currentValidRect);
            }

            return matched;
        }

        /**
         * Always divides the longer side by the shorter, so 1920x1080 and 1080x1920 both give
         * about 1.778.
         */
        private float aspectRatio(int width, int height) {
            return width >= height ? 1f * width / height : 1f * height / width;
        }

        /**
         * 过滤尺寸尚未就绪的帧
         */
        private boolean isFrameReady(FrameData frame) {
            // Without a pending size change, only the first-frame flag decides; with one, the
            // surface must first reach the target size and then the texture must fit it before the
            // change is cleared.
            boolean ready = true;
            if (sizeChanged.get()) {
                //判断surface尺寸是否一致
                final boolean isTargetSizeMatched = isTargetSizeMatched();
                if (isTargetSizeMatched) {
                    final float expectedValue = aspectRatio(targetSize.width, targetSize.height);
                    ready = isTextureDesired(frame.texture.getWidth(), frame.texture.getHeight(),
                            frame.cropTextureForOutput, frame.validRect, expectedValue);
                    if (ready) {
                        sizeChanged.set(false);
                    }
                } else {
                    if (CameraLog.isEnabled()) {
                        CameraLog.warn(TAG,
                                "SurfaceView surface size changed or not yet," +
                                        "mTargetSize:" + targetSize.width + "x" + targetSize.height +
                                        "mWindowSurface:" + windowSurface.getWidth() + "x" + windowSurface.getHeight()
                        );
                    }
                    ready = false;
                }
            }
            //只有在渲染后才不再过滤帧
            return ready && isFirstFrameRendered();
        }

        /**
         * Returns the internal Size object, not a copy; callers read its fields after the lock is
         * released.
         */
        private Size getScreenSize() {
            try {
                screenSizeLock.readLock().lock();
                return screenSize;
            } finally {
                screenSizeLock.readLock().unlock();
            }
        }

        private RectF getValidRect() {
            try {
                validRectLock.readLock().lock();
                return validRect;
            } finally {
                validRectLock.readLock().unlock();
            }
        }

        public void setTargetSize(int width, int height) {
            this.targetSize = new Size(width, height);
            sizeChanged.set(true);
        }

        public void setValidRect(RectF rect) {
            validRectLock.writeLock().lock();
            // Values are copied into the owned RectF, so later changes to the caller's rect do not
            // affect this state.
            this.validRect.set(rect);
            validRectLock.writeLock().unlock();
        }

        public void setScreenSize(Size screenSize) {
            screenSizeLock.writeLock().lock();
            this.screenSize.set(screenSize);
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "setScreenSize,size:" + screenSize.toString());
            }
            screenSizeLock.writeLock().unlock();
        }

        public void setWindowSurface(WindowSurface windowSurface) {
            this.windowSurface = windowSurface;
        }


        public void setFirstFrameRendered(boolean firstFrameRendered) {
            statusLock.writeLock().lock();
            this.firstFrameRendered = firstFrameRendered;
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "updateFirstFrameRenderStatus:" + this.firstFrameRendered);
            }
            statusLock.writeLock().unlock();
        }

        private void resetTargetSize() {
            targetSize.set(0, 0);
        }

        /**
         * Uses the window surface passed to setWindowSurface; both callers run in onOutputTexture
         * only after the outer windowSurface null check.
         */
        public boolean isTargetSizeMatched() {
            return targetSize.isEqual(windowSurface.getWidth(), windowSurface.getHeight());
        }
    }

    /**
     * The next drawn frame only stores its time, so no interval spans the reset.
     */
    public void resetFrameTiming() {
        slowFrameDetected = false;
        lastFrameTime = null;
    }

    public boolean hasSlowFrame() {
        return slowFrameDetected;
    }


}
