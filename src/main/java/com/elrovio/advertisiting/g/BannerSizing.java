/*
 * Computes banner geometry in pixels from the screen size and the home margin dimensions.
 * getContentWidth feeds getBannerImageHeight, which feeds both offsets; getBannerSizes combines
 * getContentWidth with getBannerTopOffset to place a fixed-ratio box. The platform constants
 * repeat the names returned by AdStatistics.normalizePlatform.
 */
package com.elrovio.advertisiting.g;

import android.content.Context;

import com.elrovio.beautyplus.R;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.library.util.res.ResourceUtils;

/**
 * Compute banner sizes and margins from the screen dimensions.
 */
public class BannerSizing {

    /**
     * Width and height terms of the aspect ratio used by getBannerSizes.
     */
    public static final int AD_RATIO_WIDTH = 1863;
    public static final int AD_RATIO_HEIGHT = 2097;

    public static final int SPACING_LARGE = 340;
    public static final int SPACING_MEDIUM = 330;
    public static final int BANNER_HEIGHT_DP = 46;

    public static final String PLATFORM_FACEBOOK = "Facebook";
    public static final String PLATFORM_ADMOB = "Admob";
    public static final String PLATFORM_MOPUB = "Mopub";
    public static final String PLATFORM_ADX = "Adx";
    public static final String PLATFORM_MT = "MT";
    public static final String PLATFORM_DFP = "DFP";
    public static final String PLATFORM_UNKNOWN = "UnKnow";

    /**
     * Returns six floats: image width, image height, the margin taken from each side of the width
     * (twice), then the margin taken from each side of the height (twice).
     */
    public static float[] getBannerSizes(Context context) {
        float centerWidth;
        float centerHeight;
        float horizontalMargin;
        float verticalMargin;
        int contentWidth = getContentWidth(context);
        int bannerHeight = getBannerTopOffset(context);
        // Compares the two ratios by cross-multiplying ints. Example: width 1000 and height 1000
        // take the else branch, giving centerHeight ≈1125.6, height margin ≈124.0, width margin
        // ≈48.3, image ≈903.4 × 752.
        if (bannerHeight * AD_RATIO_WIDTH > contentWidth * AD_RATIO_HEIGHT) {
            centerWidth = AD_RATIO_WIDTH * ((float) bannerHeight / AD_RATIO_HEIGHT);
            verticalMargin = centerWidth * 0.048309177F + (contentWidth - centerWidth) * 0.5F;
            horizontalMargin = bannerHeight * 0.16595136F;
        } else {
            centerHeight = AD_RATIO_HEIGHT * ((float) contentWidth / AD_RATIO_WIDTH);
            horizontalMargin = centerHeight * 0.16595136F + (bannerHeight - centerHeight) * 0.5F;
            verticalMargin = contentWidth * 0.048309177F;
        }

        float imageWidth = contentWidth * 1.0F - verticalMargin - verticalMargin;
        float imageHeight = bannerHeight * 1.0F - horizontalMargin - horizontalMargin;
        return new float[]{imageWidth, imageHeight, verticalMargin, verticalMargin, horizontalMargin, horizontalMargin};
    }

    /**
     * Differs from the bottom offset only by subtracting home_vertical_margin.
     */
    public static int getBannerTopOffset(Context context) {
        return getBannerImageHeight(context) + DensityUtils.dip2px(context, BANNER_HEIGHT_DP) - (int) ResourceUtils.getDimension(R.dimen.home_vertical_margin);
    }

    public static int getBannerBottomOffset(Context context) {
        return getBannerImageHeight(context) + DensityUtils.dip2px(context, BANNER_HEIGHT_DP);
    }

    /**
     * Takes the smaller of the two candidates. Example: screen height 2000, banner 138px, width
     * 1000 gives round(1188.9)−138=1051 against 1000*1398/1242=1125 in int division, so 1051.
     */
    public static int getBannerImageHeight(Context context) {
        int bannerHeight = DensityUtils.dip2px(context, BANNER_HEIGHT_DP);
        int contentWidth = getContentWidth(context);
        int heightUsingScreen = Math.round(DensityUtils.getScreenHeight() * 396.5F / 667.0F) - bannerHeight;
        int heightUsingWidth = contentWidth * 1398 / 1242;
        if (heightUsingScreen > heightUsingWidth) {
            return heightUsingWidth;
        }
        return heightUsingScreen;
    }

    public static int getContentWidth(Context context) {
        // The dimension is truncated to int before doubling.
        int margin = (int) ResourceUtils.getDimension(R.dimen.home_horizontal_margin);
        return DensityUtils.getScreenWidth(context) - margin * 2;
    }
}
