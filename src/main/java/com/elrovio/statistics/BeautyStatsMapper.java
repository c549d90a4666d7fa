/*
 * Turns a map of camera and beauty statistics into report parameters. Some keys are copied as they
 * are; others are joined into comma-separated "label:value" strings. fillBasicParams adds summary
 * keys and makeup IDs. fillFullParams adds beauty sliders, makeup, shooting and settings groups.
 * fillShortParams is like full but leaves out the save mode and watermark segments and copies a
 * different key list. Missing source keys become placeholders instead of being left out, so each
 * combined string always lists every label. The caller owns the target map, which is changed in
 * place.
 */
package com.elrovio.statistics;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 美颜统计字符串映射
 */
public class BeautyStatsMapper {
    /**
     * Copied unchanged by fillBasicParams when the key is present in the source.
     */
    private String[] summaryKeys = new String[]{"AI美颜滑竿值",
            "ar_group",
            "AR素材ID",
            "source",
            "人脸识别",
            "是否使用美颜功能",
            "滤镜ID",
            "是否使用点哪调哪",
            "修图时间"};

    /**
     * 拍摄相关
     */
    private String[] effectKeys = new String[]{"AR素材ID",
            "特效ID",
            "人脸识别"};
    /**
     * The key list fillFullParams copies unchanged; unlike the summary list it includes 特效ID.
     */
    private String[] beautyKeys = new String[]{"AI美颜滑竿值",
            "AR素材ID",
            "特效ID",
            "人脸识别"};


    /**
     * @param target 目标
     * @param source 源
     */
    public void fillBasicParams(HashMap<String, String> target, Map<String, String> source) {
        // Copies only keys present in source, so missing keys are absent from target rather than
        // null. A present key mapped to null is copied as null.
        for (String keyItem : this.summaryKeys) {
            if (source.containsKey(keyItem)) {
                target.put(keyItem, source.get(keyItem));
            }
        }

        String valueString = "";
        // Each segment ends with a comma. For example, with only 口红素材ID=12 in the source, the
        // result is "口红:12,眉毛:无,眼影:无,腮红:无,染发:无". The 眼影 label takes its value from 眼妆素材ID.
        valueString += "口红:" + (source.containsKey("口红素材ID") ? source.get("口红素材ID") : "无") + ",";
        valueString += "眉毛:" + (source.containsKey("眉毛素材ID") ? source.get("眉毛素材ID") : "无") + ",";
        valueString += "眼影:" + (source.containsKey("眼妆素材ID") ? source.get("眼妆素材ID") : "无") + ",";
        valueString += "腮红:" + (source.containsKey("腮红素材ID") ? source.get("腮红素材ID") : "无") + ",";
        valueString += "染发:" + (source.containsKey("染发素材ID") ? source.get("染发素材ID") : "无") + ",";
        // The string always has at least one segment, so cutting the last character removes only
        // the trailing comma.
        valueString = valueString.substring(0, valueString.length() - 1);
        target.put("美妆素材ID", valueString);
    }

    /**
     * 收集全部参数。
     *
     * @param target 目标
     * @param source 源
     */
    public void fillFullParams(HashMap<String, String> target, Map<String, String> source) {
        // Uses beautyKeys, so 特效ID is copied here but not in fillBasicParams.
        for (String keyItem : this.beautyKeys) {
            if (source.containsKey(keyItem)) {
                target.put(keyItem, source.get(keyItem));
            }
        }

        String valueString = "";
        // A missing slider key gives "无人脸" instead of "无". The three segments after the sliders
        // are fixed text, so the string always has eight labels.
        valueString += "美颜:"
                + (source.containsKey("美颜级别滑竿值") ? source.get("美颜级别滑竿值") : "无人脸") + ",";
        valueString += "瘦脸:"
                + (source.containsKey("瘦脸滑竿值") ? source.get("瘦脸滑竿值") : "无人脸") + ",";
        valueString += "下巴:"
                + (source.containsKey("下巴滑竿值") ? source.get("下巴滑竿值") : "无人脸") + ",";
        valueString += "大眼:"
                + (source.containsKey("大眼滑竿值") ? source.get("大眼滑竿值") : "无人脸") + ",";
        valueString += "瘦鼻:"
                + (source.containsKey("瘦鼻滑竿值") ? source.get("瘦鼻滑竿值") : "无人脸") + ",";
        // 参数暂时不收集
        valueString += "柔发:暂无,";
        valueString += "嘴巴:暂无,";
        valueString += "鼻子长短:暂无,";
        valueString = valueString.substring(0, valueString.length() - 1);
        target.put("美颜滑竿值", valueString);


        // 美妆配置数据
        String makeupID = "";
        // Makeup defaults here are "0", not the "无" used by fillBasicParams, and the eye label is
        // 眼妆 rather than 眼影.
        makeupID += "口红:" + (source.containsKey("口红素材ID") ? source.get("口红素材ID") : "0") + ",";
        makeupID += "眉毛:" + (source.containsKey("眉毛素材ID") ? source.get("眉毛素材ID") : "0") + ",";
        makeupID += "眼妆:" + (source.containsKey("眼妆素材ID") ? source.get("眼妆素材ID") : "0") + ",";
        makeupID += "腮红:" + (source.containsKey("腮红素材ID") ? source.get("腮红素材ID") : "0") + ",";
        makeupID += "染发:" + (source.containsKey("染发素材ID") ? source.get("染发素材ID") : "0") + ",";
        makeupID = makeupID.substring(0, makeupID.length() - 1);
        target.put("美妆素材ID", makeupID);

        // 拍摄设置相关
        String shootCorrelation = "";
        // Five segments. 暗角 and 虚化 go through translateSwitch, so "开启" and "关闭" become "开" and
        // "关".
        shootCorrelation += "拍摄按钮方式:" + (source.containsKey("拍摄按钮方式") ? source.get("拍摄按钮方式"): "无") + ",";
        shootCorrelation += "保存方式:" + (source.containsKey("保存方式") ? source.get("保存方式") : "无") + ",";
        shootCorrelation += "是否调整过曝光滑竿:" + (source.containsKey("是否调整过曝光滑竿") ? source.get("是否调整过曝光滑竿") : "无") + ",";
        shootCorrelation += "暗角:" + (source.containsKey("暗角") ? translateSwitch(source.get("暗角")) : "无") + ",";
        shootCorrelation += "虚化:" + (source.containsKey("虚化") ? translateSwitch(source.get("虚化")) : "无") + ",";
        shootCorrelation = shootCorrelation.substring(0, shootCorrelation.length() - 1);
        target.put("拍摄相关", shootCorrelation);


        // 无法处理的数据保持原数据
        String settingCorrelation = "";
        // Some labels differ from the source keys they read: 拍照比例 reads 比例 and 延迟 reads 延时方式. The
        // 夜拍 segment is fixed text.
        settingCorrelation += "闪光灯:" + (source.containsKey("闪光灯") ? source.get("闪光灯") : "无") + ",";
        settingCorrelation += "摄像头:" + (source.containsKey("摄像头") ? source.get("摄像头") : "无") + ",";
        settingCorrelation += "拍照比例:" + (source.containsKey("比例") ? source.get("比例") : "无") + ",";
        settingCorrelation += "延迟:" + (source.containsKey("延时方式") ? source.get("延时方式") : "无") + ",";
        settingCorrelation += "拍照模式:" + (source.containsKey("拍照模式") ? source.get("拍照模式") : "无") + ",";
        // 暂无
        settingCorrelation += "夜拍:暂无,";
        settingCorrelation += "水印ID:" + (source.containsKey("水印ID") ? source.get("水印ID") : "无") + ",";
        settingCorrelation = settingCorrelation.substring(0, settingCorrelation.length() - 1);
        target.put("设置相关", settingCorrelation);
    }

    /**
     * 拍摄界面数据上传，只包括拍摄时的数据
     *
     * @param target 目标
     * @param source 源
     */
    public void fillShortParams(HashMap<String, String> target, Map<String, String> source) {
        // effectKeys (AR素材ID, 特效ID, 人脸识别) is the shortest copy list. AI美颜滑竿值 is not copied in this
        // mode.
        for (String keyItem : this.effectKeys) {
            if (source.containsKey(keyItem)) {
                target.put(keyItem, source.get(keyItem));
            }
        }

        // full的一部分
        String valueString = "";
        // Builds the same slider string as fillFullParams, with the same "无人脸" default and fixed
        // trailing segments.
        valueString += "美颜:"
                + (source.containsKey("美颜级别滑竿值") ? source.get("美颜级别滑竿值") : "无人脸") + ",";
        valueString += "瘦脸:"
                + (source.containsKey("瘦脸滑竿值") ? source.get("瘦脸滑竿值") : "无人脸") + ",";
        valueString += "下巴:"
                + (source.containsKey("下巴滑竿值") ? source.get("下巴滑竿值") : "无人脸") + ",";
        valueString += "大眼:"
                + (source.containsKey("大眼滑竿值") ? source.get("大眼滑竿值") : "无人脸") + ",";
        valueString += "瘦鼻:"
                + (source.containsKey("瘦鼻滑竿值") ? source.get("瘦鼻滑竿值") : "无人脸") + ",";
        // 参数暂时不收集
        valueString += "柔发:暂无,";
        valueString += "嘴巴:暂无,";
        valueString += "鼻子长短:暂无,";
        valueString = valueString.substring(0, valueString.length() - 1);
        target.put("美颜滑竿值", valueString);


        // 美妆配置数据
        String makeupID = "";
        // Same makeup string as fillFullParams, with "0" as the default.
        makeupID += "口红:" + (source.containsKey("口红素材ID") ? source.get("口红素材ID") : "0") + ",";
        makeupID += "眉毛:" + (source.containsKey("眉毛素材ID") ? source.get("眉毛素材ID") : "0") + ",";
        makeupID += "眼妆:" + (source.containsKey("眼妆素材ID") ? source.get("眼妆素材ID") : "0") + ",";
        makeupID += "腮红:" + (source.containsKey("腮红素材ID") ? source.get("腮红素材ID") : "0") + ",";
        makeupID += "染发:" + (source.containsKey("染发素材ID") ? source.get("染发素材ID") : "0") + ",";
        makeupID = makeupID.substring(0, makeupID.length() - 1);
        target.put("美妆素材ID", makeupID);

        String shootCorrelation = "";
        // Like the full shooting group but without the 保存方式 segment, so it has four segments.
        shootCorrelation += "拍摄按钮方式:" + (source.containsKey("拍摄按钮方式") ? source.get("拍摄按钮方式"): "无") + ",";
        shootCorrelation += "是否调整过曝光滑竿:" + (source.containsKey("是否调整过曝光滑竿") ? source.get("是否调整过曝光滑竿") : "无") + ",";
        shootCorrelation += "暗角:" + (source.containsKey("暗角") ? translateSwitch(source.get("暗角")) : "无") + ",";
        shootCorrelation += "虚化:" + (source.containsKey("虚化") ? translateSwitch(source.get("虚化")) : "无") + ",";
        shootCorrelation = shootCorrelation.substring(0, shootCorrelation.length() - 1);
        target.put("拍摄相关", shootCorrelation);


        // 无法处理的数据保持原数据
        String settingCorrelation = "";
        // Like the full settings group but without the 水印ID segment.
        settingCorrelation += "闪光灯:" + (source.containsKey("闪光灯") ? source.get("闪光灯") : "无") + ",";
        settingCorrelation += "摄像头:" + (source.containsKey("摄像头") ? source.get("摄像头") : "无") + ",";
        settingCorrelation += "拍照比例:" + (source.containsKey("比例") ? source.get("比例") : "无") + ",";
        settingCorrelation += "延迟:" + (source.containsKey("延时方式") ? source.get("延时方式") : "无") + ",";
        settingCorrelation += "拍照模式:" + (source.containsKey("拍照模式") ? source.get("拍照模式") : "无") + ",";
        // 暂无
        settingCorrelation += "夜拍:暂无,";
        settingCorrelation = settingCorrelation.substring(0, settingCorrelation.length() - 1);
        target.put("设置相关", settingCorrelation);
    }

    /**
     * True only for the exact strings selfiesave, selfietakepic and beautifysave. Null or empty
     * gives false.
     */
    public boolean isSelfieAction(String action) {
        return !TextUtils.isEmpty(action) && (("selfiesave".equals(action) || "selfietakepic".equals(action) || "beautifysave".equals(action)));

    }

    /**
     * Maps "开启" to "开" and "关闭" to "关". Any other value, including null, is returned unchanged.
     */
    private String translateSwitch(String rawValue) {
        if ("开启".equals(rawValue)) {
            return "开";
        } else if ("关闭".equals(rawValue)) {
            return "关";
        } else {
            return rawValue;
        }
    }
}
