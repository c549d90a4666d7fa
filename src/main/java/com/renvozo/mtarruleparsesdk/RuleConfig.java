package com.renvozo.mtarruleparsesdk;

import com.renvozo.core.parse.MteDict;

/**
 * Settings parsed from one rule entry. Int fields that use -1 mean the key was absent from the
 * entry, which keeps "not configured" apart from 0.
 */
public class RuleConfig {

    /**
     * AR配置文件(configuration.plist)路径
     */
    public String configPath;
    /**
     * Filter配置文件(filterConfig.plist)路径
     */
    public String filterPath;
    /**
     * 是否适用于全比例相机  比如：比例相机中某一种比例不支持这个AR效果
     */
    @ValidRatio
    public int validRatio;
    /**
     * 是否多人脸（MultiFace）
     */
    public boolean multiFace;
    /**
     * 此标志位为ar库中的人脸检测的标志位 用于区别 是否需要多脸检测或者脸的最大个数 0x00000002 表示多脸
     */
    public int ignoreFace;
    /**
     * 用于调zorder层，此操作在当前view的subviews中调整需要显示的位置，未配置时为 -1
     */
    public int changeFilterZorder;
    /**
     * 是否只可以跟音乐一起选中, true仅限选中音乐后可点击
     */
    public boolean atMusic;
    /**
     * 表示AR类型，而非服务端的AR ID格式 arType int    格式有如下几种
     * ARBeautyType	美型AR(需要重新设定美型AR强度)
     * ARStickerType        普通Sticker
     * ARFacePupetType  人脸替换
     * ARGestureType        手势识别
     * ARBackGroudType	从普通贴纸延伸出的一种类型字段
     */
    public int arType;
    /**
     * 需要重新设定bgm  true表示需要重置，  false 表示不需要重置
     */
    public boolean needResetBgm;

    /**
     * 是否需要重新设定音效  true 表示重新设定，  false 表示不需要重新设定
     */
    public boolean needResetSound;
    /**
     * 替换背景专用  对应布尔值	YES 开启底板透明度滑动  NO  默认不开启
     */
    public boolean backLightAlpha;
    /**
     * 是否支持美型   true 美型需要重新设定当前默认值  false 不需要改变当前美型强度
     */
    public boolean needFaceLiftChange;
    /*
     * 发出的信号类型     string  ProcessORDER  ProcessGesture  ProcessGesture:Like
     */
    public String messageType;
    /**
     * 发出的信息字段  显示   隐藏 等
     */
    public String messageWhat;
    /*
     * 需要进行人脸识别
     * -1 未配置
     * 0 不开启人脸识别
     * 1 开启人脸识别
     */
    public int specialFace;
    /*
     * 标示在 vip AR中被加载的AR  -1是默认选中状态，0 非VIP AR , 1 VIP AR
     */
    public int specialStaticMakeup;
    /*
     * 关闭手势识别。  -1 默认选中状态 0 则 屏蔽手势识别
     */
    public int disableTouch;
    /*
     * 需要改变摄像头  0 后置摄像头  1前置摄像头
     */
    public int changeCamera;
    /*
     * 需要设置滤镜透明度   0 到   100，未配置时为 -1
     */
    public int filterAlpha;

    /**
     * 整个plist文件内容,用于解析更多的字段
     */
    public MteDict dict;

    /**
     * Marker with no members, used on validRatio to show it holds RATIO_* bit flags. With no
     * retention given it is not visible at runtime.
     */
    public @interface ValidRatio {

    }

    /**
     * 无（适用于所有比例）
     */
    public static final int RATIO_NONE = 0;

    /**
     * 对应0:1 4:3
     */
    public static final int RATIO_1 = 1;
    /**
     * 对应0:2 16:9
     */
    public static final int RATIO_2 = 1 << 1;
    /**
     * 对应0:3  2：1
     */
    public static final int RATIO_3 = 1 << 2;
    /**
     * 对应0:0 1:1 3:4 9:16
     */
    public static final int RATIO_0 = 1 << 3;

    /**
     * Copies every field one by one, so a new field must be added here too. dict is a reference
     * assignment, so both configs share the same MteDict afterwards.
     */
    public void copyFrom(RuleConfig config) {
        this.configPath = config.configPath;
        this.filterPath = config.filterPath;
        this.validRatio = config.validRatio;
        this.multiFace = config.multiFace;
        this.ignoreFace = config.ignoreFace;
        this.changeFilterZorder = config.changeFilterZorder;
        this.atMusic = config.atMusic;
        this.arType = config.arType;
        this.needResetBgm = config.needResetBgm;
        this.needResetSound = config.needResetSound;
        this.backLightAlpha = config.backLightAlpha;
        this.needFaceLiftChange = config.needFaceLiftChange;
        this.messageType = config.messageType;
        this.messageWhat = config.messageWhat;
        this.specialFace = config.specialFace;
        this.specialStaticMakeup = config.specialStaticMakeup;
        this.disableTouch = config.disableTouch;
        this.changeCamera = config.changeCamera;
        this.filterAlpha = config.filterAlpha;
        this.dict = config.dict;
    }
}
