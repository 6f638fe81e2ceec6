package com.veltevio.demo.guopan;

public final class R {
    private R(){}
    public static final class color {
        public static final int color_base_line=0x7f020003;

        public static final int color_black=0x7f020004;

        public static final int color_blue=0x7f020005;


        public static final int color_gary=0x7f020006;


        public static final int color_gift_dialog=0x7f020007;


        public static final int color_high_light_orange=0x7f020008;


        public static final int color_light_orange=0x7f020009;


        public static final int color_line=0x7f02000a;


        public static final int color_orange=0x7f02000b;


        public static final int color_progress=0x7f02000c;


        public static final int color_red=0x7f02000d;


        public static final int color_sign_background_canchoose=0x7f02000e;


        public static final int color_sign_background_dischoose=0x7f02000f;


        public static final int color_sign_background_ischoose=0x7f020010;


        public static final int color_sign_clander=0x7f020011;


        public static final int color_sign_text=0x7f020012;


        public static final int color_status_bar=0x7f020013;


        public static final int color_text_dischoose=0x7f020014;

        public static final int color_transparent=0x7f020015;


        public static final int color_white=0x7f020016;


        public static final int dis_choose=0x7f020017;

        private color(){}
    }



    public static final class drawable {
        public static final int dalvotor_commonsdk_dialog_close=0x7f030002;

        public static final int dalvotor_commonsdk_dialog_tip=0x7f030003;

        public static final int dalvotor_icon_mrz_guopan=0x7f030004;

        public static final int dalvotor_icon_tmcs_guopan=0x7f030005;

        public static final int progressbar_shape=0x7f03000b;

        public static final int qxyx_base_btn_selector=0x7f03000d;

        public static final int qxyx_dialog_white_bg=0x7f03000e;

        public static final int qxyx_gift_game_detail_button=0x7f03000f;

        public static final int qxyx_gift_game_detail_button_pressed=0x7f030010;

        public static final int qxyx_goodcomment_close=0x7f030011;

        public static final int qxyx_gray_btn_selector=0x7f030012;

        public static final int qxyx_header_close=0x7f03001c;

        public static final int qxyx_login_register_gray_btn=0x7f03001d;

        public static final int qxyx_login_register_gray_btn_click=0x7f03001e;

        public static final int qxyx_text_color_3_selector=0x7f03001f;

        public static final int qxyx_text_color_4_selector=0x7f030020;

        public static final int qxyx_web_back=0x7f030021;

        public static final int splash_guopan=0x7f030022;

        public static final int white_oval=0x7f030023;

        private drawable(){}
    }

    public static final class id {
        public static final int btnUpdateLater=0x7f040002;

        public static final int btnUpdateNow=0x7f040003;

        public static final int click_common=0x7f040004;

        public static final int close_ignore_gift_tip=0x7f040005;

        public static final int confi=0x7f040006;

        public static final int good_common_img=0x7f040007;

        public static final int dalvotor_commonsdk_notice_ad_close=0x7f040008;

        public static final int dalvotor_commonsdk_notice_ad_img=0x7f040009;

        public static final int ignore_gift_tip_toast=0x7f04000c;

        public static final int img=0x7f04000d;

        public static final int ll=0x7f04000e;

        public static final int loading_message=0x7f04000f;

        public static final int progress_bar=0x7f040013;

        public static final int qxyx_close=0x7f040014;

        public static final int qxyx_dialog_action=0x7f040015;

        public static final int qxyx_dialog_cancel=0x7f040016;

        public static final int qxyx_dialog_content=0x7f040017;

        public static final int qxyx_dialog_content1=0x7f040018;

        public static final int qxyx_dialog_content2=0x7f040019;

        public static final int qxyx_dialog_read=0x7f04001a;

        public static final int qxyx_dialog_title=0x7f04001b;

        public static final int qxyx_webview_back=0x7f04001d;

        public static final int qxyx_webview_container=0x7f04001e;

        public static final int qxyx_webview_title=0x7f04001f;

        public static final int rl_confrim=0x7f040020;

        public static final int root=0x7f040021;

        public static final int tv_msg=0x7f040023;

        public static final int tv_title=0x7f040024;

        public static final int update_content_lb=0x7f040025;

        public static final int update_title=0x7f040026;

        public static final int upload_image=0x7f040027;

        private id(){}
    }



    public static final class layout {
        public static final int dalvotor_commonsdk_ban_dialog=0x7f050001;

        public static final int dalvotor_commonsdk_notice_ad=0x7f050002;

        public static final int dalvotor_commonsdk_notice_ad_land=0x7f050003;

        public static final int qxyx_dialog_secret=0x7f050005;

        public static final int qxyx_good_comment=0x7f050006;

        public static final int qxyx_loading=0x7f050008;

        public static final int qxyx_webview_page=0x7f05000a;

        public static final int update_dialog=0x7f05000c;

        private layout(){}
    }



    public static final class string {
        public static final int app_name=0x7f060000;

        private string(){}
    }


    public static final class xml {
        public static final int filepaths=0x7f080000;

        private xml(){}
    }

}
