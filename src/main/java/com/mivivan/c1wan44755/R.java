package com.mivivan.c1wan44755;

public final class R {
    public static final class attr {
        public static final int fixdBug = 2130771968;
    }

    public static final class drawable {
        public static final int app_icon = 2130837504;
        public static final int bg = 2130837505;
        public static final int ic_launcher1 = 2130837506;
        public static final int login_close = 2130837507;
        public static final int toast_style = 2130837508;
        public static final int toast_warn = 2130837509;
        public static final int warn_style = 2130837510;
    }

    public static final class id {
        public static final int btn_finish = 2131099655;
        public static final int btn_login = 2131099652;
        public static final int btn_logout = 2131099654;
        public static final int btn_pay = 2131099653;
        public static final int btn_uploadUserInfo = 2131099649;
        public static final int edit_pay = 2131099651;
        public static final int img_line = 2131099665;
        public static final int super_login_btn = 2131099659;
        public static final int super_login_help = 2131099660;
        public static final int super_login_iv = 2131099656;
        public static final int super_login_password = 2131099658;
        public static final int super_login_user = 2131099657;
        public static final int super_toast_text = 2131099661;
        public static final int super_warn_dialog_cancle = 2131099664;
        public static final int super_warn_dialog_ok = 2131099666;
        public static final int super_warn_dialog_text = 2131099663;
        public static final int super_warn_dialog_title = 2131099662;
        public static final int tool_bar = 2131099648;
        public static final int tv_userInfo = 2131099650;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int super_login = 2130903041;
        public static final int super_toast = 2130903042;
        public static final int super_warn_dialog = 2130903043;
    }

    public static final class string {
        public static final int app_name = 2130968576;
        public static final int hello_world = 2130968577;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131034112;
        public static final int AppTheme = 2131034113;
    }

    public static final class styleable {
        public static final int[] FixdBugViewHHH = { 2130771968 };
        public static final int FixdBugViewHHH_fixdBug = 0;
    }
}
