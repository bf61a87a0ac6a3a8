package com.pridelio.xrecyclerview;

public final class R {
	public static final class attr {
		public static final int layout_dodgeInsetEdges=0x7f01006d;
		public static final int layout_insetEdge=0x7f01006c;
		public static final int layout_anchorGravity=0x7f01006b;
		public static final int layout_keyline=0x7f01006a;
		public static final int layout_anchor=0x7f010069;
		public static final int layout_behavior=0x7f010068;
		public static final int stackFromEnd=0x7f01008c;
		public static final int fastScrollEnabled=0x7f01008d;
		public static final int fastScrollHorizontalThumbDrawable=0x7f010090;
		public static final int fastScrollHorizontalTrackDrawable=0x7f010091;
		public static final int fastScrollVerticalThumbDrawable=0x7f01008e;
		public static final int fastScrollVerticalTrackDrawable=0x7f01008f;
		public static final int keylines=0x7f010066;
		public static final int statusBarBackground=0x7f010067;
		public static final int spanCount=0x7f01008a;
		public static final int reverseLayout=0x7f01008b;
		public static final int indicator_color=0x7f01003d;
		public static final int indicator=0x7f01003c;
		public static final int layoutManager=0x7f010089;
		public static final int coordinatorLayoutStyle=0x7f010007;
	}
	public static final class styleable {
		/** Attributes that can be used with a AVLoadingIndicatorView.
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #AVLoadingIndicatorView_indicator com.pridelio.xrecyclerview:indicator}</code></td><td></td></tr>
 <tr><td><code>{@link #AVLoadingIndicatorView_indicator_color com.pridelio.xrecyclerview:indicator_color}</code></td><td></td></tr>
 </table>
         */
		public static final int[] AVLoadingIndicatorView={
			0x7f01003c, 0x7f01003d
		};
		/**
		  <p>This symbol is the offset where the {@link com.pridelio.xrecyclerview.R.attr#indicator}
		  attribute can be found in the AVLoadingIndicatorView array.
		  @attr ref com.pridelio.xrecyclerview.R.styleable#AVLoadingIndicatorView_indicator
		  */
		public static final int AVLoadingIndicatorView_indicator=0;
		/**
		  <p>This symbol is the offset where the {@link com.pridelio.xrecyclerview.R.attr#indicator_color}
		  attribute can be found in the AVLoadingIndicatorView array.
		  @attr ref com.pridelio.xrecyclerview.R.styleable#AVLoadingIndicatorView_indicator_color
		  */
		public static final int AVLoadingIndicatorView_indicator_color=1;
		/** Attributes that can be used with a CoordinatorLayout.
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #CoordinatorLayout_keylines com.pridelio.xrecyclerview:keylines}</code></td><td></td></tr>
 <tr><td><code>{@link #CoordinatorLayout_statusBarBackground com.pridelio.xrecyclerview:statusBarBackground}</code></td><td></td></tr>
 </table>
@see #CoordinatorLayout_keylines
@see #CoordinatorLayout_statusBarBackground
         */
		public static final int[] CoordinatorLayout={
			0x7f010066, 0x7f010067
		};
		/**
		  <p>This symbol is the offset where the {@link com.pridelio.xrecyclerview.R.attr#keylines}
		  attribute's value can be found in the CoordinatorLayout array.
		  @attr ref com.pridelio.xrecyclerview.R.styleable#CoordinatorLayout_keylines
		  */
		public static final int CoordinatorLayout_keylines=0;
		/**
		  <p>This symbol is the offset where the {@link com.pridelio.xrecyclerview.R.attr#statusBarBackground}
		  attribute's value can be found in the CoordinatorLayout array.
		  @attr ref com.pridelio.xrecyclerview.R.styleable#CoordinatorLayout_statusBarBackground
		  */
		public static final int CoordinatorLayout_statusBarBackground=1;
		/** Attributes that can be used with a CoordinatorLayout_Layout.
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #CoordinatorLayout_Layout_android_layout_gravity android:layout_gravity}</code></td><td></td></tr>
 <tr><td><code>{@link #CoordinatorLayout_Layout_layout_behavior com.pridelio.xrecyclerview:layout_behavior}</code></td><td></td></tr>
 <tr><td><code>{@link #CoordinatorLayout_Layout_layout_anchor com.pridelio.xrecyclerview:layout_anchor}</code></td><td></td></tr>
 <tr><td><code>{@link #CoordinatorLayout_Layout_layout_keyline com.pridelio.xrecyclerview:layout_keyline}</code></td><td></td></tr>
 <tr><td><code>{@link #CoordinatorLayout_Layout_layout_anchorGravity com.pridelio.xrecyclerview:layout_anchorGravity}</code></td><td></td></tr>
 <tr><td><code>{@link #CoordinatorLayout_Layout_layout_insetEdge com.pridelio.xrecyclerview:layout_insetEdge}</code></td><td></td></tr>
 <tr><td><code>{@link #CoordinatorLayout_Layout_layout_dodgeInsetEdges com.pridelio.xrecyclerview:layout_dodgeInsetEdges}</code></td><td></td></tr>
 </table>
@see #CoordinatorLayout_Layout_android_layout_gravity
@see #CoordinatorLayout_Layout_layout_behavior
@see #CoordinatorLayout_Layout_layout_anchor
@see #CoordinatorLayout_Layout_layout_keyline
@see #CoordinatorLayout_Layout_layout_anchorGravity
@see #CoordinatorLayout_Layout_layout_insetEdge
@see #CoordinatorLayout_Layout_layout_dodgeInsetEdges
         */
		public static final int[] CoordinatorLayout_Layout={
			0x010100b3, 0x7f010068, 0x7f010069, 0x7f01006a,
			0x7f01006b, 0x7f01006c, 0x7f01006d
		};
		/**
		  <p>This symbol is the offset where the {@link android.R.attr#layout_gravity}
		  attribute's value can be found in the CoordinatorLayout_Layout array.
		  @attr ref com.pridelio.xrecyclerview.R.styleable#CoordinatorLayout_Layout_android_layout_gravity
		  */
		public static final int CoordinatorLayout_Layout_android_layout_gravity=0;
		/**
		  <p>This symbol is the offset where the {@link com.pridelio.xrecyclerview.R.attr#layout_behavior}
		  attribute's value can be found in the CoordinatorLayout_Layout array.
		  @attr ref com.pridelio.xrecyclerview.R.styleable#CoordinatorLayout_Layout_layout_behavior
		  */
		public static final int CoordinatorLayout_Layout_layout_behavior=1;
		/**
		  <p>This symbol is the offset where the {@link com.pridelio.xrecyclerview.R.attr#layout_anchor}
		  attribute's value can be found in the CoordinatorLayout_Layout array.
		  @attr ref com.pridelio.xrecyclerview.R.styleable#CoordinatorLayout_Layout_layout_anchor
		  */
		public static final int CoordinatorLayout_Layout_layout_anchor=2;
		/**
		  <p>This symbol is the offset where the {@link com.pridelio.xrecyclerview.R.attr#layout_keyline}
		  attribute's value can be found in the CoordinatorLayout_Layout array.
		  @attr ref com.pridelio.xrecyclerview.R.styleable#CoordinatorLayout_Layout_layout_keyline
		  */
		public static final int CoordinatorLayout_Layout_layout_keyline=3;
		/**
		  <p>This symbol is the offset where the {@link com.pridelio.xrecyclerview.R.attr#layout_anchorGravity}
		  attribute's value can be found in the CoordinatorLayout_Layout array.
		  @attr ref com.pridelio.xrecyclerview.R.styleable#CoordinatorLayout_Layout_layout_anchorGravity
		  */
		public static final int CoordinatorLayout_Layout_layout_anchorGravity=4;
		/**
		  <p>This symbol is the offset where the {@link com.pridelio.xrecyclerview.R.attr#layout_insetEdge}
		  attribute's value can be found in the CoordinatorLayout_Layout array.
		  @attr ref com.pridelio.xrecyclerview.R.styleable#CoordinatorLayout_Layout_layout_insetEdge
		  */
		public static final int CoordinatorLayout_Layout_layout_insetEdge=5;
		/**
		  <p>This symbol is the offset where the {@link com.pridelio.xrecyclerview.R.attr#layout_dodgeInsetEdges}
		  attribute's value can be found in the CoordinatorLayout_Layout array.
		  @attr ref com.pridelio.xrecyclerview.R.styleable#CoordinatorLayout_Layout_layout_dodgeInsetEdges
		  */
		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges=6;
		/** Attributes that can be used with a RecyclerView.
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #RecyclerView_android_orientation android:orientation}</code></td><td></td></tr>
 <tr><td><code>{@link #RecyclerView_android_descendantFocusability android:descendantFocusability}</code></td><td></td></tr>
 <tr><td><code>{@link #RecyclerView_layoutManager com.pridelio.xrecyclerview:layoutManager}</code></td><td></td></tr>
 <tr><td><code>{@link #RecyclerView_spanCount com.pridelio.xrecyclerview:spanCount}</code></td><td></td></tr>
 <tr><td><code>{@link #RecyclerView_reverseLayout com.pridelio.xrecyclerview:reverseLayout}</code></td><td></td></tr>
 <tr><td><code>{@link #RecyclerView_stackFromEnd com.pridelio.xrecyclerview:stackFromEnd}</code></td><td></td></tr>
 <tr><td><code>{@link #RecyclerView_fastScrollEnabled com.pridelio.xrecyclerview:fastScrollEnabled}</code></td><td></td></tr>
 <tr><td><code>{@link #RecyclerView_fastScrollVerticalThumbDrawable com.pridelio.xrecyclerview:fastScrollVerticalThumbDrawable}</code></td><td></td></tr>
 <tr><td><code>{@link #RecyclerView_fastScrollVerticalTrackDrawable com.pridelio.xrecyclerview:fastScrollVerticalTrackDrawable}</code></td><td></td></tr>
 <tr><td><code>{@link #RecyclerView_fastScrollHorizontalThumbDrawable com.pridelio.xrecyclerview:fastScrollHorizontalThumbDrawable}</code></td><td></td></tr>
 <tr><td><code>{@link #RecyclerView_fastScrollHorizontalTrackDrawable com.pridelio.xrecyclerview:fastScrollHorizontalTrackDrawable}</code></td><td></td></tr>
 </table>
@see #RecyclerView_android_orientation
@see #RecyclerView_android_descendantFocusability
@see #RecyclerView_layoutManager
@see #RecyclerView_spanCount
@see #RecyclerView_reverseLayout
@see #RecyclerView_stackFromEnd
@see #RecyclerView_fastScrollEnabled
@see #RecyclerView_fastScrollVerticalThumbDrawable
@see #RecyclerView_fastScrollVerticalTrackDrawable
@see #RecyclerView_fastScrollHorizontalThumbDrawable
@see #RecyclerView_fastScrollHorizontalTrackDrawable
         */
		public static final int[] RecyclerView={
			0x010100c4, 0x010100f1, 0x7f010089, 0x7f01008a,
			0x7f01008b, 0x7f01008c, 0x7f01008d, 0x7f01008e,
			0x7f01008f, 0x7f010090, 0x7f010091
		};
		/**
		  <p>This symbol is the offset where the {@link android.R.attr#orientation}
		  attribute's value can be found in the RecyclerView array.
		  @attr name android:orientation
		  */
		public static final int RecyclerView_android_orientation=0;
		/**
		  <p>This symbol is the offset where the {@link android.R.attr#descendantFocusability}
		  attribute's value can be found in the RecyclerView array.
		  @attr name android:descendantFocusability
		  */
		public static final int RecyclerView_android_descendantFocusability=1;
		/**
		  <p>This symbol is the offset where the {@link com.pridelio.xrecyclerview.R.attr#layoutManager}
		  attribute's value can be found in the RecyclerView array.
		  @attr ref com.pridelio.xrecyclerview.R.styleable#RecyclerView_layoutManager
		  */
		public static final int RecyclerView_layoutManager=2;
		/**
		  <p>This symbol is the offset where the {@link com.pridelio.xrecyclerview.R.attr#spanCount}
		  attribute's value can be found in the RecyclerView array.
		  @attr ref com.pridelio.xrecyclerview.R.styleable#RecyclerView_spanCount
		  */
		public static final int RecyclerView_spanCount=3;
		/**
		  <p>This symbol is the offset where the {@link com.pridelio.xrecyclerview.R.attr#reverseLayout}
		  attribute's value can be found in the RecyclerView array.
		  @attr ref com.pridelio.xrecyclerview.R.styleable#RecyclerView_reverseLayout
		  */
		public static final int RecyclerView_reverseLayout=4;
		/**
		  <p>This symbol is the offset where the {@link com.pridelio.xrecyclerview.R.attr#stackFromEnd}
		  attribute's value can be found in the RecyclerView array.
		  @attr ref com.pridelio.xrecyclerview.R.styleable#RecyclerView_stackFromEnd
		  */
		public static final int RecyclerView_stackFromEnd=5;
		/**
		  <p>This symbol is the offset where the {@link com.pridelio.xrecyclerview.R.attr#fastScrollEnabled}
		  attribute's value can be found in the RecyclerView array.
		  @attr ref com.pridelio.xrecyclerview.R.styleable#RecyclerView_fastScrollEnabled
		  */
		public static final int RecyclerView_fastScrollEnabled=6;
		/**
		  <p>This symbol is the offset where the {@link com.pridelio.xrecyclerview.R.attr#fastScrollVerticalThumbDrawable}
		  attribute's value can be found in the RecyclerView array.
		  @attr ref com.pridelio.xrecyclerview.R.styleable#RecyclerView_fastScrollVerticalThumbDrawable
		  */
		public static final int RecyclerView_fastScrollVerticalThumbDrawable=7;
		/**
		  <p>This symbol is the offset where the {@link com.pridelio.xrecyclerview.R.attr#fastScrollVerticalTrackDrawable}
		  attribute's value can be found in the RecyclerView array.
		  @attr ref com.pridelio.xrecyclerview.R.styleable#RecyclerView_fastScrollVerticalTrackDrawable
		  */
		public static final int RecyclerView_fastScrollVerticalTrackDrawable=8;
		/**
		  <p>This symbol is the offset where the {@link com.pridelio.xrecyclerview.R.attr#fastScrollHorizontalThumbDrawable}
		  attribute's value can be found in the RecyclerView array.
		  @attr ref com.pridelio.xrecyclerview.R.styleable#RecyclerView_fastScrollHorizontalThumbDrawable
		  */
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable=9;
		/**
		  <p>This symbol is the offset where the {@link com.pridelio.xrecyclerview.R.attr#fastScrollHorizontalTrackDrawable}
		  attribute's value can be found in the RecyclerView array.
		  @attr ref com.pridelio.xrecyclerview.R.styleable#RecyclerView_fastScrollHorizontalTrackDrawable
		  */
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable=10;
	};
	public static final class string {
		public static final int listview_header_hint_normal=0x7f080006;
		public static final int listview_header_hint_release=0x7f080007;
		public static final int listview_loading=0x7f080009;
		public static final int loading_done=0x7f08000a;
		public static final int nomore_loading=0x7f08000c;
		public static final int refresh_done=0x7f08000d;
		public static final int refreshing=0x7f08000e;
		public static final int listview_header_last_time=0x7f080008;
	};
	public static final class style {
		public static final int Widget_Support_CoordinatorLayout=0x7f0b0026;
	};
	public static final class dimen {
		public static final int textandiconmargin=0x7f090020;
		public static final int fastscroll_default_thickness=0x7f090018;
		public static final int fastscroll_margin=0x7f090019;
		public static final int fastscroll_minimum_range=0x7f09001a;
		public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f09001b;
		public static final int item_touch_helper_swipe_escape_max_velocity=0x7f09001c;
		public static final int item_touch_helper_swipe_escape_velocity=0x7f09001d;
	};
	public static final class drawable {
		public static final int ic_loading_rotate=0x7f02000b;
		public static final int ic_pulltorefresh_arrow=0x7f02000c;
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
		public static final int progressloading=0x7f02004b;
	};
	public static final class id {
		public static final int header_refresh_time_container=0x7f0c046a;
		/** Display the last refresh time.
         */
		public static final int last_refresh_time=0x7f0c046b;
		/** 头部箭头
         */
		public static final int listview_header_arrow=0x7f0c046c;
		/** 头部进度条
         */
		public static final int listview_header_progressbar=0x7f0c046d;
		/** 刷新显示状态
         */
		public static final int refresh_status_textview=0x7f0c0469;
		public static final int head_arrowImageView=0x7f0c046f;
		public static final int head_contentLayout=0x7f0c046e;
		public static final int head_lastUpdatedTextView=0x7f0c0472;
		public static final int head_progressBar=0x7f0c0470;
		public static final int head_tipsTextView=0x7f0c0471;
		public static final int listview_foot_more=0x7f0c0466;
		public static final int listview_foot_progress=0x7f0c0465;
		public static final int listview_header_content=0x7f0c0467;
		public static final int listview_header_text=0x7f0c0468;
		public static final int item_touch_helper_previous_elevation=0x7f0c0000;
		public static final int bottom=0x7f0c0002;
		public static final int end=0x7f0c0003;
		public static final int left=0x7f0c0004;
		public static final int none=0x7f0c0014;
		public static final int right=0x7f0c0005;
		public static final int start=0x7f0c0006;
		public static final int top=0x7f0c0007;
	};
	public static final class layout {
		public static final int listview_header=0x7f0400a0;
		public static final int listview_footer=0x7f04009f;
		public static final int pull_to_refresh_head=0x7f0400a4;
	};
}
