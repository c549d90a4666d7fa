/*
 * Builds filter identifiers with NT or OL prefixes and reports filter download events through
 * MtAnalyticsAgent.trackEventWithParams. Those reports are dropped until MtAnalyticsAgent.init has
 * run. The group ids passed in choose the prefix, and the FilterGroup internal state or the Filter
 * group chooses the identifier format.
 */
package com.elrovio.statistics;

import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.FilterGroup;

import java.util.HashMap;
import java.util.Map;

public class FilterStatistics {

    public static final String NT_PREFIX = "NT";
    public static final String OL_PREFIX = "OL";
    public static final String OL_FILTER_PREFIX = OL_PREFIX + "F";

    public static void onFilterApplied(int groupId) {
        // Do nothing
    }

    public static void onFilterRemoved(int groupId) {
        // Do nothing
    }

    public static void onFilterCleared(int groupId) {
        // Do nothing
    }

    /**
     * Groups 5001 and 5002 get "NT"; every other id gets "OL".
     */
    public static String getGroupPrefix(int groupId) {
        return groupId == 5001
                || groupId == 5002 ?
                NT_PREFIX : OL_PREFIX;
    }

    /**
     * The theme id is "OLF" plus the banner id, so bannerId 42 gives "OLF42". Position is added
     * only for non-banner downloads.
     */
    public static void logFilterDownload(int bannerId, String pos, boolean isBanner) {
        Map<String, String> map = new HashMap<>(4);
        map.put("filter_theme_id", OL_FILTER_PREFIX + bannerId);
        if (!isBanner) {
            map.put("position", pos);
        }
        MtAnalyticsAgent.trackEventWithParams("filter_dl", map);
    }

    public static void logFilterDownloadStatus(boolean isRequest, long filterId, String from) {
        Map<String, String> params = new HashMap<>(2);
        params.put("filter_id", String.valueOf(filterId));
        params.put("来源", from);
        // The same two parameters go to the request event or the success event, depending on
        // isRequest.
        if (isRequest) {
            MtAnalyticsAgent.trackEventWithParams("filter_download_req", params);
        } else {
            MtAnalyticsAgent.trackEventWithParams("filter_download_suc", params);
        }
    }

    public static String buildFilterId(FilterGroup group) {
        if (group == null) {
            return "";
        }
        // Internal state 1 gives "NTF" plus the group id, such as "NTF12"; any other state gives
        // "OLF12". A null group gives an empty string.
        if (group.getInternalState() == 1) {
            return NT_PREFIX + "F" + group.getGroupId();
        }
        return OL_FILTER_PREFIX + group.getGroupId();
    }

    public static String buildFilterIdFromFilter(Filter filter) {
        if (filter == null) {
            return "";
        }
        // The prefix comes from the group id, not the internal state: group 5001 with filter 7
        // gives "NTPFI7", and group 30 gives "OLPFI7".
        return getGroupPrefix(filter.getGroupId()) + "PFI" + filter.getFilterId();
    }

}
