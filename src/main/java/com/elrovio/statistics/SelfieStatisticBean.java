package com.elrovio.statistics;

import com.elrovio.camera.fastcapture.SelfiePhotoData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 一张自拍的统计快照（滤镜、美颜等级、AR 素材），随照片从确认页带到分享页。
 */
public class SelfieStatisticBean implements Serializable {

    private final int filterId;
    private final int filterGroup;
    private final int beautyLevel;
    private final int arMaterialId;
    private final boolean fromAlbum;

    public SelfieStatisticBean(SelfiePhotoData photoData) {
        filterId = photoData.getFilterId();
        filterGroup = photoData.getFilterGroup();
        beautyLevel = photoData.getmBeautyLevel();
        arMaterialId = photoData.getmArMaterialId();
        fromAlbum = photoData.ismFromAlbum();
    }

    /**
     * Parameters of the selfie events, in the form the album events use ("filter_id" with its group prefix,
     * "beautylevel" one above the stored level) plus the AR material; a null bean gives an empty map.
     */
    public static HashMap<String, String> getSelfieStatisticParams(SelfieStatisticBean bean) {
        HashMap<String, String> params = new HashMap<>(8);
        if (bean == null) {
            return params;
        }
        params.put("filter_id", FilterStatistics.getGroupPrefix(bean.filterGroup) + bean.filterId);
        params.put("beautylevel", String.valueOf(bean.beautyLevel + 1));
        params.put("ar_id", String.valueOf(bean.arMaterialId));
        return params;
    }

    /** Whether the photo was picked from the album rather than taken. */
    public boolean isFromAlbum() {
        return fromAlbum;
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    public int getFilterId() {
        return filterId;
    }
}
