/*
 * Pairs an ad slot id with the ad data loaded for it.
 */
package com.elrovio.home.entity;

import com.renvozo.hwbusinesskit.core.bean.AdData;

import java.io.Serializable;

/**
 * 首页广告位加载到的广告：广告位 slot id 与广告数据。
 */
public class AdInfo implements Serializable {

    private final String slotId;
    /**
     * Transient, so Java serialization skips it. A deserialized copy returns null here but keeps
     * the slot id.
     */
    private final transient AdData adData;

    public AdInfo(String slotId, AdData adData) {
        this.slotId = slotId;
        this.adData = adData;
    }

    public String getSlotId() {
        return slotId;
    }

    public AdData getAdData() {
        return adData;
    }
}
