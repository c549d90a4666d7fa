package com.renvozo.library.component.segmentdetector;

import com.renvozo.library.camera.nodes.Node;
import com.renvozo.library.graphics.annotation.thread.RenderThread;

/**
 * 扣图节点接口
 */
public interface SegmentConsumer extends Node {

    /**
     * 标识该节点是否需要发丝扣图
     *
     * @return true 需要发丝扣图，false 不需要发丝扣图
     */
    boolean isHairRequired();

    /**
     * 执行发丝扣图
     *
     * @param textureId  扣图源textureId
     * @param res_width  mask图片的宽度
     * @param res_height mask图片的高度
     */
    @RenderThread
    void applyHairSegment(int textureId, int res_width, int res_height);

    /**
     * 标识该节点是否需要人体扣图
     *
     * @return true 需要人体扣图，false不需要人体扣图
     */
    boolean isBodyRequired();

    /**
     * 执行人体扣图
     *
     * @param textureId  扣图源textureId
     * @param res_width  mask图片的宽度
     * @param res_height mask图片的高度
     */
    @RenderThread
    void applyBodySegment(int textureId, int res_width, int res_height);

    /**
     * 检测器初始化时的回调
     *
     * @param enabled GPU检测时为 true，CPU检测时为 false
     */
    @RenderThread
    void setEnabled(boolean enabled);

    /**
     * 执行天空分割
     *
     * @param textureId  扣图源textureId
     * @param res_width  mask图片的宽度
     * @param res_height mask图片的高度
     */
    @RenderThread
    void applyAirSegment(int textureId, int res_width, int res_height);

    /**
     * 是否需要天空分割
     *
     * @return true 需要天空分割，false 不需要天空分割
     */
    boolean isAirRequired();

}
