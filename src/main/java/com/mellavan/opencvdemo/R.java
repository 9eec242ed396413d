package com.mellavan.opencvdemo;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int animTime = 2130903084;
        public static final int antiAlias = 2130903085;
        public static final int arcColors = 2130903086;
        public static final int arcWidth = 2130903087;
        public static final int camera_id = 2130903141;
        public static final int foreEndColor = 2130903292;
        public static final int foreStartColor = 2130903293;
        public static final int lineDistance = 2130903426;
        public static final int show_fps = 2130903548;
        public static final int startAngle = 2130903617;
        public static final int sweepAngle = 2130903634;
    }

    public static final class color {
        private color() {
        }

        public static final int colorAccent = 2131034161;
        public static final int colorPrimary = 2131034162;
        public static final int colorPrimaryDark = 2131034163;
        public static final int color_000000 = 2131034164;
        public static final int color_afff = 2131034165;
        public static final int color_jhy_b5 = 2131034166;
        public static final int color_jhy_f5 = 2131034167;
        public static final int color_jhy_facetextback = 2131034168;
        public static final int color_jhy_texthint = 2131034169;
        public static final int color_jhy_textlab = 2131034170;
        public static final int color_jhy_textlight = 2131034171;
        public static final int librartBack = 2131034207;
        public static final int librartTheme = 2131034208;
        public static final int librartWhite = 2131034209;
        public static final int preview_mock = 2131034273;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int home_check_leftmargin = 2131099802;
        public static final int home_chekc_liftpadding = 2131099803;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int login_bottom_back = 2131165366;
    }

    public static final class id {
        private id() {
        }

        public static final int any = 2131230846;
        public static final int back = 2131230870;
        public static final int circle_progress = 2131230963;
        public static final int fd_activity_surface_view = 2131231095;
        public static final int front = 2131231120;
        public static final int ig_jhy_namedelete = 2131231232;
        public static final int ig_jhy_numberdelete = 2131231233;
        public static final int image_message = 2131231235;
        public static final int item_jhy_check_authfail = 2131231350;
        public static final int item_jhy_check_facetellfail = 2131231351;
        public static final int item_jhy_check_longtime = 2131231352;
        public static final int jhy_check_back = 2131231413;
        public static final int message = 2131231519;
        public static final int tv_jhy_error_submit = 2131232089;
        public static final int tv_jhy_nameinput = 2131232090;
        public static final int tv_jhy_numberinput = 2131232091;
        public static final int tv_jhy_sure_home = 2131232092;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_faceopencv_scan = 2131427362;
        public static final int activity_jhy_check_home1 = 2131427370;
        public static final int activity_jhy_error = 2131427371;
        public static final int item_jhy_check_authfail = 2131427526;
        public static final int item_jhy_check_facetellfail = 2131427527;
        public static final int item_jhy_check_longtime = 2131427528;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int check_jhy_button = 2131558419;
        public static final int jhy_check_back_block = 2131558545;
        public static final int jhy_check_back_white = 2131558546;
        public static final int jhy_check_backfinish = 2131558547;
        public static final int jhy_check_delete = 2131558548;
        public static final int jhy_check_faceback = 2131558549;
        public static final int jhy_check_failer = 2131558550;
        public static final int jhy_check_longtime = 2131558551;
        public static final int jhy_check_noagree = 2131558552;
        public static final int jhy_check_smallicon = 2131558553;
        public static final int jhy_check_top = 2131558554;
    }

    public static final class raw {
        private raw() {
        }

        public static final int haarcascade_eye = 2131623938;
        public static final int lbpcascade_frontalface = 2131623939;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131689503;
        public static final int hello_blank_fragment = 2131689548;
        public static final int jhy_check_face_tips1 = 2131689557;
        public static final int jhy_check_face_tips2 = 2131689558;
        public static final int jhy_check_name_hint = 2131689559;
        public static final int jhy_check_number_hint = 2131689560;
        public static final int jhy_check_title = 2131689561;
        public static final int no_camera_permission_message = 2131689589;
    }

    public static final class style {
        private style() {
        }

        public static final int AppTheme = 2131755016;
        public static final int AppTheme_JHYMain = 2131755017;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int CameraBridgeViewBase_camera_id = 0;
        public static final int CameraBridgeViewBase_show_fps = 1;
        public static final int[] CameraBridgeViewBase = {2130903141, 2130903548};
        public static final int CircleProgressBar_animTime = 0;
        public static final int CircleProgressBar_antiAlias = 1;
        public static final int CircleProgressBar_arcColors = 2;
        public static final int CircleProgressBar_arcWidth = 3;
        public static final int CircleProgressBar_foreEndColor = 4;
        public static final int CircleProgressBar_foreStartColor = 5;
        public static final int CircleProgressBar_lineDistance = 6;
        public static final int CircleProgressBar_startAngle = 7;
        public static final int CircleProgressBar_sweepAngle = 8;
        public static final int[] CircleProgressBar = {2130903084, 2130903085, 2130903086, 2130903087, 2130903292, 2130903293, 2130903426, 2130903617, 2130903634};
    }
}
