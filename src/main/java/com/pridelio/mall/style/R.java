package com.pridelio.mall.style;

/** Auto-generated resource identifiers. */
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
		public static final int delay_time = 2130772039;
		public static final int scroll_time = 2130772040;
		public static final int fastScrollEnabled = 2130772109;
		public static final int fastScrollHorizontalThumbDrawable = 2130772112;
		public static final int fastScrollHorizontalTrackDrawable = 2130772113;
		public static final int fastScrollVerticalThumbDrawable = 2130772110;
		public static final int fastScrollVerticalTrackDrawable = 2130772111;
		public static final int xTabMode = 2130772165;
		/**
		 * GifImageView的属性
		 */
		public static final int gif_src = 2130772084;
		public static final int auth_play = 2130772085;
		public static final int play_count = 2130772086;
		public static final int end_last_frame = 2130772087;
		public static final int indicator = 2130772028;
		public static final int indicator_color = 2130772029;
		/**
		 * bannerView的属性
		 */
		public static final int is_auto_play = 2130772041;
		public static final int title_background = 2130772042;
		public static final int title_textcolor = 2130772043;
		public static final int title_textsize = 2130772044;
		public static final int title_height = 2130772045;
		public static final int indicator_height = 2130772047;
		public static final int indicator_margin = 2130772048;
		public static final int indicator_drawable_unselected = 2130772050;
		public static final int indicator_drawable_selected = 2130772049;
		public static final int image_scale_type = 2130772051;
		public static final int coordinatorLayoutStyle = 2130771975;
		public static final int themeColor = 2130772052;
		public static final int titleColor = 2130772053;
		public static final int titleTextColor = 2130772054;
		public static final int icon_arrow_left = 2130772055;
		public static final int isHaveTitle = 2130772056;
		public static final int isHaveTitle_Line = 2130772057;
		public static final int isHaveBack = 2130772058;
		/** 表格的背景颜色 */
		public static final int xTabBackgroundColor = 2130772162;
		public static final int xTabContentStart = 2130772164;
		public static final int xTabGravity = 2130772166;
		public static final int xTabTextSize = 2130772167;
		public static final int xTabDisplayNum = 2130772169;
		/** 是否全部大写 */
		public static final int xTabTextAllCaps = 2130772170;
		public static final int xTabDividerHeight = 2130772171;
		public static final int xTabDividerWidth = 2130772172;
		public static final int xTabDividerColor = 2130772174;
		public static final int xTabDividerGravity = 2130772175;
		public static final int stackFromEnd = 2130772108;
		/** 是否反转 */
		public static final int reverseLayout = 2130772107;
		/** 几行几列 */
		public static final int spanCount = 2130772106;
		/** 设置为 LinearLayoutManager 、 GridLayoutManager 、 StaggeredGridLayoutManager */
		public static final int layoutManager = 2130772105;
		public static final int ratio = 2130772103;
		public static final int ratioImg = 2130772104;
		/**
		 * 侧滑
		 */
		public static final int swipeEnable = 2130772119;
		public static final int ios = 2130772120;
		public static final int leftSwipe = 2130772121;
		public static final int layout_dodgeInsetEdges = 2130772077;
		public static final int layout_insetEdge = 2130772076;
		public static final int indicator_width = 2130772046;
		public static final int keylines = 2130772070;
		public static final int statusBarBackground = 2130772071;
		public static final int layout_behavior = 2130772072;
		public static final int layout_keyline = 2130772074;
		public static final int layout_anchor = 2130772073;
		public static final int layout_anchorGravity = 2130772075;
		public static final int contentPaddingBottom = 2130772069;
		public static final int xTabIndicatorWidth = 2130772150;
		public static final int xTabIndicatorHeight = 2130772149;
		public static final int xTabIndicatorColor = 2130772151;
		public static final int xTabPadding = 2130772152;
		public static final int xTabPaddingStart = 2130772153;
		public static final int xTabPaddingTop = 2130772154;
		public static final int xTabPaddingEnd = 2130772155;
		public static final int xTabPaddingBottom = 2130772156;
		public static final int xTabTextAppearance = 2130772157;
		/** 设置默认颜色 */
		public static final int xTabTextColor = 2130772158;
		/** 设置选择颜色 */
		public static final int xTabSelectedTextColor = 2130772159;
		public static final int xTabMinWidth = 2130772160;
		public static final int xTabMaxWidth = 2130772161;
		public static final int xTabDividerWidthWidthText = 2130772173;
		public static final int xTabSelectedBackgroundColor = 2130772163;
		public static final int xTabSelectedTextSize = 2130772168;
		public static final int ycCardMaxElevation = 2130772179;
		public static final int ycCardUseCompatPadding = 2130772180;
		public static final int ycCardPreventCornerOverlap = 2130772181;
		public static final int ycStartShadowColor = 2130772186;
		public static final int ycContentPaddingTop = 2130772185;
		public static final int ycCardCornerRadius = 2130772177;
		public static final int ycContentPadding = 2130772182;
		public static final int ycCardElevation = 2130772178;
		public static final int ycContentPaddingLeft = 2130772183;
		public static final int ycContentPaddingRight = 2130772184;
		public static final int ycEndShadowColor = 2130772187;
		public static final int ycCardBackgroundColor = 2130772176;
	}

	public static final class color {
		public static final int white = 2131361837;
		public static final int app_textcolor = 2131361795;
		public static final int app_textcolor2 = 2131361796;
		public static final int app_textcolor3 = 2131361797;
		public static final int red = 2131361825;
		public static final int red0 = 2131361826;
		public static final int red1 = 2131361827;
		public static final int red2 = 2131361828;
		public static final int red3 = 2131361829;
		public static final int red4 = 2131361830;
		public static final int red5 = 2131361831;
		public static final int red6 = 2131361832;
		public static final int province_line_border = 2131361824;
		public static final int background = 2131361800;
		public static final int background2 = 2131361801;
		public static final int black = 2131361802;
		public static final int yellow = 2131361842;
		public static final int yellow2 = 2131361843;
		public static final int yellow3 = 2131361844;
		public static final int transparent = 2131361836;
		/** 应用的主题颜色 */
		public static final int appcolor = 2131361798;
		public static final int appcolor2 = 2131361799;
		public static final int app_blue = 2131361793;
		public static final int blue = 2131361803;
		public static final int blue1 = 2131361804;
		public static final int blue2 = 2131361805;
		public static final int line = 2131361821;
		public static final int mask = 2131361822;
		public static final int yc_cardview_shadow_end_color = 2131361840;
		public static final int yc_cardview_shadow_start_color = 2131361841;
		public static final int yc_cardview_light_background = 2131361839;
		public static final int app_normal_color = 2131361794;
		public static final int yc_cardview_dark_background = 2131361838;
	}

	public static final class dimen {
		public static final int yc_cardview_default_radius = 2131296299;
		public static final int yc_cardview_default_elevation = 2131296298;
		public static final int yc_cardview_compat_inset_shadow = 2131296297;
		public static final int fastscroll_default_thickness = 2131296280;
		public static final int fastscroll_minimum_range = 2131296282;
		public static final int fastscroll_margin = 2131296281;
		public static final int textandiconmargin = 2131296288;
		public static final int item_touch_helper_swipe_escape_velocity = 2131296285;
		public static final int item_touch_helper_swipe_escape_max_velocity = 2131296284;
		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296283;
		public static final int design_xtab_max_width = 2131296276;
		public static final int design_xtab_scrollable_min_width = 2131296277;
		public static final int design_xtab_text_size = 2131296278;
		public static final int design_xtab_text_size_2line = 2131296279;
	}

	public static final class drawable {
		public static final int black_background = 2130837504;
		public static final int progressbar = 2130837578;
		public static final int dialog_bg = 2130837514;
		public static final int ic_loading_rotate = 2130837515;
		public static final int progressloading = 2130837579;
		public static final int wheel_bg = 2130837680;
		public static final int wheel_val = 2130837681;
		/**
		 * 圆
		 */
		public static final int radius_white = 2130837581;
		public static final int radius_gray = 2130837580;
		public static final int shape_progress_dialog = 2130837650;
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
		/**
		 * 选择框的选择按钮的样式
		 */
		public static final int selector_checkbox_text_color = 2130837593;
		public static final int selector_checkbox = 2130837592;
		public static final int ic_pulltorefresh_arrow = 2130837516;
		public static final int shape_share_point = 2130837663;
		public static final int shape_white_bg_bottom_radius_8dp = 2130837673;
		/**
		 * 背景白色
		 */
		public static final int shape_white_bg = 2130837671;
		public static final int shape_white_bg_bottom_radius = 2130837672;
		public static final int rotate_http_dialog = 2130837583;
		public static final int img_base_seat = 2130837517;
		public static final int select_switch_track = 2130837585;
		public static final int selector_text_color = 2130837594;
		public static final int shape_input_white = 2130837635;
		public static final int selector_btn_yellow = 2130837591;
		public static final int select_switch_thumb = 2130837584;
		public static final int shape_white_bg_top_radius = 2130837674;
		public static final int shape_white_bg_top_radius_8dp = 2130837675;
		public static final int selector_btn_text_color = 2130837590;
		public static final int selector_btn_app = 2130837588;
		public static final int shape_btn_gray_empty = 2130837604;
		/**
		 * 空心的样式
		 */
		public static final int shape_btn_red_empty = 2130837608;
		public static final int shape_btn_yellow_disable = 2130837609;
		public static final int shape_btn_yellow_normal = 2130837610;
		public static final int shape_btn_yellow_pressed = 2130837611;
		public static final int shape_btn_app_disable = 2130837601;
		public static final int shape_btn_app_normal = 2130837602;
		public static final int shape_btn_app_pressed = 2130837603;
		/**
		 * 弹框
		 */
		public static final int shape_toast_white = 2130837670;
		public static final int shape_switch_normal = 2130837668;
		public static final int shape_switch_checked = 2130837667;
	}

	public static final class id {
		public static final int bannerFrame = 2131493141;
		public static final int numIndicator = 2131493143;
		public static final int indicator = 2131493142;
		public static final int numIndicatorInside = 2131493146;
		public static final int indicatorInside = 2131493147;
		public static final int titleView = 2131493144;
		public static final int bannerTitle = 2131493145;
		public static final int matrix = 2131492927;
		public static final int center = 2131492920;
		/**
		 * scaleType
		 */
		public static final int center_crop = 2131492921;
		public static final int center_inside = 2131492922;
		public static final int fit_end = 2131492924;
		public static final int fit_start = 2131492925;
		public static final int fit_xy = 2131492926;
		public static final int fit_center = 2131492923;
		public static final int recBottomSelect = 2131493172;
		public static final int tvBottomCancel = 2131493173;
		public static final int tittlebar = 2131493572;
		public static final int toolbar_left = 2131493575;
		public static final int toolbar_right = 2131493576;
		public static final int toolbar_tittle = 2131493578;
		public static final int right_text = 2131493577;
		public static final int toolbar = 2131493574;
		public static final int bottom = 2131492866;
		public static final int left = 2131492868;
		public static final int right = 2131492869;
		public static final int start = 2131492870;
		public static final int end = 2131492867;
		public static final int top = 2131492871;
		public static final int bt_cancel = 2131493222;
		public static final int bt_confirm = 2131493223;
		public static final int llShareWx = 2131493224;
		public static final int llShareWxCircle = 2131493225;
		public static final int llShareLink = 2131493226;
		public static final int tvShareTitle = 2131493220;
		public static final int tv_content = 2131493221;
		public static final int tvItemTitle = 2131493378;
		public static final int lineItemTitle = 2131493379;
		public static final int item_touch_helper_previous_elevation = 2131492864;
		public static final int iv_empty_img = 2131493228;
		public static final int tv_empty_info = 2131493229;
		public static final int btn_net_work_error = 2131493549;
		public static final int iv_net_work_loading = 2131493550;
		public static final int listview_foot_progress = 2131493557;
		public static final int listview_foot_more = 2131493558;
		/**
		 * 头部
		 */
		public static final int listview_header_content = 2131493559;
		public static final int listview_header_text = 2131493560;
		public static final int refresh_status_textview = 2131493561;
		public static final int header_refresh_time_container = 2131493562;
		public static final int last_refresh_time = 2131493563;
		public static final int listview_header_arrow = 2131493564;
		public static final int listview_header_progressbar = 2131493565;
		public static final int head_arrowImageView = 2131493567;
		public static final int head_contentLayout = 2131493566;
		public static final int head_progressBar = 2131493568;
		public static final int head_tipsTextView = 2131493569;
		public static final int head_lastUpdatedTextView = 2131493570;
		public static final int root_content_view = 2131493571;
		public static final int system_window = 2131493573;
		public static final int view_line = 2131493579;
		public static final int scrollable = 2131492945;
		public static final int fixed = 2131492944;
		public static final int none = 2131492884;
		public static final int tv_title = 2131493000;
		public static final int viewpager = 2131493032;
		public static final int tv_img = 2131493267;
	}

	public static final class layout {
		public static final int banner = 2130968619;
		public static final int dialog_bottom_select = 2130968630;
		public static final int dialog_prompt = 2130968640;
		public static final int dialog_share = 2130968641;
		public static final int design_layout_xtab_icon = 2130968626;
		public static final int design_layout_xtab_text = 2130968627;
		public static final int empty_layout = 2130968643;
		public static final int http_progress_dialog = 2130968667;
		public static final int item_bottom_dialog = 2130968686;
		/**
		 * 加载错误
		 */
		public static final int layout_net_work_error = 2130968732;
		/** 正在加载中 */
		public static final int layout_net_work_loading = 2130968733;
		public static final int listview_footer = 2130968735;
		public static final int listview_header = 2130968736;
		public static final int pull_to_refresh_head = 2130968740;
		public static final int root_layout = 2130968741;
		public static final int root_layout_transparent = 2130968742;
		public static final int tip_dialog = 2130968744;
		public static final int toolbar = 2130968747;
	}

	public static final class mipmap {
		public static final int icon_base_seat = 2130903084;
		public static final int icon_arrow_left_black = 2130903078;
		public static final int ic_launcher = 2130903053;
		public static final int icon_arrow_left_white = 2130903079;
		public static final int ic_share_wx = 2130903062;
		public static final int ic_share_wx_circle = 2130903063;
		public static final int ic_wx_share_link = 2130903064;
		/**
		 * 选择框
		 */
		public static final int img_checkbox_checked = 2130903162;
		public static final int img_checkbox_nomal = 2130903163;
		/**
		 * 网络错误的样式跟网络正在请求
		 */
		public static final int img_empty = 2130903164;
		public static final int img_net_work_error = 2130903168;
		public static final int img_progress_http = 2130903169;
	}

	public static final class string {
		public static final int listview_loading = 2131230729;
		public static final int loading_done = 2131230730;
		public static final int listview_header_last_time = 2131230728;
		public static final int listview_header_hint_normal = 2131230726;
		public static final int listview_header_hint_release = 2131230727;
		public static final int refresh_done = 2131230733;
		public static final int nomore_loading = 2131230732;
		public static final int refreshing = 2131230734;
	}

	public static final class style {
		public static final int App_Theme_blue = 2131427330;
		public static final int App_Theme_blue_NoTitle = 2131427331;
		public static final int App_Theme_orange = 2131427332;
		public static final int App_Theme_orange_NoTitle = 2131427333;
		public static final int App_Theme_white = 2131427334;
		public static final int App_Theme_white_NoTitle = 2131427335;
		public static final int Base_Theme = 2131427339;
		public static final int Base_YcCardView = 2131427338;
		public static final int BottomSelectDialog = 2131427340;
		public static final int BtnEmpty = 2131427341;
		public static final int BtnGrayEmpty = 2131427342;
		public static final int ButtonStyle = 2131427344;
		public static final int CheckBoxStyle = 2131427347;
		public static final int DialogTransparent = 2131427354;
		public static final int EditTextStyle = 2131427355;
		public static final int ListViewStyle = 2131427356;
		public static final int PromptDialog = 2131427357;
		public static final int TextViewStyle = 2131427359;
		public static final int Transparent_Theme = 2131427360;
		public static final int Transparent_Theme_Bottom = 2131427361;
		public static final int Widget_Design_XTabLayout = 2131427365;
		public static final int Widget_Support_CoordinatorLayout = 2131427366;
		public static final int XTextAppearance = 2131427367;
		public static final int YcCardView = 2131427368;
		public static final int YcCardView_Dark = 2131427369;
		public static final int YcCardView_Light = 2131427370;
		public static final int bottom_enter_style = 2131427371;
		public static final int horizontal_line = 2131427372;
		public static final int setting_switch_style = 2131427375;
	}

	public static final class styleable {
		public static final int[] AVLoadingIndicatorView = new int[] {
			com.pridelio.mall.style.R.attr.indicator, 
			com.pridelio.mall.style.R.attr.indicator_color };
		public static final int AVLoadingIndicatorView_indicator = 0;
		public static final int AVLoadingIndicatorView_indicator_color = 1;
		public static final int[] Banner = new int[] {
			com.pridelio.mall.style.R.attr.delay_time, 
			com.pridelio.mall.style.R.attr.scroll_time, 
			com.pridelio.mall.style.R.attr.is_auto_play, 
			com.pridelio.mall.style.R.attr.title_background, 
			com.pridelio.mall.style.R.attr.title_textcolor, 
			com.pridelio.mall.style.R.attr.title_textsize, 
			com.pridelio.mall.style.R.attr.title_height, 
			com.pridelio.mall.style.R.attr.indicator_width, 
			com.pridelio.mall.style.R.attr.indicator_height, 
			com.pridelio.mall.style.R.attr.indicator_margin, 
			com.pridelio.mall.style.R.attr.indicator_drawable_selected, 
			com.pridelio.mall.style.R.attr.indicator_drawable_unselected, 
			com.pridelio.mall.style.R.attr.image_scale_type };
		public static final int Banner_delay_time = 0;
		public static final int Banner_scroll_time = 1;
		public static final int Banner_is_auto_play = 2;
		/** 标题的背景颜色 */
		public static final int Banner_title_background = 3;
		/** 标题的字体颜色 */
		public static final int Banner_title_textcolor = 4;
		/** 标题的字体大小 */
		public static final int Banner_title_textsize = 5;
		/** 标题的高度 */
		public static final int Banner_title_height = 6;
		/** 指示器的宽 */
		public static final int Banner_indicator_width = 7;
		/** 指示器的高 */
		public static final int Banner_indicator_height = 8;
		/** 指示器的间距 */
		public static final int Banner_indicator_margin = 9;
		/** 指示器的选中后的背景 */
		public static final int Banner_indicator_drawable_selected = 10;
		/** 指示器的默认背景 */
		public static final int Banner_indicator_drawable_unselected = 11;
		public static final int Banner_image_scale_type = 12;
		public static final int[] BaseThemeAttr = new int[] {
			com.pridelio.mall.style.R.attr.themeColor, 
			com.pridelio.mall.style.R.attr.titleColor, 
			com.pridelio.mall.style.R.attr.titleTextColor, 
			com.pridelio.mall.style.R.attr.icon_arrow_left, 
			com.pridelio.mall.style.R.attr.isHaveTitle, 
			com.pridelio.mall.style.R.attr.isHaveTitle_Line, 
			com.pridelio.mall.style.R.attr.isHaveBack };
		public static final int BaseThemeAttr_themeColor = 0;
		public static final int BaseThemeAttr_titleColor = 1;
		public static final int BaseThemeAttr_titleTextColor = 2;
		public static final int BaseThemeAttr_icon_arrow_left = 3;
		public static final int BaseThemeAttr_isHaveTitle = 4;
		public static final int BaseThemeAttr_isHaveTitle_Line = 5;
		public static final int BaseThemeAttr_isHaveBack = 6;
		public static final int[] CoordinatorLayout = new int[] {
			com.pridelio.mall.style.R.attr.keylines, 
			com.pridelio.mall.style.R.attr.statusBarBackground };
		public static final int CoordinatorLayout_keylines = 0;
		public static final int CoordinatorLayout_statusBarBackground = 1;
		public static final int[] CoordinatorLayout_Layout = new int[] {
			0x010100b3, 
			com.pridelio.mall.style.R.attr.layout_behavior, 
			com.pridelio.mall.style.R.attr.layout_anchor, 
			com.pridelio.mall.style.R.attr.layout_keyline, 
			com.pridelio.mall.style.R.attr.layout_anchorGravity, 
			com.pridelio.mall.style.R.attr.layout_insetEdge, 
			com.pridelio.mall.style.R.attr.layout_dodgeInsetEdges };
		public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
		public static final int CoordinatorLayout_Layout_layout_behavior = 1;
		public static final int CoordinatorLayout_Layout_layout_anchor = 2;
		public static final int CoordinatorLayout_Layout_layout_keyline = 3;
		public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4;
		public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;
		public static final int[] GifImageView = new int[] {
			com.pridelio.mall.style.R.attr.gif_src, 
			com.pridelio.mall.style.R.attr.auth_play, 
			com.pridelio.mall.style.R.attr.play_count, 
			com.pridelio.mall.style.R.attr.end_last_frame };
		public static final int GifImageView_gif_src = 0;
		public static final int GifImageView_auth_play = 1;
		/**
		 * 	播放的次数
		 */
		public static final int GifImageView_play_count = 2;
		/**
		 * 	停留在最后一帧
		 */
		public static final int GifImageView_end_last_frame = 3;
		public static final int[] RatioBanner = new int[] {
			com.pridelio.mall.style.R.attr.ratio };
		public static final int RatioBanner_ratio = 0;
		public static final int[] RatioImageView = new int[] {
			com.pridelio.mall.style.R.attr.ratioImg };
		public static final int RatioImageView_ratioImg = 0;
		public static final int[] RecyclerView = new int[] {
			android.R.attr.orientation, 
			android.R.attr.descendantFocusability, 
			com.pridelio.mall.style.R.attr.layoutManager, 
			com.pridelio.mall.style.R.attr.spanCount, 
			com.pridelio.mall.style.R.attr.reverseLayout, 
			com.pridelio.mall.style.R.attr.stackFromEnd, 
			com.pridelio.mall.style.R.attr.fastScrollEnabled, 
			com.pridelio.mall.style.R.attr.fastScrollVerticalThumbDrawable, 
			com.pridelio.mall.style.R.attr.fastScrollVerticalTrackDrawable, 
			com.pridelio.mall.style.R.attr.fastScrollHorizontalThumbDrawable, 
			com.pridelio.mall.style.R.attr.fastScrollHorizontalTrackDrawable };
		public static final int RecyclerView_android_orientation = 0;
		public static final int RecyclerView_android_descendantFocusability = 1;
		public static final int RecyclerView_layoutManager = 2;
		/**
		 * <p>如果采用了GridLayoutManager类，该属性用于控制列数。</p>
		 */
		public static final int RecyclerView_spanCount = 3;
		/**
		 * <p>如果采用了LinearLayoutManager或其子类，则用此属性控制反向模式</p>
		 */
		public static final int RecyclerView_reverseLayout = 4;
		public static final int RecyclerView_stackFromEnd = 5;
		public static final int RecyclerView_fastScrollEnabled = 6;
		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
		public static final int[] SwipeMenuLayout = new int[] {
			com.pridelio.mall.style.R.attr.swipeEnable, 
			com.pridelio.mall.style.R.attr.ios, 
			com.pridelio.mall.style.R.attr.leftSwipe };
		/**
		 * <p>该属性可打开/关闭侧滑菜单功能。</p>
		 */
		public static final int SwipeMenuLayout_swipeEnable = 0;
		public static final int SwipeMenuLayout_ios = 1;
		public static final int SwipeMenuLayout_leftSwipe = 2;
		public static final int[] XTabItem = new int[] {
			android.R.attr.icon, 
			android.R.attr.layout, 
			android.R.attr.text };
		/**
		 * <p>Drawable用于TabItem中的<code>&lt;tab&gt;</code>元素。</p>
		 * 	
		 * 	<p>必须是drawable资源。</p>
		 */
		public static final int XTabItem_android_icon = 0;
		/**
		 * <p>布局用于TabItem中的<code>&lt;tab&gt;</code>元素。</p>
		 * 	
		 * 	<p>必须是布局资源。</p>
		 */
		public static final int XTabItem_android_layout = 1;
		/**
		 * <p>TabItems中<code>&lt;tab&gt;</code>元素的文本。</p>
		 * 	
		 * 	<p>必须是一个字符串值。</p>
		 */
		public static final int XTabItem_android_text = 2;
		public static final int[] XTabLayout = new int[] {
			com.pridelio.mall.style.R.attr.xTabIndicatorHeight, 
			com.pridelio.mall.style.R.attr.xTabIndicatorWidth, 
			com.pridelio.mall.style.R.attr.xTabIndicatorColor, 
			com.pridelio.mall.style.R.attr.xTabPadding, 
			com.pridelio.mall.style.R.attr.xTabPaddingStart, 
			com.pridelio.mall.style.R.attr.xTabPaddingTop, 
			com.pridelio.mall.style.R.attr.xTabPaddingEnd, 
			com.pridelio.mall.style.R.attr.xTabPaddingBottom, 
			com.pridelio.mall.style.R.attr.xTabTextAppearance, 
			com.pridelio.mall.style.R.attr.xTabTextColor, 
			com.pridelio.mall.style.R.attr.xTabSelectedTextColor, 
			com.pridelio.mall.style.R.attr.xTabMinWidth, 
			com.pridelio.mall.style.R.attr.xTabMaxWidth, 
			com.pridelio.mall.style.R.attr.xTabBackgroundColor, 
			com.pridelio.mall.style.R.attr.xTabSelectedBackgroundColor, 
			com.pridelio.mall.style.R.attr.xTabContentStart, 
			com.pridelio.mall.style.R.attr.xTabMode, 
			com.pridelio.mall.style.R.attr.xTabGravity, 
			com.pridelio.mall.style.R.attr.xTabTextSize, 
			com.pridelio.mall.style.R.attr.xTabSelectedTextSize, 
			com.pridelio.mall.style.R.attr.xTabDisplayNum, 
			com.pridelio.mall.style.R.attr.xTabTextAllCaps, 
			com.pridelio.mall.style.R.attr.xTabDividerHeight, 
			com.pridelio.mall.style.R.attr.xTabDividerWidth, 
			com.pridelio.mall.style.R.attr.xTabDividerWidthWidthText, 
			com.pridelio.mall.style.R.attr.xTabDividerColor, 
			com.pridelio.mall.style.R.attr.xTabDividerGravity };
		/**
		 * <p>选项卡指示器的像素高度。</p>
		 * 	
		 * 	<p>必须是维度值或尺寸资源。</p>
		 */
		public static final int XTabLayout_xTabIndicatorHeight = 0;
		public static final int XTabLayout_xTabIndicatorWidth = 1;
		/**
		 * <p>选项卡指示器的ARGB值。</p>
		 * 	
		 * 	<p>必须是颜色值。</p>
		 */
		public static final int XTabLayout_xTabIndicatorColor = 2;
		/**
		 * <p>用于布置选项卡视图的内边距。</p>
		 * 	
		 * 	<p>必须是维度值或尺寸资源。</p>
		 */
		public static final int XTabLayout_xTabPadding = 3;
		/**
		 * <p>用于布置选项卡视图的起始内衬。</p>
		 * 	
		 * 	<p>必须是维数或维数资源。</p>
		 */
		public static final int XTabLayout_xTabPaddingStart = 4;
		/**
		 * <p>用于布置选项卡视图的顶部内衬。</p>
		 * 	
		 * 	<p>必须是维数值或维数资源。</p>
		 */
		public static final int XTabLayout_xTabPaddingTop = 5;
		/**
		 * <p>用于布置选项卡视图的结尾内边距。</p>
		 * 	
		 * 	<p>必须是维数或维数资源。</p>
		 */
		public static final int XTabLayout_xTabPaddingEnd = 6;
		/**
		 * <p>用于布置选项卡视图的底部内衬。</p>
		 * 	
		 * 	<p>必须是维数值或维数资源。</p>
		 */
		public static final int XTabLayout_xTabPaddingBottom = 7;
		/**
		 * <p>应用于选项卡的文本外观。</p>
		 * 	
		 * 	<p>必须是样式资源。</p>
		 */
		public static final int XTabLayout_xTabTextAppearance = 8;
		/**
		 * <p>选项卡的ARGB文本颜色（默认）。</p>
		 * 	
		 * 	<p>必须是颜色值。</p>
		 */
		public static final int XTabLayout_xTabTextColor = 9;
		/**
		 * <p>所选选项卡的ARGB文本颜色。</p>
		 * 	
		 * 	<p>必须是颜色值。</p>
		 */
		public static final int XTabLayout_xTabSelectedTextColor = 10;
		/**
		 * <p>每个选项卡的最小宽度。</p>
		 * 	
		 * 	<p>必须是维数或维数资源。</p>
		 */
		public static final int XTabLayout_xTabMinWidth = 11;
		public static final int XTabLayout_xTabMaxWidth = 12;
		public static final int XTabLayout_xTabBackgroundColor = 13;
		/**
		 * <p>所选选项卡的ARGB背景颜色。</p>
		 * 	
		 * 	<p>必须是颜色值。</p>
		 */
		public static final int XTabLayout_xTabSelectedBackgroundColor = 14;
		public static final int XTabLayout_xTabContentStart = 15;
		/**
		 *  选项卡应如何显示其元素。
		 */
		public static final int XTabLayout_xTabMode = 16;
		/**
		 * <p>应如何扩展制表列表，以填充标签可用的空间。</p>
		 */
		public static final int XTabLayout_xTabGravity = 17;
		public static final int XTabLayout_xTabTextSize = 18;
		/**
		 * <p>所选选项卡的文本大小。</p>
		 * 	
		 * 	<p>必须是维数值或维数资源。</p>
		 */
		public static final int XTabLayout_xTabSelectedTextSize = 19;
		/**
		 * <p>默认显示多少个元素。</p>
		 * 	
		 * 	<p>必须是整数值，例如 "<code>100</code>"。</p>
		 */
		public static final int XTabLayout_xTabDisplayNum = 20;
		/**
		 * <p>选项卡中的文本是否应该全部大写。</p>
		 * 	
		 * 	<p>必须是布尔值，例如"<code>true</code>" 或"<code>false</code>"。</p>
		 */
		public static final int XTabLayout_xTabTextAllCaps = 21;
		/**
		 *  选项卡分隔线的高度
		 */
		public static final int XTabLayout_xTabDividerHeight = 22;
		/**
		 * <p>分隔线的宽度，调整两个选项卡之间的间距</p>
		 * 	
		 * 	<p>必须是维数值或维数资源。</p>
		 */
		public static final int XTabLayout_xTabDividerWidth = 23;
		public static final int XTabLayout_xTabDividerWidthWidthText = 24;
		/**
		 * <p>选项卡分隔线的ARGB颜色</p>
		 * 	
		 * 	<p>必须是颜色值。</p>
		 */
		public static final int XTabLayout_xTabDividerColor = 25;
		public static final int XTabLayout_xTabDividerGravity = 26;
		public static final int[] YcCardView = new int[] {
			0x0101013f, 
			0x01010140, 
			com.pridelio.mall.style.R.attr.contentPaddingBottom, 
			com.pridelio.mall.style.R.attr.ycCardBackgroundColor, 
			com.pridelio.mall.style.R.attr.ycCardCornerRadius, 
			com.pridelio.mall.style.R.attr.ycCardElevation, 
			com.pridelio.mall.style.R.attr.ycCardMaxElevation, 
			com.pridelio.mall.style.R.attr.ycCardUseCompatPadding, 
			com.pridelio.mall.style.R.attr.ycCardPreventCornerOverlap, 
			com.pridelio.mall.style.R.attr.ycContentPadding, 
			com.pridelio.mall.style.R.attr.ycContentPaddingLeft, 
			com.pridelio.mall.style.R.attr.ycContentPaddingRight, 
			com.pridelio.mall.style.R.attr.ycContentPaddingTop, 
			com.pridelio.mall.style.R.attr.ycStartShadowColor, 
			com.pridelio.mall.style.R.attr.ycEndShadowColor };
		public static final int YcCardView_android_minWidth = 0;
		public static final int YcCardView_android_minHeight = 1;
		public static final int YcCardView_contentPaddingBottom = 2;
		public static final int YcCardView_ycCardBackgroundColor = 3;
		public static final int YcCardView_ycCardCornerRadius = 4;
		public static final int YcCardView_ycCardElevation = 5;
		public static final int YcCardView_ycCardMaxElevation = 6;
		public static final int YcCardView_ycCardUseCompatPadding = 7;
		/**
		 * <p>CardView应该为边缘添加角衬垫，以防止由于对象阴影造成的内容和边框之间的重叠。</p>
		 * 	
		 * 	<p>必须是布尔值，例如"<code>true</code> " 或"<code>false</code>"。</p>
		 */
		public static final int YcCardView_ycCardPreventCornerOverlap = 8;
		public static final int YcCardView_ycContentPadding = 9;
		/**
		 * <p>内衬在CardView的左侧。</p>
		 * 	
		 * 	<p>必须是维数或维数资源。</p>
		 */
		public static final int YcCardView_ycContentPaddingLeft = 10;
		public static final int YcCardView_ycContentPaddingRight = 11;
		public static final int YcCardView_ycContentPaddingTop = 12;
		/**
		 * <p>CardView的最小阴影颜色。</p>
		 * 	
		 * 	<p>必须是颜色值。</p>
		 */
		public static final int YcCardView_ycStartShadowColor = 13;
		/**
		 * <p>CardView的最大阴影颜色。</p>
		 * 	
		 * 	<p>必须是颜色值。</p>
		 */
		public static final int YcCardView_ycEndShadowColor = 14;
	}

}
