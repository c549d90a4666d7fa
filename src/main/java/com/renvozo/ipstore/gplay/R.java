package com.renvozo.ipstore.gplay;

public final class R {
    private R() {}

    public static final class anim {
        public static final int amin_scroll_down = 2130771982;
        public static final int amin_scroll_up = 2130771983;
        public static final int anim_fade_out = 2130771984;

        private anim() {}
    }

    public static final class color {
        public static final int network_desc = 2131100011;
        public static final int network_title = 2131100012;
        public static final int progress_mask = 2131100026;

        private color() {}
    }

    public static final class drawable {
        public static final int shape_dialog_common_bg = 2131232099;
        public static final int shape_dialog_common_btn = 2131232100;
        public static final int shape_page_progressbar = 2131232109;

        private drawable() {}
    }

    public static final class id {
        public static final int common_dialog_btn = 2131296570;
        public static final int common_dialog_desc = 2131296571;
        public static final int common_dialog_tip = 2131296572;
        public static final int common_dialog_title = 2131296573;
        public static final int fl_ip_store = 2131296767;
        public static final int fl_ip_store_error = 2131296768;
        public static final int pb_ip_store = 2131297463;
        public static final int web_error_quit = 2131298497;
        public static final int web_error_retry = 2131298498;
        public static final int web_ip_store = 2131298499;

        private id() {}
    }

    public static final class layout {
        public static final int activity_ipstore_webview = 2131492914;
        public static final int dialog_ip_store_common = 2131493068;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_close_black = 2131558400;
        public static final int non_network = 2131558407;

        private mipmap() {}
    }

    public static final class string {
        public static final int common_tips = 2131690138;
        public static final int confirm = 2131690145;
        public static final int google_play_can_not_connect = 2131690440;
        public static final int google_play_can_not_connect_detail = 2131690441;
        public static final int google_play_data_syn_tip = 2131690442;
        public static final int network_error_desc = 2131691017;
        public static final int network_error_title = 2131691018;
        public static final int str_null = 2131691527;

        private string() {}
    }

    public static final class style {
        public static final int IPStoreCommonTheme = 2131755217;
        public static final int IP_Store_Dialog = 2131755218;

        private style() {}
    }
}
