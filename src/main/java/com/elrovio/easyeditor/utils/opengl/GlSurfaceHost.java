package com.elrovio.easyeditor.utils.opengl;

/**
 * 在 TextureView 后者 SurfaceView 等所在线程有GL Surface，宿主实现该接口
 */
public interface GlSurfaceHost {
    /**
     * 将一个任务排入队列 "绘制之前" 立即执行
     */
    void queueTask(Runnable task);

    /**
     * 将一个任务排入队列 "绘制之后" 立即执行
     */
    void queueAfterDraw(Runnable task);

    /**
     * 将一个任务排入队列 "绘制之前" 在下一个可用的时间执行，而不是立即执行
     */
    void queueEvent(Runnable task);

    /**
     * 请求重新绘制，仅当当 RENDERMODE_WHEN_DIRTY
     */
    void requestRender();

    /**
     * 释放surface
     */
    void release();
}
