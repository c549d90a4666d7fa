/*
 * Keeps GIF placements on the camera frame, each a path with a rectangle, and one selected entry
 * that setGifRect, getSelectedGifRect, deleteSelectedGif and dragging act on. addGif sizes its
 * rectangle from setFrameSize, so the frame size must be set first. A press picks the topmost GIF
 * under the finger. Each move then shifts the selected rectangle by the pointer's change since the
 * last event, but only when the result stays inside the region. The renderer step hands back the
 * source texture unchanged. Methods that touch the GIF list lock the instance, while enabled and
 * inAnimation are volatile flags read without a lock.
 */
package com.elrovio.camera.render;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.renvozo.library.egl.engine.EglEngineManager;
import com.renvozo.library.renderarch.arch.consumer.RendererManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 相机上的 GIF 贴纸：加入的 GIF 各占画面上的一块区域，最后加入（或最后按到）的是选中的那个；
 * 按住选中的 GIF 可以拖动它，拖动范围不超出 setRegion 给的区域。挂在相机上并排进渲染顺序（Y）。
 * GIF 的解码和 GL 绘制不在这里重建：渲染环节原样返回输入纹理。
 */
public class MTGifRenderProxy {

    /**
     * The rect belongs to this entry and is changed in place by setGifRect and by dragging.
     */
    private static class Gif {
        final String path;
        final Rect rect;

        Gif(String path, Rect rect) {
            this.path = path;
            this.rect = rect;
        }
    }

    /**
     * List order is stacking order: later entries sit on top and are hit-tested first.
     */
    private final List<Gif> gifs = new ArrayList<>();
    /**
     * Either null or an element of gifs; every method that removes entries also clears or replaces
     * it.
     */
    private Gif selected;
    private volatile boolean enabled;
    private volatile boolean inAnimation;
    private boolean touching;
    /**
     * Pointer position of the previous event, the base each drag delta is measured from.
     */
    private float lastX;
    private float lastY;
    /**
     * Zero until setFrameSize runs, so a GIF added earlier gets an empty rectangle that no press
     * can hit.
     */
    private int frameWidth;
    private int frameHeight;
    /**
     * An empty region means drags are not bounded at all.
     */
    private final Rect region = new Rect();

    /**
     * Passes each frame through untouched by returning srcTexture.
     */
    private final RendererManager.Renderer renderer =
            (srcFrameBuffer, dstFrameBuffer, srcTexture, dstTexture, width, height, isCaptureFrame) -> srcTexture;

    private MTGifRenderProxy(Builder builder) {
        enabled = builder.enabled;
    }

    public static class Builder {
        private boolean enabled;

        public Builder(Context context, EglEngineManager engineManager) {
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public MTGifRenderProxy build() {
            return new MTGifRenderProxy(this);
        }
    }

    /** The rendering step this proxy takes part in the camera's renderer order with. */
    public RendererManager.Renderer Y() {
        return renderer;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void initResource(long delay) {
    }

    public void setInAnimation(boolean inAnimation) {
        this.inAnimation = inAnimation;
    }

    public boolean isInAnimation() {
        return inAnimation;
    }

    public void setFrameSize(int width, int height) {
        frameWidth = width;
        frameHeight = height;
    }

    /** The area GIFs may be dragged in. */
    public synchronized void setRegion(int left, int right, int top, int bottom) {
        // The parameters come as left, right, top, bottom, but Rect.set wants left, top, right,
        // bottom; for example setRegion(0, 720, 0, 1280) gives a 720x1280 area.
        region.set(left, top, right, bottom);
    }

    /** Adds a GIF in the middle third of the frame and selects it. */
    public synchronized void addGif(String path) {
        // For a 1080x1920 frame, w=360 and h=640, so the GIF gets Rect(360, 640, 720, 1280), the
        // centre ninth.
        int w = frameWidth / 3;
        int h = frameHeight / 3;
        selected = new Gif(path, new Rect(w, h, 2 * w, 2 * h));
        gifs.add(selected);
    }

    public synchronized void setGifRect(Rect rect) {
        if (selected != null && rect != null) {
            // Copies the values, so the caller's Rect is not kept.
            selected.rect.set(rect);
        }
    }

    /** A copy of the selected GIF's area, null when none is selected. */
    public synchronized Rect getSelectedGifRect() {
        // A copy, so the caller cannot move the GIF through it.
        return selected == null ? null : new Rect(selected.rect);
    }

    /** Removes the selected GIF; false when none was selected. */
    public synchronized boolean deleteSelectedGif() {
        if (selected == null) {
            return false;
        }
        // Gif does not override equals, so this removes the exact selected entry.
        gifs.remove(selected);
        selected = null;
        return true;
    }

    public synchronized void clearAllGif() {
        gifs.clear();
        selected = null;
        // Clearing touching stops any drag in progress.
        touching = false;
    }

    public synchronized boolean isTouching() {
        return touching;
    }

    /** A press on a GIF selects it and drags it until the finger lifts; true while a GIF is being touched. */
    public synchronized boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reset first so a press that misses every GIF does not keep dragging; a miss
                // leaves the previous selection as it was.
                touching = false;
                for (int i = gifs.size() - 1; i >= 0; i--) {
                    if (gifs.get(i).rect.contains(x, y)) {
                        selected = gifs.get(i);
                        touching = true;
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touching && selected != null) {
                    // The float delta is truncated to an int pixel step.
                    int dx = (int) (event.getX() - lastX);
                    int dy = (int) (event.getY() - lastY);
                    Rect moved = new Rect(selected.rect);
                    moved.offset(dx, dy);
                    // A move that would leave the region is dropped whole, not clamped; edges
                    // touching the border still count as inside.
                    if (region.isEmpty() || region.contains(moved)) {
                        selected.rect.set(moved);
                    }
                    // The base moves by the truncated step, not to the raw position, so fractions
                    // carry over: base 10.0, finger 12.7 gives dx 2 and base 12.0. It also moves
                    // when the step was rejected, so a blocked drag builds no backlog.
                    lastX += dx;
                    lastY += dy;
                    // Returns early so the base reset below does not undo the fractional carry.
                    return touching;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reports whether this lift ended a drag, so the caller can consume it.
                boolean wasTouching = touching;
                touching = false;
                lastX = event.getX();
                lastY = event.getY();
                return wasTouching;
            default:
                break;
        }
        // A press, or a move outside a drag, becomes the new base for the next delta.
        lastX = event.getX();
        lastY = event.getY();
        return touching;
    }

    public synchronized void release() {
        clearAllGif();
    }
}
