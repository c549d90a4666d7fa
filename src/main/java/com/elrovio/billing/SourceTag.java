/*
 * Groups string constants that label where a subscription flow starts, such as a filter, a home
 * screen entry or an editing feature. With SOURCE retention the annotation is dropped from
 * compiled classes, and its fields are implicitly public static final constants inlined where
 * referenced.
 */
package com.elrovio.billing;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceTag {
    /**
     * 来源为滤镜
     */
    String filterSource = "filter";

    /**
     * 来源为滤镜包
     */
    String filterPackageSource = "filterPKG";

    //滤镜商店订阅页面
    String filterStoreSource = "滤镜商店页面";
    /**
     * These are the exact Chinese labels, so code that compares against a source must match these
     * strings character for character.
     */
    String faceReshapeSource = "面部重塑";
    String wrinkleRemovalSource = "祛皱";
    String galdaRixSource = "AI美颜";
    String relightSource = "打光";
    String enhanceSource = "增强";
    String dispersionSource = "色散";
    String adFeedbackSource = "广告反馈";
    String mosaicSource = "马赛克";
    String movieFlareSource = "电影光斑";
    String eraserSource = "消除笔";
    String bannerDefaultSource = "banner订阅默认图";
    String topBannerProtocolSource = "topbanner协议跳转";
    String homeDefaultEntrySource = "首页默认订阅入口";
    String homeCardSource = "首页跳转订阅卡片";
    String homeFloatingIconSource = "首页悬浮icon订阅入口";
    String galdaRixWaitingSource = "AI美颜等待页";
    String settingsSource = "设置页";
    String homeSource = "首页";

    /**
     * 无订阅来源
     */
    String emptySource = "";
    String subSource = "SubSource";

    /**
     * AR滤镜订阅来源
     */
    String arSource = "AR";


    /**
     * Montage模板订阅来源
     */
    String montageSource = "Montage";

}
