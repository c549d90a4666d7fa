// Stand-in for the ad SDK (com.renvozo.hwbusinesskit): no ad network is contacted and no ad ever fills;
// the app's hook that can close an ad slot.
package com.renvozo.hwbusinesskit.core.listener;

public interface AdSlotFilter {
    boolean isAdSlotFiltered(String adSlotId);
}
