/*
 * Routes device-parameter calls to one of two sinks held in activeSink. One is the shared
 * DeviceWrapper singleton, which stores the values in its map; the other is disabledSink, which
 * only logs and drops them. Every public setter forwards unchanged to whichever sink is active.
 * flushAndDisable reports the wrapper's map once as "camera_sdk_device_info" through the
 * AbsBaseStatistics given to the constructor, closes the wrapper and switches to disabledSink;
 * setCollectionEnabled can switch back. Because each instance starts on the same singleton, all
 * active DeviceInfoManager instances write into one map.
 */
package com.renvozo.library.camera.statistics.device;

import android.content.Context;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.statistics.AbsBaseStatistics;
import com.renvozo.library.camera.util.CameraLog;

import java.util.List;
import java.util.Map;

/**
 * DeviceInfoManager 管理设备参数的收集，上报一次后切换到关闭状态，防止后续重复记录
 */
public class DeviceInfoManager {

    private static final String TAG = "DeviceInfoManager";

    /**
     * Starts on the singleton, so collection is on from construction until flushAndDisable or
     * setCollectionEnabled(false) swaps it out.
     */
    private DeviceInfoSink activeSink = DeviceWrapper.getInstance();
    /**
     * Sink used after a flush or while disabled: each setter only logs when CameraLog is enabled,
     * so calls made then never reach the wrapper's map.
     */
    private DeviceInfoSink disabledSink = new DeviceInfoSink() {
        @Override
        public void collectDeviceInfo(Context context) {
            if (CameraLog.isEnabled()) {
                CameraLog.d(TAG, "newInfo,but collection is close");
            }
        }

        @Override
        public void setGpuInfo(String renderer, String vendor) {
            if (CameraLog.isEnabled()) {
                CameraLog.d(TAG, "setGpuInfo,but collection is close");
            }
        }

        @Override
        public void setZslAndZsd(String zsl, String zsd, String zslValues,
                String zslHdrSupported, String zsdModeValues, String zsdMode) {
            if (CameraLog.isEnabled()) {
                CameraLog.d(TAG, "setZslAndZsd,but collection is close");
            }
        }

        @Override
        public void setPreviewSize(String facing, List<MTCamera.PreviewSize> previewSizes) {
            if (CameraLog.isEnabled()) {
                CameraLog.d(TAG, "setPreviewSize,but collection is close");
            }
        }

        @Override
        public void setFpsRange(List<int[]> fpsRange) {
            if (CameraLog.isEnabled()) {
                CameraLog.d(TAG, "setFpsRange,but collection is close");
            }
        }

        @Override
        public void setUseCamera2(boolean useCamera2) {
            if (CameraLog.isEnabled()) {
                CameraLog.d(TAG, "setUseCamera2,but collection is close");
            }
        }

        @Override
        public boolean hasInfo(String key) {
            // Answers true for any key, so while disabled every key reads as already recorded.
            return true;
        }

        @Override
        public void setPictureSize(String facing, List<MTCamera.PictureSize> pictureSizes) {
            if (CameraLog.isEnabled()) {
                CameraLog.d(TAG, "setPictureSize,but collection is close");
            }
        }

        @Override
        public void setFlashMode(String facing, List<String> curFlashMode) {
            if (CameraLog.isEnabled()) {
                CameraLog.d(TAG, "setFlashMode,but collection is close");
            }
        }
    };

    /**
     * Receives the single device-info event when flushAndDisable finds data.
     */
    private final AbsBaseStatistics statisticsReporter;

    public DeviceInfoManager(AbsBaseStatistics absBaseStatistics) {
        this.statisticsReporter = absBaseStatistics;
    }

    /**
     * 上报已收集的设备信息，之后切换到关闭状态
     */
    public void flushAndDisable() {
        // Acts only while the wrapper is active; after a flush or while disabled, activeSink is
        // disabledSink and the call does nothing.
        if (activeSink instanceof DeviceWrapper) {
            Map<String, String> infoMap = ((DeviceWrapper) activeSink).getInfoMap();
            // A null or empty map reports nothing and leaves collection on, so a later call can
            // still flush once data arrives. The wrapper's own map object is what gets passed; no
            // copy is made here.
            if (infoMap != null && infoMap.size() > 0) {
                statisticsReporter.recordEventWithParams("camera_sdk_device_info", infoMap);
                ((DeviceWrapper) activeSink).close();
                // The sink swap is what turns later setter calls into no-ops; close() on its own
                // only stops the wrapper's collectDeviceInfo.
                activeSink = disabledSink;
            }
        }
    }

    /**
     * 收集所有设备的硬件信息
     */
    public void collectDeviceInfo(Context context) {
        // With the wrapper active, this schedules the Build and codec lookups as a background
        // task, so those keys land in the map later rather than before this returns.
        activeSink.collectDeviceInfo(context);
    }

    /**
     * 用于记录GPU渲染信息
     *
     * @param renderer GPU渲染信息记录
     * @param mVendor GPU信息记录
     */
    public void setGpuInfo(String renderer, String mVendor) {
        activeSink.setGpuInfo(renderer, mVendor);
    }

    /**
     * 记录设备的Zsl以及zsd参数
     *
     * @param zsl             zsl 参数值
     * @param zsd             zsd 参数值
     * @param zslValues       zsl 支持的值
     * @param zslHdrSupported zsl hdr 是否支持
     * @param zsdModeValues   zsd 模式支持的值
     * @param zsdMode         zsd 模式
     */
    public void setZslAndZsd(String zsl, String zsd, String zslValues, String
            zslHdrSupported, String zsdModeValues, String zsdMode) {
        activeSink.setZslAndZsd(zsl, zsd, zslValues, zslHdrSupported, zsdModeValues, zsdMode);
    }

    /**
     * 保存不同前后摄预览的尺寸信息
     *
     * @param facingFont   摄像头朝向
     * @param previewSizes 尺寸
     */
    public void setPreviewSize(String facingFont, List<MTCamera.PreviewSize> previewSizes) {
        activeSink.setPreviewSize(facingFont, previewSizes);
    }

    /**
     * 保存摄像头所支持的帧率信息
     *
     * @param fpsRange 帧率
     */
    public void setFpsRange(List<int[]> fpsRange) {
        activeSink.setFpsRange(fpsRange);
    }

    /**
     * 重置开关
     *
     * @param enable Whether enabled.
     */
    public void setCollectionEnabled(boolean enable) {
        // Enabling always re-targets the singleton, even one already closed by a flush; its
        // setters then store values again, but its collectDeviceInfo stays a no-op.
        this.activeSink = (enable ? DeviceWrapper.getInstance() : disabledSink);
    }

    /**
     * 是否已经存在该遥测记录
     *
     * @param key 检索用key
     * @return 是否存在
     */
    public boolean hasInfo(String key) {
        return activeSink.hasInfo(key);
    }

    /**
     * @param facing 摄像头朝向 FACING
     */
    public void setPictureSize(String facing, List<MTCamera.PictureSize> pictureSizes) {
        activeSink.setPictureSize(facing, pictureSizes);
    }

    public void setUseCamera2(boolean useCamera2) {
        activeSink.setUseCamera2(useCamera2);
    }

    public void setFlashMode(String facing, List<String> flashMode) {
        activeSink.setFlashMode(facing, flashMode);
    }
}
