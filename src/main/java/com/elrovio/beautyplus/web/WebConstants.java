package com.elrovio.beautyplus.web;

/**
 * <p>
 * Webview页面相关常量类
 * </p>
 */

public class WebConstants {
    /**
     * Command URIs a page can use. The query and record ones are grouped with the request, start
     * and end record commands further down.
     */
    public static final String MTCOMMAND_SHARE_CONTENT = "mtcommand://shareContent";

    public static final String MTCOMMAND_GET_UP_ORIGIN_VERSION = "mtcommand://getUpOriginVersion";

    public static final String MTCOMMAND_QUERY_RECORD = "mtcommand://queryRecord";

    /**
     * Same values as CODE_1 and CODE_ZERO's zero; only the names differ.
     */
    public static final int CODE_ZERO = 0;

    public static final int CODE_ONE = 1;

    /**
     * Written out in full rather than built from SCHEME_PREFIX. Parsed as a Uri, its host is
     * "zipai" (ZIPAI_HOST), its mode is "ar" (AR_VALUE) and it carries a category parameter.
     */
    public static final String SCHEME_ZIPAI_AR = "beautyplus://zipai?mode=ar&category=510033";

    /**
     * 启动智能编辑去人
     */
    public static final String SCHEME_AI_EDITOR_RMV_PEOPLE = "beautyplus://aiEditor?mode=rmvPeople";

    /**
     * 智能编辑
     */
    public static final String SCHEME_AI_EDITOR = "beautyplus://aiEditor";

    /**
     * 智能编辑去背景
     */
    public static final String SCHEME_AI_EDITOR_RMV_BACKGROUND = "beautyplus://aiEditor?mode=rmvBackground";

    /**
     * 智能编辑 降噪
     */
    public static final String SCHEME_AI_EDITOR_DENOISE = "beautyplus://aiEditor?mode=denoise";

    /**
     * 智能编辑 色彩增强
     */
    public static final String SCHEME_AI_EDITOR_COLOR_PLUS = "beautyplus://aiEditor?mode=colorPlus";

    /**
     * 简单编辑
     */
    public static final String SCHEME_EASY_EDITOR = "beautyplus://easyeditor";

    /**
     * 图片复原模式
     */
    public static final String SCHEME_AI_EDITOR_IMG_RESTORE = "beautyplus://aiEditor?mode=imgRestore";

    /**
     * Used to build SCHEME_ZIPAI. It is also what Uri.getHost returns for that scheme, which
     * WebEntity stores with setHost.
     */
    public static final String ZIPAI_HOST = "zipai";

    public static final String RESTORE_FAILURE_KEY = "restore_failure";
    /**
     * Regional app names, kept as plain strings.
     */
    public static final String APP_JAPAN = "BeautyPlusJapan";
    public static final String APP_INDONESIA = "BeautyPlusIndonesia";
    public static final String APP_VIETNAM = "BeautyPlusAppVietnam";
    public static final String APP_THAILAND = "BeautyPlusThailand";
    public static final String APP_SOUTH_KOREA = "BeautyPlusSouthKorea";
    public static final String APP_ME_INDIA = "BeautyPlusMeIndia";
    public static final String APP_PHILIPPINES = "BeautyPlusPhilippines";

    public static final String SCHEME_PREFIX = "beautyplus://";

    public static final int  CODE_10  = 10;

    public static final String MTCOMMAND_GO2_APP_SETTING = "mtcommand://go2AppSetting";

    /**
     * Mzxj开头的key
     */
    public static final String MZXJ_PREFIX = "mzxj://";

    /**
     * market打头的key
     */
    public static final String MARKET_PREFIX = "market://";

    /**
     * Prefixes a caller can test with startsWith to sort a URL into mzxj, market or intent links.
     */
    public static final String INTENT_PREFIX = "intent://";

    public static final String SCHEME_MAGIC = SCHEME_PREFIX + "magic";

    public static final String SCHEME_LOGIN = SCHEME_PREFIX + "goto/login";

    public static final String SCHEME_SETTINGS = SCHEME_PREFIX + "goto/settings";

    public static final String SCHEME_PROFILE = SCHEME_PREFIX + "goto/profile";

    public static final String SCHEME_WEBVIEW = SCHEME_PREFIX + "webview";

    public static final String SCHEME_HOME = SCHEME_PREFIX + "home";

    public static final String SCHEME_VIDEO = SCHEME_PREFIX + "video";

    public static final String SCHEME_MINI_APP = SCHEME_PREFIX + "miniapp";

    public static final String SCHEME_ZIPAI = SCHEME_PREFIX + ZIPAI_HOST;

    public static final String SCHEME_MOVIE = SCHEME_PREFIX + "movie";

    public static final String SCHEME_HANDOVER = SCHEME_PREFIX + "handover";

    public static final String WEB_ENTITY_KEY = "KEY_WEB_ENTITY";

    /**
     * 图片链接跳转
     */
    public static final String SCHEME_PICTURE_LINK = SCHEME_PREFIX + "picturelink";

    public static final String SCHEME_FILTER_CENTER = SCHEME_PREFIX + "filterCenter";

    public static final String SCHEME_DATOUTIE = SCHEME_PREFIX + "datoutie";
    public static final String SCHEME_DATOUTIE_MUBAN = SCHEME_PREFIX + "datoutie" + "muban";

    public static final int CODE_14 = 14;

    public static final int CODE_15 = 15;

    public static final int CODE_16 = 16;

    public static final int CODE_17 = 17;

    /**
     * The mode values here match the keys below. Comparison is case-sensitive, so "Remodel" only
     * equals REMODEL_KEY with the capital R.
     */
    public static final String SCHEME_AI_BEAUTY = SCHEME_PREFIX + "meiyan?mode=ai_beauty";

    public static final String SCHEME_REMODEL = SCHEME_PREFIX + "meiyan?mode=Remodel";

    public static final String SCHEME_REMOVER = SCHEME_PREFIX + "meiyan?mode=remover";

    public static final String SCHEME_DISPERSE = SCHEME_PREFIX + "meiyan?mode=disperse";

    public static final String SCHEME_BOKEN_LENS = SCHEME_PREFIX + "meiyan?mode=boken_lens";

    /**
     * Prefix of each meiyan?mode= scheme above, so a startsWith test on it matches all of them.
     */
    public static final String SCHEME_MEIYAN = SCHEME_PREFIX + "meiyan";

    public static final String SCHEME_FEEDBACK = SCHEME_PREFIX + "feedback";

    public static final String SCHEME_BUSINESS_SALE_OFF = SCHEME_PREFIX + "businessSaleOffActivity";

    public static final String SCHEME_SUBSCRIBE = SCHEME_PREFIX + "subscribe";

    public static final String SCHEME_THIRD_VIEW = SCHEME_PREFIX + "thirdview";

    public static final String SCHEME_GROUP_SELFIES = SCHEME_PREFIX + "groupselfies";

    public static final String PARAM_FROM_SHAKE = "PARAMETER_FROM_SHAKE";
    public static final String PARAM_FROM_AR_H5 = "PARAMETER_FROM_AR_H5";

    /**
     * Written out in full; its value still begins with SCHEME_PREFIX.
     */
    public static final String SCHEME_IP_STORE = "beautyplus://ipstore";


    public static final String SCHEME_PROTOCOL = SCHEME_PREFIX +
            "protocol";

    public static final String INSTAGRAM_NAME = "Instagram";
    /**
     * Both http and https forms are kept for each site, so a startsWith test needs to check both.
     */
    public static final String FACEBOOK_HTTP_URL = "http://www.facebook.com/";

    public static final String FACEBOOK_HTTPS_URL = "https://www.facebook.com/";

    public static final String TWITTER_HTTP_URL = "http://twitter.com/";

    public static final String TWITTER_HTTPS_URL = "https://twitter.com/";

    public static final String INSTAGRAM_HTTP_URL = "http://www.instagram.com/";

    public static final String INSTAGRAM_HTTPS_URL = "https://www.instagram.com/";

    /**
     * Prefixes that a screen name or user name is appended to.
     */
    public static final String TWITTER_USER_URL = "twitter://user?screen_name=";

    public static final String INSTAGRAM_USER_URL = "https://instagram.com/_u/";

    public static final String ONELINK_KEY = "onelink";

    /**
     * Uri 参数key
     */
    public static final String HTML_KEY = "html";

    public static final String TEXT_KEY = "text";

    public static final String TITLE_KEY = "title";

    public static final String DESCRIPTION_KEY = "description";

    public static final String IMAGE_KEY = "image";

    public static final String PLATFORM_KEY = "platform";

    public static final String ITEM_KEY = "item";

    public static final String FILTER_KEY = "filter";

    public static final String LINK_KEY = "link";

    public static final String MODE_KEY = "mode";

    public static final String THEME_KEY = "theme";

    public static final String TO_KEY = "to";

    /**
     * Same value as TO_KEY.
     */
    public static final String TO_KEY_2 = "to";

    public static final String CATEGORY_KEY = "category";

    public static final String KEYWORD_KEY = "keyword";

    public static final String HEAD_SCALE_KEY = "headScale";

    public static final String FUNCTION_KEY = "function";

    public static final String URL_KEY = "url";

    public static final String ID_KEY = "id";

    public static final String REFERRAL_KEY = "referral";

    /**
     * Same value as TITLE_KEY.
     */
    public static final String TITLE_PARAM_KEY = "title";

    /**
     * Same text as FILTER_KEY; AR_VALUE/AR_KEY, MOVIE_VALUE/MOVIE_KEY and STYLE_VALUE/STYLE_KEY
     * pair up the same way.
     */
    public static final String FILTER_VALUE = "filter";

    public static final String AR_VALUE = "ar";

    public static final String MOVIE_VALUE = "movie";

    public static final String STYLE_VALUE = "style";

    public static final String FRAME_KEY = "frame";

    /**
     * facebook, twitter and instagram are the platform values WebEntity.handlePlatform checks
     * before it looks for the installed app.
     */
    public static final String FACEBOOK_KEY = "facebook";

    public static final String TWITTER_KEY = "twitter";

    public static final String HELP_FEEDBACK_KEY = "help_feedback";

    public static final String FEEDBACK_KEY = "feedback";

    public static final String HOME_AD_KEY = "home_ad4";

    public static final String SHARE_AD_KEY = "share_ad";

    /**
     * Same text as INSTAGRAM_KEY_LOWER; handlePlatform matches against this name.
     */
    public static final String INSTAGRAM_KEY = "instagram";

    public static final String REMOVER_KEY = "remover";

    public static final String DISPERSE_KEY = "disperse";

    public static final String BOKEN_LENS_KEY = "boken_lens";

    public static final String REMODEL_KEY = "Remodel";

    public static final String AI_BEAUTY_KEY = "ai_beauty";

    public static final String AR_KEY = "ar";

    public static final String STYLE_KEY = "style";

    public static final String VIDEO_KEY = "video";

    public static final String ID_PHOTO_KEY = "IDPhoto";

    public static final String MAKEUP_KEY = "makeup";

    public static final String FACULA_KEY = "facula";

    public static final String MOSAIC_KEY = "mosaic";

    public static final String CARTOON_KEY = "cartoon";

    public static final String DATOUTIE_KEY = "datoutie";

    public static final String ARSEARCH_KEY = "arsearch";

    public static final String ARGIPHY_KEY = "argiphy";

    public static final String MOVIE_KEY = "movie";

    public static final String OUT_PUSH_KEY = "out_push";

    public static final String FROM_KEY = "from";

    public static final String FAILURE_FROM_KEY = "failure_from";

    public static final String INSTAGRAM_KEY_LOWER = "instagram";

    /**
     * Record commands that go with MTCOMMAND_QUERY_RECORD above.
     */
    public static final String MTCOMMAND_REQUEST_RECORD = "mtcommand://requestRecord";
    public static final String MTCOMMAND_START_RECORD = "mtcommand://startRecord";
    public static final String MTCOMMAND_END_RECORD = "mtcommand://endRecord";
    /**
     * Plain integer codes; CODE_1 equals CODE_ONE.
     */
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int REQUEST_CODE_104 = 104;

    /**
     * Written out in full instead of built from SCHEME_PREFIX.
     */
    public static final String SCHEME_STYLE = "beautyplus://style";
    public static final String SCHEME_GET_CLIENT_SIGN = "beautyplus://getClientSign";
    public static final String SCHEME_GET_LANGUAGE = "beautyplus://getLanguage";
}
