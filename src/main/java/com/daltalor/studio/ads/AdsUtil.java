/*
 * Declares an empty final class with no fields or methods.
 */
package com.daltalor.studio.ads;

public final class AdsUtil {
}
