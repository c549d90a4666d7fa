package com.elrovio.widget;

import android.content.Context;

import com.elrovio.beautyplus.BaseShareFragment.SharePlatform;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.ShareUtils;
import com.renvozo.countrylocation.LocationBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 保存分享页的平台列表：图片按地区取 ShareUtils 的列表，美颜来源在最前加高清分享；
 * 视频只留视频分享支持的平台，日本再加 C Channel。“更多”由分享页自己加在最后。
 */
public class SharePlatformHelper {

    /** The share scene of a video (BaseShareFragment passes 2 for its video sources). */
    public static final int SCENE_VIDEO = 2;

    /** The platforms the share page's video share handles. */
    private static final List<String> VIDEO_PLATFORMS = Arrays.asList("Instagram", "WhatsApp", "Facebook", "Line");

    public static List<SharePlatform> getPlatforms(Context context, boolean isBeautySource, int shareScene) {
        ArrayList<SharePlatform> platforms = ShareUtils.getShareTargetsWithMore();
        // ShareUtils ends its list with More; the share page adds its own.
        platforms.remove(platforms.size() - 1);
        if (shareScene == SCENE_VIDEO) {
            Iterator<SharePlatform> it = platforms.iterator();
            while (it.hasNext()) {
                if (!VIDEO_PLATFORMS.contains(it.next().getName())) {
                    it.remove();
                }
            }
            LocationBean bean = DeviceUtil.getLocation(context);
            if (bean != null && "JP".equals(bean.getCountry_code())) {
                platforms.add(new SharePlatform("C_CHANNEL", null, getIconRes("C_CHANNEL")));
            }
        } else if (isBeautySource) {
            platforms.add(0, new SharePlatform("hd_share", null, getIconRes("hd_share")));
        }
        return platforms;
    }

    public static int getIconRes(String name) {
        return ShareIconProvider.getIcon(name);
    }
}
