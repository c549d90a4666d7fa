/*
 * Base for GL filter groups. It holds child filters, a display filter and a set of image-sized
 * framebuffers, whose color textures sit in textures. Size changes, program creation and release
 * are forwarded to each child. The first drawTexture allocates the framebuffers and draws an
 * initial output. drawOutput then shows textures[0] at view size, while bindFramebuffer switches
 * the viewport to image size for off-screen passes. saveToBitmap reads framebuffer 0 back into a
 * NativeBitmap.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.renvozo.core.types.NativeBitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：滤镜组。按图片尺寸分配若干帧缓冲（textures[i] 为帧缓冲 i 的颜色纹理），子滤镜在帧缓冲之间处理，
 * 结果（约定在 textures[0]）由 displayFilter 画到屏幕。textureId 为本次绘制的输入（原图）纹理。
 */
public class BaseTuneGroup extends TuneFilter {

    /** 显示模式 */
    public enum ShowMode {
        /** 处理结果 */
        SHOW_RESULT,
        /** 原图 */
        SHOW_ORI,
        /** 涂抹中 */
        SHOW_SCRAWL,
        /** 重新绘制 */
        SHOW_REDRAW
    }

    /**
     * Children are added in order and get initProgram, setSize, setTextureSize and release in that
     * same order.
     */
    protected final List<TuneFilter> children = new ArrayList<>();
    protected final TextureFilter displayFilter;
    protected final int frameBufferCount;
    protected final int processFilters;
    protected int[] frameBuffers;
    protected int[] textures;
    /** 帧缓冲尺寸（图片尺寸） */
    protected int outputWidth;
    protected int outputHeight;
    protected FloatBuffer defaultVertexBuffer;
    protected FloatBuffer defaultTexCoordBuffer;
    protected ShowMode showMode = ShowMode.SHOW_RESULT;

    /**
     * mode sets the framebuffer count. For example, mode 0 or 1 gives three framebuffers and mode
     * 2 gives four.
     */
    public BaseTuneGroup(Context context, String vertexName, String fragmentName, int mode, int processFilters) {
        super(context, vertexName, fragmentName);
        // 至少两个帧缓冲，多留一个供涂抹层使用
        this.frameBufferCount = Math.max(mode, 1) + 2;
        this.processFilters = processFilters;
        this.displayFilter = new TextureFilter(context);
        this.defaultVertexBuffer = createBuffer(new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f});
        // 帧缓冲中的图像不需要上下翻转
        this.defaultTexCoordBuffer = createBuffer(new float[]{0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f});
    }

    public void addChild(TuneFilter filter) {
        // null and duplicate filters are ignored, so each child is initialised, resized and
        // released once per forwarded call.
        if (filter != null && !children.contains(filter)) {
            children.add(filter);
        }
    }

    @Override
    public void initProgram() {
        super.initProgram();
        displayFilter.initProgram();
        for (TuneFilter child : children) {
            child.initProgram();
        }
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
        displayFilter.setSize(width, height);
        for (TuneFilter child : children) {
            child.setSize(width, height);
        }
    }

    @Override
    public void setTextureSize(int width, int height, float displayScaleWidth, float displayScaleHeight) {
        super.setTextureSize(width, height, displayScaleWidth, displayScaleHeight);
        for (TuneFilter child : children) {
            child.setTextureSize(width, height, displayScaleWidth, displayScaleHeight);
        }
    }

    /** 按图片尺寸（重新）分配帧缓冲 */
    public void allocateBuffers() {
        // Nothing is allocated until a texture size has been set.
        if (textureWidth <= 0 || textureHeight <= 0) {
            return;
        }
        // If the size has not changed, the existing buffers and their contents are kept.
        if (textures != null && outputWidth == textureWidth && outputHeight == textureHeight) {
            return;
        }
        // A new size deletes the old buffers, so everything drawn into them is lost.
        deleteBuffers();
        outputWidth = textureWidth;
        outputHeight = textureHeight;
        frameBuffers = new int[frameBufferCount];
        textures = new int[frameBufferCount];
        GLES20.glGenFramebuffers(frameBufferCount, frameBuffers, 0);
        GLES20.glGenTextures(frameBufferCount, textures, 0);
        for (int i = 0; i < frameBufferCount; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            // Passing null data allocates storage without initial contents.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, outputWidth, outputHeight, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, textures[i], 0);
        }
        // Unbinding at the end leaves the screen as the current framebuffer for the caller.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    private void deleteBuffers() {
        if (frameBuffers != null) {
            GLES20.glDeleteFramebuffers(frameBuffers.length, frameBuffers, 0);
            frameBuffers = null;
        }
        if (textures != null) {
            GLES20.glDeleteTextures(textures.length, textures, 0);
            textures = null;
        }
    }

    /**
     * 记下输入纹理与顶点，必要时分配帧缓冲并输出一次（drawOutput，子类借此备好帧缓冲，如 HeadScaleFilter 把原图画入帧缓冲 1）；
     * 具体绘制由子类完成
     */
    @Override
    public void drawTexture(int textureId, FloatBuffer vertexBuffer, FloatBuffer texCoordBuffer) {
        initProgram();
        this.textureId = textureId;
        this.vertexBuffer = vertexBuffer;
        this.texCoordBuffer = texCoordBuffer;
        // Buffers are allocated only when none exist, which means the first draw or a draw after
        // release. An initial drawOutput runs only if that allocation succeeded.
        if (textures == null) {
            allocateBuffers();
            if (textures != null) {
                drawOutput();
            }
        }
    }

    protected void drawFrame() {
        drawOutput();
    }

    /** 把结果 textures[0] 画到屏幕 */
    protected void drawOutput() {
        if (textures == null || textures.length == 0) {
            return;
        }
        // The viewport is reset because bindFramebuffer may have left it at image size rather than
        // view size.
        resetViewport();
        displayFilter.drawTexture(textures[0], vertexBuffer, texCoordBuffer);
    }

    /** 绑定屏幕并恢复视图大小的视口 */
    protected void resetViewport() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, width, height);
    }

    protected void bindFramebuffer(int index) {
        // An index that is out of range, or used before allocation, is ignored and leaves the
        // current binding unchanged.
        if (frameBuffers == null || index < 0 || index >= frameBuffers.length) {
            return;
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[index]);
        GLES20.glViewport(0, 0, outputWidth, outputHeight);
    }

    protected void unbindFramebuffer(int index) {
        // The index is not used; this always rebinds the screen.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void setShowMode(ShowMode mode) {
        this.showMode = mode;
    }

    /** 各帧缓冲的颜色纹理（分配前为 null） */
    public int[] getTextures() {
        return textures;
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    /**
     * 读出帧缓冲 0 中的结果写入 bitmap（须在 GL 线程调用）
     */
    public void saveToBitmap(NativeBitmap bitmap) {
        if (bitmap == null || frameBuffers == null || outputWidth <= 0 || outputHeight <= 0) {
            return;
        }
        bindFramebuffer(0);
        // Four bytes per RGBA pixel, so a 1000x800 image needs 3,200,000 bytes.
        ByteBuffer pixels = ByteBuffer.allocateDirect(outputWidth * outputHeight * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, outputWidth, outputHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        unbindFramebuffer(0);
        Bitmap image = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
        pixels.position(0);
        image.copyPixelsFromBuffer(pixels);
        bitmap.setImage(image);
        image.recycle();
    }

    @Override
    public void release() {
        super.release();
        displayFilter.release();
        for (TuneFilter child : children) {
            child.release();
        }
        // Buffers are deleted and set to null after the children are released, so a later
        // drawTexture allocates them again.
        deleteBuffers();
    }
}
