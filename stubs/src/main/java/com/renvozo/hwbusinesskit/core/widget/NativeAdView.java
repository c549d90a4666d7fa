// Stand-in for the ad SDK (com.renvozo.hwbusinesskit): no ad network is contacted and no ad ever fills;
// the native ad container.
package com.renvozo.hwbusinesskit.core.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NativeAdView extends BaseAdView {

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
