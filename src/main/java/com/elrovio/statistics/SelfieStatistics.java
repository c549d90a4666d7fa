/*
 * Reports the analytics events for a saved selfie photo. reportSelfieSave branches on whether the
 * photo came from the album and on the source code. Album photos send quick-beautify events,
 * camera shots send filter-use and take-selfie events, and new users get an extra event split by
 * AR use. Some events go through MtAnalyticsAgent, whose paths require init and append "_bd",
 * while others go straight to BannerStats under the literal name.
 */
package com.elrovio.statistics;

import android.content.Context;

import app.camera.settings.SettingPrefs;

import app.context.AppContextHolder;

import com.elrovio.camera.fastcapture.SelfiePhotoData;

import java.util.HashMap;
import java.util.Map;

/**
 * 自拍相关统计
 */
public class SelfieStatistics {

    public static final String EMPTY = "";

    public static void reportSelfieSave(int source, SelfiePhotoData photoData) {
        if (photoData == null) {
            return;
        }
        final Context context = AppContextHolder.getContext();
        //没有 使用AR 和滤镜
        if (!photoData.ismFromAlbum()) {
            // A filter id of 0 counts as no filter for the selfiesave_noARnofilter event.
            if (photoData.getFilterId() == 0 && !photoData.ismFromAlbum()) {
                MtAnalyticsAgent.trackEventWithContext(context, "selfiesave_noARnofilter");
            }
            //使用非预设滤镜
            if (!photoData.isUseLookPresetFilter()) {
                Map<String, String> paramsFilter = new HashMap<>(8);
                paramsFilter.put("特效ID", String.valueOf(photoData.getFilterId()));
                paramsFilter.put("滤镜分类", String.valueOf(photoData.getFilterGroup()));
                // Sent through trackEventIfEnabled, so it requires MtAnalyticsAgent init and goes
                // out as "selfiesave_onlyfilter_bd".
                MtAnalyticsAgent.trackEventIfEnabled(context, "selfiesave_onlyfilter", paramsFilter);
            }
        }

        // source 为 2 时来自分享页
        if (photoData.ismFromAlbum()) {
            HashMap<String, String> extraParams = new HashMap<>(4);
            // The beauty level is reported one higher, so level 0 is sent as "1".
            extraParams.put("beautylevel", String.valueOf((photoData.getmBeautyLevel() + 1)));
            // The prefix comes from the filter group and is followed by the raw filter id: group
            // 5001 with filter 12 gives "NT12", and group 30 gives "OL12".
            extraParams.put("filter_id", FilterStatistics.getGroupPrefix(photoData.getFilterGroup()) + photoData.getFilterId());
            // Source 2 sends the share-page event; any other source sends the check event.
            if (source != 2) {
                BannerStats.trackEventWithParams(context, "quickbeautify_check", extraParams);
            } else {
                BannerStats.trackEventWithParams(context, "quickbeautify_sharepage", extraParams);
            }
        } else {
            if (source != 2) {
                HashMap<String, String> extraParams = SelfieStatisticBean.getSelfieStatisticParams(photoData.getStatisticBean());
                // Source 3 marks quick selfie as on; every other source except 2 sends "off".
                extraParams.put("quick_selfie_settings", source == 3 ? "on" : "off");
                BannerStats.trackEventWithParams(context, "take_selfie_check", extraParams);
                if (SettingPrefs.isNewUser(context)) {
                    BannerStats.trackEventWithParams(context, "new_user_take_selfie_check", extraParams);
                }
            } else {
                BannerStats.trackEventWithParams(context, "take_selfie_sharepage", SelfieStatisticBean.getSelfieStatisticParams(photoData.getStatisticBean()));
            }
        }

        //new_user_take_ARselfie_check or new_user_take_noARselfie_check
        if (!photoData.ismFromAlbum() && SettingPrefs.isNewUser(context)) {
            // An AR material id other than -1 or 0 counts as an AR selfie.
            if (photoData.getmArMaterialId() != -1 && photoData.getmArMaterialId() != 0) {
                BannerStats.trackEvent(context, "new_user_take_ARselfie_check");
            } else {
                BannerStats.trackEvent(context, "new_user_take_noARselfie_check");
            }
        }
    }

}
