/*
 * Abstract advert facade whose getInstance lazily creates one AdvertManagerImpl, without locking,
 * and hands it out; callers then initialize it and load adverts through the abstract methods.
 */
package com.elrovio.beautyplus;

import android.content.Context;

public abstract class AdvertManager {

    private static com.elrovio.beautyplus.advert.AdvertManagerImpl instance = null;

    public static AdvertManager getInstance() {
        if (instance == null) {
            instance = new com.elrovio.beautyplus.advert.AdvertManagerImpl();
        }
        return instance;
    }

    public abstract void loadAdvert(Context context, int type, String userId);

    public abstract void init(Context context, String channel, String deviceInfo);
}
