package com.pridelio.base;

public final class R {
    public static final class anim {
        public static final int style_bottom_in = 2131034116;
        public static final int style_bottom_out = 2131034117;
        public static final int style_dialog_enter = 2131034118;
        public static final int style_dialog_exit = 2131034119;
        public static final int style_pophidden_anim = 2131034120;
        public static final int style_popshow_anim = 2131034121;
        public static final int style_push_bottom_in = 2131034122;
        public static final int style_push_bottom_out = 2131034123;

        public anim() {
        }
    }

    public static final class attr {
        public static final int icon_arrow_left = 2130772055;
        public static final int isHaveBack = 2130772058;
        public static final int isHaveTitle = 2130772056;
        public static final int isHaveTitle_Line = 2130772057;
        public static final int themeColor = 2130772052;
        public static final int titleColor = 2130772053;
        public static final int titleTextColor = 2130772054;

        public attr() {
        }
    }

    public static final class color {
        public static final int app_blue = 2131361793;
        public static final int app_textcolor = 2131361795;
        public static final int app_textcolor2 = 2131361796;
        public static final int app_textcolor3 = 2131361797;
        public static final int appcolor = 2131361798;
        public static final int appcolor2 = 2131361799;
        public static final int background = 2131361800;
        public static final int black = 2131361802;
        public static final int line = 2131361821;
        public static final int province_line_border = 2131361824;
        public static final int red = 2131361825;
        public static final int transparent = 2131361836;
        public static final int white = 2131361837;
        public static final int yellow = 2131361842;

        public color() {
        }
    }

    public static final class drawable {
        public static final int rotate_http_dialog = 2130837583;
        public static final int selector_checkbox = 2130837592;
        public static final int selector_checkbox_text_color = 2130837593;
        public static final int selector_text_color = 2130837594;
        public static final int shape_progress_dialog = 2130837650;
        public static final int shape_toast_white = 2130837670;

        public drawable() {
        }
    }

    public static final class id {
        public static final int right_text = 2131493577;
        public static final int root_content_view = 2131493571;
        public static final int system_window = 2131493573;
        public static final int tittlebar = 2131493572;
        public static final int toolbar = 2131493574;
        public static final int toolbar_left = 2131493575;
        public static final int toolbar_right = 2131493576;
        public static final int toolbar_tittle = 2131493578;
        public static final int tv_img = 2131493267;
        public static final int view_line = 2131493579;

        public id() {
        }
    }

    public static final class layout {
        public static final int http_progress_dialog = 2130968667;
        public static final int root_layout = 2130968741;
        public static final int root_layout_transparent = 2130968742;
        public static final int toolbar = 2130968747;

        public layout() {
        }
    }

    public static final class mipmap {
        public static final int icon_arrow_left_black = 2130903078;
        public static final int icon_arrow_left_white = 2130903079;
        public static final int img_checkbox_checked = 2130903162;
        public static final int img_checkbox_nomal = 2130903163;
        public static final int img_progress_http = 2130903169;

        public mipmap() {
        }
    }

    public static final class style {
        public static final int App_Theme_blue = 2131427330;
        public static final int App_Theme_blue_NoTitle = 2131427331;
        public static final int App_Theme_orange = 2131427332;
        public static final int App_Theme_orange_NoTitle = 2131427333;
        public static final int App_Theme_white = 2131427334;
        public static final int App_Theme_white_NoTitle = 2131427335;
        public static final int Base_Theme = 2131427339;
        public static final int ButtonStyle = 2131427344;
        public static final int CheckBoxStyle = 2131427347;
        public static final int DialogTransparent = 2131427354;
        public static final int EditTextStyle = 2131427355;
        public static final int ListViewStyle = 2131427356;
        public static final int TextViewStyle = 2131427359;
        public static final int Transparent_Theme = 2131427360;
        public static final int Transparent_Theme_Bottom = 2131427361;
        public static final int bottom_enter_style = 2131427371;
        public static final int horizontal_line = 2131427372;

        public style() {
        }
    }

    public static final class styleable {
        public static final int BaseThemeAttr_icon_arrow_left = 3;
        public static final int BaseThemeAttr_isHaveBack = 6;
        public static final int BaseThemeAttr_isHaveTitle = 4;
        public static final int BaseThemeAttr_isHaveTitle_Line = 5;
        public static final int BaseThemeAttr_themeColor = 0;
        public static final int BaseThemeAttr_titleColor = 1;
        public static final int BaseThemeAttr_titleTextColor = 2;
        public static final int[] BaseThemeAttr = new int[]{2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058};

        public styleable() {
        }
    }
}
