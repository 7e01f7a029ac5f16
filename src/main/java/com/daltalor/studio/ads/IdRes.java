/*
 * Holds int ids for views and named options as compile-time constants, with no methods.
 */
package com.daltalor.studio.ads;

public final class IdRes {
	/**
	 * The first twenty constants use each value from 2131165184 to 2131165203 exactly once, but
	 * not in declaration order. For example, none is the lowest and monochrome the highest.
	 */
	public static final int book_now = 2131165200;

	public static final int buyButton = 2131165194;

	public static final int buy_now = 2131165199;

	public static final int buy_with_google = 2131165198;

	public static final int classic = 2131165201;

	public static final int grayscale = 2131165202;

	public static final int holo_dark = 2131165189;

	public static final int holo_light = 2131165190;

	public static final int hybrid = 2131165188;

	public static final int match_parent = 2131165196;

	public static final int monochrome = 2131165203;

	public static final int none = 2131165184;

	public static final int normal = 2131165185;

	public static final int production = 2131165191;

	public static final int sandbox = 2131165192;

	public static final int satellite = 2131165186;

	public static final int selectionDetails = 2131165195;

	public static final int strict_sandbox = 2131165193;

	public static final int terrain = 2131165187;

	public static final int wrap_content = 2131165197;

	/**
	 * These three sit apart from the rest, from 2131165231 to 2131165233, with interstitialDefault
	 * lowest and defaultCloseButton highest.
	 */
	public static final int defaultCloseButton = 2131165233;

	public static final int interstitialDefault = 2131165231;

	public static final int interstitialDefaultImageView = 2131165232;
}
