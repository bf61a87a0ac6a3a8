package com.pridelio.mall.router.commonPlugin;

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
    }

    public static final class attr {
        public static final int coordinatorLayoutStyle = 2130771975;
        public static final int delay_time = 2130772039;
        public static final int fastScrollEnabled = 2130772109;
        public static final int fastScrollHorizontalThumbDrawable = 2130772112;
        public static final int fastScrollHorizontalTrackDrawable = 2130772113;
        public static final int fastScrollVerticalThumbDrawable = 2130772110;
        public static final int fastScrollVerticalTrackDrawable = 2130772111;
        public static final int icon_arrow_left = 2130772055;
        public static final int image_scale_type = 2130772051;
        public static final int indicator = 2130772028;
        public static final int indicator_color = 2130772029;
        public static final int indicator_drawable_selected = 2130772049;
        public static final int indicator_drawable_unselected = 2130772050;
        public static final int indicator_height = 2130772047;
        public static final int indicator_margin = 2130772048;
        public static final int indicator_width = 2130772046;
        public static final int ios = 2130772120;
        public static final int isHaveBack = 2130772058;
        public static final int isHaveTitle = 2130772056;
        public static final int isHaveTitle_Line = 2130772057;
        public static final int is_auto_play = 2130772041;
        public static final int keylines = 2130772070;
        public static final int layoutManager = 2130772105;
        public static final int layout_anchor = 2130772073;
        public static final int layout_anchorGravity = 2130772075;
        public static final int layout_behavior = 2130772072;
        public static final int layout_dodgeInsetEdges = 2130772077;
        public static final int layout_insetEdge = 2130772076;
        public static final int layout_keyline = 2130772074;
        public static final int leftSwipe = 2130772121;
        public static final int ratio = 2130772103;
        public static final int ratioImg = 2130772104;
        public static final int reverseLayout = 2130772107;
        public static final int scroll_time = 2130772040;
        public static final int spanCount = 2130772106;
        public static final int stackFromEnd = 2130772108;
        public static final int statusBarBackground = 2130772071;
        public static final int swipeEnable = 2130772119;
        public static final int themeColor = 2130772052;
        public static final int titleColor = 2130772053;
        public static final int titleTextColor = 2130772054;
        public static final int title_background = 2130772042;
        public static final int title_height = 2130772045;
        public static final int title_textcolor = 2130772043;
        public static final int title_textsize = 2130772044;
        public static final int xTabBackgroundColor = 2130772162;
        public static final int xTabContentStart = 2130772164;
        public static final int xTabDisplayNum = 2130772169;
        public static final int xTabDividerColor = 2130772174;
        public static final int xTabDividerGravity = 2130772175;
        public static final int xTabDividerHeight = 2130772171;
        public static final int xTabDividerWidth = 2130772172;
        public static final int xTabDividerWidthWidthText = 2130772173;
        public static final int xTabGravity = 2130772166;
        public static final int xTabIndicatorColor = 2130772151;
        public static final int xTabIndicatorHeight = 2130772149;
        public static final int xTabIndicatorWidth = 2130772150;
        public static final int xTabMaxWidth = 2130772161;
        public static final int xTabMinWidth = 2130772160;
        public static final int xTabMode = 2130772165;
        public static final int xTabPadding = 2130772152;
        public static final int xTabPaddingBottom = 2130772156;
        public static final int xTabPaddingEnd = 2130772155;
        public static final int xTabPaddingStart = 2130772153;
        public static final int xTabPaddingTop = 2130772154;
        public static final int xTabSelectedBackgroundColor = 2130772163;
        public static final int xTabSelectedTextColor = 2130772159;
        public static final int xTabSelectedTextSize = 2130772168;
        public static final int xTabTextAllCaps = 2130772170;
        public static final int xTabTextAppearance = 2130772157;
        public static final int xTabTextColor = 2130772158;
        public static final int xTabTextSize = 2130772167;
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
    }

    public static final class dimen {
        public static final int design_xtab_max_width = 2131296276;
        public static final int design_xtab_scrollable_min_width = 2131296277;
        public static final int design_xtab_text_size = 2131296278;
        public static final int design_xtab_text_size_2line = 2131296279;
        public static final int fastscroll_default_thickness = 2131296280;
        public static final int fastscroll_margin = 2131296281;
        public static final int fastscroll_minimum_range = 2131296282;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296283;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131296284;
        public static final int item_touch_helper_swipe_escape_velocity = 2131296285;
        public static final int textandiconmargin = 2131296288;
    }

    public static final class drawable {
        public static final int black_background = 2130837504;
        public static final int ic_loading_rotate = 2130837515;
        public static final int ic_pulltorefresh_arrow = 2130837516;
        public static final int loading_01 = 2130837564;
        public static final int loading_02 = 2130837565;
        public static final int loading_03 = 2130837566;
        public static final int loading_04 = 2130837567;
        public static final int loading_05 = 2130837568;
        public static final int loading_06 = 2130837569;
        public static final int loading_07 = 2130837570;
        public static final int loading_08 = 2130837571;
        public static final int loading_09 = 2130837572;
        public static final int loading_10 = 2130837573;
        public static final int loading_11 = 2130837574;
        public static final int loading_12 = 2130837575;
        public static final int progressbar = 2130837578;
        public static final int progressloading = 2130837579;
        public static final int radius_gray = 2130837580;
        public static final int radius_white = 2130837581;
        public static final int rotate_http_dialog = 2130837583;
        public static final int selector_checkbox = 2130837592;
        public static final int selector_checkbox_text_color = 2130837593;
        public static final int selector_text_color = 2130837594;
        public static final int shape_input_white = 2130837635;
        public static final int shape_progress_dialog = 2130837650;
        public static final int shape_toast_white = 2130837670;
        public static final int wheel_bg = 2130837680;
        public static final int wheel_val = 2130837681;
    }

    public static final class id {
        public static final int bannerFrame = 2131493141;
        public static final int bannerTitle = 2131493145;
        public static final int bottom = 2131492866;
        public static final int center = 2131492920;
        public static final int center_crop = 2131492921;
        public static final int center_inside = 2131492922;
        public static final int end = 2131492867;
        public static final int fit_center = 2131492923;
        public static final int fit_end = 2131492924;
        public static final int fit_start = 2131492925;
        public static final int fit_xy = 2131492926;
        public static final int fixed = 2131492944;
        public static final int head_arrowImageView = 2131493567;
        public static final int head_contentLayout = 2131493566;
        public static final int head_lastUpdatedTextView = 2131493570;
        public static final int head_progressBar = 2131493568;
        public static final int head_tipsTextView = 2131493569;
        public static final int header_refresh_time_container = 2131493562;
        public static final int indicator = 2131493142;
        public static final int indicatorInside = 2131493147;
        public static final int item_touch_helper_previous_elevation = 2131492864;
        public static final int last_refresh_time = 2131493563;
        public static final int left = 2131492868;
        public static final int listview_foot_more = 2131493558;
        public static final int listview_foot_progress = 2131493557;
        public static final int listview_header_arrow = 2131493564;
        public static final int listview_header_content = 2131493559;
        public static final int listview_header_progressbar = 2131493565;
        public static final int listview_header_text = 2131493560;
        public static final int matrix = 2131492927;
        public static final int none = 2131492884;
        public static final int numIndicator = 2131493143;
        public static final int numIndicatorInside = 2131493146;
        public static final int refresh_status_textview = 2131493561;
        public static final int right = 2131492869;
        public static final int right_text = 2131493577;
        public static final int root_content_view = 2131493571;
        public static final int scrollable = 2131492945;
        public static final int start = 2131492870;
        public static final int system_window = 2131493573;
        public static final int titleView = 2131493144;
        public static final int tittlebar = 2131493572;
        public static final int toolbar = 2131493574;
        public static final int toolbar_left = 2131493575;
        public static final int toolbar_right = 2131493576;
        public static final int toolbar_tittle = 2131493578;
        public static final int top = 2131492871;
        public static final int tv_img = 2131493267;
        public static final int view_line = 2131493579;
        public static final int viewpager = 2131493032;
    }

    public static final class layout {
        public static final int banner = 2130968619;
        public static final int design_layout_xtab_icon = 2130968626;
        public static final int design_layout_xtab_text = 2130968627;
        public static final int http_progress_dialog = 2130968667;
        public static final int listview_footer = 2130968735;
        public static final int listview_header = 2130968736;
        public static final int pull_to_refresh_head = 2130968740;
        public static final int root_layout = 2130968741;
        public static final int root_layout_transparent = 2130968742;
        public static final int toolbar = 2130968747;
    }

    public static final class mipmap {
        public static final int icon_arrow_left_black = 2130903078;
        public static final int icon_arrow_left_white = 2130903079;
        public static final int img_checkbox_checked = 2130903162;
        public static final int img_checkbox_nomal = 2130903163;
        public static final int img_progress_http = 2130903169;
    }

    public static final class string {
        public static final int cancel = 2131230747;
        public static final int confirm = 2131230748;
        public static final int listview_header_hint_normal = 2131230726;
        public static final int listview_header_hint_release = 2131230727;
        public static final int listview_header_last_time = 2131230728;
        public static final int listview_loading = 2131230729;
        public static final int loading_done = 2131230730;
        public static final int nomore_loading = 2131230732;
        public static final int permission_not_available = 2131230758;
        public static final int permission_not_available_msg = 2131230759;
        public static final int permission_to_success = 2131230760;
        public static final int refresh_done = 2131230733;
        public static final int refreshing = 2131230734;
        public static final int text_getidentifying = 2131230763;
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
        public static final int Widget_Design_XTabLayout = 2131427365;
        public static final int Widget_Support_CoordinatorLayout = 2131427366;
        public static final int XTextAppearance = 2131427367;
        public static final int bottom_enter_style = 2131427371;
        public static final int horizontal_line = 2131427372;
    }

    public static final class styleable {
        public static final int[] AVLoadingIndicatorView = {2130772028, 2130772029};
        public static final int AVLoadingIndicatorView_indicator = 0;
        public static final int AVLoadingIndicatorView_indicator_color = 1;
        public static final int[] Banner = {2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051};
        public static final int Banner_delay_time = 0;
        public static final int Banner_image_scale_type = 12;
        public static final int Banner_indicator_drawable_selected = 10;
        public static final int Banner_indicator_drawable_unselected = 11;
        public static final int Banner_indicator_height = 8;
        public static final int Banner_indicator_margin = 9;
        public static final int Banner_indicator_width = 7;
        public static final int Banner_is_auto_play = 2;
        public static final int Banner_scroll_time = 1;
        public static final int Banner_title_background = 3;
        public static final int Banner_title_height = 6;
        public static final int Banner_title_textcolor = 4;
        public static final int Banner_title_textsize = 5;
        public static final int[] BaseThemeAttr = {2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058};
        public static final int BaseThemeAttr_icon_arrow_left = 3;
        public static final int BaseThemeAttr_isHaveBack = 6;
        public static final int BaseThemeAttr_isHaveTitle = 4;
        public static final int BaseThemeAttr_isHaveTitle_Line = 5;
        public static final int BaseThemeAttr_themeColor = 0;
        public static final int BaseThemeAttr_titleColor = 1;
        public static final int BaseThemeAttr_titleTextColor = 2;
        public static final int[] CoordinatorLayout = {2130772070, 2130772071};
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int[] CoordinatorLayout_Layout = {android.R.attr.layout_gravity, 2130772072, 2130772073, 2130772074, 2130772075, 2130772076, 2130772077};
        public static final int CoordinatorLayout_Layout_layout_anchor = 2;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4;
        public static final int CoordinatorLayout_Layout_layout_behavior = 1;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 3;
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] RatioBanner = {2130772103};
        public static final int RatioBanner_ratio = 0;
        public static final int[] RatioImageView = {2130772104};
        public static final int RatioImageView_ratioImg = 0;
        public static final int[] RecyclerView = {16842948, 16842993, 2130772105, 2130772106, 2130772107, 2130772108, 2130772109, 2130772110, 2130772111, 2130772112, 2130772113};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 6;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] SwipeMenuLayout = {2130772119, 2130772120, 2130772121};
        public static final int SwipeMenuLayout_ios = 1;
        public static final int SwipeMenuLayout_leftSwipe = 2;
        public static final int SwipeMenuLayout_swipeEnable = 0;
        public static final int[] XTabItem = {16842754, 16842994, 16843087};
        public static final int XTabItem_android_icon = 0;
        public static final int XTabItem_android_layout = 1;
        public static final int XTabItem_android_text = 2;
        public static final int[] XTabLayout = {2130772149, 2130772150, 2130772151, 2130772152, 2130772153, 2130772154, 2130772155, 2130772156, 2130772157, 2130772158, 2130772159, 2130772160, 2130772161, 2130772162, 2130772163, 2130772164, 2130772165, 2130772166, 2130772167, 2130772168, 2130772169, 2130772170, 2130772171, 2130772172, 2130772173, 2130772174, 2130772175};
        public static final int XTabLayout_xTabBackgroundColor = 13;
        public static final int XTabLayout_xTabContentStart = 15;
        public static final int XTabLayout_xTabDisplayNum = 20;
        public static final int XTabLayout_xTabDividerColor = 25;
        public static final int XTabLayout_xTabDividerGravity = 26;
        public static final int XTabLayout_xTabDividerHeight = 22;
        public static final int XTabLayout_xTabDividerWidth = 23;
        public static final int XTabLayout_xTabDividerWidthWidthText = 24;
        public static final int XTabLayout_xTabGravity = 17;
        public static final int XTabLayout_xTabIndicatorColor = 2;
        public static final int XTabLayout_xTabIndicatorHeight = 0;
        public static final int XTabLayout_xTabIndicatorWidth = 1;
        public static final int XTabLayout_xTabMaxWidth = 12;
        public static final int XTabLayout_xTabMinWidth = 11;
        public static final int XTabLayout_xTabMode = 16;
        public static final int XTabLayout_xTabPadding = 3;
        public static final int XTabLayout_xTabPaddingBottom = 7;
        public static final int XTabLayout_xTabPaddingEnd = 6;
        public static final int XTabLayout_xTabPaddingStart = 4;
        public static final int XTabLayout_xTabPaddingTop = 5;
        public static final int XTabLayout_xTabSelectedBackgroundColor = 14;
        public static final int XTabLayout_xTabSelectedTextColor = 10;
        public static final int XTabLayout_xTabSelectedTextSize = 19;
        public static final int XTabLayout_xTabTextAllCaps = 21;
        public static final int XTabLayout_xTabTextAppearance = 8;
        public static final int XTabLayout_xTabTextColor = 9;
        public static final int XTabLayout_xTabTextSize = 18;
    }
}
