/*
 * Singleton reporter that passes statistics events to the Teemo analytics library through
 * trackEvent, with the same two leading numeric arguments on every call. The three record methods
 * differ only in their parameters: none, one key/value pair, or a whole map. When CameraLog is
 * enabled, each call writes a debug line, and map events also get a readable summary built by
 * event id, which affects only the log.
 */
package com.renvozo.library.camera.statistics;

import android.os.Build;

import com.renvozo.library.analytics.Teemo;
import com.renvozo.library.analytics.sdk.observer.param.EventParam;
import com.renvozo.library.camera.statistics.stuck.StuckRuleRegistry;
import com.renvozo.library.camera.util.CameraLog;

import java.util.Map;

/**
 * 用于Teemo打点的二次封装
 */

public class TeemoStatisticsReporter extends AbsBaseStatistics {

    private static String TAG = "StatisticsTeemoImpl";

    /**
     * The field is volatile, so the double-checked creation in getInstance never hands out a
     * partly built instance.
     */
    private static volatile TeemoStatisticsReporter instance = null;

    public static TeemoStatisticsReporter getInstance() {
        if (instance == null) {
            synchronized (TeemoStatisticsReporter.class) {
                if (instance == null) {
                    instance = new TeemoStatisticsReporter();
                }
            }
        }

        return instance;
    }

    @Override
    public void recordEvent(String eventId) {

        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "[StatisticsLog]report statistics data to teemo,name:" + eventId);
        }

        // Events with no parameters are sent with an empty parameter array.
        Teemo
                .trackEvent(1,
                        1004,
                        eventId,
                        new EventParam.Param[]{});

    }

    @Override
    public void recordEventWithValues(String eventId, String key, String value) {

        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "[StatisticsLog]report statistics data to teemo,name:"
                    + eventId + ",value:" + value);
        }

        // The key/value pair becomes the event's single parameter.
        Teemo
                .trackEvent(1,
                        1004,
                        eventId,
                        new EventParam.Param[]{new EventParam.Param(key, value)});
    }

    @Override
    public void recordEventWithParams(String eventId, Map<String, String> extraParams) {
        // An empty map returns early, so nothing is reported or logged.
        if (extraParams.size() == 0) {
            return;
        }

        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "[StatisticsLog]report statistics data to teemo,name:" + eventId +
                    ",map:" + extraParams);
            // The summary is built only while logging is enabled and only feeds a debug log; the
            // data sent below is not changed.
            buildReportContent(eventId, extraParams);
        }

        Teemo
                .trackEvent(1,
                        1004,
                        eventId,
                        toParamArray(extraParams));
    }

    /**
     * The event id decides which known keys are written out. An id that matches no branch still
     * gets the device-level lines added at the end.
     */
    protected void buildReportContent(String eventId, Map<String, String> extraParams) {
        StringBuilder content = new StringBuilder();
        if ("camera_sdk_timecosuming".equals(eventId)) {
            // These two keys are added without a containsKey check, so a missing key prints as
            // "null" through string concatenation.
            content.append("FPS:\n   帧率：" + extraParams.get("output_fps"));
            content.append("\n    帧率次数：" + extraParams.get("output_fps_count"));
            if (extraParams.containsKey("input_fps_count")) {
                content.append("\n    输入帧率次数：" + extraParams.get("input_fps_count"));
            }
            if (extraParams.containsKey("input_fps")) {
                content.append("\n    输入帧率：" + extraParams.get("input_fps"));
            }
            if (extraParams.containsKey("effect_id")) {
                content.append("\n    效果id：" +
                        extraParams.get("effect_id"));
            }
            if (extraParams.containsKey("primary_total")) {
                content.append("\n    Primary总耗时：" +
                        extraParams.get("primary_total"));
            }
            if (extraParams.containsKey("render_total")) {
                content.append("\n    Render总耗时：" +
                        extraParams.get("render_total"));
            }
            if (extraParams.containsKey("one_frame_handle")) {
                content.append("\n    每帧总耗时：" +
                        extraParams.get("one_frame_handle"));
            }
            // Recording is detected by the receiver key alone, and the frame count comes from its
            // "_count" companion.
            if (extraParams.containsKey("EncodeTextureOutputReceiver")) {
                content.append("\n    是否录制：是，有" +
                        extraParams.get("EncodeTextureOutputReceiver_count") +
                        "帧");
            } else {
                content.append("\n    是否录制：否");
            }
            if (extraParams.containsKey("stuck_frame_count")) {
                content.append("\n    卡顿帧数量：" +
                        extraParams.get("stuck_frame_count"));
            }
            if (extraParams.containsKey("stuck_frame")) {
                content.append("\n    卡顿帧平均渲染间隔：" +
                        extraParams.get("stuck_frame"));
            }
            if (extraParams.containsKey("frame_interval_studv")) {
                content.append("\n    帧渲染间隔标准差：" +
                        extraParams.get("frame_interval_studv"));
            }
            if (extraParams.containsKey("txsz")) {
                content.append("\n    预览纹理尺寸："
                        + extraParams.get("txsz"));
            }
        } else if ("camera_sdk_operate".equals(eventId)) {
            if (extraParams.containsKey("cold_boot")) {
                content.append("Event:\n    冷启动：" +
                        extraParams.get("cold_boot"));
            }
            if (extraParams.containsKey("special_cold_boot")) {
                content.append("\n    冷启动特殊：" +
                        extraParams.get("special_cold_boot"));
            }
            if (extraParams.containsKey("warm_boot")) {
                content.append("\n    热启动：" +
                        extraParams.get("warm_boot"));
            }
            if (extraParams.containsKey("special_warm_boot")) {
                content.append("\n    热启动特殊：" +
                        extraParams.get("special_warm_boot"));
            }
            if (extraParams.containsKey("open_camera")) {
                content.append("\n    打开相机：" +
                        extraParams.get("open_camera"));
            }
            if (extraParams.containsKey("resume_to_camera")) {
                content.append("\n    home恢复相机：" +
                        extraParams.get("resume_to_camera"));
            }
            if (extraParams.containsKey("quit_camera")) {
                content.append("\n    退出相机：" +
                        extraParams.get("quit_camera"));
            }
            if (extraParams.containsKey("switch_camera")) {
                content.append("\n    切换前后置摄像头：" +
                        extraParams.get("switch_camera"));
            }
            if (extraParams.containsKey("switch_ratio")) {
                content.append("\n    切换比例：" +
                        extraParams.get("switch_ratio"));
            }
            if (extraParams.containsKey("capture_to_confirm")) {
                content.append("\n    拍后进入相机：" +
                        extraParams.get("capture_to_confirm"));
            }

            if (extraParams.containsKey("cold_boot_error_data")) {
                content.append("Event:\n    冷启动，耗时异常！：" +
                        extraParams.get("cold_boot_error_data"));
            }
            if (extraParams.containsKey("special_cold_boot_error_data")) {
                content.append("\n    冷启动特殊，耗时异常！：" +
                        extraParams.get("special_cold_boot_error_data"));
            }
            if (extraParams.containsKey("warm_boot_error_data")) {
                content.append("\n    热启动，耗时异常！：" +
                        extraParams.get("warm_boot_error_data"));
            }
            if (extraParams.containsKey("special_warm_boot_error_data")) {
                content.append("\n    热启动特殊，耗时异常！：" +
                        extraParams.get("special_warm_boot_error_data"));
            }
            if (extraParams.containsKey("open_camera_error_data")) {
                content.append("\n    打开相机，耗时异常！：" +
                        extraParams.get("open_camera_error_data"));
            }
            if (extraParams.containsKey("resume_to_camera_error_data")) {
                content.append("\n    home恢复相机，耗时异常！：" +
                        extraParams.get("resume_to_camera_error_data"));
            }
            if (extraParams.containsKey("quit_camera_error_data")) {
                content.append("\n    退出相机，耗时异常！：" +
                        extraParams.get("quit_camera_error_data"));
            }
            if (extraParams.containsKey("switch_camera_error_data")) {
                content.append("\n    切换前后置摄像头，耗时异常！：" +
                        extraParams.get("switch_camera_error_data"));
            }
            if (extraParams.containsKey("switch_ratio_error_data")) {
                content.append("\n    切换比例，耗时异常！：" +
                        extraParams.get("switch_ratio_error_data"));
            }
            if (extraParams.containsKey("capture_to_confirm_error_data")) {
                content.append("\n    拍后进入相机，耗时异常！：" +
                        extraParams.get("capture_to_confirm_error_data"));
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && "app_stuck".equals(eventId)) {
            if (extraParams.containsKey("fc")) {
                content.append("\n    每秒帧数：" + extraParams.get("fc"));
            }
            if (extraParams.containsKey("rsm")) {
                content.append("\n    最大一秒时长：" + extraParams.get("rsm"));
            }
            if (extraParams.containsKey("sc")) {
                content.append("\n    秒：" + extraParams.get("sc"));
            }
            // For each registered rule that has a "<name>_count" key, both count and "<name>_pre"
            // must hold decimal integers, or parseInt throws NumberFormatException. Example:
            // r1_count=3 and r1_pre=45 add "规则r1:卡顿次数:3,卡顿瓶颈帧渲染:45".
            for (StuckRuleRegistry.StuckRule rule : StuckRuleRegistry.rules) {
                if (extraParams.containsKey(rule.getName() + "_count")) {
                    int count = Integer.parseInt(extraParams.get(rule.getName() + "_count"));
                    int pre = Integer.parseInt(extraParams.get(rule.getName() + "_pre"));
                    content.append("\n    规则" + rule.getName() + ":卡顿次数:" + count + ",卡顿瓶颈帧渲染:" + pre);
                }
            }

        }
        // device_level and device_level_source are added for every event id, and the result is
        // logged under its own tag, apart from TAG.
        CameraLog.debug("StatisticTest", "[StatisticTest][AppStuck]上报到大数据后台：" + content
                .append("\n    设备等级：" +
                        extraParams.get("device_level"))
                .append("\n    设备等级来源：" +
                        extraParams.get("device_level_source"))
                .toString()

        );
    }
}
