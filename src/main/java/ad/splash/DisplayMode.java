/*
 * Display modes: the default one and an overlay variant.
 */
package ad.splash;

/**
 * 显示模式
 */
enum DisplayMode {
	DEFAULT,
	OVERLAY
}
