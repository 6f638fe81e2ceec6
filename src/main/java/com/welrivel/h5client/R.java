package com.welrivel.h5client;

public final class R {
    private R() {}

    public static final class color {
        public static final int color_base_line = 2130837507;

        public static final int color_black = 2130837508;

        public static final int color_blue = 2130837509;

        public static final int color_gary = 2130837510;

        public static final int color_gift_dialog = 2130837511;

        public static final int color_high_light_orange = 2130837512;

        public static final int color_light_orange = 2130837513;

        public static final int color_line = 2130837514;

        public static final int color_orange = 2130837515;

        public static final int color_progress = 2130837516;

        public static final int color_red = 2130837517;

        public static final int color_sign_background_canchoose = 2130837518;

        public static final int color_sign_background_dischoose = 2130837519;

        public static final int color_sign_background_ischoose = 2130837520;

        public static final int color_sign_clander = 2130837521;

        public static final int color_sign_text = 2130837522;

        public static final int color_status_bar = 2130837523;

        public static final int color_text_dischoose = 2130837524;

        public static final int color_transparent = 2130837525;

        public static final int color_white = 2130837526;

        public static final int dis_choose = 2130837527;

        private color() {}
    }


    public static final class drawable {
        public static final int dalvotor_alipay = 2130903040;

        public static final int dalvotor_back_black = 2130903041;

        public static final int dalvotor_commonsdk_dialog_close = 2130903042;

        public static final int dalvotor_commonsdk_dialog_tip = 2130903043;

        public static final int dalvotor_pay_stroke = 2130903046;

        public static final int dalvotor_splash = 2130903047;

        public static final int dalvotor_wxpay = 2130903049;

        public static final int progressbar_shape = 2130903051;

        public static final int welrivel = 2130903052;

        public static final int qxyx_base_btn_selector = 2130903053;

        public static final int qxyx_dialog_white_bg = 2130903054;

        public static final int qxyx_gift_game_detail_button = 2130903055;

        public static final int qxyx_gift_game_detail_button_pressed = 2130903056;

        public static final int qxyx_goodcomment_close = 2130903057;

        public static final int qxyx_gray_btn_selector = 2130903058;
 
        public static final int qxyx_h5_loadding_anima = 2130903059;

        public static final int qxyx_h5_loading0 = 2130903060;

        public static final int qxyx_h5_loading1 = 2130903061;

        public static final int qxyx_h5_loading2 = 2130903062;

        public static final int qxyx_h5_loading3 = 2130903063;

        public static final int qxyx_h5_loading4 = 2130903064;

        public static final int qxyx_h5_loading5 = 2130903065;

        public static final int qxyx_h5_loading6 = 2130903066;

        public static final int qxyx_h5_loading7 = 2130903067;

        public static final int qxyx_header_close = 2130903068;

        public static final int qxyx_login_register_gray_btn = 2130903069;

        public static final int qxyx_login_register_gray_btn_click = 2130903070;

        public static final int qxyx_text_color_3_selector = 2130903071;

        public static final int qxyx_text_color_4_selector = 2130903072;

        public static final int qxyx_web_back = 2130903073;

        public static final int white_oval = 2130903075;

        private drawable() {}
    }

    public static final class id {
        public static final int amount = 2130968576;

        public static final int back = 2130968577;

        public static final int btnUpdateLater = 2130968578;

        public static final int btnUpdateNow = 2130968579;

        public static final int click_common = 2130968580;

        public static final int close_ignore_gift_tip = 2130968581;

        public static final int confi = 2130968582;

        public static final int good_common_img = 2130968583;

        public static final int dalvotor_commonsdk_notice_ad_close = 2130968584;

        public static final int dalvotor_commonsdk_notice_ad_img = 2130968585;

        public static final int dalvotor_loading_img = 2130968586;

        public static final int dalvotor_loading_message = 2130968587;

        public static final int ignore_gift_tip_toast = 2130968588;

        public static final int img = 2130968589;

        public static final int ll = 2130968590;

        public static final int loading_message = 2130968591;

        public static final int lodding = 2130968592;

        public static final int lodiing_text = 2130968593;

        public static final int p1 = 2130968594;

        public static final int progress_bar = 2130968595;

        public static final int qxyx_close = 2130968596;

        public static final int qxyx_dialog_action = 2130968597;

        public static final int qxyx_dialog_cancel = 2130968598;

        public static final int qxyx_dialog_content = 2130968599;

        public static final int qxyx_dialog_content1 = 2130968600;

        public static final int qxyx_dialog_content2 = 2130968601;

        public static final int qxyx_dialog_read = 2130968602;

        public static final int qxyx_dialog_title = 2130968603;

        public static final int qxyx_login_bg_iv = 2130968604;

        public static final int qxyx_webview_back = 2130968605;

        public static final int qxyx_webview_container = 2130968606;

        public static final int qxyx_webview_title = 2130968607;

        public static final int rl_confrim = 2130968608;

        public static final int root = 2130968609;

        public static final int tv_msg = 2130968611;

        public static final int tv_title = 2130968612;

        public static final int update_content_lb = 2130968613;

        public static final int update_title = 2130968614;

        public static final int upload_image = 2130968615;

        public static final int wx = 2130968616;

        public static final int zfb = 2130968617;

        private id() {}
    }

    public static final class layout {
        public static final int activity_main = 2131034112;

        public static final int dalvotor_commonsdk_ban_dialog = 2131034113;

        public static final int dalvotor_commonsdk_notice_ad = 2131034114;

        public static final int dalvotor_commonsdk_notice_ad_land = 2131034115;

        public static final int dalvotor_pay_native = 2131034116;

        public static final int qxyx_dialog_secret = 2131034117;

        public static final int qxyx_good_comment = 2131034118;

        public static final int qxyx_h5_loading_layout = 2131034119;

        public static final int qxyx_loading = 2131034120;

        public static final int qxyx_login_bg = 2131034121;

        public static final int qxyx_webview_page = 2131034122;

        public static final int update_dialog = 2131034124;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131099648;

        private string() {}
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165185;

        public static final int AppTheme = 2131165186;

        private style() {}
    }

    public static final class xml {
        public static final int filepaths = 2131230720;

        public static final int network_security_config = 2131230721;

        private xml() {}
    }

}
