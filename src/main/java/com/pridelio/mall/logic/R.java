package com.pridelio.mall.logic;

public final class R {
	public static final class anim {
public static final int abc_tooltip_enter=0x7f050000;
public static final int abc_tooltip_exit=0x7f050001;
public static final int design_snackbar_in=0x7f050002;
public static final int design_snackbar_out=0x7f050003;
public static final int style_bottom_in=0x7f050004;
public static final int style_bottom_out=0x7f050005;
public static final int style_dialog_enter=0x7f050006;
public static final int style_dialog_exit=0x7f050007;
public static final int style_pophidden_anim=0x7f050008;
public static final int style_popshow_anim=0x7f050009;
public static final int style_push_bottom_in=0x7f05000a;
public static final int style_push_bottom_out=0x7f05000b;
		}
	public static final class animator {
public static final int design_appbar_state_list_animator=0x7f060000;
		}
	public static final class attr {
public static final int indicator=0x7f01003c;
public static final int indicator_color=0x7f01003d;
public static final int coordinatorLayoutStyle=0x7f010007;
public static final int layout_scrollFlags=0x7f010045;
public static final int layout_scrollInterpolator=0x7f010046;
public static final int elevation=0x7f010095;
public static final int maxActionInlineWidth=0x7f010096;
public static final int snackbarButtonStyle=0x7f010094;
public static final int snackbarStyle=0x7f010093;
public static final int AppBarElevation=0x7f01003e;
public static final int expanded=0x7f01003f;
public static final int liftOnScroll=0x7f010040;
public static final int state_collapsed=0x7f010041;
public static final int state_collapsible=0x7f010042;
public static final int state_liftable=0x7f010044;
public static final int state_lifted=0x7f010043;
public static final int alignmentMode=0x7f01007c;
public static final int columnCount=0x7f01007a;
public static final int columnOrderPreserved=0x7f01007e;
public static final int orientation=0x7f010078;
public static final int rowCount=0x7f010079;
public static final int rowOrderPreserved=0x7f01007d;
public static final int useDefaultMargins=0x7f01007b;
public static final int layout_column=0x7f010082;
public static final int layout_columnSpan=0x7f010083;
public static final int layout_columnWeight=0x7f010084;
public static final int layout_gravity=0x7f010085;
public static final int layout_row=0x7f01007f;
public static final int layout_rowSpan=0x7f010080;
public static final int layout_rowWeight=0x7f010081;
public static final int keylines=0x7f010066;
public static final int statusBarBackground=0x7f010067;
public static final int layout_anchor=0x7f010069;
public static final int layout_anchorGravity=0x7f01006b;
public static final int layout_behavior=0x7f010068;
public static final int layout_dodgeInsetEdges=0x7f01006d;
public static final int layout_insetEdge=0x7f01006c;
public static final int layout_keyline=0x7f01006a;
public static final int itemSpacing=0x7f010072;
public static final int lineSpacing=0x7f010073;
public static final int auth_play=0x7f010075;
public static final int end_last_frame=0x7f010077;
public static final int gif_src=0x7f010074;
public static final int play_count=0x7f010076;
public static final int layoutManager=0x7f010089;
public static final int spanCount=0x7f01008a;
public static final int reverseLayout=0x7f01008b;
public static final int stackFromEnd=0x7f01008c;
public static final int fastScrollEnabled=0x7f01008d;
public static final int fastScrollHorizontalThumbDrawable=0x7f010090;
public static final int fastScrollHorizontalTrackDrawable=0x7f010091;
public static final int fastScrollVerticalThumbDrawable=0x7f01008e;
public static final int fastScrollVerticalTrackDrawable=0x7f01008f;
public static final int themeColor=0x7f010054;
public static final int ios=0x7f010098;
public static final int leftSwipe=0x7f010099;
public static final int swipeEnable=0x7f010097;
public static final int tabBackground=0x7f01009d;
public static final int tabContentStart=0x7f01009c;
public static final int tabGravity=0x7f0100a3;
public static final int tabIconTint=0x7f0100af;
public static final int tabIconTintMode=0x7f0100b0;
public static final int tabIndicator=0x7f01009e;
public static final int tabIndicatorAnimationDuration=0x7f0100a0;
public static final int tabIndicatorColor=0x7f01009a;
public static final int tabIndicatorFullWidth=0x7f0100a1;
public static final int tabIndicatorGravity=0x7f01009f;
public static final int tabIndicatorHeight=0x7f01009b;
public static final int tabInlineLabel=0x7f0100a4;
public static final int tabMaxWidth=0x7f0100a6;
public static final int tabMinWidth=0x7f0100a5;
public static final int tabMode=0x7f0100a2;
public static final int tabPadding=0x7f0100ae;
public static final int tabPaddingBottom=0x7f0100ad;
public static final int tabPaddingEnd=0x7f0100ac;
public static final int tabPaddingStart=0x7f0100aa;
public static final int tabPaddingTop=0x7f0100ab;
public static final int tabSelectedTextColor=0x7f0100a9;
public static final int tabTextAppearance=0x7f0100a7;
public static final int tabTextColor=0x7f0100a8;
public static final int tabRippleColor=0x7f0100b1;
public static final int tabUnboundedRipple=0x7f0100b2;
public static final int enforceMaterialTheme=0x7f0100b3;
public static final int enforceTextAppearance=0x7f0100b4;
public static final int xTabBackgroundColor=0x7f0100c2;
public static final int xTabContentStart=0x7f0100c4;
public static final int xTabDisplayNum=0x7f0100c9;
public static final int xTabDividerColor=0x7f0100ce;
public static final int xTabDividerGravity=0x7f0100cf;
public static final int xTabDividerHeight=0x7f0100cb;
public static final int xTabDividerWidth=0x7f0100cc;
public static final int xTabDividerWidthWidthText=0x7f0100cd;
public static final int xTabGravity=0x7f0100c6;
public static final int xTabIndicatorColor=0x7f0100b7;
public static final int xTabIndicatorHeight=0x7f0100b5;
public static final int xTabIndicatorWidth=0x7f0100b6;
public static final int xTabMaxWidth=0x7f0100c1;
public static final int xTabMinWidth=0x7f0100c0;
public static final int xTabMode=0x7f0100c5;
public static final int xTabPadding=0x7f0100b8;
public static final int xTabPaddingBottom=0x7f0100bc;
public static final int xTabPaddingEnd=0x7f0100bb;
public static final int xTabPaddingStart=0x7f0100b9;
public static final int xTabPaddingTop=0x7f0100ba;
public static final int xTabSelectedBackgroundColor=0x7f0100c3;
public static final int xTabSelectedTextColor=0x7f0100bf;
public static final int xTabSelectedTextSize=0x7f0100c8;
public static final int xTabTextAllCaps=0x7f0100ca;
public static final int xTabTextAppearance=0x7f0100bd;
public static final int xTabTextColor=0x7f0100be;
public static final int xTabTextSize=0x7f0100c7;
public static final int ratio=0x7f010087;
public static final int ratioImg=0x7f010088;
public static final int behavior_overlapTop=0x7f010092;
public static final int is_auto_play=0x7f010049;
public static final int scroll_time=0x7f010048;
public static final int delay_time=0x7f010047;
public static final int title_height=0x7f01004d;
public static final int title_background=0x7f01004a;
public static final int title_textcolor=0x7f01004b;
public static final int title_textsize=0x7f01004c;
public static final int indicator_width=0x7f01004e;
public static final int indicator_height=0x7f01004f;
public static final int indicator_margin=0x7f010050;
public static final int indicator_drawable_selected=0x7f010051;
public static final int indicator_drawable_unselected=0x7f010052;
public static final int image_scale_type=0x7f010053;
public static final int titleColor=0x7f010055;
public static final int titleTextColor=0x7f010056;
public static final int icon_arrow_left=0x7f010057;
public static final int isHaveTitle=0x7f010058;
public static final int isHaveTitle_Line=0x7f010059;
public static final int isHaveBack=0x7f01005a;
public static final int contentPaddingBottom=0x7f010065;
public static final int ycCardBackgroundColor=0x7f0100d0;
public static final int ycCardCornerRadius=0x7f0100d1;
public static final int ycCardElevation=0x7f0100d2;
public static final int ycCardMaxElevation=0x7f0100d3;
public static final int ycCardPreventCornerOverlap=0x7f0100d5;
public static final int ycCardUseCompatPadding=0x7f0100d4;
public static final int ycContentPadding=0x7f0100d6;
public static final int ycContentPaddingLeft=0x7f0100d7;
public static final int ycContentPaddingRight=0x7f0100d8;
public static final int ycContentPaddingTop=0x7f0100d9;
public static final int ycEndShadowColor=0x7f0100db;
public static final int ycStartShadowColor=0x7f0100da;
		}
	public static final class color {
public static final int design_snackbar_background_color=0x7f0a001b;
public static final int home_card_back=0x7f0a001c;
public static final int mask=0x7f0a001e;
public static final int province_line_border=0x7f0a0020;
public static final int yc_cardview_dark_background=0x7f0a002e;
public static final int yc_cardview_light_background=0x7f0a002f;
public static final int yc_cardview_shadow_end_color=0x7f0a0030;
public static final int yc_cardview_shadow_start_color=0x7f0a0031;
public static final int white=0x7f0a002d;
public static final int black=0x7f0a000a;
public static final int transparent=0x7f0a002c;
public static final int line=0x7f0a001d;
public static final int red=0x7f0a0021;
public static final int red1=0x7f0a0023;
public static final int red2=0x7f0a0024;
public static final int red3=0x7f0a0025;
public static final int red4=0x7f0a0026;
public static final int red5=0x7f0a0027;
public static final int red6=0x7f0a0028;
public static final int red0=0x7f0a0022;
public static final int yellow=0x7f0a0032;
public static final int yellow2=0x7f0a0033;
public static final int yellow3=0x7f0a0034;
public static final int blue=0x7f0a000b;
public static final int blue1=0x7f0a000c;
public static final int blue2=0x7f0a000d;
public static final int appcolor=0x7f0a0006;
public static final int appcolor2=0x7f0a0007;
public static final int card_start_back=0x7f0a000e;
public static final int app_blue=0x7f0a0001;
public static final int background=0x7f0a0008;
public static final int background2=0x7f0a0009;
public static final int app_textcolor=0x7f0a0003;
public static final int app_textcolor2=0x7f0a0004;
public static final int app_textcolor3=0x7f0a0005;
public static final int app_normal_color=0x7f0a0002;
		}
	public static final class dimen {
public static final int yc_cardview_default_radius=0x7f09002b;
public static final int yc_cardview_default_elevation=0x7f09002a;
public static final int yc_cardview_compat_inset_shadow=0x7f090029;
public static final int design_appbar_elevation=0x7f090005;
public static final int design_snackbar_action_inline_max_width=0x7f090006;
public static final int design_snackbar_background_corner_radius=0x7f090007;
public static final int design_snackbar_elevation=0x7f090008;
public static final int design_snackbar_extra_spacing_horizontal=0x7f090009;
public static final int design_snackbar_max_width=0x7f09000a;
public static final int design_snackbar_min_width=0x7f09000b;
public static final int design_snackbar_padding_horizontal=0x7f09000c;
public static final int design_snackbar_padding_vertical=0x7f09000d;
public static final int design_snackbar_padding_vertical_2lines=0x7f09000e;
public static final int design_snackbar_text_size=0x7f09000f;
public static final int design_tab_max_width=0x7f090010;
public static final int design_tab_scrollable_min_width=0x7f090011;
public static final int design_tab_text_size=0x7f090012;
public static final int design_tab_text_size_2line=0x7f090013;
public static final int design_xtab_max_width=0x7f090014;
public static final int design_xtab_scrollable_min_width=0x7f090015;
public static final int design_xtab_text_size=0x7f090016;
public static final int design_xtab_text_size_2line=0x7f090017;
public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f09001b;
public static final int item_touch_helper_swipe_escape_max_velocity=0x7f09001c;
public static final int item_touch_helper_swipe_escape_velocity=0x7f09001d;
public static final int tooltip_margin=0x7f090023;
public static final int tooltip_y_offset_touch=0x7f090028;
public static final int tooltip_y_offset_non_touch=0x7f090027;
public static final int fastscroll_default_thickness=0x7f090018;
public static final int fastscroll_margin=0x7f090019;
public static final int fastscroll_minimum_range=0x7f09001a;
public static final int default_gap=0x7f090004;
public static final int tooltip_corner_radius=0x7f090021;
public static final int tooltip_horizontal_padding=0x7f090022;
public static final int tooltip_vertical_padding=0x7f090026;
public static final int tooltip_precise_anchor_extra_offset=0x7f090024;
public static final int tooltip_precise_anchor_threshold=0x7f090025;
public static final int textandiconmargin=0x7f090020;
		}
	public static final class drawable {
public static final int design_snackbar_background=0x7f020009;
public static final int rotate_http_dialog=0x7f02004f;
public static final int wheel_val=0x7f0200b1;
public static final int black_background=0x7f020000;
public static final int ic_loading_rotate=0x7f02000b;
public static final int selector_btn_app=0x7f020054;
public static final int selector_btn_text_color=0x7f020056;
public static final int selector_btn_yellow=0x7f020057;
public static final int selector_checkbox=0x7f020058;
public static final int selector_checkbox_text_color=0x7f020059;
public static final int selector_text_color=0x7f02005a;
public static final int radius_white=0x7f02004d;
public static final int radius_gray=0x7f02004c;
public static final int select_switch_track=0x7f020051;
public static final int select_switch_thumb=0x7f020050;
public static final int dialog_bg=0x7f02000a;
public static final int progressloading=0x7f02004b;
public static final int loading_01=0x7f02003c;
public static final int loading_02=0x7f02003d;
public static final int loading_03=0x7f02003e;
public static final int loading_04=0x7f02003f;
public static final int loading_05=0x7f020040;
public static final int loading_06=0x7f020041;
public static final int loading_07=0x7f020042;
public static final int loading_08=0x7f020043;
public static final int loading_09=0x7f020044;
public static final int loading_10=0x7f020045;
public static final int loading_11=0x7f020046;
public static final int loading_12=0x7f020047;
public static final int progressbar=0x7f02004a;
public static final int img_base_seat=0x7f02000d;
public static final int shape_btn_red_empty=0x7f020068;
public static final int shape_share_point=0x7f02009f;
public static final int shape_switch_normal=0x7f0200a4;
public static final int shape_toast=0x7f0200a5;
public static final int shape_toast_white=0x7f0200a6;
public static final int shape_white_bg=0x7f0200a7;
public static final int shape_white_bg_bottom_radius=0x7f0200a8;
public static final int shape_white_bg_bottom_radius_8dp=0x7f0200a9;
public static final int shape_white_bg_top_radius=0x7f0200aa;
public static final int shape_white_bg_top_radius_8dp=0x7f0200ab;
public static final int shape_input_white=0x7f020083;
public static final int shape_btn_app_disable=0x7f020061;
public static final int shape_btn_app_normal=0x7f020062;
public static final int shape_btn_app_pressed=0x7f020063;
public static final int shape_btn_yellow_disable=0x7f020069;
public static final int shape_btn_yellow_normal=0x7f02006a;
public static final int shape_btn_yellow_pressed=0x7f02006b;
public static final int shape_btn_gray_empty=0x7f020064;
public static final int shape_cat_list_style1=0x7f02006f;
public static final int shape_switch_checked=0x7f0200a3;
public static final int shape_shadow_bg=0x7f02009c;
public static final int ic_pulltorefresh_arrow=0x7f02000c;
public static final int wheel_bg=0x7f0200b0;
public static final int shape_progress_dialog=0x7f020092;
		}
	public static final class integer {
public static final int config_tooltipAnimTime=0x7f0d0001;
public static final int app_bar_elevation_anim_duration=0x7f0d0000;
		}
	public static final class layout {
public static final int fragment_recommend_container=0x7f040056;
public static final int abc_tooltip=0x7f040000;
public static final int design_layout_snackbar=0x7f04002e;
public static final int design_layout_snackbar_include=0x7f04002f;
public static final int design_layout_tab_icon=0x7f040030;
public static final int design_layout_tab_text=0x7f040031;
public static final int design_layout_xtab_icon=0x7f040032;
public static final int design_layout_xtab_text=0x7f040033;
public static final int root_layout=0x7f0400a5;
public static final int empty_layout=0x7f040043;
public static final int toast_normal=0x7f0400a9;
public static final int fragment_recommend_container_through_bottom=0x7f040057;
public static final int toast_right=0x7f0400aa;
public static final int dialog_prompt=0x7f040040;
public static final int layout_net_work_loading=0x7f04009d;
public static final int layout_net_work_error=0x7f04009c;
public static final int root_layout_transparent=0x7f0400a6;
public static final int item_bottom_dialog=0x7f04006e;
public static final int dialog_share=0x7f040041;
public static final int banner=0x7f04002b;
public static final int mtrl_layout_snackbar=0x7f0400a1;
public static final int mtrl_layout_snackbar_include=0x7f0400a2;
public static final int activity_http_error_web=0x7f04000d;
public static final int dialog_pay=0x7f04003f;
public static final int fragment_recommand=0x7f040055;
public static final int fragment_recommend_list=0x7f040058;
public static final int item_recommand_list=0x7f04008b;
public static final int dialog_bottom_select=0x7f040036;
public static final int http_progress_dialog=0x7f04005b;
public static final int listview_footer=0x7f04009f;
public static final int listview_header=0x7f0400a0;
public static final int pull_to_refresh_head=0x7f0400a4;
public static final int tip_dialog=0x7f0400a8;
public static final int toolbar=0x7f0400ab;
		}
	public static final class mipmap {
public static final int ic_launcher=0x7f03000d;
public static final int ic_pay_ali=0x7f030012;
public static final int ic_pay_balance=0x7f030013;
public static final int ic_pay_ticket=0x7f030014;
public static final int ic_pay_wx=0x7f030015;
public static final int ic_share_wx=0x7f030016;
public static final int ic_share_wx_circle=0x7f030017;
public static final int ic_wx_share_link=0x7f030018;
public static final int icon_arrow_left_black=0x7f030026;
public static final int icon_arrow_left_white=0x7f030027;
public static final int icon_base_seat=0x7f03002c;
public static final int icon_join_car=0x7f03004a;
public static final int icon_midian=0x7f030050;
public static final int icon_mifans_price=0x7f030052;
public static final int img_checkbox_checked=0x7f03007a;
public static final int img_checkbox_nomal=0x7f03007b;
public static final int img_empty=0x7f03007c;
public static final int img_net_work_error=0x7f030080;
public static final int img_progress_http=0x7f030081;
public static final int img_toast_error=0x7f030084;
public static final int img_toast_right=0x7f030085;
public static final int img_toast_warning=0x7f030086;
		}
	public static final class styleable {
public static final int AVLoadingIndicatorView_indicator=0;
public static final int AVLoadingIndicatorView_indicator_color=1;
		public static final int[] AVLoadingIndicatorView={
			0x7f01003c, 0x7f01003d
		};
public static final int AppBarLayout_liftOnScroll=5;
public static final int AppBarLayout_expanded=4;
public static final int AppBarLayout_AppBarElevation=3;
public static final int AppBarLayout_android_background=0;
public static final int AppBarLayout_android_keyboardNavigationCluster=2;
public static final int AppBarLayout_android_touchscreenBlocksFocus=1;
		public static final int[] AppBarLayout={
			0x010100d4, 0x0101048f, 0x01010540, 0x7f01003e,
			0x7f01003f, 0x7f010040
		};
public static final int AppBarLayoutStates_state_lifted=2;
public static final int AppBarLayoutStates_state_collapsible=1;
public static final int AppBarLayoutStates_state_collapsed=0;
public static final int AppBarLayoutStates_state_liftable=3;
		public static final int[] AppBarLayoutStates={
			0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044
		};
public static final int AppBarLayout_Layout_layout_scrollInterpolator=1;
public static final int AppBarLayout_Layout_layout_scrollFlags=0;
		public static final int[] AppBarLayout_Layout={
			0x7f010045, 0x7f010046
		};
public static final int Banner_delay_time=0;
public static final int Banner_is_auto_play=2;
public static final int Banner_scroll_time=1;
public static final int Banner_title_background=3;
public static final int Banner_title_textcolor=4;
public static final int Banner_title_textsize=5;
public static final int Banner_title_height=6;
public static final int Banner_indicator_width=7;
public static final int Banner_indicator_height=8;
public static final int Banner_indicator_margin=9;
public static final int Banner_indicator_drawable_selected=10;
public static final int Banner_indicator_drawable_unselected=11;
public static final int Banner_image_scale_type=12;
		public static final int[] Banner={
			0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a,
			0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e,
			0x7f01004f, 0x7f010050, 0x7f010051, 0x7f010052,
			0x7f010053
		};
public static final int BaseThemeAttr_isHaveBack=6;
public static final int BaseThemeAttr_icon_arrow_left=3;
public static final int BaseThemeAttr_themeColor=0;
public static final int BaseThemeAttr_titleTextColor=2;
public static final int BaseThemeAttr_titleColor=1;
public static final int BaseThemeAttr_isHaveTitle=4;
public static final int BaseThemeAttr_isHaveTitle_Line=5;
		public static final int[] BaseThemeAttr={
			0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057,
			0x7f010058, 0x7f010059, 0x7f01005a
		};
public static final int CoordinatorLayout_keylines=0;
public static final int CoordinatorLayout_statusBarBackground=1;
		public static final int[] CoordinatorLayout={
			0x7f010066, 0x7f010067
		};
public static final int CoordinatorLayout_Layout_android_layout_gravity=0;
public static final int CoordinatorLayout_Layout_layout_anchor=2;
public static final int CoordinatorLayout_Layout_layout_behavior=1;
public static final int CoordinatorLayout_Layout_layout_anchorGravity=4;
public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges=6;
public static final int CoordinatorLayout_Layout_layout_insetEdge=5;
public static final int CoordinatorLayout_Layout_layout_keyline=3;
		public static final int[] CoordinatorLayout_Layout={
			0x010100b3, 0x7f010068, 0x7f010069, 0x7f01006a,
			0x7f01006b, 0x7f01006c, 0x7f01006d
		};
public static final int YcCardView_android_minHeight=1;
public static final int YcCardView_android_minWidth=0;
public static final int YcCardView_contentPaddingBottom=2;
public static final int YcCardView_ycCardBackgroundColor=3;
public static final int YcCardView_ycCardCornerRadius=4;
public static final int YcCardView_ycCardElevation=5;
public static final int YcCardView_ycCardMaxElevation=6;
public static final int YcCardView_ycCardPreventCornerOverlap=8;
public static final int YcCardView_ycCardUseCompatPadding=7;
public static final int YcCardView_ycContentPadding=9;
public static final int YcCardView_ycContentPaddingLeft=10;
public static final int YcCardView_ycContentPaddingRight=11;
public static final int YcCardView_ycContentPaddingTop=12;
public static final int YcCardView_ycEndShadowColor=14;
public static final int YcCardView_ycStartShadowColor=13;
		public static final int[] YcCardView={
			0x0101013f, 0x01010140, 0x7f010065, 0x7f0100d0,
			0x7f0100d1, 0x7f0100d2, 0x7f0100d3, 0x7f0100d4,
			0x7f0100d5, 0x7f0100d6, 0x7f0100d7, 0x7f0100d8,
			0x7f0100d9, 0x7f0100da, 0x7f0100db
		};
public static final int GridLayout_Layout_layout_gravity=13;
public static final int GridLayout_Layout_layout_row=7;
public static final int GridLayout_Layout_android_layout_marginRight=5;
public static final int GridLayout_Layout_android_layout_marginBottom=6;
public static final int GridLayout_Layout_layout_columnWeight=12;
public static final int GridLayout_Layout_android_layout_margin=2;
public static final int GridLayout_Layout_android_layout_width=0;
public static final int GridLayout_Layout_layout_rowSpan=8;
public static final int GridLayout_Layout_android_layout_height=1;
public static final int GridLayout_Layout_layout_columnSpan=11;
public static final int GridLayout_Layout_layout_rowWeight=9;
public static final int GridLayout_Layout_layout_column=10;
public static final int GridLayout_Layout_android_layout_marginLeft=3;
public static final int GridLayout_Layout_android_layout_marginTop=4;
		public static final int[] GridLayout_Layout={
			0x010100f4, 0x010100f5, 0x010100f6, 0x010100f7,
			0x010100f8, 0x010100f9, 0x010100fa, 0x7f01007f,
			0x7f010080, 0x7f010081, 0x7f010082, 0x7f010083,
			0x7f010084, 0x7f010085
		};
public static final int TabItem_android_text=2;
public static final int TabItem_android_layout=1;
public static final int TabItem_android_icon=0;
		public static final int[] TabItem={
			0x01010002, 0x010100f2, 0x0101014f
		};
public static final int FlowLayout_itemSpacing=0;
public static final int FlowLayout_lineSpacing=1;
		public static final int[] FlowLayout={
			0x7f010072, 0x7f010073
		};
public static final int GifImageView_end_last_frame=3;
public static final int GifImageView_auth_play=1;
public static final int GifImageView_gif_src=0;
public static final int GifImageView_play_count=2;
		public static final int[] GifImageView={
			0x7f010074, 0x7f010075, 0x7f010076, 0x7f010077
		};
public static final int GridLayout_rowOrderPreserved=5;
public static final int GridLayout_orientation=0;
public static final int GridLayout_rowCount=1;
public static final int GridLayout_columnCount=2;
public static final int GridLayout_useDefaultMargins=3;
public static final int GridLayout_columnOrderPreserved=6;
public static final int GridLayout_alignmentMode=4;
		public static final int[] GridLayout={
			0x7f010078, 0x7f010079, 0x7f01007a, 0x7f01007b,
			0x7f01007c, 0x7f01007d, 0x7f01007e
		};
public static final int RatioBanner_ratio=0;
		public static final int[] RatioBanner={
			0x7f010087
		};
public static final int RatioImageView_ratioImg=0;
		public static final int[] RatioImageView={
			0x7f010088
		};
public static final int RecyclerView_android_descendantFocusability=1;
public static final int RecyclerView_android_orientation=0;
public static final int RecyclerView_stackFromEnd=5;
public static final int RecyclerView_fastScrollVerticalTrackDrawable=8;
public static final int RecyclerView_fastScrollHorizontalTrackDrawable=10;
public static final int RecyclerView_fastScrollHorizontalThumbDrawable=9;
public static final int RecyclerView_reverseLayout=4;
public static final int RecyclerView_layoutManager=2;
public static final int RecyclerView_spanCount=3;
public static final int RecyclerView_fastScrollEnabled=6;
public static final int RecyclerView_fastScrollVerticalThumbDrawable=7;
		public static final int[] RecyclerView={
			0x010100c4, 0x010100f1, 0x7f010089, 0x7f01008a,
			0x7f01008b, 0x7f01008c, 0x7f01008d, 0x7f01008e,
			0x7f01008f, 0x7f010090, 0x7f010091
		};
public static final int ScrollingViewBehavior_Layout_behavior_overlapTop=0;
		public static final int[] ScrollingViewBehavior_Layout={
			0x7f010092
		};
public static final int SnackbarLayout_android_maxWidth=0;
public static final int SnackbarLayout_elevation=1;
public static final int SnackbarLayout_maxActionInlineWidth=2;
		public static final int[] SnackbarLayout={
			0x0101011f, 0x7f010095, 0x7f010096
		};
public static final int Snackbar_snackbarStyle=0;
public static final int Snackbar_snackbarButtonStyle=1;
		public static final int[] Snackbar={
			0x7f010093, 0x7f010094
		};
public static final int SwipeMenuLayout_leftSwipe=2;
public static final int SwipeMenuLayout_swipeEnable=0;
public static final int SwipeMenuLayout_ios=1;
		public static final int[] SwipeMenuLayout={
			0x7f010097, 0x7f010098, 0x7f010099
		};
public static final int TabLayout_tabContentStart=2;
public static final int TabLayout_tabTextAppearance=13;
public static final int TabLayout_tabIconTint=21;
public static final int TabLayout_tabGravity=9;
public static final int TabLayout_tabIndicator=4;
public static final int TabLayout_tabTextColor=14;
public static final int TabLayout_tabRippleColor=23;
public static final int TabLayout_tabBackground=3;
public static final int TabLayout_tabIndicatorHeight=1;
public static final int TabLayout_tabIconTintMode=22;
public static final int TabLayout_tabPaddingEnd=18;
public static final int TabLayout_tabPaddingStart=16;
public static final int TabLayout_tabPaddingBottom=19;
public static final int TabLayout_tabMaxWidth=12;
public static final int TabLayout_tabInlineLabel=10;
public static final int TabLayout_tabSelectedTextColor=15;
public static final int TabLayout_tabIndicatorAnimationDuration=6;
public static final int TabLayout_tabUnboundedRipple=24;
public static final int TabLayout_tabIndicatorColor=0;
public static final int TabLayout_tabMinWidth=11;
public static final int TabLayout_tabIndicatorFullWidth=7;
public static final int TabLayout_tabIndicatorGravity=5;
public static final int TabLayout_tabPaddingTop=17;
public static final int TabLayout_tabPadding=20;
public static final int TabLayout_tabMode=8;
		public static final int[] TabLayout={
			0x7f01009a, 0x7f01009b, 0x7f01009c, 0x7f01009d,
			0x7f01009e, 0x7f01009f, 0x7f0100a0, 0x7f0100a1,
			0x7f0100a2, 0x7f0100a3, 0x7f0100a4, 0x7f0100a5,
			0x7f0100a6, 0x7f0100a7, 0x7f0100a8, 0x7f0100a9,
			0x7f0100aa, 0x7f0100ab, 0x7f0100ac, 0x7f0100ad,
			0x7f0100ae, 0x7f0100af, 0x7f0100b0, 0x7f0100b1,
			0x7f0100b2
		};
public static final int ThemeEnforcement_android_textAppearance=0;
public static final int ThemeEnforcement_enforceTextAppearance=2;
public static final int ThemeEnforcement_enforceMaterialTheme=1;
		public static final int[] ThemeEnforcement={
			0x01010034, 0x7f0100b3, 0x7f0100b4
		};
public static final int XTabLayout_xTabDividerWidth=23;
public static final int XTabLayout_xTabDividerHeight=22;
public static final int XTabLayout_xTabMode=16;
public static final int XTabLayout_xTabPaddingBottom=7;
public static final int XTabLayout_xTabTextColor=9;
public static final int XTabLayout_xTabGravity=17;
public static final int XTabLayout_xTabDividerWidthWidthText=24;
public static final int XTabLayout_xTabSelectedBackgroundColor=14;
public static final int XTabLayout_xTabTextAppearance=8;
public static final int XTabLayout_xTabSelectedTextColor=10;
public static final int XTabLayout_xTabMinWidth=11;
public static final int XTabLayout_xTabSelectedTextSize=19;
public static final int XTabLayout_xTabTextAllCaps=21;
public static final int XTabLayout_xTabMaxWidth=12;
public static final int XTabLayout_xTabBackgroundColor=13;
public static final int XTabLayout_xTabDividerColor=25;
public static final int XTabLayout_xTabIndicatorColor=2;
public static final int XTabLayout_xTabPadding=3;
public static final int XTabLayout_xTabIndicatorWidth=1;
public static final int XTabLayout_xTabIndicatorHeight=0;
public static final int XTabLayout_xTabDisplayNum=20;
public static final int XTabLayout_xTabDividerGravity=26;
public static final int XTabLayout_xTabContentStart=15;
public static final int XTabLayout_xTabTextSize=18;
public static final int XTabLayout_xTabPaddingEnd=6;
public static final int XTabLayout_xTabPaddingStart=4;
public static final int XTabLayout_xTabPaddingTop=5;
		public static final int[] XTabLayout={
			0x7f0100b5, 0x7f0100b6, 0x7f0100b7, 0x7f0100b8,
			0x7f0100b9, 0x7f0100ba, 0x7f0100bb, 0x7f0100bc,
			0x7f0100bd, 0x7f0100be, 0x7f0100bf, 0x7f0100c0,
			0x7f0100c1, 0x7f0100c2, 0x7f0100c3, 0x7f0100c4,
			0x7f0100c5, 0x7f0100c6, 0x7f0100c7, 0x7f0100c8,
			0x7f0100c9, 0x7f0100ca, 0x7f0100cb, 0x7f0100cc,
			0x7f0100cd, 0x7f0100ce, 0x7f0100cf
		};
public static final int XTabItem_android_icon=0;
public static final int XTabItem_android_layout=1;
public static final int XTabItem_android_text=2;
		public static final int[] XTabItem={
			0x01010002, 0x010100f2, 0x0101014f
		};
		}
	public static final class string {
public static final int listview_loading=0x7f080009;
public static final int loading_done=0x7f08000a;
public static final int nomore_loading=0x7f08000c;
public static final int refresh_done=0x7f08000d;
public static final int refreshing=0x7f08000e;
public static final int listview_header_hint_normal=0x7f080006;
public static final int listview_header_hint_release=0x7f080007;
public static final int listview_header_last_time=0x7f080008;
public static final int hello_blank_fragment=0x7f080024;
		}
	public static final class style {
public static final int BottomSelectDialog=0x7f0b000c;
public static final int ListViewStyle=0x7f0b001c;
public static final int Transparent_Theme_Bottom=0x7f0b0021;
public static final int BtnEmpty=0x7f0b000d;
public static final int BtnGrayEmpty=0x7f0b000e;
public static final int ButtonStyle=0x7f0b0010;
public static final int PromptDialog=0x7f0b001d;
public static final int Transparent_Theme=0x7f0b0020;
public static final int CheckBoxStyle=0x7f0b0013;
public static final int DialogTransparent=0x7f0b001a;
public static final int EditTextStyle=0x7f0b001b;
public static final int TextViewStyle=0x7f0b001f;
public static final int XTextAppearance=0x7f0b0027;
public static final int bottom_enter_style=0x7f0b002b;
public static final int horizontal_line=0x7f0b002c;
public static final int setting_switch_style=0x7f0b002f;
public static final int TextAppearance_Design_Tab=0x7f0b001e;
public static final int Widget_Support_CoordinatorLayout=0x7f0b0026;
public static final int Base_YcCardView=0x7f0b000a;
public static final int Widget_Design_TabLayout=0x7f0b0024;
public static final int Widget_Design_XTabLayout=0x7f0b0025;
public static final int Base_Theme=0x7f0b000b;
public static final int App_Theme_blue=0x7f0b0002;
public static final int App_Theme_white=0x7f0b0006;
public static final int App_Theme_blue_NoTitle=0x7f0b0003;
public static final int App_Theme_white_NoTitle=0x7f0b0007;
public static final int App_Theme_orange=0x7f0b0004;
public static final int App_Theme_orange_NoTitle=0x7f0b0005;
public static final int YcCardView=0x7f0b0028;
public static final int Base_Animation_AppCompat_Tooltip=0x7f0b0008;
public static final int Widget_Design_Snackbar=0x7f0b0023;
public static final int Widget_Design_AppBarLayout=0x7f0b0022;
public static final int Animation_AppCompat_Tooltip=0x7f0b0001;
public static final int YcCardView_Dark=0x7f0b0029;
public static final int YcCardView_Light=0x7f0b002a;
		}
	public static final class id {
public static final int xl_tab=0x7f0c018a;
public static final int llAliPay=0x7f0c00b8;
public static final int rgPay=0x7f0c00b9;
public static final int llBalancePay=0x7f0c00ad;
public static final int rbBalancePay=0x7f0c00ba;
public static final int vrbBalancePay=0x7f0c00bb;
public static final int vBalancePay=0x7f0c00b1;
public static final int llTicketPay=0x7f0c00b2;
public static final int vrbTicketPay=0x7f0c00bd;
public static final int vTicketPay=0x7f0c00b5;
public static final int llWeChat=0x7f0c00b6;
public static final int rbTicketPay=0x7f0c00bc;
public static final int rbWeChat=0x7f0c00be;
public static final int vrbWeChat=0x7f0c00bf;
public static final int rbAliPay=0x7f0c00c0;
public static final int vWeChat=0x7f0c00b7;
public static final int btnPay=0x7f0c00a6;
public static final int fl_header_container=0x7f0c0188;
public static final int fl_recommend=0x7f0c018b;
public static final int coordinatorLayout=0x7f0c0186;
public static final int tvShareTitle=0x7f0c0164;
public static final int tv_content=0x7f0c0165;
public static final int tvBottomCancel=0x7f0c0135;
public static final int tv_toast=0x7f0c02ce;
public static final int rlv_recommand=0x7f0c0185;
public static final int vp_recommand=0x7f0c018c;
public static final int appbarLayout=0x7f0c0187;
public static final int bannerTitle=0x7f0c0119;
public static final int bannerFrame=0x7f0c0115;
public static final int indicatorInside=0x7f0c011b;
public static final int numIndicatorInside=0x7f0c011a;
public static final int numIndicator=0x7f0c0117;
public static final int titleView=0x7f0c0118;
public static final int indicator=0x7f0c0116;
public static final int src_in=0x7f0c0056;
public static final int src_atop=0x7f0c0055;
public static final int fit_center=0x7f0c003b;
public static final int fill=0x7f0c0044;
public static final int screen=0x7f0c0054;
public static final int fit_xy=0x7f0c003e;
public static final int add=0x7f0c0052;
public static final int multiply=0x7f0c0053;
public static final int fit_start=0x7f0c003d;
public static final int center_inside=0x7f0c003a;
public static final int matrix=0x7f0c003f;
public static final int center=0x7f0c0038;
public static final int src_over=0x7f0c0057;
public static final int fit_end=0x7f0c003c;
public static final int center_crop=0x7f0c0039;
public static final int tv_title=0x7f0c0088;
public static final int message=0x7f0c0058;
public static final int viewpager=0x7f0c00a8;
public static final int title=0x7f0c02a4;
public static final int rl_root_view=0x7f0c0267;
public static final int lineItemTitle=0x7f0c0203;
public static final int tvItemTitle=0x7f0c0202;
public static final int alignBounds=0x7f0c004d;
public static final int stretch=0x7f0c004f;
public static final int toolbar_tittle=0x7f0c02ca;
public static final int toolbar=0x7f0c02c6;
public static final int toolbar_left=0x7f0c02c7;
public static final int toolbar_right=0x7f0c02c8;
public static final int tittlebar=0x7f0c02c4;
public static final int tv_car=0x7f0c0269;
public static final int head_lastUpdatedTextView=0x7f0c02c2;
public static final int iv_goods_recommend=0x7f0c0268;
public static final int refresh_status_textview=0x7f0c02b9;
public static final int root_content_view=0x7f0c02c3;
public static final int scrollable=0x7f0c0051;
public static final int head_progressBar=0x7f0c02c0;
public static final int end=0x7f0c0003;
public static final int head_arrowImageView=0x7f0c02bf;
public static final int head_contentLayout=0x7f0c02be;
public static final int system_window=0x7f0c02c5;
public static final int mtrl_internal_children_alpha_tag=0x7f0c0001;
public static final int left=0x7f0c0004;
public static final int fixed=0x7f0c0050;
public static final int vertical=0x7f0c004c;
public static final int header_refresh_time_container=0x7f0c02ba;
public static final int top=0x7f0c0007;
public static final int last_refresh_time=0x7f0c02bb;
public static final int bottom=0x7f0c0002;
public static final int btn_net_work_error=0x7f0c02ad;
public static final int item_touch_helper_previous_elevation=0x7f0c0000;
public static final int none=0x7f0c0014;
public static final int alignMargins=0x7f0c004e;
public static final int right=0x7f0c0005;
public static final int horizontal=0x7f0c004b;
public static final int tv_desc=0x7f0c01c0;
public static final int view_line=0x7f0c02cb;
public static final int start=0x7f0c0006;
public static final int bt_cancel=0x7f0c0166;
public static final int snackbar_text=0x7f0c011f;
public static final int snackbar_action=0x7f0c0120;
public static final int tv_goods_name=0x7f0c01bf;
public static final int bt_confirm=0x7f0c0167;
public static final int listview_foot_progress=0x7f0c02b5;
public static final int webview=0x7f0c0084;
public static final int listview_foot_more=0x7f0c02b6;
public static final int iv_empty_img=0x7f0c016c;
public static final int iv_net_work_loading=0x7f0c02ae;
public static final int ll_mifans_price=0x7f0c012a;
public static final int ll_seat=0x7f0c0189;
public static final int tv_empty_info=0x7f0c016d;
public static final int llShareLink=0x7f0c016a;
public static final int llShareWxCircle=0x7f0c0169;
public static final int tv_money_hint=0x7f0c00c7;
public static final int llShareWx=0x7f0c0168;
public static final int tv_img=0x7f0c0193;
public static final int recBottomSelect=0x7f0c0134;
public static final int right_text=0x7f0c02c9;
public static final int tv_price=0x7f0c0129;
public static final int head_tipsTextView=0x7f0c02c1;
public static final int listview_header_progressbar=0x7f0c02bd;
public static final int tv_mifans_price=0x7f0c012b;
public static final int listview_header_text=0x7f0c02b8;
public static final int listview_header_content=0x7f0c02b7;
public static final int listview_header_arrow=0x7f0c02bc;
}

}
