package com.renvozo.library.camera.statistics;

public final class R {

    public static final class attr {
        public static final int brand = 2130968702;
        public static final int buttonSize = 2130968754;
        public static final int circleCrop = 2130968801;
        public static final int colorScheme = 2130968825;
        public static final int coverAnimDuration = 2130968873;
        public static final int coverBackgroundColor = 2130968874;
        public static final int coverColor = 2130968875;
        public static final int coverIcon = 2130968876;
        public static final int coverIconHeight = 2130968877;
        public static final int coverIconWidth = 2130968878;
        public static final int font = 2130968954;
        public static final int fontProviderAuthority = 2130968956;
        public static final int fontProviderCerts = 2130968957;
        public static final int fontProviderFetchStrategy = 2130968958;
        public static final int fontProviderFetchTimeout = 2130968959;
        public static final int fontProviderPackage = 2130968960;
        public static final int fontProviderQuery = 2130968961;
        public static final int fontStyle = 2130968962;
        public static final int fontWeight = 2130968964;
        public static final int imageAspectRatio = 2130969003;
        public static final int imageAspectRatioAdjust = 2130969004;
        public static final int manufacturer = 2130969154;
        public static final int name = 2130969199;
        public static final int packageName = 2130969219;
        public static final int previewCoverAnimDuration = 2130969249;
        public static final int previewCoverAnimInterpolator = 2130969250;
        public static final int previewCoverColor = 2130969251;
        public static final int previewCoverIcon = 2130969252;
        public static final int previewCoverIconHeight = 2130969253;
        public static final int previewCoverIconWidth = 2130969254;
        public static final int scopeUris = 2130969352;
        public static final int surfaceCoverColor = 2130969516;
        public static final int type = 2130969627;
        public static final int value = 2130969636;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099901;
        public static final int common_google_signin_btn_text_dark_default = 2131099902;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099903;
        public static final int common_google_signin_btn_text_dark_focused = 2131099904;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099905;
        public static final int common_google_signin_btn_text_light = 2131099906;
        public static final int common_google_signin_btn_text_light_default = 2131099907;
        public static final int common_google_signin_btn_text_light_disabled = 2131099908;
        public static final int common_google_signin_btn_text_light_focused = 2131099909;
        public static final int common_google_signin_btn_text_light_pressed = 2131099910;
        public static final int common_google_signin_btn_tint = 2131099911;

        public static final int notification_action_color_filter = 2131100013;
        public static final int notification_icon_bg_color = 2131100014;
        public static final int notification_material_background_media_default_color = 2131100015;
        public static final int primary_text_default_material_dark = 2131100022;
        public static final int ripple_material_light = 2131100031;
        public static final int secondary_text_default_material_dark = 2131100035;
        public static final int secondary_text_default_material_light = 2131100036;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165320;
        public static final int compat_button_inset_vertical_material = 2131165321;
        public static final int compat_button_padding_horizontal_material = 2131165322;
        public static final int compat_button_padding_vertical_material = 2131165323;
        public static final int compat_control_corner_material = 2131165324;

        public static final int notification_action_icon_size = 2131165455;
        public static final int notification_action_text_size = 2131165456;
        public static final int notification_big_circle_margin = 2131165457;
        public static final int notification_content_margin_start = 2131165458;
        public static final int notification_large_icon_height = 2131165459;
        public static final int notification_large_icon_width = 2131165460;
        public static final int notification_main_column_padding_top = 2131165461;
        public static final int notification_media_narrow_margin = 2131165462;
        public static final int notification_right_icon_size = 2131165463;
        public static final int notification_right_side_padding_top = 2131165464;
        public static final int notification_small_icon_background_padding = 2131165465;
        public static final int notification_small_icon_size_as_large = 2131165466;
        public static final int notification_subtext_size = 2131165467;
        public static final int notification_top_pad = 2131165468;
        public static final int notification_top_pad_large_text = 2131165469;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131231210;
        public static final int common_google_signin_btn_icon_dark = 2131231211;
        public static final int common_google_signin_btn_icon_dark_focused = 2131231212;
        public static final int common_google_signin_btn_icon_dark_normal = 2131231213;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131231214;
        public static final int common_google_signin_btn_icon_disabled = 2131231215;
        public static final int common_google_signin_btn_icon_light = 2131231216;
        public static final int common_google_signin_btn_icon_light_focused = 2131231217;
        public static final int common_google_signin_btn_icon_light_normal = 2131231218;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131231219;
        public static final int common_google_signin_btn_text_dark = 2131231220;
        public static final int common_google_signin_btn_text_dark_focused = 2131231221;
        public static final int common_google_signin_btn_text_dark_normal = 2131231222;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131231223;
        public static final int common_google_signin_btn_text_disabled = 2131231224;
        public static final int common_google_signin_btn_text_light = 2131231225;
        public static final int common_google_signin_btn_text_light_focused = 2131231226;
        public static final int common_google_signin_btn_text_light_normal = 2131231227;
        public static final int common_google_signin_btn_text_light_normal_background = 2131231228;
        public static final int googleg_disabled_color_18 = 2131231432;
        public static final int googleg_standard_color_18 = 2131231433;

        public static final int notification_action_background = 2131231853;
        public static final int notification_bg = 2131231854;
        public static final int notification_bg_low = 2131231855;
        public static final int notification_bg_low_normal = 2131231856;
        public static final int notification_bg_low_pressed = 2131231857;
        public static final int notification_bg_normal = 2131231858;
        public static final int notification_bg_normal_pressed = 2131231859;
        public static final int notification_icon_background = 2131231860;
        public static final int notification_template_icon_bg = 2131231861;
        public static final int notification_template_icon_low_bg = 2131231862;
        public static final int notification_tile_bg = 2131231863;
        public static final int notify_panel_notification_icon_bg = 2131231864;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131296306;
        public static final int action_container = 2131296314;
        public static final int action_divider = 2131296316;
        public static final int action_image = 2131296317;
        public static final int action_text = 2131296323;
        public static final int actions = 2131296324;
        public static final int adjust_height = 2131296329;
        public static final int adjust_width = 2131296337;
        public static final int async = 2131296394;
        public static final int auto = 2131296395;
        public static final int blocking = 2131296437;
        public static final int cancel_action = 2131296503;
        public static final int chronometer = 2131296539;
        public static final int dark = 2131296623;
        public static final int end_padder = 2131296684;
        public static final int forever = 2131296814;
        public static final int icon = 2131296905;
        public static final int icon_group = 2131296907;
        public static final int icon_only = 2131296908;
        public static final int info = 2131296961;
        public static final int italic = 2131296970;
        public static final int light = 2131297223;
        public static final int line1 = 2131297225;
        public static final int line3 = 2131297226;
        public static final int media_actions = 2131297393;
        public static final int none = 2131297437;
        public static final int normal = 2131297438;
        public static final int notification_background = 2131297439;
        public static final int notification_main_column = 2131297440;
        public static final int notification_main_column_container = 2131297441;
        public static final int right_icon = 2131297601;
        public static final int right_side = 2131297602;
        public static final int standard = 2131297918;
        public static final int status_bar_latest_event_content = 2131297921;
        public static final int tag_transition_group = 2131297971;
        public static final int text = 2131297980;
        public static final int text2 = 2131297982;
        public static final int time = 2131297997;
        public static final int title = 2131298000;
        public static final int wide = 2131298501;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361797;
        public static final int google_play_services_version = 2131361801;
        public static final int status_bar_notification_info_maxnum = 2131361809;

        public static final int teemo_ab_aes_version = 2131361810;
        public static final int teemo_et_version = 2131361811;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131493284;
        public static final int notification_action_tombstone = 2131493285;
        public static final int notification_media_action = 2131493287;
        public static final int notification_media_cancel_action = 2131493288;
        public static final int notification_template_big_media = 2131493289;
        public static final int notification_template_big_media_custom = 2131493290;
        public static final int notification_template_big_media_narrow = 2131493291;
        public static final int notification_template_big_media_narrow_custom = 2131493292;
        public static final int notification_template_custom_big = 2131493293;
        public static final int notification_template_icon_group = 2131493294;
        public static final int notification_template_lines_media = 2131493295;
        public static final int notification_template_media = 2131493296;
        public static final int notification_template_media_custom = 2131493297;
        public static final int notification_template_part_chronometer = 2131493298;
        public static final int notification_template_part_time = 2131493299;

        private layout() {
        }
    }

    public static final class raw {
        public static final int keep = 2131623936;
        public static final int lang_639_1 = 2131623938;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689646;
        public static final int common_google_play_services_enable_button = 2131690119;
        public static final int common_google_play_services_enable_text = 2131690120;
        public static final int common_google_play_services_enable_title = 2131690121;
        public static final int common_google_play_services_install_button = 2131690122;
        public static final int common_google_play_services_install_text = 2131690123;
        public static final int common_google_play_services_install_title = 2131690124;
        public static final int common_google_play_services_notification_channel_name = 2131690125;
        public static final int common_google_play_services_notification_ticker = 2131690126;
        public static final int common_google_play_services_unknown_issue = 2131690127;
        public static final int common_google_play_services_unsupported_text = 2131690128;
        public static final int common_google_play_services_update_button = 2131690129;
        public static final int common_google_play_services_update_text = 2131690130;
        public static final int common_google_play_services_update_title = 2131690131;
        public static final int common_google_play_services_updating_text = 2131690132;
        public static final int common_google_play_services_wear_update_text = 2131690133;

        public static final int common_open_on_phone = 2131690134;
        public static final int common_signin_button_text = 2131690136;
        public static final int common_signin_button_text_long = 2131690137;

        public static final int meitu_remote_app_id = 2131690864;
        public static final int meitu_webview_choose_file = 2131690882;
        public static final int meitu_webview_download_failed = 2131690883;
        public static final int meitu_webview_pic_save_at = 2131690884;
        public static final int meitu_webview_pic_save_pop = 2131690885;
        public static final int meitu_webview_saving = 2131690886;
        public static final int meitu_webview_start_download = 2131690887;

        public static final int mtcamera_system_htc = 2131690986;
        public static final int mtcamera_system_huawei = 2131690987;
        public static final int mtcamera_system_meizu = 2131690988;
        public static final int mtcamera_system_samsung = 2131690989;
        public static final int mtcamera_system_xiaomi = 2131690990;

        public static final int status_bar_notification_info_overflow = 2131691521;

        public static final int teemo_ab_aes_key = 2131691586;

        public static final int teemo_app_key = 2131691587;
        public static final int teemo_app_password = 2131691588;
        public static final int teemo_rsa_key = 2131691589;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755319;
        public static final int TextAppearance_Compat_Notification_Info = 2131755320;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131755321;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755322;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755323;
        public static final int TextAppearance_Compat_Notification_Media = 2131755324;
        public static final int TextAppearance_Compat_Notification_Time = 2131755325;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131755326;
        public static final int TextAppearance_Compat_Notification_Title = 2131755327;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131755328;

        public static final int Widget_Compat_NotificationActionContainer = 2131755498;
        public static final int Widget_Compat_NotificationActionText = 2131755499;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = {
                R.attr.fontProviderAuthority,
                R.attr.fontProviderCerts,
                R.attr.fontProviderFetchStrategy,
                R.attr.fontProviderFetchTimeout,
                R.attr.fontProviderPackage,
                R.attr.fontProviderQuery
        };
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968954,
                2130968962, 2130968963, 2130968964, 2130969626};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] LoadingImageView = {
                R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] MTCameraLayout = {R.attr.coverAnimDuration, R.attr.coverBackgroundColor,
                R.attr.coverColor, R.attr.coverIcon, R.attr.coverIconHeight, R.attr.coverIconWidth,
                R.attr.previewCoverAnimDuration, R.attr.previewCoverAnimInterpolator, R.attr.previewCoverColor,
                R.attr.previewCoverIcon, R.attr.previewCoverIconHeight, R.attr.previewCoverIconWidth,
                R.attr.surfaceCoverColor};
        public static final int MTCameraLayout_coverAnimDuration = 0;
        public static final int MTCameraLayout_coverBackgroundColor = 1;
        public static final int MTCameraLayout_coverColor = 2;
        public static final int MTCameraLayout_coverIcon = 3;
        public static final int MTCameraLayout_coverIconHeight = 4;
        public static final int MTCameraLayout_coverIconWidth = 5;
        public static final int MTCameraLayout_previewCoverAnimDuration = 6;
        public static final int MTCameraLayout_previewCoverAnimInterpolator = 7;
        public static final int MTCameraLayout_previewCoverColor = 8;
        public static final int MTCameraLayout_previewCoverIcon = 9;
        public static final int MTCameraLayout_previewCoverIconHeight = 10;
        public static final int MTCameraLayout_previewCoverIconWidth = 11;
        public static final int MTCameraLayout_surfaceCoverColor = 12;
        public static final int[] MTCameraSecurityProgram = {R.attr.brand, R.attr.manufacturer, R.attr.name,
                R.attr.packageName, R.attr.type, R.attr.value};
        public static final int MTCameraSecurityProgram_brand = 0;
        public static final int MTCameraSecurityProgram_manufacturer = 1;
        public static final int MTCameraSecurityProgram_name = 2;
        public static final int MTCameraSecurityProgram_packageName = 3;
        public static final int MTCameraSecurityProgram_type = 4;
        public static final int MTCameraSecurityProgram_value = 5;

        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int mtcamera_security_programs = 2131886083;

        private xml() {
        }
    }

    private R() {
    }
}
