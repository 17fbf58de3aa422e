package com.example.api;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int src = 2130903827;
        public static final int srcUrl = 2130903829;

        private attr() {
        }
    }

    public static final class color {
        public static final int tips = 2131034322;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ad = 2131165270;
        public static final int close = 2131165281;
        public static final int k_splash = 2131165297;
        public static final int sdk_back = 2131165330;
        public static final int sdk_shape_select = 2131165331;
        public static final int sdk_shape_unselect = 2131165332;
        public static final int shape_agree = 2131165333;
        public static final int shape_black_10 = 2131165334;
        public static final int shape_reject = 2131165336;
        public static final int shape_white_10 = 2131165337;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_img = 2131230790;
        public static final int agree_tv = 2131230792;
        public static final int back = 2131230810;
        public static final int banner = 2131230812;
        public static final int banner2 = 2131230813;
        public static final int home = 2131230955;
        public static final int image = 2131230969;

        public static final int iv_close = 2131230984;
        public static final int iv_image = 2131230985;
        public static final int layout_title = 2131230994;
        public static final int no_agree_tv = 2131231070;
        public static final int select_v = 2131231140;
        public static final int tag_lv = 2131231190;
        public static final int text_tv = 2131231215;
        public static final int timer_tv = 2131231223;
        public static final int tips_tv = 2131231224;
        public static final int tv_title = 2131231244;
        public static final int webview = 2131231272;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_splash = 2131427362;
        public static final int sdk_activity_dialog = 2131427447;
        public static final int sdk_activity_web = 2131427448;
        public static final int sdk_ad_image = 2131427449;
        public static final int sdk_ad_view1 = 2131427450;
        public static final int sdk_dialog_download = 2131427451;
        public static final int sdk_dialog_first = 2131427452;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689500;

        public static final int host = 2131689516;
        public static final int host_get_pkg_info = 2131689517;
        public static final int host_logOut = 2131689518;
        public static final int host_login = 2131689519;
        public static final int host_register = 2131689520;

        private string() {
        }
    }

    public static final class style {
        public static final int sdk_dialog = 2131755728;

        private style() {
        }
    }

    public static final class styleable {
        public static final int AdView1_src = 0;
        public static final int AdView1_srcUrl = 1;
        public static final int[] AdView1 = new int[]{R.attr.src, R.attr.srcUrl};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2131886081;
        public static final int network_security_config = 2131886082;

        private xml() {
        }
    }
}
