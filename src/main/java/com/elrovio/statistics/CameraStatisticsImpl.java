/*
 * Routes camera-module statistics events from the AbsBaseStatistics hooks to one of two sinks.
 * recordEventWithParams first stamps device-level fields into the event map and, when camera
 * logging is on, writes a readable summary through buildDebugLog. It then sends
 * "camera_sdk_operate" events as an APM upload and every other named event through
 * MtAnalyticsAgent.trackEventWithCode. The class has one eagerly created instance, and the APM
 * client is built lazily on first upload and shared statically. Event entities stored through
 * setEventData are read later by the callback that getCallback returns.
 */
package com.elrovio.statistics;

import com.elrovio.util.DeviceCapabilityUtil;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.camera.statistics.AbsBaseStatistics;
import com.renvozo.library.camera.statistics.apmlog.ApmLogDataHelper;
import com.renvozo.library.camera.statistics.event.ApmEventReporter;
import com.renvozo.library.camera.statistics.event.EventTracker;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.optimus.apm.ApmClient;
import com.renvozo.library.renderarch.arch.input.camerainput.FpsSampler;

import java.util.Map;

import org.json.JSONObject;

public class CameraStatisticsImpl extends AbsBaseStatistics {

    private static final String TAG = "MTCameraStatisticsImpl";
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private final static CameraStatisticsImpl instance = new CameraStatisticsImpl();
    /**
     * Built on first use by getApmClient; only the camera_sdk_operate path reaches it.
     */
    private static ApmClient apmClient = null;
    /**
     * Plain flag exposed through getEnabled and setEnabled; nothing else in this class reads it.
     */
    private boolean enabled;

    /**
     * Synchronized so two threads uploading at once cannot each build a client; the client is
     * built from the application object held by BaseApplication.
     */
    private static synchronized ApmClient getApmClient() {
        if (apmClient == null) {
            apmClient = new ApmClient.Builder(BaseApplication.getApplication()).build();
        }
        return apmClient;
    }

    private CameraStatisticsImpl() {
    }

    public static CameraStatisticsImpl getInstance() {
        return instance;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void recordEventWithParams(String name, Map<String, String> map) {

        // An empty map is dropped before any device fields are added, so an event with no
        // parameters is not reported at all; callers must pass a non-null map, since size() is
        // called on it directly.
        if (map.size() == 0) {
            return;
        }

        //添加设备等级到打点里
        map.put("device_level", "" + DeviceCapabilityUtil.getDeviceLevel());
        // These puts write into the caller's map, so the caller sees the three extra keys
        // afterwards. They run before the debug log so that buildDebugLog can print device_level
        // and device_level_source.
        map.put("device_level_source", "" + DeviceCapabilityUtil.getDeviceLevelSource());
        map.put("cpu_mapping_failed_code", "" + DeviceCapabilityUtil.getCpuMappingFailedCode());


        // The debug summary is built only when camera logging is on, so normal runs skip the
        // string work.
        if (CameraLog.isEnabled()) {
            CameraLog.log(TAG, "[StatisticsLog]report statistics data to teemo,name:" + name + ",map:" + map);
            buildDebugLog(name, map);
        }

        // camera_sdk_operate events go to the APM client under "app_performance". If
        // buildOperateLog returns null, the event is dropped and sent nowhere else.
        if ("camera_sdk_operate".equals(name)) {
            JSONObject result = ApmLogDataHelper.buildOperateLog(name, map, ApmEventReporter.getInstance());
            if (result != null) {
                getApmClient().upload(
                        "app_performance",
                        result,
                        null,
                        null);
            }
        } else {
            // Every other name goes to MtAnalyticsAgent, which reports it as the name plus "_bd"
            // (for example "camera_sdk_timecosuming_bd") and skips names starting with "ad_".
            MtAnalyticsAgent.trackEventWithCode(1, 1004, name, map);
        }
    }

    /**
     * 构造debug版本的log，方便调试用
     */
    private void buildDebugLog(String event, Map<String, String> map) {
        // Only the timing and operate events get per-key lines; any other event logs just the two
        // device lines appended at the end.
        StringBuilder builder = new StringBuilder();
        // Frame rate and frame count are always printed, as "null" when their keys are absent; the
        // remaining keys are printed only when present.
        if ("camera_sdk_timecosuming".equals(event)) {
            builder.append("FPS:\n");
            builder.append("   帧率：" + map.get("output_fps"));
            builder.append("\n    帧率次数：" + map.get("output_fps_count"));
            if (map.containsKey("effect_id")) {
                builder.append("\n    效果id：" + map.get("effect_id"));
            }
            if (map.containsKey("primary_total")) {
                builder.append("\n    Primary总耗时：" + map.get("primary_total"));
            }
            if (map.containsKey("render_total")) {
                builder.append("\n    Render总耗时：" + map.get("render_total"));
            }
            if (map.containsKey("one_frame_handle")) {
                builder.append("\n    每帧总耗时：" + map.get("one_frame_handle"));
            }
            // Recording is judged by the presence of the EncodeTextureOutputReceiver key, while
            // the frame count comes from the separate _count key.
            if (map.containsKey("EncodeTextureOutputReceiver")) {
                builder.append("\n    是否录制：是，有" + map.get("EncodeTextureOutputReceiver_count") + "帧");
            } else {
                builder.append("\n    是否录制：否");
            }
        } else if ("camera_sdk_operate".equals(event)) {
            // The "Event:" header is written only with cold_boot, and every other key starts with
            // a newline. A map holding only warm_boot=120 therefore logs "\n    热启动：120" with no
            // header.
            if (map.containsKey("cold_boot")) {
                builder.append("Event:\n");
                builder.append("    冷启动：" + map.get("cold_boot"));
            }
            if (map.containsKey("special_cold_boot")) {
                builder.append("\n    冷启动特殊：" + map.get("special_cold_boot"));
            }
            if (map.containsKey("warm_boot")) {
                builder.append("\n    热启动：" + map.get("warm_boot"));
            }
            if (map.containsKey("special_warm_boot")) {
                builder.append("\n    热启动特殊：" + map.get("special_warm_boot"));
            }
            if (map.containsKey("open_camera")) {
                builder.append("\n    打开相机：" + map.get("open_camera"));
            }
            if (map.containsKey("resume_to_camera")) {
                builder.append("\n    home恢复相机：" + map.get("resume_to_camera"));
            }
            if (map.containsKey("quit_camera")) {
                builder.append("\n    退出相机：" + map.get("quit_camera"));
            }
            if (map.containsKey("switch_camera")) {
                builder.append("\n    切换前后置摄像头：" + map.get("switch_camera"));
            }
            if (map.containsKey("switch_ratio")) {
                builder.append("\n    切换比例：" + map.get("switch_ratio"));
            }
            if (map.containsKey("capture_to_confirm")) {
                builder.append("\n    拍后进入相机：" + map.get("capture_to_confirm"));
            }

            // Error-duration keys follow the same pattern, so a map with both cold_boot and
            // cold_boot_error_data gets a second "Event:" header in the middle of the text.
            if (map.containsKey("cold_boot_error_data")) {
                builder.append("Event:\n");
                builder.append("    冷启动，耗时异常！：" + map.get("cold_boot_error_data"));
            }
            if (map.containsKey("special_cold_boot_error_data")) {
                builder.append("\n    冷启动特殊，耗时异常！：" + map.get("special_cold_boot_error_data"));
            }
            if (map.containsKey("warm_boot_error_data")) {
                builder.append("\n    热启动，耗时异常！：" + map.get("warm_boot_error_data"));
            }
            if (map.containsKey("special_warm_boot_error_data")) {
                builder.append("\n    热启动特殊，耗时异常！：" + map.get("special_warm_boot_error_data"));
            }
            if (map.containsKey("open_camera_error_data")) {
                builder.append("\n    打开相机，耗时异常！：" + map.get("open_camera_error_data"));
            }
            if (map.containsKey("resume_to_camera_error_data")) {
                builder.append("\n    home恢复相机，耗时异常！：" + map.get("resume_to_camera_error_data"));
            }
            if (map.containsKey("quit_camera_error_data")) {
                builder.append("\n    退出相机，耗时异常！：" + map.get("quit_camera_error_data"));
            }
            if (map.containsKey("switch_camera_error_data")) {
                builder.append("\n    切换前后置摄像头，耗时异常！：" + map.get("switch_camera_error_data"));
            }
            if (map.containsKey("switch_ratio_error_data")) {
                builder.append("\n    切换比例，耗时异常！：" + map.get("switch_ratio_error_data"));
            }
            if (map.containsKey("capture_to_confirm_error_data")) {
                builder.append("\n    拍后进入相机，耗时异常！：" + map.get("capture_to_confirm_error_data"));
            }

        }
        // The device level lines are appended for every event, using the values stamped in
        // recordEventWithParams.
        CameraLog.log("StatisticTest", "[StatisticTest]上报到大数据后台：" +
                builder
                .append("\n    设备等级：" + map.get("device_level"))
                .append("\n    设备等级来源：" + map.get("device_level_source"))
                .toString()
        );
    }

    @Override
    public void recordEvent(String name) {
        // Parameterless events go straight to MtAnalyticsAgent.trackEventWithCode with a null map,
        // skipping device stamping and APM routing.
        MtAnalyticsAgent.trackEventWithCode(1, 1004, name, null);
    }

    @Override
    public void recordEventWithValues(String s, String s1, String s2) {
        // Reported by the first argument alone, the same way as recordEvent.
        MtAnalyticsAgent.trackEventWithCode(1, 1004, s, null);
    }

    /** Event entities shared with the APM reporter's data, so both see the same events. */
    private Map<String, FpsSampler.AnalysisEntity> eventData;

    public void setEventData(Map<String, FpsSampler.AnalysisEntity> eventData) {
        // Stores the caller's map reference, so later changes to that map are visible to the
        // callback.
        this.eventData = eventData;
    }

    /** Told by the APM reporter when an event finishes: logs the collected events in debug. */
    public EventTracker.EventCallback getCallback() {
        // The lambda reads the field when it runs, not when it is created, so a map set later
        // through setEventData is the one logged; a null field logs nothing.
        return () -> {
            if (CameraLog.isEnabled() && eventData != null) {
                CameraLog.info(TAG, "[StatisticsLog]events finished: " + eventData.keySet());
            }
        };
    }
}
