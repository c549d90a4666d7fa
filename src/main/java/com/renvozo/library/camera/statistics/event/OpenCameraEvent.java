/*
 * Times camera opening, and finishDefault picks the reported name from whether startDefault found
 * that the camera had been opened before. The first finishDefault after a start sets mChecked. If
 * the camera had been opened before, it then clears the event and returns false; otherwise it
 * finishes as SPECIAL_OPEN_CAMERA.
 */
package com.renvozo.library.camera.statistics.event;

import com.renvozo.library.camera.VersionUtils;
import com.renvozo.library.camera.util.CameraLog;

/**
 * 相机启动耗时统计
 */
public class OpenCameraEvent extends EventTracker {
    /**
     * 相机启动耗时-自定义
     */
    public static final String SPECIAL_OPEN_CAMERA = "special_open_camera";

    private String mEventName2 = "open_camera";
    private boolean mSpecialMode;
    /**
     * Never reset, so the opened-before check runs at most once per instance; later calls finish
     * under "open_camera" or the special name.
     */
    private boolean mChecked;

    public OpenCameraEvent(EventStatistics input, EventCallback listener) {
        super("open_camera", input, listener);
    }

    @Override
    public boolean finishDefault() {

        EventStatistics data = getData();
        boolean isStarted = data != null && data.getStartTime(getEventName()) != null;

        if (isStarted && !mChecked) {
            mChecked = true;
            if (!mSpecialMode) {
                // 非特殊情况
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(TAG, "open_camera the current path has not cold-started. ignore");
                }
                clearEvent();
                return false;
            }
        }
        return super.finish(mSpecialMode ? SPECIAL_OPEN_CAMERA : mEventName2);
    }

    @Override
    public void startDefault() {
        // 是否开启过
        mSpecialMode = !VersionUtils.getInstance().isOpenedBefore();
        super.startDefault();
    }
}
