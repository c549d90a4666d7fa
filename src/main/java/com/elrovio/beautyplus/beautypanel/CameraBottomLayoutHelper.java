/*
 * Computes panel sizes from a measured height and from DensityUtils values, caches them in fields,
 * and applies them as top and bottom margins on RelativeLayout children. The constructor runs
 * updateLayoutSizes once with DensityUtils.d(context). The margin methods then read the cached
 * screenWidth, contentMargin and bottomMarginSmall, so updateLayoutSizes must run again whenever
 * its inputs change.
 */
package com.elrovio.beautyplus.beautypanel;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.elrovio.beautyplus.R;
import com.renvozo.library.util.resource.TextUtils2;
import com.renvozo.library.util.display.DensityUtils;

public class CameraBottomLayoutHelper {

    private int screenWidth;

    private int contentMargin;
    private int bottomPanelHeight;
    private int bottomMarginSmall;

    private boolean isCompact = false;

    public CameraBottomLayoutHelper(Context context) {
        int screenHeight = DensityUtils.d(context);
        updateLayoutSizes(screenHeight);
    }

    public void updateLayoutSizes(int measureHeight) {
        int miniBottomFragment = (int) TextUtils2.d(R.dimen.camera_bottom_fragment_min_height);
        int bottomFragmentMin = (int) TextUtils2.d(R.dimen.camera_bottom_min_height);
        // The panel gets what is left of measureHeight after subtracting DensityUtils.m() * 4 / 3,
        // floored at the minimum dimension. For example, measureHeight 2340 and m() 1080 give 2340
        // - 1440 = 900.
        bottomPanelHeight = (int) Math.max(measureHeight - DensityUtils.m() * 4 / 3F, bottomFragmentMin);

        screenWidth = DensityUtils.m();
        contentMargin = DensityUtils.b(40);
        // True when the computed panel height reaches the minimum fragment height dimension.
        isCompact = bottomPanelHeight >= miniBottomFragment;
        bottomMarginSmall = DensityUtils.b(60);
    }

    public void applyTopMargins(boolean is4x3, View tipLayout, RelativeLayout layoutFilter, RelativeLayout tipTipMode, int style) {
        if (layoutFilter == null) {
            return;
        }

        // topDiff is half the absolute gap between topDiff1 and contentMargin, so it is never
        // negative. For example, topDiff1 228 and contentMargin 120 give (228 - 120) / 2 = 54.
        int topDiff1 = (int) ((screenWidth / 3F) * 4 - (screenWidth)) - DensityUtils.b(44);
        int topDiff;
        if (topDiff1 > contentMargin) {
            topDiff = (topDiff1 - contentMargin) / 2;
        } else {
            topDiff = (contentMargin - topDiff1) / 2;
        }

        // Only layoutFilter is null-checked; tipTipMode and tipLayout must be non-null and carry
        // RelativeLayout.LayoutParams, or the cast fails.
        RelativeLayout.LayoutParams paramsHeader = (RelativeLayout.LayoutParams) layoutFilter.getLayoutParams();
        RelativeLayout.LayoutParams paramsContent = (RelativeLayout.LayoutParams) tipTipMode.getLayoutParams();
        RelativeLayout.LayoutParams paramsTip = (RelativeLayout.LayoutParams) tipLayout.getLayoutParams();

        if (is4x3) {
            paramsHeader.topMargin = 0;
            paramsContent.topMargin = topDiff;
            paramsTip.topMargin = topDiff;
            layoutFilter.setLayoutParams(paramsHeader);
            tipTipMode.setLayoutParams(paramsContent);
            tipLayout.setLayoutParams(paramsTip);
        } else {
            paramsHeader.topMargin = 0;
        }
    }

    public void setTipTopMargin(View tipLayout, int style) {

        RelativeLayout.LayoutParams paramsTip = (RelativeLayout.LayoutParams) tipLayout.getLayoutParams();

        // Style 2 pushes the tip down by DensityUtils.b(20); any other style sets
        // DensityUtils.b(0).
        if ((style == 2)) {
            paramsTip.topMargin = DensityUtils.b(20);
        } else {
            paramsTip.topMargin = DensityUtils.b(0);
        }
        tipLayout.setLayoutParams(paramsTip);
    }

    public void setBottomMargin(RelativeLayout layout, boolean show) {
        RelativeLayout.LayoutParams paramsTemp = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        // The hidden-state margin comes from the value cached in updateLayoutSizes, while the
        // shown-state margin is computed on each call.
        paramsTemp.bottomMargin = show ? DensityUtils.b(50) : bottomMarginSmall;
        layout.setLayoutParams(paramsTemp);
    }
}
