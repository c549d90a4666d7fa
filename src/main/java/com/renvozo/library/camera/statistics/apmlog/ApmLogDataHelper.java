/*
 * Builds the JSON reports for camera operation timings. buildOperateLog accepts only the
 * "camera_sdk_operate" event and picks the operation from the keys of a string map. It builds a
 * label holding that operation and, for a camera or ratio switch, the front-to-back flag read from
 * the reporter. It turns the raw key timings into numbered step fields through collectStepTimes
 * and toTimeJson. buildCameraOpReport wraps label, metric and optional baggage into one report
 * object and, in debug builds, logs a readable summary; all members are static and keep no state.
 */
package com.renvozo.library.camera.statistics.apmlog;

import android.text.TextUtils;

import com.renvozo.library.camera.statistics.AbsBaseStatistics;
import com.renvozo.library.camera.statistics.event.ApmEventReporter;
import com.renvozo.library.camera.util.CameraLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件类的构建帮助类
 *
 */
public class ApmLogDataHelper {

    /**
     * Keys are tested in a fixed priority, so a map holding both "quit_camera" and "switch_camera"
     * resolves to "quit_camera". Null means none of the five operation keys is present;
     * collectStepTimes repeats this same order to pick the total time.
     */
    private static String resolveOperationName(Map<String, String> log) {
        if (log.containsKey("open_camera")) {
            return "open_camera";
        } else if (log.containsKey("special_open_camera")) {
            return "special_open_camera";
        } else if (log.containsKey("quit_camera")) {
            return "quit_camera";
        } else if (log.containsKey("switch_camera")) {
            return "switch_camera";
        } else if (log.containsKey("switch_ratio")) {
            return "switch_ratio";
        }
        return null;
    }

    /**
     * Returns the same object with "font_to_back" added. When the flag is null it returns null
     * rather than the untouched object, and buildOperateLog assigns the result back to its label.
     */
    public static JSONObject addFontToBackFlag(Boolean fontToBackFlag, JSONObject log) throws JSONException {
        if (fontToBackFlag == null) {
            return null;
        }
        log.put("font_to_back", fontToBackFlag);
        return log;
    }

    private static JSONObject createFunctionJson(String function) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("function", function);
        return json;
    }

    /**
     * Returns null for any other event name, an empty map, a map without an operation key, or a
     * JSON failure, and otherwise the report from buildCameraOpReport with no baggage. Example:
     * {"open_camera":"120","oc_to_build":"30"} gives the label {"function":"open_camera"} and a
     * metric holding total_time and step_1 taken from those two values.
     */
    public static JSONObject buildOperateLog(String eventName, Map<String, String> log, ApmEventReporter reporter) {
        if (!"camera_sdk_operate".equals(eventName)) {
            return null;
        }

        if (log.size() == 0) {
            return null;
        }
        //只取第一个有效的操作名
        String operationName = resolveOperationName(log);
        if (TextUtils.isEmpty(operationName)) {
            return null;
        }

        try {
            JSONObject labelJson = createFunctionJson(operationName);
            // The switch flag is chosen by key presence on its own, in the same order as the
            // operation name. The reporter must be non-null on these two paths, since its event
            // getters are called directly.
            if (log.containsKey("switch_camera")) {
                final Boolean fontToBackFlag = reporter.getSwitchCameraEvent().getFlag();
                labelJson = addFontToBackFlag(fontToBackFlag, labelJson);
            } else if (log.containsKey("switch_ratio")) {
                final Boolean fontToBackFlag = reporter.getSwitchRatioEvent().getFlag();
                labelJson = addFontToBackFlag(fontToBackFlag, labelJson);
            }

            // Only the step values go into the metric; if any collected value is null, toTimeJson
            // returns null and that null is passed on as the metric.
            final Map<String, String> stepTimeMap = collectStepTimes(log);
            JSONObject metricJson = toTimeJson(stepTimeMap);
            return buildCameraOpReport(labelJson, metricJson, null);
        } catch (JSONException e) {
            e.printStackTrace();
            if (CameraLog.isDebug()) {
                CameraLog.e("ApmLogDataHelper", e);
            }
            return null;
        }
    }

    /**
     * Report shape:
     * {"category":"metric","name":"camera_sdk_op","actions":[{"label":label,"metric":metric}]},
     * plus "baggage" only when it is non-null. The action list always holds exactly one entry, and
     * the method returns null only when JSON building throws.
     */
    public static JSONObject buildCameraOpReport(JSONObject label, JSONObject metric, JSONObject baggage) {
        try {
            JSONObject report = new JSONObject();
            report.put("category", "metric");
            report.put("name", "camera_sdk_op");

            JSONArray actions = new JSONArray();
            JSONObject action = new JSONObject();
            action.put("label", label);
            action.put("metric", metric);
            actions.put(action);
            report.put("actions", actions);

            if (baggage != null) {
                report.put("baggage", baggage);
            }
            // The debug summary reads the raw operation and step key names, so it prints only for
            // metrics carrying those keys. The blocks are independent, and each prints its total
            // and then just the steps the metric actually holds.
            if (CameraLog.isDebug()) {
                StringBuilder stringBuilder = new StringBuilder();
                if (metric.has("open_camera") || metric.has("special_open_camera")) {
                    if (metric.has("open_camera")) {
                        stringBuilder.append("打开相机事件,总耗时:").append(metric.getLong("open_camera")).append("\n");
                    } else if (metric.has("special_open_camera")) {
                        stringBuilder.append("打开相机冷启动事件,总耗时:").append(metric.getLong("special_open_camera")).append("\n");
                    }
                    if (metric.has("oc_to_build")) {
                        stringBuilder.append("打开相机第一步，Camera Build完成,耗时：").append(metric.getLong("oc_to_build")).append("\n");
                    }
                    if (metric.has("build_to_op")) {
                        stringBuilder.append("打开相机第二步，即将开始open camera,耗时：").append(metric.getLong("build_to_op")).append("\n");
                    }
                    if (metric.has("op_to_sp")) {
                        stringBuilder.append("打开相机第三步，即将开始预览,耗时：").append(metric.getLong("op_to_sp")).append("\n");
                    }
                    if (metric.has("open_camera_last")) {
                        stringBuilder.append("打开相机最后一步,耗时：").append(metric.getLong("open_camera_last"));
                    }
                }

                if (metric.has("quit_camera")) {
                    stringBuilder.append("退出相机事件,总耗时:").append(metric.getLong("quit_camera")).append("\n");
                    if (metric.has("qt_to_rl_gl")) {
                        stringBuilder.append("退出相机第一步，即将开始释放Gl,耗时：").append(metric.getLong("qt_to_rl_gl")).append("\n");
                    }
                    if (metric.has("rl_gl_to_out_gl")) {
                        stringBuilder.append("退出相机第二步，释放渲染参与件,耗时：").append(metric.getLong("rl_gl_to_out_gl")).append("\n");
                    }
                    if (metric.has("out_gl_to_egl")) {
                        stringBuilder.append("退出相机第三步，释放外部GL资源,耗时：").append(metric.getLong("out_gl_to_egl")).append("\n");
                    }
                    if (metric.has("rl_egl")) {
                        stringBuilder.append("退出相机第四步，释放eglCore,耗时：").append(metric.getLong("rl_egl")).append("\n");
                    }
                    if (metric.has("quit_camera_last")) {
                        stringBuilder.append("退出相机最后一步,耗时：").append(metric.getLong("quit_camera_last"));
                    }
                }
                if (metric.has("switch_camera")) {
                    stringBuilder.append("切换前后置事件,总耗时:").append(metric.getLong("switch_camera")).append("\n");
                    if (metric.has("sc_to_stop_p")) {
                        stringBuilder.append("切换前后置事件第一步，即将开始停止预览,耗时：").append(metric.getLong("sc_to_stop_p")).append("\n");
                    }

                    if (metric.has("switch_camera_last")) {
                        stringBuilder.append("切换前后置事件最后一步,耗时：").append(metric.getLong("switch_camera_last"));
                    }

                    // The label can arrive null, so it is checked before its flag is read.
                    if (label != null && label.has("font_to_back")) {
                        stringBuilder.append("是否从前置切后置：").append(label.getBoolean("font_to_back"));
                    }
                }

                if (metric.has("switch_ratio")) {
                    stringBuilder.append("切换比例,总耗时:").append(metric.getLong("switch_ratio")).append("\n");
                    if (metric.has("sr_to_bf_switch")) {
                        stringBuilder.append("切换比例第一步，即将开始切换,耗时：").append(metric.getLong("sr_to_bf_switch")).append("\n");
                    }

                    if (metric.has("switch_ratio_last")) {
                        stringBuilder.append("切换比例最后一步,耗时：").append(metric.getLong("switch_ratio_last"));
                    }
                    if (label != null && label.has("change_size")) {
                        stringBuilder.append("切换比例是否重启预览：").append(label.getBoolean("change_size"));
                    }
                }
                CameraLog.d("ApmLog", "[ApmLog]" + stringBuilder.toString());
            }
            return report;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike addFontToBackFlag, this always writes the flag and returns the same object;
     * "change_size" is the label key the ratio block of the debug summary reads.
     */
    public static JSONObject addChangeSizeFlag(boolean changeSize, JSONObject log) throws JSONException {
        log.put("change_size", changeSize);
        return log;
    }

    /**
     * Flattens raw timings into fixed slots: "total_time" from the operation key, then "step_1" to
     * "step_5", each from the first present key of its own candidate list. Open fills steps 1-4
     * from oc_to_build, build_to_op, op_to_sp, open_camera_last. Quit fills steps 1-5 from
     * qt_to_rl_gl, rl_gl_to_out_gl, out_gl_to_egl, rl_egl, quit_camera_last. Camera and ratio
     * switches fill only step_1 and step_2. Keys on no list are dropped.
     */
    private static Map<String, String> collectStepTimes(Map<String, String> log) {
        Map<String, String> json = new HashMap<>(4);
        String parentKey = null;
        if (log.containsKey("open_camera")) {
            parentKey = "open_camera";
        } else if (log.containsKey("special_open_camera")) {
            parentKey = "special_open_camera";
        } else if (log.containsKey("quit_camera")) {
            parentKey = "quit_camera";
        } else if (log.containsKey("switch_camera")) {
            parentKey = "switch_camera";
        } else if (log.containsKey("switch_ratio")) {
            parentKey = "switch_ratio";
        }

        String newKey;
        if (!TextUtils.isEmpty(parentKey)) {
            json.put("total_time", log.get(parentKey));
        }

        // newKey is cleared before each slot so a key found for an earlier slot cannot be written
        // again under this one.
        newKey = null;
        if (log.containsKey("oc_to_build")) {
            newKey = "oc_to_build";
        } else if (log.containsKey("qt_to_rl_gl")) {
            newKey = "qt_to_rl_gl";
        } else if (log.containsKey("sc_to_stop_p")) {
            newKey = "sc_to_stop_p";
        } else if (log.containsKey("sr_to_bf_switch")) {
            newKey = "sr_to_bf_switch";
        }
        if (!TextUtils.isEmpty(newKey)) {
            json.put("step_1", log.get(newKey));
        }

        newKey = null;
        if (log.containsKey("build_to_op")) {
            newKey = "build_to_op";
        } else if (log.containsKey("rl_gl_to_out_gl")) {
            newKey = "rl_gl_to_out_gl";
        } else if (log.containsKey("switch_camera_last")) {
            newKey = "switch_camera_last";
        } else if (log.containsKey("switch_ratio_last")) {
            newKey = "switch_ratio_last";
        }
        if (!TextUtils.isEmpty(newKey)) {
            json.put("step_2", log.get(newKey));
        }

        newKey = null;
        if (log.containsKey("op_to_sp")) {
            newKey = "op_to_sp";
        } else if (log.containsKey("out_gl_to_egl")) {
            newKey = "out_gl_to_egl";
        }
        if (!TextUtils.isEmpty(newKey)) {
            json.put("step_3", log.get(newKey));
        }

        newKey = null;
        if (log.containsKey("open_camera_last")) {
            newKey = "open_camera_last";
        } else if (log.containsKey("rl_egl")) {
            newKey = "rl_egl";
        }
        if (!TextUtils.isEmpty(newKey)) {
            json.put("step_4", log.get(newKey));
        }


        // step_5 has a single candidate, so it is set and written inside the same check.
        if (log.containsKey("quit_camera_last")) {
            newKey = "quit_camera_last";
            json.put("step_5", log.get(newKey));
        }
        return json;
    }

    /**
     * 将stepTime的map集合转换为jsonObject
     *
     * @param stepTime 步骤耗时
     * @return json对象
     * @throws JSONException json构建失败
     */
    public static JSONObject toTimeJson(Map<String, String> stepTime) throws JSONException {
        // Returns null for a null or empty map, and also as soon as any value is null, discarding
        // entries already converted. Each value goes through AbsBaseStatistics.truncateDecimals
        // with 0 before Long.parseLong. A value that still does not parse throws
        // NumberFormatException, which is not a JSONException.
        if (stepTime != null && stepTime.size() > 0) {
            JSONObject timeJson = new JSONObject();
            for (Map.Entry<String, String> entry : stepTime.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (value == null) {
                    return null;
                }
                value = AbsBaseStatistics.truncateDecimals(value, 0);
                timeJson.put(key, Long.parseLong(value));
            }
            return timeJson;
        }
        return null;
    }
}
