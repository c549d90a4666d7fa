/*
 * Records the channel and device info given at init for later reading, and preloads one ad slot
 * per request by mapping the ad type to a slot-id string resource and handing that string to
 * HWBusinessSDK.
 */
package com.elrovio.beautyplus.advert;

import android.content.Context;

import com.elrovio.beautyplus.AdvertManager;
import com.elrovio.beautyplus.R;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;

/**
 * 广告加载：启动时记下渠道和设备信息，按类型预加载对应广告位。
 */
public class AdvertManagerImpl extends AdvertManager {

    /** 启动页广告 */
    public static final int TYPE_LAUNCH = 0;
    /** 相册广告 */
    public static final int TYPE_ALBUM = 1;
    /** 自拍保存页广告 */
    public static final int TYPE_SELFIE_SAVE = 2;

    private String channel;
    private String deviceInfo;

    @Override
    public void init(Context context, String channel, String deviceInfo) {
        this.channel = channel;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void loadAdvert(Context context, int type, String userId) {
        int slot;
        // Types 1 and 2 pick the album and selfie-save slots; every other value, TYPE_LAUNCH or an
        // unknown type such as 7, falls to the launch slot.
        switch (type) {
            case TYPE_ALBUM:
                slot = R.string.ad_slot_album;
                break;
            case TYPE_SELFIE_SAVE:
                slot = R.string.ad_slot_selfiesave;
                break;
            default:
                slot = R.string.ad_slot_launch_ad;
                break;
        }
        HWBusinessSDK.preloadAdvert(context.getString(slot));
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }
}
