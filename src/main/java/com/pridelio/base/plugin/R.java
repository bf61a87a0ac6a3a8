package com.pridelio.base.plugin;

public final class R {
    public static final class anim {
        public static final int style_bottom_in = 0x7f050004;
        public static final int style_bottom_out = 0x7f050005;
        public static final int style_dialog_enter = 0x7f050006;
        public static final int style_dialog_exit = 0x7f050007;
        public static final int style_pophidden_anim = 0x7f050008;
        public static final int style_popshow_anim = 0x7f050009;
        public static final int style_push_bottom_in = 0x7f05000a;
        public static final int style_push_bottom_out = 0x7f05000b;
    }
    public static final class attr {
        public static final int themeColor = 0x7f010054;
        public static final int titleColor = 0x7f010055;
        public static final int titleTextColor = 0x7f010056;
        public static final int icon_arrow_left = 0x7f010057;
        public static final int isHaveTitle = 0x7f010058;
        public static final int isHaveTitle_Line = 0x7f010059;
        public static final int isHaveBack = 0x7f01005a;
    }
    public static final class color {
        public static final int app_blue = 0x7f0a0001;
        public static final int background = 0x7f0a0008;
        public static final int province_line_border = 0x7f0a0020;
        public static final int appcolor = 0x7f0a0006;
        public static final int appcolor2 = 0x7f0a0007;
        public static final int app_textcolor = 0x7f0a0003;
        public static final int app_textcolor2 = 0x7f0a0004;
        public static final int app_textcolor3 = 0x7f0a0005;
        public static final int yellow = 0x7f0a0032;
        public static final int red = 0x7f0a0021;
        public static final int white = 0x7f0a002d;
        public static final int black = 0x7f0a000a;
        public static final int transparent = 0x7f0a002c;
        public static final int line = 0x7f0a001d;
    }
    public static final class drawable {
        public static final int rotate_http_dialog = 0x7f02004f;
        public static final int selector_checkbox = 0x7f020058;
        public static final int selector_checkbox_text_color = 0x7f020059;
        public static final int selector_text_color = 0x7f02005a;
        public static final int shape_progress_dialog = 0x7f020092;
        public static final int shape_toast_white = 0x7f0200a6;
    }
    public static final class id {
        public static final int root_content_view = 0x7f0c02c3;
        public static final int tittlebar = 0x7f0c02c4;
        public static final int system_window = 0x7f0c02c5;
        public static final int toolbar = 0x7f0c02c6;
        public static final int toolbar_left = 0x7f0c02c7;
        public static final int toolbar_right = 0x7f0c02c8;
        public static final int right_text = 0x7f0c02c9;
        public static final int toolbar_tittle = 0x7f0c02ca;
        public static final int view_line = 0x7f0c02cb;
        public static final int tv_img = 0x7f0c0193;
    }
    public static final class layout {
        public static final int http_progress_dialog = 0x7f04005b;
        public static final int root_layout = 0x7f0400a5;
        public static final int root_layout_transparent = 0x7f0400a6;
        public static final int toolbar = 0x7f0400ab;
    }
    public static final class mipmap {
        public static final int icon_arrow_left_black = 0x7f030026;
        public static final int icon_arrow_left_white = 0x7f030027;
        public static final int img_checkbox_checked = 0x7f03007a;
        public static final int img_checkbox_nomal = 0x7f03007b;
        public static final int img_progress_http = 0x7f030081;
    }
    public static final class style {
        public static final int Base_Theme = 0x7f0b000b;
        public static final int DialogTransparent = 0x7f0b001a;
        public static final int EditTextStyle = 0x7f0b001b;
        public static final int ListViewStyle = 0x7f0b001c;
        public static final int ButtonStyle = 0x7f0b0010;
        public static final int TextViewStyle = 0x7f0b001f;
        public static final int CheckBoxStyle = 0x7f0b0013;
        public static final int App_Theme_blue = 0x7f0b0002;
        public static final int App_Theme_orange = 0x7f0b0004;
        public static final int App_Theme_white = 0x7f0b0006;
        public static final int App_Theme_blue_NoTitle = 0x7f0b0003;
        public static final int App_Theme_orange_NoTitle = 0x7f0b0005;
        public static final int App_Theme_white_NoTitle = 0x7f0b0007;
        public static final int Transparent_Theme = 0x7f0b0020;
        public static final int Transparent_Theme_Bottom = 0x7f0b0021;
        public static final int bottom_enter_style = 0x7f0b002b;
        public static final int horizontal_line = 0x7f0b002c;
    }
    public static final class styleable {
        public static final int[] BaseThemeAttr={ 0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057, 0x7f010058, 0x7f010059, 0x7f01005a };
        public static final int BaseThemeAttr_themeColor = 0;
        public static final int BaseThemeAttr_titleColor = 1;
        public static final int BaseThemeAttr_titleTextColor = 2;
        public static final int BaseThemeAttr_icon_arrow_left = 3;
        public static final int BaseThemeAttr_isHaveTitle = 4;
        public static final int BaseThemeAttr_isHaveTitle_Line = 5;
        public static final int BaseThemeAttr_isHaveBack = 6;
    }
}
