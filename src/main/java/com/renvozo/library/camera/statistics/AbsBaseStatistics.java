/*
 * Builds and sends timing-statistics events from a StatisticsCollector. The static report method
 * turns the collector's per-key timing entities into a string map of averages, optional maxima and
 * counts, merges in extra values, and hands it to a subclass's recordEventWithParams. It then
 * resets the collector and may save it. The formatting helpers truncate decimals rather than round
 * them.
 */
package com.renvozo.library.camera.statistics;

import androidx.annotation.MainThread;
import androidx.annotation.RestrictTo;

import com.renvozo.library.analytics.sdk.observer.param.EventParam;
import com.renvozo.library.camera.statistics.fps2.FpsStatisticsData;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.renderarch.arch.data.TimeConsumingCollector;
import com.renvozo.library.renderarch.arch.input.camerainput.FpsSampler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbsBaseStatistics {
    protected static final int STATISTICS_EVENT_CODE = 1004;
    protected static final int DEFAULT_DECIMAL_PLACES = 1;

    /**
     * Uses one digit after the point, the same precision report applies to every average.
     */
    private static String formatFloat(float paramFloat) {
        return formatFloat(paramFloat, 1);
    }

    /**
     * Goes through String.valueOf, so the digits kept are those of Java's float text form, e.g.
     * 12.345f gives "12.345", then "12.3" for one place.
     */
    public static String formatFloat(float paramFloat, int paramInt) {
        return truncateDecimals(String.valueOf(paramFloat), paramInt);
    }

    /**
     * Cuts the number text down to the given count of digits after the decimal point.
     */
    public static String truncateDecimals(String paramString, int paramInt) {
        // Text with no point gets ".0" appended whenever any places are asked for, whatever the
        // count, so "5" with 2 places gives "5.0".
        int dotIndex = paramString.indexOf(".");
        if (dotIndex < 0) {
            if (paramInt == 0) {
                return "" + paramString;
            }
            return paramString + ".0";
        }
        // Zero or negative counts fall through and drop the point and all fraction digits, e.g.
        // "12.345" with 0 gives "12".
        if (paramInt > 0) {
            return paramString.substring(0, Math.min(dotIndex + paramInt + 1, paramString.length()));
        }
        return paramString.substring(0, dotIndex);
    }

    @MainThread
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public static synchronized void report(StatisticsCollector paramStatisticsCollector, Map<String, String> paramMap, String paramString, AbsBaseStatistics paramAbsBaseStatistics, boolean paramBoolean1, boolean paramBoolean2, Map<String, String> paramMap1) {
        // Nothing is sent when the collector has no pending data, unless the first flag forces a
        // report anyway.
        if ((!paramStatisticsCollector.hasPendingData()) && (!paramBoolean1)) {
            return;
        }
        if ((paramStatisticsCollector instanceof FpsStatisticsData)) {
            FpsStatisticsData localFpsStatisticsData = (FpsStatisticsData) paramStatisticsCollector;
            // Called before the entities are read, so the fps deviation values are current in this
            // report.
            localFpsStatisticsData.refreshFrameIntervalDeviation();
        }
        Map<String, FpsSampler.AnalysisEntity> localEntities = paramStatisticsCollector.getAnalysisEntities();
        // The caller's map is reused as the output buffer, so earlier contents are discarded.
        paramMap.clear();
        Set<Map.Entry<String, FpsSampler.AnalysisEntity>> localSet = localEntities.entrySet();
        for (Map.Entry<String, FpsSampler.AnalysisEntity> localEntry : localSet) {
            FpsSampler.AnalysisEntity localEntity = localEntry.getValue();
            // Entries with a zero sum or zero count are skipped, which also keeps the division
            // below from dividing by zero.
            if ((localEntity.getSumTimeConsuming() > 0L) && (localEntity.getCount() > 0)) {
                // Only keys listed in the collector's key sets get extra max and count entries,
                // stored under the entity's own report keys.
                if (TimeConsumingCollector.REPORT_MAX_KEYS.contains(localEntry.getKey())) {
                    paramMap.put(localEntity.getReportMaxKey(), "" + localEntity.getMaxTimeConsuming());
                }
                if (TimeConsumingCollector.REPORT_COUNT_KEYS.contains(localEntry.getKey())) {
                    paramMap.put(localEntity.getReportCountKey(), "" + localEntity.getCount());
                }
                // The average is float division then truncation, e.g. sum 125 over count 4 gives
                // 31.25 and reports "31.2".
                paramMap.put(localEntry.getKey(), formatFloat((float) localEntity.getSumTimeConsuming() / localEntity.getCount()));
            }
        }
        if (paramMap1 != null) {
            // Extra values are put after the computed ones, so a shared key takes the extra value.
            for (Map.Entry<String, String> localExtra : paramMap1.entrySet()) {
                paramMap.put(localExtra.getKey(), localExtra.getValue());
            }
        }
        if (CameraLog.isEnabled()) {
            StringBuilder localBuilder = new StringBuilder(",map{\n");
            for (Map.Entry<String, FpsSampler.AnalysisEntity> localEntry : localSet) {
                if ((localEntry.getValue().getSumTimeConsuming() > 0L) && (localEntry.getValue().getCount() > 0)) {
                    // The logged average uses long division, so 125 over 4 shows 31 here while the
                    // event carries "31.2".
                    localBuilder.append(localEntry.getKey()).append(":count:").append(localEntry.getValue().getCount()).append(",aveTime:").append(localEntry.getValue().getSumTimeConsuming() / localEntry.getValue().getCount()).append("\n");
                }
            }
            CameraLog.d("AbsBaseStatistics", "report event key:" + paramString + "," + localBuilder.append("}").toString());
        }
        if (CameraLog.isEnabled()) {
            CameraLog.d("AbsBaseStatistics", "reportMap saveCount:" + paramBoolean2 + " size:" + paramMap.size());
        }
        paramAbsBaseStatistics.recordEventWithParams(paramString, paramMap);
        // The collector is cleared after every sent event, whether or not it is then saved.
        paramStatisticsCollector.reset();
        // Saving happens only when the second flag is set and at least one value was reported.
        if ((paramBoolean2) && (paramMap.size() > 0)) {
            paramStatisticsCollector.save();
        }
    }

    public static EventParam.Param[] toParamArray(Map<String, String> paramMap) {
        List localList = new ArrayList();
        for (Map.Entry localEntry : paramMap.entrySet()) {
            localList.add(new EventParam.Param((String) localEntry.getKey(), (String) localEntry.getValue()));
        }
        // Array order follows the map's iteration order; each key and value is passed through as
        // is.
        return (EventParam.Param[]) localList.toArray(new EventParam.Param[paramMap.size()]);
    }

    /**
     * Maps each known event key to a fixed display label and returns null for any other key.
     */
    public static String getEventDisplayName(String paramString) {
        if ("cold_boot".equals(paramString))
            return "冷启动";
        if ("special_cold_boot".equals(paramString))
            return "冷启动特殊";
        if ("warm_boot".equals(paramString))
            return "热启动";
        if ("special_warm_boot".equals(paramString))
            return "热启动特殊";
        if ("open_camera".equals(paramString))
            return "开启相机";
        if ("resume_to_camera".equals(paramString))
            return "恢复相机";
        if ("quit_camera".equals(paramString))
            return "退出相机";
        if ("switch_camera".equals(paramString))
            return "切换前后置";
        if ("switch_ratio".equals(paramString))
            return "切换比例";
        if ("capture_to_confirm".equals(paramString))
            return "拍照到拍后";
        if ("tp".equals(paramString))
            return "系统拍照";
        if ("cap".equals(paramString))
            return "截屏";
        return null;
    }

    public abstract void recordEvent(String paramString);

    public abstract void recordEventWithValues(String paramString1, String paramString2, String paramString3);

    /**
     * Receives the map filled by report; the same map object is cleared and refilled on the next
     * report call.
     */
    public abstract void recordEventWithParams(String paramString, Map<String, String> paramMap);
}
