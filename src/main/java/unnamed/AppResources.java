/*
 * Holds integer constants for an app's resources, sorted into nested holder classes so callers can
 * name a resource by holder and field instead of by a bare number. Each holder covers one kind:
 * animations, styleable attribute tables, view ids, drawables, layouts, strings, dimensions,
 * colors and raw files. In every holder except Styleable, all values share the same upper sixteen
 * bits, and that prefix differs from holder to holder, so no value in one of these holders equals
 * a value in another. Styleable is the one place where constants depend on each other: its int
 * arrays list attribute values, and its plain int constants are positions into those arrays. None
 * of the classes holds instance state or does any work.
 */
package unnamed;

/**
 * Declared final and containing only nested static classes, so it works purely as a namespace;
 * callers reach a constant as AppResources, then the holder, then the field.
 */
public final class AppResources {
	/**
	 * Every value here starts with 0x7f04, from 0x7f04000a up to 0x7f040027. Each field is a
	 * static final int set from a literal, which makes it a constant variable under the Java
	 * language rules, so the compiler copies the literal into any class that reads it. A changed
	 * value therefore reaches a caller only after that caller is recompiled as well.
	 */
	public static final class AnimRes {
        /**
         * Field order is alphabetical, and values mostly rise in the same order here, but callers
         * should compare against the field itself and never assume that a nearby name has a nearby
         * value.
         */
        public static final int blink=0x7f04000a;
        public static final int bounce=0x7f04000b;
        public static final int dialog_main_hide_amination=0x7f04000c;
        public static final int dialog_main_show_amination=0x7f04000d;
        public static final int dialog_root_hide_amin=0x7f04000e;
        public static final int dialog_root_show_amin=0x7f04000f;
        public static final int fade_in=0x7f040010;
        public static final int fade_out=0x7f040011;
        public static final int layout_animation=0x7f040012;
        public static final int move=0x7f040013;
        public static final int myanim=0x7f040014;
        public static final int progress_indeterminate_animation=0x7f040015;
        public static final int push_down_in=0x7f040016;
        public static final int push_down_out=0x7f040017;
        public static final int push_up_in=0x7f040018;
        public static final int push_up_out=0x7f040019;
        public static final int rotate=0x7f04001a;
        public static final int slide_down=0x7f04001b;
        public static final int slide_in_left=0x7f04001c;
        public static final int slide_in_right=0x7f04001d;
        public static final int slide_out_left=0x7f04001e;
        public static final int slide_out_right=0x7f04001f;
        public static final int slide_up=0x7f040020;
        public static final int snackbar_hide_animation=0x7f040021;
        public static final int snackbar_show_animation=0x7f040022;
        public static final int squencetial=0x7f040023;
        public static final int together=0x7f040024;
        public static final int zoom_in=0x7f040025;
        public static final int zoom_out=0x7f040027;
    }
	/**
	 * Pairs int arrays with index constants. Each array lists attribute values in ascending order,
	 * and each constant named Table_attr is the position of one attribute inside the array named
	 * Table. The index constants are declared in alphabetical order, not index order, so read an
	 * attribute's slot from the constant's value. The arrays are not constant variables, so unlike
	 * the plain ints they are read through the field at run time.
	 */
	public static final class Styleable {
		 /**
		  * Example: arc_angle is 1, so it selects ArcProgress[1], which is 0x7f010029.
		  */
		 public static final int ArcProgress_arc_angle = 1;
		 public static final int ArcProgress_arc_bottom_text = 11;
	     public static final int ArcProgress_arc_bottom_text_size = 12;
		 public static final int ArcProgress_arc_finished_color = 5;
		 public static final int ArcProgress_arc_max = 3;
	     /**
	      * arc_progress is 0, the first slot of ArcProgress. The thirteen ArcProgress indices
	      * cover 0 through 12 with none repeated, which matches the thirteen entries in the array.
	      */
	     public static final int ArcProgress_arc_progress = 0;
		 public static final int ArcProgress_arc_stroke_width = 2;
		 public static final int ArcProgress_arc_suffix_text = 8;
		 public static final int ArcProgress_arc_suffix_text_padding = 10;
		 public static final int ArcProgress_arc_suffix_text_size = 9;
		 public static final int ArcProgress_arc_text_color = 7;
		 public static final int ArcProgress_arc_text_size = 6;
		 public static final int ArcProgress_arc_unfinished_color = 4;
		 /**
		  * The eight CircleProgress indices cover 0 through 7, one per entry of the CircleProgress
		  * array. For example, circle_finished_color is 3 and picks 0x7f010038.
		  */
		 public static final int CircleProgress_circle_finished_color = 3;
		 public static final int CircleProgress_circle_max = 1;
		 public static final int CircleProgress_circle_prefix_text = 6;
		 public static final int CircleProgress_circle_progress = 0;
		 /**
		  * circle_suffix_text is 7, the last slot, which holds 0x7f01003c; an index of 8 or more
		  * would be out of bounds for this eight-entry array.
		  */
		 public static final int CircleProgress_circle_suffix_text = 7;
		 public static final int CircleProgress_circle_text_color = 5;
		 public static final int CircleProgress_circle_text_size = 4;
		 public static final int CircleProgress_circle_unfinished_color = 2;
		 /**
		  * The sixteen CustomAttributes indices cover 0 through 15 with no repeats, matching the
		  * sixteen entries of the CustomAttributes array. Here animate is 13 and selects
		  * 0x7f01004c.
		  */
		 public static final int CustomAttributes_animate = 13;
		 public static final int CustomAttributes_check = 8;
		 public static final int CustomAttributes_checkBoxSize = 9;
		 public static final int CustomAttributes_clickAfterRipple = 15;
		 public static final int CustomAttributes_iconDrawable = 11;
		 public static final int CustomAttributes_iconSize = 12;
		 /**
		  * This max belongs to the CustomAttributes table and is 3, while ArcProgress_arc_max is
		  * also 3 but indexes a different array; the same number in two tables points to different
		  * attribute values, so always pair an index with its own table's array.
		  */
		 public static final int CustomAttributes_max = 3;
		 public static final int CustomAttributes_min = 4;
		 public static final int CustomAttributes_progress = 6;
		 public static final int CustomAttributes_ringWidth = 7;
		 public static final int CustomAttributes_rippleBorderRadius = 14;
		 public static final int CustomAttributes_rippleColor = 0;
		 public static final int CustomAttributes_rippleSpeed = 1;
		 public static final int CustomAttributes_showNumberIndicator = 2;
		 public static final int CustomAttributes_thumbSize = 10;
		 /**
		  * value is 5, so it selects CustomAttributes[5], which is 0x7f010044 (0x7f01003f plus 5).
		  */
		 public static final int CustomAttributes_value = 5;
		 /**
		  * CustomShapeImageView has two slots: shape at 0 (0x7f01004f) and svg_raw_resource at 1
		  * (0x7f010050).
		  */
		 public static final int CustomShapeImageView_shape = 0;
		 public static final int CustomShapeImageView_svg_raw_resource = 1;
		 /**
		  * The fifteen DonutProgress indices cover 0 through 14 with no repeats, matching the
		  * fifteen entries of the DonutProgress array. background_color is 11 and picks
		  * 0x7f01005c.
		  */
		 public static final int DonutProgress_donut_background_color = 11;
		 public static final int DonutProgress_donut_finished_color = 3;
		 public static final int DonutProgress_donut_finished_stroke_width = 4;
		 public static final int DonutProgress_donut_inner_bottom_text = 12;
		 public static final int DonutProgress_donut_inner_bottom_text_color = 14;
		 public static final int DonutProgress_donut_inner_bottom_text_size = 13;
		 public static final int DonutProgress_donut_max = 1;
		 public static final int DonutProgress_donut_prefix_text = 8;
		 public static final int DonutProgress_donut_progress = 0;
		 public static final int DonutProgress_donut_suffix_text = 9;
		 /**
		  * donut_text is 10, so it reads DonutProgress[10], which is 0x7f01005b; donut_suffix_text
		  * at 9 sits just before it at 0x7f01005a.
		  */
		 public static final int DonutProgress_donut_text = 10;
		 public static final int DonutProgress_donut_text_color = 7;
		 public static final int DonutProgress_donut_text_size = 6;
		 public static final int DonutProgress_donut_unfinished_color = 2;
		 public static final int DonutProgress_donut_unfinished_stroke_width = 5;
		 /**
		  * Themes has three slots: circleProgressStyle at 0, donutProgressStyle at 1 and
		  * arcProgressStyle at 2, which map to 0x7f0100f4, 0x7f0100f5 and 0x7f0100f6.
		  */
		 public static final int Themes_arcProgressStyle = 2;
		 public static final int Themes_circleProgressStyle = 0;
		 public static final int Themes_donutProgressStyle = 1;
		 /**
		  * The five customize_advert indices cover 0 through 4. For example, advert_appearX is 2,
		  * which selects 0x7f01010d.
		  */
		 public static final int customize_advert_advert_appearX = 2;
		 public static final int customize_advert_advert_appearY = 3;
		 public static final int customize_advert_advert_height = 1;
		 /**
		  * advert_packagename is 4, the last slot of customize_advert, holding 0x7f01010f.
		  */
		 public static final int customize_advert_advert_packagename = 4;
		 public static final int customize_advert_advert_width = 0;
		 
		 /**
		  * Thirteen entries rising by one from 0x7f010028 to 0x7f010034. Inserting or removing an
		  * entry in the middle shifts every later slot, so each ArcProgress index constant at or
		  * after that point must change with it; otherwise reads land on a neighbouring attribute
		  * or run past the end.
		  */
		 public static final int[] ArcProgress={
			 0x7f010028,
			  0x7f010029,
			  0x7f01002a,
			  0x7f01002b,
			  0x7f01002c,
			  0x7f01002d,
			  0x7f01002e,
			  0x7f01002f,
			  0x7f010030,
			  0x7f010031,
			  0x7f010032,
			  0x7f010033,
			  0x7f010034
		};
		/**
		 * Eight entries rising by one from 0x7f010035 to 0x7f01003c, addressed by the
		 * CircleProgress index constants above.
		 */
		public static final int[] CircleProgress={
			  0x7f010035,
			  0x7f010036,
			  0x7f010037,
			  0x7f010038,
			  0x7f010039,
			  0x7f01003a,
			  0x7f01003b,
			  0x7f01003c
		};
		/**
		 * Sixteen entries rising by one from 0x7f01003f to 0x7f01004e. Position 0 holds
		 * rippleColor's value and position 15 holds clickAfterRipple's, so the array length must
		 * stay at least 16 for the highest index to be valid.
		 */
		public static final int[] CustomAttributes= {
			  0x7f01003f,
			  0x7f010040,
			  0x7f010041,
			  0x7f010042,
			  0x7f010043,
			  0x7f010044,
			  0x7f010045,
			  0x7f010046,
			  0x7f010047,
			  0x7f010048,
			  0x7f010049,
			  0x7f01004a,
			  0x7f01004b,
			  0x7f01004c,
			  0x7f01004d,
			  0x7f01004e
		};
		/**
		 * Two entries, 0x7f01004f and 0x7f010050, addressed by the CustomShapeImageView index
		 * constants 0 and 1.
		 */
		public static final int[] CustomShapeImageView={
			  0x7f01004f,
			  0x7f010050
		};
		/**
		 * Fifteen entries rising by one from 0x7f010051 to 0x7f01005f. The highest index,
		 * inner_bottom_text_color at 14, reads the final entry 0x7f01005f.
		 */
		public static final int[] DonutProgress={
			 0x7f010051,
			  0x7f010052,
			  0x7f010053,
			  0x7f010054,
			  0x7f010055,
			  0x7f010056,
			  0x7f010057,
			  0x7f010058,
			  0x7f010059,
			  0x7f01005a,
			  0x7f01005b,
			  0x7f01005c,
			  0x7f01005d,
			  0x7f01005e,
			 0x7f01005f
		};
		/**
		 * Three entries, 0x7f0100f4 through 0x7f0100f6, addressed by the Themes index constants;
		 * these sit well above the ranges used by the other tables.
		 */
		public static final int[] Themes={
			0x7f0100f4,
			0x7f0100f5,
			0x7f0100f6
		};
		/**
		 * Five entries, 0x7f01010b through 0x7f01010f, addressed by the customize_advert index
		 * constants 0 through 4. advert_width at 0 reads 0x7f01010b.
		 */
		public static final int[] customize_advert={
			0x7f01010b,
			0x7f01010c,
			0x7f01010d,
			0x7f01010e,
			0x7f01010f
		};
	}
	/**
	 * Every value here starts with 0x7f0c. Fields are listed alphabetically, not by value:
	 * button_accept is 0x7f0c00e0 yet appears before button_cancel at 0x7f0c00df, so declaration
	 * order says nothing about numeric order.
	 */
	public static final class IdRes {
		public static final int animator=0x7f0c00fe;
		public static final int ampm_hitspace=0x7f0c0108;
		public static final int ampm_label=0x7f0c0109;
		public static final int blue=0x7f0c00da;
		public static final int button_accept=0x7f0c00e0;
		public static final int button_cancel=0x7f0c00df;
		public static final int button_close=0x7f0c00cc;
		public static final int button_exit_ads=0x7f0c0128;
		public static final int button_exit_grid_ads=0x7f0c0065;
		public static final int button_exit_grid_ads_dialog=0x7f0c00e3;
		public static final int button_exit_list_ads=0x7f0c0069;
		public static final int button_exit_list_ads_dialog=0x7f0c00e7;
		public static final int button_exit_one_ads=0x7f0c006e;
		public static final int button_exit_update=0x7f0c00d0;
		public static final int button_feed=0x7f0c00cb;
		public static final int button_rate=0x7f0c00ca;
		public static final int button_submit_feedback=0x7f0c0061;
		public static final int buttonflat=0x7f0c011e;
		public static final int cancel=0x7f0c00ff;
		public static final int center_view=0x7f0c0102;
		public static final int checkbox_accept_feedback=0x7f0c0060;
		/**
		 * The same name appears in DrawableRes with the value 0x7f02006e. The two are different
		 * numbers, so the holder qualifier decides which one a caller gets, and swapping them
		 * passes a value with the wrong prefix.
		 */
		public static final int circle=0x7f0c0018;
		public static final int contentDialog=0x7f0c00dc;
		public static final int contentSelector=0x7f0c00d6;
		public static final int date_picker_day=0x7f0c00fc;
		public static final int date_picker_header=0x7f0c00f8;
		public static final int date_picker_month=0x7f0c00fb;
		public static final int date_picker_month_and_day=0x7f0c00fa;
		public static final int date_picker_year=0x7f0c00fd;
		public static final int day_picker_selected_date_layout=0x7f0c00f9;
		public static final int dialog_rootView=0x7f0c00db;
		public static final int edit_comment_feedback=0x7f0c005d;
		public static final int edit_email_feedback=0x7f0c005f;
		/**
		 * ColorRes also declares green, as 0x7f0b0035; this one carries the 0x7f0c prefix of this
		 * holder, so the two are not interchangeable.
		 */
		public static final int green=0x7f0c00d9;
		public static final int grid_ads=0x7f0c0066;
		public static final int grid_ads_dialog=0x7f0c00e4;
		public static final int hour_space=0x7f0c0103;
		public static final int hours=0x7f0c0105;
		public static final int icon_app_one_ads=0x7f0c0071;
		public static final int icon_app_update=0x7f0c00d3;
		public static final int icon_download_app=0x7f0c00f2;
		public static final int image_download_one_apps_grid=0x7f0c00ed;
		public static final int image_icon_ads=0x7f0c00ea;
		public static final int image_icon_app=0x7f0c00ef;
		public static final int imagebutton_status_bad_feedback=0x7f0c0055;
		public static final int imagebutton_status_dislike_feedback=0x7f0c0056;
		public static final int imagebutton_status_excellent_feedback=0x7f0c0059;
		public static final int imagebutton_status_good_feedback=0x7f0c0058;
		public static final int imagebutton_status_normal_feedback=0x7f0c0057;
		public static final int imageview_rate_app=0x7f0c00c8;
		public static final int item_action_cancel=0x7f0c012a;
		public static final int item_grid_app_ads=0x7f0c00e9;
		public static final int item_list_app_ads=0x7f0c00ee;
		public static final int layout_button=0x7f0c00c9;
		public static final int layout_grid_ads_dialog=0x7f0c00e1;
		public static final int layout_icon_app_one_ads=0x7f0c0070;
		public static final int layout_icon_app_update=0x7f0c00d2;
		public static final int layout_list_ads=0x7f0c0067;
		public static final int layout_list_ads_dialog=0x7f0c00e5;
		public static final int layout_one_ads=0x7f0c006c;
		public static final int layout_scrollview_feedback=0x7f0c0052;
		public static final int layout_status_feedback=0x7f0c0054;
		public static final int layout_text_status_feedback=0x7f0c005a;
		public static final int layout_title_grid_ads=0x7f0c0063;
		public static final int layout_update=0x7f0c00ce;
		public static final int line_rate_app=0x7f0c00c7;
		public static final int list_admods=0x7f0c006a;
		public static final int list_ads_dialog=0x7f0c00e8;
		public static final int message=0x7f0c00de;
		public static final int message_scrollView=0x7f0c00dd;
		public static final int minutes=0x7f0c0107;
		public static final int minutes_space=0x7f0c0106;
		public static final int month_text_view=0x7f0c010d;
		public static final int myview=0x7f0c00c5;
		public static final int number_indicator_spinner_content=0x7f0c011b;
		public static final int ok=0x7f0c0100;
		public static final int progressBarCircularIndetermininate=0x7f0c011c;
		public static final int rectangle=0x7f0c0019;
		public static final int red=0x7f0c00d8;
		public static final int rootSelector=0x7f0c00d5;
		public static final int separator=0x7f0c0104;
		public static final int shape_bacground=0x7f0c0129;
		/**
		 * LayoutRes also has snackbar, as 0x7f03003f. This field is the 0x7f0c value, so code that
		 * expects the LayoutRes value gets a different number if it reads this one.
		 */
		public static final int snackbar=0x7f0c011d;
		public static final int statusbar_one_ads=0x7f0c006b;
		public static final int statusbar_update=0x7f0c00cd;
		public static final int svg=0x7f0c001a;
		/**
		 * StringRes.text is 0x7f0600a8, a different number from this 0x7f0c0118, even though both
		 * fields are called text.
		 */
		public static final int text=0x7f0c0118;
		public static final int text_comment_feedback=0x7f0c005c;
		public static final int text_description_grid_ad=0x7f0c00ec;
		public static final int text_description_list_ad=0x7f0c00f1;
		public static final int text_description_one_ads=0x7f0c006f;
		public static final int text_description_update=0x7f0c00d1;
		public static final int text_email_feedback=0x7f0c005e;
		public static final int text_free_app=0x7f0c00f3;
		public static final int text_install_one_ad=0x7f0c0072;
		public static final int text_name_app=0x7f0c00f0;
		public static final int text_name_app_ads=0x7f0c00eb;
		public static final int text_status_comment_feedback=0x7f0c005b;
		/**
		 * StringRes declares text_submit too, as 0x7f0600b0; the holder name, not the field name,
		 * tells the two apart.
		 */
		public static final int text_submit=0x7f0c0062;
		public static final int text_title_grid_ads=0x7f0c0064;
		public static final int text_title_grid_ads_dialog=0x7f0c00e2;
		public static final int text_title_list_ads=0x7f0c0068;
		public static final int text_title_one_ads=0x7f0c006d;
		public static final int text_title_rate_app=0x7f0c00c6;
		public static final int text_title_rate_app_feedback=0x7f0c0053;
		public static final int text_title_update=0x7f0c00cf;
		public static final int text_update=0x7f0c00d4;
		public static final int time_display=0x7f0c0101;
		public static final int time_display_background=0x7f0c010b;
		public static final int time_picker=0x7f0c010c;
		public static final int time_picker_dialog=0x7f0c010a;
		public static final int title=0x7f0c002f;
		public static final int title_dialog_ads=0x7f0c0127;
		public static final int title_list_dialog=0x7f0c00e6;
		public static final int viewColor=0x7f0c00d7;
	}
	/**
	 * Every value here starts with 0x7f02, from 0x7f02003e for background to 0x7f0200cf for
	 * sprite_check.
	 */
	public static final class DrawableRes {
        public static final int background=0x7f02003e;
        public static final int background2=0x7f02003f;
        public static final int background3=0x7f020040;
        public static final int background4=0x7f020041;
        public static final int background_button=0x7f020042;
        public static final int background_button_float=0x7f020043;
        public static final int background_button_rectangle=0x7f020044;
        public static final int background_checkbox=0x7f020045;
        public static final int background_checkbox_check=0x7f020046;
        public static final int background_checkbox_uncheck=0x7f020047;
        public static final int background_progress=0x7f020049;
        public static final int background_switch_ball_uncheck=0x7f02004c;
        public static final int background_transparent=0x7f02004d;
        public static final int border=0x7f020052;
        public static final int border_download=0x7f020057;
        public static final int border_download_selected=0x7f020058;
        public static final int btninstall=0x7f02005a;
        public static final int button=0x7f02005b;
        public static final int button2=0x7f02005c;
        public static final int button_green=0x7f02005e;
        public static final int button_select=0x7f020060;
        public static final int buttonselect=0x7f020063;
        public static final int buttonselect2=0x7f020064;
        /**
         * ColorRes has a field with this same name, valued 0x7f0b0007, which is distinct from this
         * 0x7f020065.
         */
        public static final int buttonselector=0x7f020065;
        public static final int buttonselector1=0x7f020066;
        public static final int buttonselector1_rate=0x7f020067;
        public static final int buttonselector2=0x7f020068;
        public static final int buttonselector2_rate=0x7f020069;
        public static final int buttonselector_rate=0x7f02006a;
        /**
         * Shares its name with IdRes.circle (0x7f0c0018) but is a different number, 0x7f02006e.
         */
        public static final int circle=0x7f02006e;
        public static final int dialog_background=0x7f02008b;
        public static final int float_button1_shadowp=0x7f02008c;
        public static final int float_button_shadow1=0x7f02008d;
        public static final int ic_app_locker=0x7f02008e;
        public static final int ic_background=0x7f02008f;
        public static final int ic_background_icon=0x7f020090;
        public static final int ic_background_install=0x7f020091;
        public static final int ic_bground=0x7f020092;
        public static final int ic_call=0x7f020093;
        public static final int ic_call_block=0x7f020094;
        public static final int ic_call_forward=0x7f020095;
        public static final int ic_cancel=0x7f020096;
        public static final int ic_close=0x7f020098;
        public static final int ic_close_selected=0x7f020099;
        public static final int ic_delete=0x7f02009a;
        public static final int ic_dislike=0x7f02009c;
        public static final int ic_download=0x7f02009d;
        public static final int ic_gift=0x7f02009e;
        public static final int ic_google_play=0x7f02009f;
        public static final int ic_install=0x7f0200a1;
        public static final int ic_iphone_lock_screen=0x7f0200a2;
        public static final int ic_launcher=0x7f0200a3;
        public static final int ic_like=0x7f0200a6;
        public static final int ic_reloj_max=0x7f0200aa;
        public static final int ic_status_bad=0x7f0200b0;
        public static final int ic_status_excellent=0x7f0200b1;
        public static final int ic_status_like=0x7f0200b2;
        public static final int ic_status_normal=0x7f0200b3;
        public static final int ic_status_notlike=0x7f0200b4;
        public static final int ic_submit=0x7f0200b5;
        public static final int img1=0x7f0200bc;
        public static final int img2=0x7f0200bd;
        public static final int img3=0x7f0200be;
        public static final int img4=0x7f0200bf;
        public static final int img5=0x7f0200c0;
        public static final int mdtp_done_background_color=0x7f0200c5;
        public static final int mdtp_done_background_color_dark=0x7f0200c6;
        public static final int mdtp_material_button_background=0x7f0200c7;
        public static final int mdtp_material_button_selected=0x7f0200c8;
        public static final int number=0x7f0200c9;
        public static final int number2=0x7f0200ca;
        public static final int shadow_down=0x7f0200cb;
        public static final int shadow_right=0x7f0200cc;
        public static final int spin_animation=0x7f0200cd;
        public static final int sprite_check=0x7f0200cf;
    }
	/**
	 * Every value here starts with 0x7f03, from 0x7f030018 to 0x7f030042, listed alphabetically.
	 */
	public static final class LayoutRes {
        public static final int activity_feedback=0x7f030018;
        public static final int activity_grid_ads=0x7f030019;
        public static final int activity_list_ads=0x7f03001a;
        public static final int activity_one_ads=0x7f03001b;
        public static final int activity_rate_app=0x7f030021;
        public static final int activity_update=0x7f030022;
        public static final int color_selector=0x7f030023;
        public static final int dialog=0x7f030024;
        public static final int dialog_grid_ads=0x7f030025;
        public static final int dialog_list_ads=0x7f030026;
        public static final int item_grid_ads=0x7f030027;
        public static final int item_list_ads=0x7f030028;
        public static final int mdtp_date_picker_dialog=0x7f03002a;
        public static final int mdtp_date_picker_header_view=0x7f03002b;
        public static final int mdtp_date_picker_selected_date=0x7f03002c;
        public static final int mdtp_date_picker_view_animator=0x7f03002d;
        public static final int mdtp_done_button=0x7f03002e;
        public static final int mdtp_time_header_label=0x7f03002f;
        public static final int mdtp_time_picker_dialog=0x7f030030;
        public static final int mdtp_year_label_text_view=0x7f030031;
        public static final int number_indicator_spinner=0x7f03003a;
        public static final int progress_dialog=0x7f03003b;
        /**
         * Shares its name with IdRes.snackbar (0x7f0c011d); this holder's value is 0x7f03003f.
         */
        public static final int snackbar=0x7f03003f;
        public static final int title_dialog=0x7f030042;
    }
	/**
	 * Every value here starts with 0x7f06. Alphabetical order does not follow value order:
	 * app_name is 0x7f060056, lower than action_settings at 0x7f060090 above it, and hello_world
	 * at 0x7f0600cb is higher than most names after it.
	 */
	public static final class StringRes {
        public static final int action_settings=0x7f060090;
        public static final int activity_name_rate=0x7f060091;
        public static final int app_name=0x7f060056;
        public static final int back=0x7f060092;
        public static final int content_checkbox=0x7f060093;
        public static final int description_feedback=0x7f060094;
        public static final int feedback=0x7f060095;
        public static final int hello_world=0x7f0600cb;
        public static final int hint_comment=0x7f060097;
        public static final int hint_email=0x7f060098;
        public static final int install=0x7f060099;
        public static final int mdtp_ampm_circle_radius_multiplier=0x7f0600cc;
        public static final int mdtp_circle_radius_multiplier=0x7f0600cd;
        public static final int mdtp_circle_radius_multiplier_24HourMode=0x7f0600ce;
        public static final int mdtp_day_of_week_label_typeface=0x7f06008f;
        public static final int mdtp_day_picker_description=0x7f060031;
        public static final int mdtp_deleted_key=0x7f060032;
        public static final int mdtp_done_label=0x7f060033;
        public static final int mdtp_hour_picker_description=0x7f060034;
        public static final int mdtp_item_is_selected=0x7f060035;
        public static final int mdtp_minute_picker_description=0x7f060036;
        public static final int mdtp_numbers_radius_multiplier_inner=0x7f0600cf;
        public static final int mdtp_numbers_radius_multiplier_normal=0x7f0600d0;
        public static final int mdtp_numbers_radius_multiplier_outer=0x7f0600d1;
        public static final int mdtp_radial_numbers_typeface=0x7f0600d2;
        public static final int mdtp_sans_serif=0x7f0600d3;
        public static final int mdtp_select_day=0x7f060037;
        public static final int mdtp_select_hours=0x7f060038;
        public static final int mdtp_select_minutes=0x7f060039;
        public static final int mdtp_select_year=0x7f06003a;
        public static final int mdtp_selection_radius_multiplier=0x7f0600d4;
        public static final int mdtp_text_size_multiplier_inner=0x7f0600d5;
        public static final int mdtp_text_size_multiplier_normal=0x7f0600d6;
        public static final int mdtp_text_size_multiplier_outer=0x7f0600d7;
        public static final int mdtp_time_placeholder=0x7f0600d8;
        public static final int mdtp_time_separator=0x7f0600d9;
        public static final int mdtp_year_picker_description=0x7f06003b;
        public static final int myemail=0x7f06009a;
        public static final int rate=0x7f0600a1;
        public static final int status_rate_bad=0x7f0600a2;
        public static final int status_rate_excellent=0x7f0600a3;
        public static final int status_rate_good=0x7f0600a4;
        public static final int status_rate_normal=0x7f0600a5;
        public static final int status_rate_notlike=0x7f0600a6;
        public static final int submit=0x7f0600a7;
        /**
         * IdRes.text uses the same name with the value 0x7f0c0118; this one is 0x7f0600a8.
         */
        public static final int text=0x7f0600a8;
        public static final int text_back=0x7f0600a9;
        public static final int text_comment=0x7f0600aa;
        public static final int text_description=0x7f0600ab;
        public static final int text_feedback=0x7f0600ac;
        public static final int text_input_your_email=0x7f0600ad;
        public static final int text_more_app=0x7f0600ae;
        public static final int text_rate=0x7f0600af;
        public static final int text_submit=0x7f0600b0;
        public static final int title_one_ads=0x7f0600b1;
        public static final int update=0x7f0600b2;
    }
	/**
	 * Every value here starts with 0x7f07. The values are scattered rather than sequential, from
	 * 0x7f070005 for mdtp_dialog_height up to 0x7f07006d for mdtp_selected_date_height.
	 */
	public static final class DimenRes {
        public static final int activity_horizontal_margin=0x7f07002f;
        public static final int activity_vertical_margin=0x7f070061;
        public static final int mdtp_ampm_label_size=0x7f070010;
        public static final int mdtp_ampm_left_padding=0x7f070011;
        public static final int mdtp_date_picker_component_width=0x7f07001b;
        public static final int mdtp_date_picker_header_height=0x7f070012;
        public static final int mdtp_date_picker_header_text_size=0x7f07001c;
        public static final int mdtp_date_picker_view_animator_height=0x7f07001d;
        public static final int mdtp_day_number_select_circle_radius=0x7f07001e;
        public static final int mdtp_day_number_size=0x7f07001f;
        public static final int mdtp_dialog_height=0x7f070005;
        public static final int mdtp_done_button_height=0x7f070067;
        public static final int mdtp_done_label_size=0x7f070068;
        public static final int mdtp_extra_time_label_margin=0x7f070020;
        public static final int mdtp_footer_height=0x7f070013;
        public static final int mdtp_header_height=0x7f070014;
        public static final int mdtp_left_side_width=0x7f070006;
        public static final int mdtp_material_button_height=0x7f070069;
        public static final int mdtp_material_button_minwidth=0x7f07006a;
        public static final int mdtp_material_button_textpadding_horizontal=0x7f07006b;
        public static final int mdtp_material_button_textsize=0x7f07006c;
        public static final int mdtp_minimum_margin_sides=0x7f070021;
        public static final int mdtp_minimum_margin_top_bottom=0x7f070022;
        public static final int mdtp_month_day_label_text_size=0x7f070023;
        public static final int mdtp_month_label_size=0x7f070024;
        public static final int mdtp_month_list_item_header_height=0x7f070025;
        public static final int mdtp_month_list_item_padding=0x7f070026;
        public static final int mdtp_month_list_item_size=0x7f070027;
        public static final int mdtp_month_select_circle_radius=0x7f070028;
        public static final int mdtp_picker_dimen=0x7f070029;
        public static final int mdtp_selected_calendar_layout_height=0x7f07002a;
        public static final int mdtp_selected_date_day_size=0x7f070007;
        public static final int mdtp_selected_date_height=0x7f07006d;
        public static final int mdtp_selected_date_month_size=0x7f070008;
        public static final int mdtp_selected_date_year_size=0x7f070009;
        public static final int mdtp_separator_padding=0x7f070015;
        public static final int mdtp_time_label_right_padding=0x7f070016;
        public static final int mdtp_time_label_size=0x7f070017;
        public static final int mdtp_time_picker_height=0x7f07002b;
        public static final int mdtp_year_label_height=0x7f07002c;
        public static final int mdtp_year_label_text_size=0x7f07002d;
    }
	/**
	 * Every value here starts with 0x7f0b. The lowest value, 0x7f0b0000, belongs to blue_500, not
	 * to black at the top of the list, so alphabetical position says nothing about numeric order.
	 */
	public static final class ColorRes {
        public static final int black=0x7f0b0012;
        public static final int blue_200=0x7f0b0013;
        public static final int blue_300=0x7f0b0014;
        public static final int blue_300_50=0x7f0b0015;
        public static final int blue_500=0x7f0b0000;
        public static final int blue_500_50=0x7f0b0001;
        public static final int blue_600=0x7f0b0002;
        public static final int blue_600_50=0x7f0b0003;
        public static final int blue_700=0x7f0b0004;
        public static final int blue_700_50=0x7f0b0005;
        public static final int brown_200=0x7f0b001e;
        public static final int brown_500=0x7f0b001f;
        public static final int buttoncolor=0x7f0b0006;
        public static final int buttonselector=0x7f0b0007;
        /**
         * IdRes.green is 0x7f0c00d9; this one is 0x7f0b0035, so code that needs one of the two
         * must name its holder.
         */
        public static final int green=0x7f0b0035;
        public static final int green_100=0x7f0b0036;
        public static final int green_200=0x7f0b0037;
        public static final int green_300=0x7f0b0038;
        public static final int green_500=0x7f0b0039;
        public static final int green_800=0x7f0b003a;
        public static final int grey_200=0x7f0b003b;
        public static final int grey_500=0x7f0b003c;
        public static final int mdtp_accent_color=0x7f0b0051;
        public static final int mdtp_accent_color_dark=0x7f0b0052;
        public static final int mdtp_accent_color_focused=0x7f0b0053;
        public static final int mdtp_ampm_text_color=0x7f0b0054;
        public static final int mdtp_background_color=0x7f0b0055;
        public static final int mdtp_button_color=0x7f0b0056;
        public static final int mdtp_button_selected=0x7f0b0057;
        public static final int mdtp_calendar_header=0x7f0b0058;
        public static final int mdtp_calendar_selected_date_text=0x7f0b0059;
        public static final int mdtp_circle_background=0x7f0b005a;
        public static final int mdtp_circle_color=0x7f0b005b;
        public static final int mdtp_dark_gray=0x7f0b005c;
        public static final int mdtp_date_picker_month_day=0x7f0b005d;
        public static final int mdtp_date_picker_selector=0x7f0b0098;
        public static final int mdtp_date_picker_text_disabled=0x7f0b005e;
        public static final int mdtp_date_picker_text_normal=0x7f0b005f;
        public static final int mdtp_date_picker_view_animator=0x7f0b0060;
        public static final int mdtp_date_picker_year_selector=0x7f0b0099;
        public static final int mdtp_done_disabled_dark=0x7f0b0061;
        public static final int mdtp_done_text_color=0x7f0b009a;
        public static final int mdtp_done_text_color_dark=0x7f0b009b;
        public static final int mdtp_done_text_color_dark_disabled=0x7f0b0062;
        public static final int mdtp_done_text_color_dark_normal=0x7f0b0063;
        public static final int mdtp_done_text_color_disabled=0x7f0b0064;
        public static final int mdtp_done_text_color_normal=0x7f0b0065;
        public static final int mdtp_light_gray=0x7f0b0066;
        public static final int mdtp_line_background=0x7f0b0067;
        public static final int mdtp_line_dark=0x7f0b0068;
        public static final int mdtp_neutral_pressed=0x7f0b0069;
        public static final int mdtp_numbers_text_color=0x7f0b006a;
        public static final int mdtp_red=0x7f0b006b;
        public static final int mdtp_red_focused=0x7f0b006c;
        public static final int mdtp_transparent_black=0x7f0b006d;
        public static final int mdtp_white=0x7f0b006e;
        public static final int orange_200=0x7f0b006f;
        public static final int orange_500=0x7f0b0070;
        public static final int purple_200=0x7f0b007a;
        public static final int purple_500=0x7f0b007b;
        public static final int purple_800=0x7f0b007c;
        public static final int red_155=0x7f0b007d;
        public static final int red_200=0x7f0b007e;
        public static final int red_500=0x7f0b007f;
        public static final int thumbColor=0x7f0b008a;
        public static final int white=0x7f0b008b;
    }
	/**
	 * Every value here starts with 0x7f05, rising by one from 0x7f050001 to 0x7f05000e in
	 * declaration order.
	 */
	public static final class RawRes {
        public static final int roboto_italic=0x7f050001;
        public static final int roboto_light=0x7f050002;
        public static final int roboto_lightitalic=0x7f050003;
        public static final int roboto_medium=0x7f050004;
        public static final int roboto_regular=0x7f050005;
        public static final int roboto_thin=0x7f050006;
        public static final int roboto_thinitalic=0x7f050007;
        public static final int shape_5=0x7f050008;
        public static final int shape_circle_2=0x7f050009;
        public static final int shape_flower=0x7f05000a;
        public static final int shape_heart=0x7f05000b;
        public static final int shape_star=0x7f05000c;
        public static final int shape_star_2=0x7f05000d;
        public static final int shape_star_3=0x7f05000e;
    }
}
