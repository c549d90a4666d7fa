/*
 * Maps a share platform name to a drawable resource id through an exact, case-sensitive switch on
 * the string. A null name, or any name with no case below, yields 0, which callers can test for
 * "no icon".
 */
package com.elrovio.widget;

import com.elrovio.beautyplus.R;

/**
 * 分享平台图标：按平台名（与 SharePlatform 的 name 一致）给出图标资源；未知平台返回 0。
 */
public class ShareIconProvider {

    public static int getIcon(String name) {
        // Null is handled before the switch because switching on a null String throws
        // NullPointerException.
        if (name == null) {
            return 0;
        }
        // Cases match with String.equals, so "instagram" or "Instagram " falls to default and
        // returns 0.
        switch (name) {
            case "Instagram":
                return R.drawable.share_instagram_ic;
            case "Facebook":
                return R.drawable.share_facebook_ic;
            case "Twitter":
                return R.drawable.share_twitter_ic;
            case "WhatsApp":
                return R.drawable.share_whatsapp_ic;
            case "WeChat":
                return R.drawable.share_wechat_ic;
            case "WeChatMoments":
                return R.drawable.share_wechat_moments_ic;
            case "Weibo":
                return R.drawable.share_weibo_ic;
            case "Line":
                return R.drawable.share_line_ic;
            case "Email":
                return R.drawable.share_email_ic;
            case "KakaoTalk":
                return R.drawable.share_kakaotalk_ic;
            case "Migme":
                return R.drawable.share_migme_ic;
            case "C_CHANNEL":
                return R.drawable.share_c_channel_ic;
            case "hd_share":
                return R.drawable.share_hd_ic;
            case "AD":
                return R.drawable.share_ad_ic;
            case "More":
                return R.drawable.share_more_btn_bg_sel;
            default:
                return 0;
        }
    }

    /**
     * The compact lists (web share sheet) use the same art as the regular ones.
     */
    public static int getCompactIcon(String name) {
        // Delegates unchanged, so a compact icon is 0 in exactly the cases where getIcon returns
        // 0.
        return getIcon(name);
    }
}
