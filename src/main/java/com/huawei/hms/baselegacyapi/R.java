package com.huawei.hms.baselegacyapi;

public final class R {
    public static final class color {
        public static final int emui_color_gray_1 = 2131099778;
        public static final int emui_color_gray_10 = 2131099779;
        public static final int emui_color_gray_7 = 2131099780;

        private color() {
        }
    }

    public static final class id {
        public static final int enable_service_text = 2131362118;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131558436;

        private layout() {
        }
    }

    public static final class string {
        public static final int hms_apk_not_installed_hints = 2131952405;
        public static final int hms_bindfaildlg_message = 2131952406;
        public static final int hms_bindfaildlg_title = 2131952407;
        public static final int hms_confirm = 2131952408;
        public static final int hms_is_spoof = 2131952409;
        public static final int hms_spoof_hints = 2131952411;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Translucent = 2132017453;

        private style() {
        }
    }

    private R() {
    }
}
