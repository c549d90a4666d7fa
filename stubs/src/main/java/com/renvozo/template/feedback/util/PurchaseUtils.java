// Stand-in for the maker's feedback library (com.renvozo.template.feedback.util, not served): whether the user is
// premium, which in this app means an unexpired subscription.
package com.renvozo.template.feedback.util;

import app.camera.settings.SubscribeStore;

public final class PurchaseUtils {
    private PurchaseUtils() {
    }

    public static boolean isPremiumUser() {
        return SubscribeStore.isFeatureUnlocked();
    }
}
