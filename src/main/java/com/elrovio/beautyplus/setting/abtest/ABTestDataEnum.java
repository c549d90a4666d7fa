/*
 * Lists A/B experiment variants. Each constant has a display name, a numeric code and a group name
 * shared by the variants of one experiment, plus optional flags: S-dialog need, online status, a
 * score dialog config class, a beauty flag and a beauty type. The overloaded constructors each
 * fill a subset of these, and unset fields keep the defaults false, 0 or null. Static helpers
 * group the constants by group name, look one up by code, or filter by a group-name suffix. The
 * public setters change the enum constants themselves, so any change is seen by every caller in
 * the process.
 */
package com.elrovio.beautyplus.setting.abtest;

import com.elrovio.beautyplus.score.ScoreDialogConfig;
import com.elrovio.beautyplus.scoretip.ai.GaldaRixScoreTip;
import com.elrovio.beautyplus.scoretip.ai.GaldaRixRefScoreTip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * AB 实验数据枚举类
 */

public enum ABTestDataEnum {
    //美妆1.1重构
    MAKEUP_REF("美妆对照组", 9081, "美妆1.1重构"),
    MAKEUP_TEST("美妆实验组", 9082, "美妆1.1重构"),

    // AR分类icon显示实验，8996-8997
    AR_CLASSIFY_TEXT_REF("AR分类ICON表示-对照组", 8996, "AR分类"),
    AR_CLASSIFY_TEXT_TEST("AR分类文字表示-实验组", 8997, "AR分类"),

    //8990-8991 滤镜订阅实验组
    FILTER_SUBS_TEST("滤镜订阅入口-实验组", 8991, "滤镜订阅入口实验"),
    FILTER_SUBS_REF("滤镜订阅入口-对照组", 8990, "滤镜订阅入口实验"),

    //首页-订阅弹窗，不需要分组
    HOME_SUBS_TEST_REF("首页订阅-对照组", -1, "首页订阅实验"),
    HOME_SUBS_TEST_A("首页订阅-吸顶", -1, "首页订阅实验"),
    HOME_SUBS_TEST_B("首页订阅-悬浮", -1, "首页订阅实验"),


    //新首页实验，需要分组
    NEW_HOME_TEST_REF("新首页实验-对照组", 8797, "新首页实验"),
    NEW_HOME_TEST_TEST_A("新首页实验-实验组A", 8798, "新首页实验"),
    NEW_HOME_TEST_TEST_B("新首页实验-实验组B", 8799, "新首页实验"),
    NEW_HOME_TEST_TEST_C("新首页实验-实验组C", 8800, "新首页实验"),

    //Camera2
    CAMERA2_SWITCH_OFF("Camera2实验-关", 8728, "Camera2实验"),
    CAMERA2_SWITCH_ON("Camera2实验-开", 8729, "Camera2实验"),

    COLOR_PLUS_2_REF("COLOR PLUS 2.0-对照组", 8650, "COLOR PLUS 2.0"),
    /**
     * Six-argument constructor: needSDialog and onLine are true, there is no config class, and the
     * beauty fields stay at false and 0.
     */
    COLOR_PLUS_2_TEST("COLOR PLUS 2.0-实验组", 8651, "COLOR PLUS 2.0", true, true, null),

    //美妆2.0第三期优化
    BEAUTY_MAKEUP_3_REF("人像美妆2.0三期优化-对照组", 8738, "人像美妆2.0三期优化"),
    /**
     * Eight-argument constructor: the same as the six-argument one, plus isFromBeauty true and
     * beautyType 40.
     */
    BEAUTY_MAKEUP_3_TEST_A("人像美妆2.0三期优化-实验组A", 8739, "人像美妆2.0三期优化", true, true, null, true, 40),
    BEAUTY_MAKEUP_3_TEST_B("人像美妆2.0三期优化-实验组B", 8740, "人像美妆2.0三期优化", true, true, null, true, 40),

    GL_OOM_CHECK_REF("广告排查-对照组", 8515, "广告排查"),
    GL_OOM_CHECK_ADMOB("广告排查-仅Admob", 8516, "广告排查"),
    GL_OOM_CHECK_FACE_BOOK("广告排查-仅FaceBook", 8517, "广告排查"),
    GL_OOM_CHECK_MOBVISTA("广告排查-仅Mobvista", 8518, "广告排查"),
    GL_OOM_CHECK_DFP("广告排查-仅Dfp", 8519, "广告排查"),
    GL_OOM_CHECK_MEITUADX("广告排查-仅MeituAdx", 8520, "广告排查"),
    GL_OOM_CHECK_ADX("广告排查-仅Adx", 8521, "广告排查"),
    GL_OOM_CHECK_MOPUB_MEDIATION("广告排查-仅MopubMediation", 8522, "广告排查"),
    GL_OOM_CHECK_MOPUB("广告排查-仅Mopub", 8523, "广告排查"),
    GL_OOM_CHECK_REWORAD_FACEBOOK("广告排查-仅Facebook激励视屏", 8524, "广告排查"),
    GL_OOM_CHECK_REWORAD_ADMOB("广告排查-仅admob激励视频", 8525, "广告排查"),
    GL_OOM_CHECK_NO_AD("广告排查-无广告", 8529, "广告排查"),

    // S弹窗逻辑优化
    S_DIALOG_OPT_REF("S弹窗逻辑优化-对照组", 8231, "S弹窗逻辑优化"),
    S_DIALOG_OPT_A("S弹窗逻辑优化-实验组A", 8232, "S弹窗逻辑优化"),
    S_DIALOG_OPT_B("S弹窗逻辑优化-实验组B", 8233, "S弹窗逻辑优化"),

    //装饰
    DECORATION_REF("装饰-对照组", 6658, "装饰"),
    DECORATION_TEST("装饰-实验组", 6659, "装饰", true, true, null, true, 50),

    // AI美颜效果优化
    AI_EFFECT_REF("AI美颜效果优化-对照组", 2000, "AI美颜效果优化实验", true, GaldaRixRefScoreTip.class,true, 36),
    /**
     * Seven-argument constructor: each sets a score dialog config class and beautyType 36, but
     * onLine keeps its default of false.
     */
    AI_EFFECT_TEST("AI美颜效果优化-实验组", 2001, "AI美颜效果优化实验", true,GaldaRixScoreTip.class, true, 36);

    private String name;
    private int code;
    private String groupName;
    /**
     * False unless a constructor with needSDialog sets it.
     */
    private boolean needSDialog; //默认不需要sDialog

    public Class<? extends ScoreDialogConfig> getcClass() {
        return cClass;
    }

    public void setcClass(Class<? extends ScoreDialogConfig> cClass) {
        this.cClass = cClass;
    }

    /**
     * Null for every constant built without a class argument.
     */
    private Class<? extends ScoreDialogConfig> cClass;
    private boolean isFromBeauty;
    private int beautyType;
    /**
     * Set only by the six- and eight-argument constructors.
     */
    private boolean onLine;

    public boolean isOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    public int getBeautyType() {
        return beautyType;
    }

    public void setBeautyType(int beautyType) {
        this.beautyType = beautyType;
    }

    public boolean isFromBeauty() {
        return isFromBeauty;
    }

    public void setFromBeauty(boolean fromBeauty) {
        isFromBeauty = fromBeauty;
    }

    public boolean isNeedSDialog() {
        return needSDialog;
    }

    public void setNeedSDialog(boolean needSDialog) {
        this.needSDialog = needSDialog;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The remaining fields keep their Java defaults: false, 0 and null.
     */
    ABTestDataEnum(String name, int code, String groupName) {
        this.name = name;
        this.code = code;
        this.groupName = groupName;
    }

    ABTestDataEnum(String name, int code, String groupName, boolean needSDialog, Class<? extends ScoreDialogConfig> cClass) {
        this.name = name;
        this.code = code;
        this.groupName = groupName;
        this.needSDialog = needSDialog;
        this.cClass = cClass;
    }

    ABTestDataEnum(String name, int code, String groupName, boolean needSDialog, Class<? extends ScoreDialogConfig> cClass, boolean isFromBeauty, int beautyType) {
        this.name = name;
        this.code = code;
        this.groupName = groupName;
        this.needSDialog = needSDialog;
        this.cClass = cClass;
        this.isFromBeauty = isFromBeauty;
        this.beautyType = beautyType;
    }

    ABTestDataEnum(String name, int code, String groupName, boolean needSDialog, boolean onLine, Class<? extends ScoreDialogConfig> cClass) {
        this.name = name;
        this.code = code;
        this.groupName = groupName;
        this.needSDialog = needSDialog;
        this.onLine = onLine;
        this.cClass = cClass;
    }


    ABTestDataEnum(String name, int code, String groupName, boolean needSDialog, boolean onLine, Class<? extends ScoreDialogConfig> cClass, boolean isFromBeauty, int beautyType) {
        this.name = name;
        this.code = code;
        this.groupName = groupName;
        this.needSDialog = needSDialog;
        this.onLine = onLine;
        this.cClass = cClass;
        this.isFromBeauty = isFromBeauty;
        this.beautyType = beautyType;
    }

    /**
     * 按实验组名把实验分组
     */
    public static List<List<ABTestDataEnum>> divide2Groups() {
        List<List<ABTestDataEnum>> groups = new ArrayList<>();
        List<ABTestDataEnum> list = new ArrayList<>(Arrays.asList(ABTestDataEnum.values()));
        while (list.size() > 0) {
            List<ABTestDataEnum> group = new ArrayList<>();
            groups.add(group);
            for (int i = list.size() - 1; i >= 0; i--) {
                ABTestDataEnum data = list.get(i);
                if (group.size() == 0) {
                    group.add(data);
                    list.remove(data);
                } else if (group.get(0).getGroupName().equals(data.getGroupName())) {
                    group.add(data);
                    list.remove(data);
                }
            }
        }
        Collections.reverse(groups);
        return groups;
    }

    /**
     * Linear scan in declaration order that returns the first match, or null if no constant has
     * the code.
     */
    public static ABTestDataEnum findAbTextByCode(int id) {
        for (ABTestDataEnum one : ABTestDataEnum.values()) {
            if (one.getCode() == id) {
                return one;
            }
        }
        return null;
    }

    /**
     * Matches with endsWith, not equals, so a short suffix can pull in variants from several
     * experiments, while the full name "Camera2实验" returns just the two CAMERA2 entries. A null
     * argument makes endsWith throw a NullPointerException.
     */
    public static List<ABTestDataEnum> findABTestByGroupName(String groupName) {
        List<ABTestDataEnum> list = new ArrayList<>();
        for (ABTestDataEnum item : ABTestDataEnum.values()) {
            if (item.getGroupName().endsWith(groupName)) {
                list.add(item);
            }
        }
        return list;
    }
}
