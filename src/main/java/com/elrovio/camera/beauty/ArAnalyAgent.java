package com.elrovio.camera.beauty;

import com.renvozo.library.util.Debug.Debug;

/**
 * AR sticker analytics. The analytics service is not rebuilt: events go to the log.
 */
public final class ArAnalyAgent {

    private static final String TAG = "ArAnalyAgent";

    private ArAnalyAgent() {
    }

    /** An AR material was used in a saved photo (fromReward: unlocked by a rewarded video). */
    public static void reportUsage(int materialId, boolean fromReward, boolean saved) {
        Debug.b(TAG, "ar material used: " + materialId + " reward=" + fromReward + " saved=" + saved);
    }

    /** A photo with an AR material was saved, with the material, its filter and how it was picked. */
    public static void report(int faceCount, com.renvozo.template.bean.Filter filter, int materialId, int groupNumber,
                              boolean useArFilter, int bottomBarState, boolean fromReward, long materialLongId,
                              int clickGroup, boolean giphy, boolean arCore) {
        Debug.b(TAG, "ar photo saved: " + materialId + " (" + materialLongId + ") group=" + groupNumber
                + " clickGroup=" + clickGroup + " faces=" + faceCount
                + " filter=" + (filter == null ? 0 : filter.getFilterId()) + " arFilter=" + useArFilter
                + " bar=" + bottomBarState + " reward=" + fromReward + " giphy=" + giphy + " arCore=" + arCore);
    }

    /** The set of AR materials unlocked by rewarded videos changed. */
    public static void onRewardChanged() {
        Debug.b(TAG, "ar reward changed");
    }

    /** The statistics name of an AR group: its number. */
    public static String getGroupName(int groupNumber) {
        return String.valueOf(groupNumber);
    }

    public static void logMaterialClick(boolean portrait, int materialNumber, boolean arCore) {
        Debug.b(TAG, "ar material click: " + materialNumber + " portrait=" + portrait + " arCore=" + arCore);
    }

    public static void logMaterialDownload(boolean portrait, int materialNumber, boolean arCore) {
        Debug.b(TAG, "ar material download: " + materialNumber + " portrait=" + portrait + " arCore=" + arCore);
    }

    public static void logMaterialSelect(boolean fromHot, int materialNumber, int groupNumber, String position,
                                         String mode, boolean stopCapture) {
        Debug.b(TAG, "ar material select: " + materialNumber + " group=" + groupNumber + " position=" + position
                + " mode=" + mode + " hot=" + fromHot + " stopCapture=" + stopCapture);
    }

    public static void logVideoMaterialSelect(Long materialId, String position, int groupNumber, boolean stopCapture) {
        Debug.b(TAG, "ar video material select: " + materialId + " group=" + groupNumber + " position=" + position
                + " stopCapture=" + stopCapture);
    }

    public static void logEntryClick(boolean fromHot, int entryType, int groupNumber, String position, String mode,
                                     boolean video) {
        Debug.b(TAG, "ar entry click: " + entryType + " group=" + groupNumber + " position=" + position + " mode=" + mode);
    }

    public static void logVideoEntryClick(int entryType, String position, int groupNumber, boolean fromHot) {
        Debug.b(TAG, "ar video entry click: " + entryType + " group=" + groupNumber + " position=" + position);
    }

    public static void logMaterialUse(com.renvozo.template.bean.ArMaterial material, String source) {
        Debug.b(TAG, "ar material use: " + (material == null ? -1 : material.getNumber()) + " source=" + source);
    }

    public static void trackMaterialDelete(int materialNumber, boolean portrait) {
        Debug.b(TAG, "ar material deleted: " + materialNumber + " portrait=" + portrait);
    }

    public static void trackInAppDialogShow(int paidNumber) {
        Debug.b(TAG, "ar in-app dialog shown: " + paidNumber);
    }

    public static void trackBuyClick(int paidNumber) {
        Debug.b(TAG, "ar buy click: " + paidNumber);
    }

    public static void trackPurchaseSuccess(int paidNumber, String goodsId) {
        Debug.b(TAG, "ar purchase success: " + paidNumber + " goods=" + goodsId);
    }

    public static void trackRewardedVideoComplete(int materialNumber, boolean ipMaterial, String source, String adPlatform,
                                                  int groupNumber) {
        Debug.b(TAG, "ar rewarded video: " + materialNumber + " ip=" + ipMaterial + " source=" + source
                + " platform=" + adPlatform + " group=" + groupNumber);
    }

    /** A recorded AR video was saved (shared: it went on to the share page; multiRecord: shot in parts). */
    public static void logVideoSave(android.content.Context context, ArVideoInfo info, boolean shared, boolean multiRecord) {
        Debug.b(TAG, "ar video saved: " + (info == null ? 0 : info.getArMaterialId()) + " shared=" + shared
                + " multiRecord=" + multiRecord);
    }

    /**
     * What the camera recorded a video with, handed to the video confirm page (an intent extra): the
     * AR material, whether a rewarded video unlocked it, whether it is an IP material, the filters
     * used, the length in seconds and the statistics snapshot.
     */
    public static class ArVideoInfo implements java.io.Serializable {
        private int arMaterialId;
        private boolean videoReward;
        private boolean ipAr;
        private float duration;
        private java.util.ArrayList<com.renvozo.template.bean.Filter> useFilters;
        private com.elrovio.statistics.SelfieStatisticBean statisticBean;

        public int getArMaterialId() {
            return arMaterialId;
        }

        public void setArMaterialId(int arMaterialId) {
            this.arMaterialId = arMaterialId;
        }

        public boolean isVideoReward() {
            return videoReward;
        }

        public void setVideoReward(boolean videoReward) {
            this.videoReward = videoReward;
        }

        public boolean isIpAr() {
            return ipAr;
        }

        public void setIpAr(boolean ipAr) {
            this.ipAr = ipAr;
        }

        /** Seconds. */
        public float getDuration() {
            return duration;
        }

        public void setDuration(float duration) {
            this.duration = duration;
        }

        public java.util.ArrayList<com.renvozo.template.bean.Filter> getUseFilters() {
            return useFilters;
        }

        public void setUseFilters(java.util.ArrayList<com.renvozo.template.bean.Filter> useFilters) {
            this.useFilters = useFilters;
        }

        public com.elrovio.statistics.SelfieStatisticBean getStatisticBean() {
            return statisticBean;
        }

        public void setStatisticBean(com.elrovio.statistics.SelfieStatisticBean statisticBean) {
            this.statisticBean = statisticBean;
        }
    }
}
