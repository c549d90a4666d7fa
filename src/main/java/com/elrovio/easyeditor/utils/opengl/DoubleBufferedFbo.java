/*
 * Keeps two framebuffers of the same size, both created at construction, and an index that chooses
 * which one is the front. swap flips front and back, so one can be read while the other is
 * rendered into. release frees both GL objects but keeps the references.
 */
package com.elrovio.easyeditor.utils.opengl;

/**
 * 双缓冲交换器
 */
public class DoubleBufferedFbo {
    private FramebufferEntity[] buffers = new FramebufferEntity[2];
    private int index = 0;

    public DoubleBufferedFbo(int width, int height) {
        buffers[0] = FramebufferFactory.create(width, height);
        buffers[1] = FramebufferFactory.create(width, height);
    }

    public void swap() {
        // index alternates 0, 1, 0…, so getFront and getBack always return different buffers.
        index = 1 - index;
    }

    public FramebufferEntity getFront() {
        return buffers[index];
    }

    /**
     * Reads fixed slot 1, not front or back, so swap does not change the result.
     */
    public int getSecondBufferHeight(){
        return buffers[1] != null ? buffers[1].height : 0;
    }

    public FramebufferEntity getBack() {
        return buffers[1 - index];
    }

    /**
     * Reads fixed slot 0 regardless of swap; a missing buffer gives 0.
     */
    public int getFirstBufferWidth(){
        return buffers[0] != null ? buffers[0].width : 0;
    }

    public void release() {
        if (buffers[0] != null) {
            buffers[0].release();
        }
        if (buffers[1] != null) {
            buffers[1].release();
        }
    }
}
