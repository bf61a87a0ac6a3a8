package com.google.android.material;

public final class R {

	public static final class attr {

		public static final int AppBarElevation = 0x7f01003e;
		public static final int alignmentMode = 0x7f01007c;
		public static final int behavior_overlapTop = 0x7f010092;
		public static final int columnCount = 0x7f01007a;
		public static final int columnOrderPreserved = 0x7f01007e;
		public static final int elevation = 0x7f010095;
		public static final int enforceMaterialTheme = 0x7f0100b3;
		public static final int enforceTextAppearance = 0x7f0100b4;
		public static final int expanded = 0x7f01003f;
		public static final int itemSpacing = 0x7f010072;
		public static final int layout_column = 0x7f010082;
		public static final int layout_columnSpan = 0x7f010083;
		public static final int layout_columnWeight = 0x7f010084;
		public static final int layout_gravity = 0x7f010085;
		public static final int layout_row = 0x7f01007f;
		public static final int layout_rowSpan = 0x7f010080;
		public static final int layout_rowWeight = 0x7f010081;
		public static final int layout_scrollFlags = 0x7f010045;
		public static final int layout_scrollInterpolator = 0x7f010046;
		public static final int liftOnScroll = 0x7f010040;
		public static final int lineSpacing = 0x7f010073;
		public static final int maxActionInlineWidth = 0x7f010096;
		public static final int orientation = 0x7f010078;
		public static final int rowCount = 0x7f010079;
		public static final int rowOrderPreserved = 0x7f01007d;
		public static final int snackbarButtonStyle = 0x7f010094;
		public static final int snackbarStyle = 0x7f010093;
		public static final int state_collapsed = 0x7f010041;
		public static final int state_collapsible = 0x7f010042;
		public static final int state_liftable = 0x7f010044;
		public static final int state_lifted = 0x7f010043;
		public static final int tabBackground = 0x7f01009d;
		public static final int tabContentStart = 0x7f01009c;
		public static final int tabGravity = 0x7f0100a3;
		public static final int tabIconTint = 0x7f0100af;
		public static final int tabIconTintMode = 0x7f0100b0;
		public static final int tabIndicator = 0x7f01009e;
		public static final int tabIndicatorAnimationDuration = 0x7f0100a0;
		public static final int tabIndicatorColor = 0x7f01009a;
		public static final int tabIndicatorFullWidth = 0x7f0100a1;
		public static final int tabIndicatorGravity = 0x7f01009f;
		public static final int tabIndicatorHeight = 0x7f01009b;
		public static final int tabInlineLabel = 0x7f0100a4;
		public static final int tabMaxWidth = 0x7f0100a6;
		public static final int tabMinWidth = 0x7f0100a5;
		public static final int tabMode = 0x7f0100a2;
		public static final int tabPadding = 0x7f0100ae;
		public static final int tabPaddingBottom = 0x7f0100ad;
		public static final int tabPaddingEnd = 0x7f0100ac;
		public static final int tabPaddingStart = 0x7f0100aa;
		public static final int tabPaddingTop = 0x7f0100ab;
		public static final int tabRippleColor = 0x7f0100b1;
		public static final int tabSelectedTextColor = 0x7f0100a9;
		public static final int tabTextAppearance = 0x7f0100a7;
		public static final int tabTextColor = 0x7f0100a8;
		public static final int tabUnboundedRipple = 0x7f0100b2;
		public static final int useDefaultMargins = 0x7f01007b;
	}

	public static final class color {

		public static final int design_snackbar_background_color = 0x7f0a001b;
	}

	public static final class dimen {

		public static final int default_gap = 0x7f090004;
		public static final int design_appbar_elevation = 0x7f090005;
		public static final int design_snackbar_action_inline_max_width = 0x7f090006;
		public static final int design_snackbar_background_corner_radius = 0x7f090007;
		public static final int design_snackbar_elevation = 0x7f090008;
		public static final int design_snackbar_extra_spacing_horizontal = 0x7f090009;
		public static final int design_snackbar_max_width = 0x7f09000a;
		public static final int design_snackbar_min_width = 0x7f09000b;
		public static final int design_snackbar_padding_horizontal = 0x7f09000c;
		public static final int design_snackbar_padding_vertical = 0x7f09000d;
		public static final int design_snackbar_padding_vertical_2lines = 0x7f09000e;
		public static final int design_snackbar_text_size = 0x7f09000f;
		public static final int design_tab_max_width = 0x7f090010;
		public static final int design_tab_scrollable_min_width = 0x7f090011;
		public static final int design_tab_text_size = 0x7f090012;
		public static final int design_tab_text_size_2line = 0x7f090013;
		public static final int tooltip_corner_radius = 0x7f090021;
		public static final int tooltip_horizontal_padding = 0x7f090022;
		public static final int tooltip_margin = 0x7f090023;
		public static final int tooltip_precise_anchor_extra_offset = 0x7f090024;
		public static final int tooltip_precise_anchor_threshold = 0x7f090025;
		public static final int tooltip_vertical_padding = 0x7f090026;
		public static final int tooltip_y_offset_non_touch = 0x7f090027;
		public static final int tooltip_y_offset_touch = 0x7f090028;
	}

	public static final class drawable {

		public static final int design_snackbar_background = 0x7f020009;
	}

	public static final class id {

		public static final int add = 0x7f0c0052;
		public static final int alignBounds = 0x7f0c004d;
		public static final int alignMargins = 0x7f0c004e;
		public static final int bottom = 0x7f0c0002;
		public static final int center = 0x7f0c0038;
		public static final int fill = 0x7f0c0044;
		public static final int fixed = 0x7f0c0050;
		public static final int horizontal = 0x7f0c004b;
		public static final int mtrl_internal_children_alpha_tag = 0x7f0c0001;
		public static final int multiply = 0x7f0c0053;
		public static final int screen = 0x7f0c0054;
		public static final int scrollable = 0x7f0c0051;
		public static final int snackbar_action = 0x7f0c0120;
		public static final int snackbar_text = 0x7f0c011f;
		public static final int src_atop = 0x7f0c0055;
		public static final int src_in = 0x7f0c0056;
		public static final int src_over = 0x7f0c0057;
		public static final int stretch = 0x7f0c004f;
		public static final int top = 0x7f0c0007;
		public static final int vertical = 0x7f0c004c;
		public static final int message = 0x7f0c0058;
	}

	public static final class anim {

		public static final int abc_tooltip_enter = 0x7f050000;
		public static final int abc_tooltip_exit = 0x7f050001;
		public static final int design_snackbar_in = 0x7f050002;
		public static final int design_snackbar_out = 0x7f050003;
	}

	public static final class animator {

		public static final int design_appbar_state_list_animator = 0x7f060000;
	}

	public static final class integer {

		public static final int app_bar_elevation_anim_duration = 0x7f0d0000;
		public static final int config_tooltipAnimTime = 0x7f0d0001;
	}

	public static final class layout {

		public static final int abc_tooltip = 0x7f040000;
		public static final int design_layout_snackbar = 0x7f04002e;
		public static final int design_layout_snackbar_include = 0x7f04002f;
		public static final int design_layout_tab_icon = 0x7f040030;
		public static final int design_layout_tab_text = 0x7f040031;
		public static final int mtrl_layout_snackbar = 0x7f0400a1;
		public static final int mtrl_layout_snackbar_include = 0x7f0400a2;
	}

	public static final class style {

		public static final int Animation_AppCompat_Tooltip = 0x7f0b0001;
		public static final int Base_Animation_AppCompat_Tooltip = 0x7f0b0008;
		public static final int TextAppearance_Design_Tab = 0x7f0b001e;
		public static final int Widget_Design_AppBarLayout = 0x7f0b0022;
		public static final int Widget_Design_Snackbar = 0x7f0b0023;
		public static final int Widget_Design_TabLayout = 0x7f0b0024;
	}

	public static final class styleable {

		public static final int AppBarLayoutStates_state_collapsed = 0;
		public static final int AppBarLayoutStates_state_collapsible = 1;
		public static final int AppBarLayoutStates_state_liftable = 3;
		public static final int AppBarLayoutStates_state_lifted = 2;
		public static final int AppBarLayout_AppBarElevation = 3;
		public static final int AppBarLayout_Layout_layout_scrollFlags = 0;
		public static final int AppBarLayout_Layout_layout_scrollInterpolator = 1;
		public static final int AppBarLayout_android_background = 0;
		public static final int AppBarLayout_android_keyboardNavigationCluster = 2;
		public static final int AppBarLayout_android_touchscreenBlocksFocus = 1;
		public static final int AppBarLayout_expanded = 4;
		public static final int AppBarLayout_liftOnScroll = 5;
		public static final int FlowLayout_itemSpacing = 0;
		public static final int FlowLayout_lineSpacing = 1;
		public static final int GridLayout_Layout_android_layout_height = 1;
		public static final int GridLayout_Layout_android_layout_margin = 2;
		public static final int GridLayout_Layout_android_layout_marginBottom = 6;
		public static final int GridLayout_Layout_android_layout_marginLeft = 3;
		public static final int GridLayout_Layout_android_layout_marginRight = 5;
		public static final int GridLayout_Layout_android_layout_marginTop = 4;
		public static final int GridLayout_Layout_android_layout_width = 0;
		public static final int GridLayout_Layout_layout_column = 10;
		public static final int GridLayout_Layout_layout_columnSpan = 11;
		public static final int GridLayout_Layout_layout_columnWeight = 12;
		public static final int GridLayout_Layout_layout_gravity = 13;
		public static final int GridLayout_Layout_layout_row = 7;
		public static final int GridLayout_Layout_layout_rowSpan = 8;
		public static final int GridLayout_Layout_layout_rowWeight = 9;
		public static final int GridLayout_alignmentMode = 4;
		public static final int GridLayout_columnCount = 2;
		public static final int GridLayout_columnOrderPreserved = 6;
		public static final int GridLayout_orientation = 0;
		public static final int GridLayout_rowCount = 1;
		public static final int GridLayout_rowOrderPreserved = 5;
		public static final int GridLayout_useDefaultMargins = 3;
		public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0;
		public static final int SnackbarLayout_android_maxWidth = 0;
		public static final int SnackbarLayout_elevation = 1;
		public static final int SnackbarLayout_maxActionInlineWidth = 2;
		public static final int Snackbar_snackbarButtonStyle = 1;
		public static final int Snackbar_snackbarStyle = 0;
		public static final int TabItem_android_icon = 0;
		public static final int TabItem_android_layout = 1;
		public static final int TabItem_android_text = 2;
		public static final int TabLayout_tabBackground = 3;
		public static final int TabLayout_tabContentStart = 2;
		public static final int TabLayout_tabGravity = 9;
		public static final int TabLayout_tabIconTint = 21;
		public static final int TabLayout_tabIconTintMode = 22;
		public static final int TabLayout_tabIndicator = 4;
		public static final int TabLayout_tabIndicatorAnimationDuration = 6;
		public static final int TabLayout_tabIndicatorColor = 0;
		public static final int TabLayout_tabIndicatorFullWidth = 7;
		public static final int TabLayout_tabIndicatorGravity = 5;
		public static final int TabLayout_tabIndicatorHeight = 1;
		public static final int TabLayout_tabInlineLabel = 10;
		public static final int TabLayout_tabMaxWidth = 12;
		public static final int TabLayout_tabMinWidth = 11;
		public static final int TabLayout_tabMode = 8;
		public static final int TabLayout_tabPadding = 20;
		public static final int TabLayout_tabPaddingBottom = 19;
		public static final int TabLayout_tabPaddingEnd = 18;
		public static final int TabLayout_tabPaddingStart = 16;
		public static final int TabLayout_tabPaddingTop = 17;
		public static final int TabLayout_tabRippleColor = 23;
		public static final int TabLayout_tabSelectedTextColor = 15;
		public static final int TabLayout_tabTextAppearance = 13;
		public static final int TabLayout_tabTextColor = 14;
		public static final int TabLayout_tabUnboundedRipple = 24;
		public static final int ThemeEnforcement_android_textAppearance = 0;
		public static final int ThemeEnforcement_enforceMaterialTheme = 1;
		public static final int ThemeEnforcement_enforceTextAppearance = 2;
		public static final int[] AppBarLayout = new int[] {
				0x10100d4,
				0x101048f,
				0x1010540,
				0x7f01003e,
				0x7f01003f,
				0x7f010040
		};
		public static final int[] AppBarLayoutStates = new int[] {
				0x7f010041,
				0x7f010042,
				0x7f010043,
				0x7f010044
		};
		public static final int[] AppBarLayout_Layout = new int[] {
				0x7f010045,
				0x7f010046
		};
		public static final int[] FlowLayout = new int[] {
				0x7f010072,
				0x7f010073
		};
		public static final int[] GridLayout = new int[] {
				0x7f010078,
				0x7f010079,
				0x7f01007a,
				0x7f01007b,
				0x7f01007c,
				0x7f01007d,
				0x7f01007e
		};
		public static final int[] GridLayout_Layout = new int[] {
				0x10100f4,
				0x10100f5,
				0x10100f6,
				0x10100f7,
				0x10100f8,
				0x10100f9,
				0x10100fa,
				0x7f01007f,
				0x7f010080,
				0x7f010081,
				0x7f010082,
				0x7f010083,
				0x7f010084,
				0x7f010085
		};
		public static final int[] ScrollingViewBehavior_Layout = new int[] { 0x7f010092 };
		public static final int[] Snackbar = new int[] {
				0x7f010093,
				0x7f010094
		};
		public static final int[] SnackbarLayout = new int[] {
				0x101011f,
				0x7f010095,
				0x7f010096
		};
		public static final int[] TabItem = new int[] {
				0x1010002,
				0x10100f2,
				0x101014f
		};
		public static final int[] TabLayout = new int[] {
				0x7f01009a,
				0x7f01009b,
				0x7f01009c,
				0x7f01009d,
				0x7f01009e,
				0x7f01009f,
				0x7f0100a0,
				0x7f0100a1,
				0x7f0100a2,
				0x7f0100a3,
				0x7f0100a4,
				0x7f0100a5,
				0x7f0100a6,
				0x7f0100a7,
				0x7f0100a8,
				0x7f0100a9,
				0x7f0100aa,
				0x7f0100ab,
				0x7f0100ac,
				0x7f0100ad,
				0x7f0100ae,
				0x7f0100af,
				0x7f0100b0,
				0x7f0100b1,
				0x7f0100b2
		};
		public static final int[] ThemeEnforcement = new int[] {
				0x1010034,
				0x7f0100b3,
				0x7f0100b4
		};
	}
}
