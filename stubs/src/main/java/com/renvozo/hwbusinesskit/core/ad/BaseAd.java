// Stand-in for the ad SDK (com.renvozo.hwbusinesskit): no ad network is contacted and no ad ever fills;
// the common part of every ad object: a slot id and a listener; nothing is ever cached.
package com.renvozo.hwbusinesskit.core.ad;

import com.renvozo.hwbusinesskit.core.listener.OnAdListener;

public abstract class BaseAd {

    protected final String adSlotId;
    protected OnAdListener listener;

    protected BaseAd(String adSlotId) {
        this.adSlotId = adSlotId;
    }

    public void setOnAdListener(OnAdListener listener) {
        this.listener = listener;
    }

    public boolean hasCacheAd() {
        return false;
    }

    /** 请求失败：没有广告. The request is made (true) and answered through onFailed, once. */
    public boolean preload() {
        if (listener != null) {
            listener.onFailed(-1);
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
