package com.bellabex.DrasaZa;

public final class R {
    private R() {}

    public static final class attr {

        public static int buttonSize = 2130903107;

        public static int circleCrop = 2130903117;

        public static int colorScheme = 2130903132;

        public static int imageAspectRatio = 2130903194;

        public static int imageAspectRatioAdjust = 2130903195;

        public static int scopeUris = 2130903252;

        private attr() {}
    }

    public static final class color {

        public static int BlueFlame = 2131034112;

        public static int black_overlay = 2131034146;

        public static int brightYellow = 2131034147;

        public static int colorAccent = 2131034156;

        public static int colorPrimary = 2131034157;

        public static int colorPrimaryDark = 2131034158;

        public static int colorWhite = 2131034159;

        public static int common_google_signin_btn_text_dark = 2131034160;

        public static int common_google_signin_btn_text_dark_default = 2131034161;

        public static int common_google_signin_btn_text_dark_disabled = 2131034162;

        public static int common_google_signin_btn_text_dark_focused = 2131034163;

        public static int common_google_signin_btn_text_dark_pressed = 2131034164;

        public static int common_google_signin_btn_text_light = 2131034165;

        public static int common_google_signin_btn_text_light_default = 2131034166;

        public static int common_google_signin_btn_text_light_disabled = 2131034167;

        public static int common_google_signin_btn_text_light_focused = 2131034168;

        public static int common_google_signin_btn_text_light_pressed = 2131034169;

        public static int common_google_signin_btn_tint = 2131034170;

        public static int darkGreen = 2131034171;

        public static int darkRed = 2131034172;

        public static int darkYellow = 2131034173;

        private color() {}
    }

    public static final class drawable {

        public static int common_full_open_on_phone = 2131165272;

        public static int common_google_signin_btn_icon_dark = 2131165273;

        public static int common_google_signin_btn_icon_dark_focused = 2131165274;

        public static int common_google_signin_btn_icon_dark_normal = 2131165275;

        public static int common_google_signin_btn_icon_dark_normal_background = 2131165276;

        public static int common_google_signin_btn_icon_disabled = 2131165277;

        public static int common_google_signin_btn_icon_light = 2131165278;

        public static int common_google_signin_btn_icon_light_focused = 2131165279;

        public static int common_google_signin_btn_icon_light_normal = 2131165280;

        public static int common_google_signin_btn_icon_light_normal_background = 2131165281;

        public static int common_google_signin_btn_text_dark = 2131165282;

        public static int common_google_signin_btn_text_dark_focused = 2131165283;

        public static int common_google_signin_btn_text_dark_normal = 2131165284;

        public static int common_google_signin_btn_text_dark_normal_background = 2131165285;

        public static int common_google_signin_btn_text_disabled = 2131165286;

        public static int common_google_signin_btn_text_light = 2131165287;

        public static int common_google_signin_btn_text_light_focused = 2131165288;

        public static int common_google_signin_btn_text_light_normal = 2131165289;

        public static int common_google_signin_btn_text_light_normal_background = 2131165290;

        public static int googleg_disabled_color_18 = 2131165291;

        public static int googleg_standard_color_18 = 2131165292;

        public static int ic_launcher_background = 2131165293;

        public static int ic_launcher_foreground = 2131165294;

        public static int no = 2131165295;

        public static int notify_panel_notification_icon_bg = 2131165307;

        public static int save_panel = 2131165308;

        public static int splash_screen = 2131165309;

        public static int title = 2131165311;

        private drawable() {}
    }

    public static final class id {

        public static int adjust_height = 2131230779;

        public static int adjust_width = 2131230780;

        public static int appIcon = 2131230783;

        public static int auto = 2131230785;

        public static int dark = 2131230799;

        public static int description = 2131230802;

        public static int downloaderDashboard = 2131230805;

        public static int icon_only = 2131230817;

        public static int light = 2131230826;

        public static int none = 2131230835;

        public static int notificationLayout = 2131230837;

        public static int progressAsFraction = 2131230844;

        public static int progressBar = 2131230845;

        public static int progress_bar = 2131230846;

        public static int progress_bar_frame = 2131230847;

        public static int progress_text = 2131230850;

        public static int standard = 2131230879;

        public static int statusText = 2131230880;

        public static int time_remaining = 2131230902;

        public static int title = 2131230903;

        public static int wide = 2131230916;

        private id() {}
    }

    public static final class layout {

        public static int main = 2131427357;

        public static int status_bar_ongoing_event_progress_bar = 2131427367;

        private layout() {}
    }

    public static final class mipmap {

        public static int ic_launcher = 2131558400;

        public static int ic_launcher_foreground = 2131558401;

        public static int ic_launcher_round = 2131558402;

        private mipmap() {}
    }

    public static final class string {

        public static int app_id = 2131623964;

        public static int app_name = 2131623965;

        public static int common_google_play_services_enable_button = 2131623966;

        public static int common_google_play_services_enable_text = 2131623967;

        public static int common_google_play_services_enable_title = 2131623968;

        public static int common_google_play_services_install_button = 2131623969;

        public static int common_google_play_services_install_text = 2131623970;

        public static int common_google_play_services_install_title = 2131623971;

        public static int common_google_play_services_notification_channel_name = 2131623972;

        public static int common_google_play_services_notification_ticker = 2131623973;

        public static int common_google_play_services_unsupported_text = 2131623975;

        public static int common_google_play_services_update_button = 2131623976;

        public static int common_google_play_services_update_text = 2131623977;

        public static int common_google_play_services_update_title = 2131623978;

        public static int common_google_play_services_updating_text = 2131623979;

        public static int common_google_play_services_wear_update_text = 2131623980;

        public static int common_open_on_phone = 2131623981;

        public static int common_signin_button_text = 2131623982;

        public static int common_signin_button_text_long = 2131623983;

        public static int kilobytes_per_second = 2131623984;

        public static int leaderboard_climb_day_1 = 2131623985;

        public static int leaderboard_climb_day_10 = 2131623986;

        public static int leaderboard_climb_day_11 = 2131623987;

        public static int leaderboard_climb_day_12 = 2131623988;

        public static int leaderboard_climb_day_13 = 2131623989;

        public static int leaderboard_climb_day_14 = 2131623990;

        public static int leaderboard_climb_day_15 = 2131623991;

        public static int leaderboard_climb_day_16 = 2131623992;

        public static int leaderboard_climb_day_17 = 2131623993;

        public static int leaderboard_climb_day_18 = 2131623994;

        public static int leaderboard_climb_day_19 = 2131623995;

        public static int leaderboard_climb_day_2 = 2131623996;

        public static int leaderboard_climb_day_20 = 2131623997;

        public static int leaderboard_climb_day_21 = 2131623998;

        public static int leaderboard_climb_day_22 = 2131623999;

        public static int leaderboard_climb_day_23 = 2131624000;

        public static int leaderboard_climb_day_24 = 2131624001;

        public static int leaderboard_climb_day_25 = 2131624002;

        public static int leaderboard_climb_day_26 = 2131624003;

        public static int leaderboard_climb_day_27 = 2131624004;

        public static int leaderboard_climb_day_28 = 2131624005;

        public static int leaderboard_climb_day_29 = 2131624006;

        public static int leaderboard_climb_day_3 = 2131624007;

        public static int leaderboard_climb_day_30 = 2131624008;

        public static int leaderboard_climb_day_4 = 2131624009;

        public static int leaderboard_climb_day_5 = 2131624010;

        public static int leaderboard_climb_day_6 = 2131624011;

        public static int leaderboard_climb_day_7 = 2131624012;

        public static int leaderboard_climb_day_8 = 2131624013;

        public static int leaderboard_climb_day_9 = 2131624014;

        public static int leaderboard_defect_consecutive_wins = 2131624015;

        public static int leaderboard_defect_fastest_win = 2131624016;

        public static int leaderboard_defect_high_score = 2131624017;

        public static int leaderboard_ironclad_consecutive_wins = 2131624018;

        public static int leaderboard_ironclad_fastest_win = 2131624019;

        public static int leaderboard_ironclad_high_score = 2131624020;

        public static int leaderboard_silent_consecutive_wins = 2131624021;

        public static int leaderboard_silent_fastest_win = 2131624022;

        public static int leaderboard_silent_high_score = 2131624023;

        public static int leaderboard_watcher_consecutive_wins = 2131624024;

        public static int leaderboard_watcher_fastest_win = 2131624025;

        public static int leaderboard_watcher_high_score = 2131624026;

        public static int notification_download_complete = 2131624027;

        public static int notification_download_failed = 2131624028;

        public static int package_name = 2131624029;

        public static int state_completed = 2131624032;

        public static int state_connecting = 2131624033;

        public static int state_downloading = 2131624034;

        public static int state_failed = 2131624035;

        public static int state_failed_cancelled = 2131624036;

        public static int state_failed_fetching_url = 2131624037;

        public static int state_failed_sdcard_full = 2131624038;

        public static int state_failed_unlicensed = 2131624039;

        public static int state_fetching_url = 2131624040;

        public static int state_idle = 2131624041;

        public static int state_paused_by_request = 2131624042;

        public static int state_paused_network_setup_failure = 2131624043;

        public static int state_paused_network_unavailable = 2131624044;

        public static int state_paused_roaming = 2131624045;

        public static int state_paused_sdcard_unavailable = 2131624046;

        public static int state_paused_wifi_disabled = 2131624047;

        public static int state_paused_wifi_unavailable = 2131624048;

        public static int state_unknown = 2131624049;

        public static int text_button_cancel = 2131624051;

        public static int text_button_cancel_verify = 2131624052;

        public static int text_button_done = 2131624053;

        public static int text_button_pause = 2131624054;

        public static int text_button_resume = 2131624055;

        public static int text_button_resume_cellular = 2131624056;

        public static int text_button_wifi_settings = 2131624057;

        public static int text_paused_cellular = 2131624058;

        public static int text_paused_cellular_2 = 2131624059;

        public static int text_validation_complete = 2131624060;

        public static int text_validation_failed = 2131624061;

        public static int text_verifying_download = 2131624062;

        public static int time_remaining = 2131624063;

        public static int time_remaining_notification = 2131624064;

        private string() {}
    }

    public static final class style {

        public static int ButtonBackground = 2131689633;

        public static int NotificationText = 2131689634;

        public static int NotificationTextSecondary = 2131689635;

        public static int NotificationTextShadow = 2131689636;

        public static int NotificationTitle = 2131689637;

        private style() {}
    }

    public static final class styleable {

        public static int[] LoadingImageView;

        public static int LoadingImageView_circleCrop;

        public static int LoadingImageView_imageAspectRatio = 1;

        public static int LoadingImageView_imageAspectRatioAdjust = 2;

        public static int[] SignInButton;

        public static int SignInButton_buttonSize;

        public static int SignInButton_colorScheme = 1;

        public static int SignInButton_scopeUris = 2;

        static {
            LoadingImageView_circleCrop = 0;
            LoadingImageView = new int[]{2130903117, 2130903194, 2130903195};

            SignInButton_buttonSize = 0;
            SignInButton_colorScheme = 1;
            SignInButton_scopeUris = 2;
            SignInButton = new int[]{2130903107, 2130903132, 2130903252};
        }

        private styleable() {}
    }

}
