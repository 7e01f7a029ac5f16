/*
 * Ad action kinds; each NONE_n placeholder sits at ordinal n, so CACHE_RESOURCE is ordinal 15.
 */
package ad.splash;

public enum AdActionType {
	NONE, DOWNLOAD, LANDINGPAGE, IMPRESSION, UPDATE, RATE, DATA_DECT, LAUNCH_APP, SPLASH_FAILED, NONE_9, NONE_10, NONE_11, NONE_12, NONE_13, NONE_14, CACHE_RESOURCE, LOAD_DETAIL_PAGE, NONE_17, MOGO;
}
