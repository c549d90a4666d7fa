package com.renvozo.library.camera.statistics.device;

import android.content.Context;

import com.renvozo.library.camera.MTCamera;

import java.util.List;

/**
 * DeviceInfoSink
 *
 * 在遥测sdk分析中，记录所有设备的参数
 */
public abstract class DeviceInfoSink {

    /**
     * 收集所有设备的硬件信息
     */
    public abstract void collectDeviceInfo(Context context);

    /**
     * 用于记录GPU渲染信息
     *
     * @param renderer GPU渲染信息记录
     * @param vendor GPU信息记录
     */
    public abstract void setGpuInfo(String renderer, String vendor);

    /**
     * 记录设备的Zsl以及zsd参数
     *
     * @param zsl zsl 参数值
     * @param zsd zsd 参数值
     * @param zslValues zsl 支持的值
     * @param zslHdrSupported zsl hdr 是否支持
     * @param zsdModeValues zsd 模式支持的值
     * @param zsdMode zsd 模式
     */
    public abstract void setZslAndZsd(String zsl, String zsd, String zslValues,
            String zslHdrSupported, String zsdModeValues, String zsdMode);

    /**
     * 保存不同前后摄预览的尺寸信息
     *
     * @param facing 摄像头朝向 FACING
     * @param previewSizes 尺寸
     */
    public abstract void setPreviewSize(String facing, List<MTCamera.PreviewSize> previewSizes);

    /**
     * 保存摄像头所支持的帧率信息
     *
     * @param fpsRange 帧率
     */
    public abstract void setFpsRange(List<int[]> fpsRange);

    /**
     * 保存是否使用Camera2
     *
     * @param useCamera2 是否使用Camera2
     */
    public abstract void setUseCamera2(boolean useCamera2);

    /**
     * 是否已经存在该遥测记录
     *
     * @param key 检索用key
     * @return 是否存在
     */
    public abstract boolean hasInfo(String key);

    /**
     * Records the supported picture sizes for one camera facing, passed in the same form as
     * setPreviewSize.
     */
    public abstract void setPictureSize(String facing, List<MTCamera.PictureSize> pictureSizes);

    /**
     * Records the flash modes for one camera facing. Implementations may reorder the list they are
     * given: DeviceWrapper sorts it in place.
     */
    public abstract void setFlashMode(String facing, List<String> curFlashMode);
}
