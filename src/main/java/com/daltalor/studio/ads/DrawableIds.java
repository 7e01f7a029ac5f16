/*
 * Holds int ids for drawable images as compile-time constants, grouped by name into app icons,
 * sign-in button states, posters, close-button states, corners, plus-one icons, page indicators
 * and sized app images. Every value here is distinct, none is computed, and the class has no
 * methods.
 */
package com.daltalor.studio.ads;

public final class DrawableIds {
	/**
	 * The app icon ids run from 2130837505 to 2130837511 in declaration order, each one above the
	 * previous.
	 */
	public static final int app_coloring_princess = 2130837505;

	public static final int app_daltalor = 2130837506;

	public static final int app_kaleido = 2130837507;

	public static final int app_kaleidoo = 2130837508;

	public static final int app_kidsdoodle = 2130837509;

	public static final int app_sanddraw = 2130837510;

	public static final int app_zoo = 2130837511;

	/**
	 * The sign-in button variants run from 2130837543 to 2130837566 in declaration order. The
	 * twelve icon states come first and the twelve text states follow, each id one above the
	 * previous.
	 */
	public static final int common_signin_btn_icon_dark = 2130837543;

	public static final int common_signin_btn_icon_disabled_dark = 2130837544;

	public static final int common_signin_btn_icon_disabled_focus_dark = 2130837545;

	public static final int common_signin_btn_icon_disabled_focus_light = 2130837546;

	public static final int common_signin_btn_icon_disabled_light = 2130837547;

	public static final int common_signin_btn_icon_focus_dark = 2130837548;

	public static final int common_signin_btn_icon_focus_light = 2130837549;

	public static final int common_signin_btn_icon_light = 2130837550;

	public static final int common_signin_btn_icon_normal_dark = 2130837551;

	public static final int common_signin_btn_icon_normal_light = 2130837552;

	public static final int common_signin_btn_icon_pressed_dark = 2130837553;

	public static final int common_signin_btn_icon_pressed_light = 2130837554;

	public static final int common_signin_btn_text_dark = 2130837555;

	public static final int common_signin_btn_text_disabled_dark = 2130837556;

	public static final int common_signin_btn_text_disabled_focus_dark = 2130837557;

	public static final int common_signin_btn_text_disabled_focus_light = 2130837558;

	public static final int common_signin_btn_text_disabled_light = 2130837559;

	public static final int common_signin_btn_text_focus_dark = 2130837560;

	public static final int common_signin_btn_text_focus_light = 2130837561;

	public static final int common_signin_btn_text_light = 2130837562;

	public static final int common_signin_btn_text_normal_dark = 2130837563;

	public static final int common_signin_btn_text_normal_light = 2130837564;

	public static final int common_signin_btn_text_pressed_dark = 2130837565;

	public static final int common_signin_btn_text_pressed_light = 2130837566;

	/**
	 * Poster ids are not contiguous: coloring_zoo_poster is 2130837542, while kaleidomagic_poster
	 * jumps to 2130837579. No id can be derived from its neighbour.
	 */
	public static final int coloring_princess_poster = 2130837541;

	public static final int coloring_zoo_poster = 2130837542;

	public static final int kaleidomagic_poster = 2130837579;

	public static final int kaleidoo_poster = 2130837580;

	public static final int kids_glow = 2130837581;

	public static final int kidsdoodle_poster = 2130837582;

	public static final int kidsglow_poster = 2130837585;

	public static final int paintjoy_poster = 2130837611;

	public static final int sandraw_poster = 2130837616;

	/**
	 * These are static final int constants, so Java compiles their values straight into any class
	 * that reads them. Changing a value here has no effect on such classes until they are
	 * recompiled.
	 */
	public static final int ads_bar_bg = 2130837504;

	/**
	 * The three close entries are consecutive, from 2130837538 to 2130837540: the button first,
	 * then its normal and pressed states.
	 */
	public static final int close_button = 2130837538;

	public static final int close_normal = 2130837539;

	public static final int close_pressed = 2130837540;

	/**
	 * The corner ids 2130837567 to 2130837569 follow directly after the last sign-in text id.
	 */
	public static final int corner_bottom_left = 2130837567;

	public static final int corner_bottom_right = 2130837568;

	public static final int corner_top_left = 2130837569;

	/**
	 * The plus-one icon sizes run from 2130837573 to 2130837576 in declaration order.
	 */
	public static final int ic_plusone_medium_off_client = 2130837573;

	public static final int ic_plusone_small_off_client = 2130837574;

	public static final int ic_plusone_standard_off_client = 2130837575;

	public static final int ic_plusone_tall_off_client = 2130837576;

	public static final int kidsglow_128 = 2130837583;

	public static final int kidsglow_small = 2130837586;

	/**
	 * page_indicator and its focused state are consecutive, at 2130837589 and 2130837590.
	 */
	public static final int page_indicator = 2130837589;

	public static final int page_indicator_focused = 2130837590;

	public static final int powered_by_google_dark = 2130837612;

	public static final int powered_by_google_light = 2130837613;

	/**
	 * The two sanddraw sizes are consecutive and come right after the powered_by_google pair.
	 */
	public static final int sanddraw_128px = 2130837614;

	public static final int sanddraw_256px = 2130837615;
}
