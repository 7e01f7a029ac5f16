/*
 * Holds a single int id for the djinterstitial layout as a constant.
 */
package com.daltalor.studio.ads;

public final class LayoutRes {
	public static final int djinterstitial = 2130903048;
}
