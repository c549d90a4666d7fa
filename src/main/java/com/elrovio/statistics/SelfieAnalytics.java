/*
 * Keeps one process-wide set of save settings, filled through setters, which logSave turns into
 * string parameters of one "selfie_save" event together with the photo data, mode, face count and
 * makeup map. Nothing resets the recorded values, so a field not set for this save reports its
 * last value or its field default (0, false or null).
 */
package com.elrovio.statistics;

import android.content.Context;

import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.comic.entity.WaterEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 自拍保存事件：确认页先记下本次保存的参数，logSave 时连同照片信息一起上报。
 */
public class SelfieAnalytics {

    /**
     * Created with the class, so getInstance never returns null.
     */
    private static final SelfieAnalytics INSTANCE = new SelfieAnalytics();

    private int filterAlpha;
    private int filterId;
    private boolean dark;
    private boolean blur;
    private WaterEntity waterEntity;
    private int width;
    private int height;
    private int progress;
    private int[] makingAlpha;
    private boolean arNeedWaterMark;

    public static SelfieAnalytics getInstance() {
        return INSTANCE;
    }

    public void setFilterAlpha(int filterAlpha) {
        this.filterAlpha = filterAlpha;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public void setDark(boolean dark) {
        this.dark = dark;
    }

    public void setBlur(boolean blur) {
        this.blur = blur;
    }

    public void setWaterEntity(WaterEntity waterEntity) {
        this.waterEntity = waterEntity;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setMakingAlpha(int[] makingAlpha) {
        this.makingAlpha = makingAlpha;
    }

    public void setArNeedWaterMark(boolean arNeedWaterMark) {
        this.arNeedWaterMark = arNeedWaterMark;
    }

    /**
     * Reports "selfie_save" with the recorded values; extra entries are added as given.
     */
    public void logSave(Context context, SelfiePhotoData photoData, int mode,
                        HashMap<Integer, MakeupParam> makeupParams, Map<String, String> extra, int faceCount) {
        // Capacity 16 with the default 0.75 load factor holds 12 entries before resizing; the
        // fixed keys already take 11.
        HashMap<String, String> params = new HashMap<>(16);
        params.put("mode", String.valueOf(mode));
        params.put("filter_id", String.valueOf(filterId));
        params.put("filter_alpha", String.valueOf(filterAlpha));
        params.put("dark", dark ? "1" : "0");
        params.put("blur", blur ? "1" : "0");
        // With no watermark recorded, the value is the literal "1000" rather than an entity id.
        params.put("watermark", waterEntity == null ? "1000" : String.valueOf(waterEntity.getId()));
        // e.g. width 1080 and height 1440 give "1080x1440"; unset values give "0x0".
        params.put("size", width + "x" + height);
        params.put("ai_progress", String.valueOf(progress));
        params.put("face_count", String.valueOf(faceCount));
        params.put("ar_watermark", arNeedWaterMark ? "1" : "0");
        params.put("beauty_level", String.valueOf(photoData == null ? 0 : photoData.getmBeautyLevel()));
        if (makingAlpha != null) {
            for (int i = 0; i < makingAlpha.length; i++) {
                // One key per array slot, e.g. {30, 50} adds makeup_alpha_0=30 and
                // makeup_alpha_1=50.
                params.put("makeup_alpha_" + i, String.valueOf(makingAlpha[i]));
            }
        }
        if (makeupParams != null) {
            // Only the number of makeup entries is reported, not their contents.
            params.put("makeup_count", String.valueOf(makeupParams.size()));
        }
        if (extra != null) {
            // putAll runs last, so an extra entry with a key such as "mode" replaces the computed
            // value.
            params.putAll(extra);
        }
        MtAnalyticsAgent.trackEventWithParams("selfie_save", params);
    }
}
