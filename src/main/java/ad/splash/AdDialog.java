/*
 * Builds and shows an Android Dialog that holds a given ad view, with an optional border drawable,
 * a dimming mask and a close button that appears after a delay. showDialog reads all its settings
 * from a DialogOptions object. It lays out a full-window RelativeLayout containing a border
 * container, centered or aligned to the parent's edges, with the ad view inside. It then posts
 * timed tasks on its Handler that reveal the close button, make the dialog cancelable again and
 * close it automatically. Those tasks, the close button listener and dismiss() all act on the
 * shared dialog field, so they affect whichever dialog was shown last. When the dialog is
 * dismissed, the ad view is detached so the same view can be passed to showDialog again.
 */
package ad.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import ad.device.DisplayUtil;
import ad.util.AdLogger;
import ad.util.DensityUtil;
import ad.util.ResourceUtil;

public class AdDialog {
	static AdLogger log = new AdLogger(AdDialog.class.getSimpleName());

	/**
	 * This Handler is bound to the Looper of the thread that constructs the object, so every task
	 * posted below runs on that thread.
	 */
	private Handler handler = new Handler();

	Dialog dialog;

	/**
	 * The context argument is not stored; showDialog takes its context from the options instead.
	 */
	AdDialog(Context context) {

	}

	void showDialog(View adView, DialogOptions options) {
		// A view that already has a parent cannot be added to the border container, so it is
		// rejected here; AdDismissListener clears that parent on dismissal so the view can be
		// shown again.
		if (adView == null || adView.getParent() != null) {
			log.error("需要弹出显示的View已经被加载其他ViewGroup中，需要remove之后显示。");
			return;
		}
		int width = options.width;
		int height = options.height;
		int border_width = width;
		int border_height = height;
		// The built-in border size depends on the ad width in dp. With density 2 and a width of
		// 1200 px, 1200 / 2 = 600 selects a 640x540 dp border (1280x1080 px); any other width gets
		// 320x270 dp. A FILL_PARENT width skips borders entirely.
		if (options.bordered && width != ViewGroup.LayoutParams.FILL_PARENT) {
			if ((int) (width / DisplayUtil.getDensity(options.context)) == 600) {
				border_width = (int) (640 * DisplayUtil.getDensity(options.context));
				border_height = (int) (540 * DisplayUtil.getDensity(options.context));
			} else {
				border_width = (int) (320 * DisplayUtil.getDensity(options.context));
				border_height = (int) (270 * DisplayUtil.getDensity(options.context));
			}
		}
		log.debug("[Borderwidth:borderheight]" + border_width + " "
				+ border_height);
		// The dialog theme copies the host activity's full-screen flag, so the dialog window
		// matches the activity's status bar state.
		if (isFullscreen(options.context)) {
			dialog = new Dialog(options.context,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		} else {
			dialog = new Dialog(options.context,
					android.R.style.Theme_Translucent_NoTitleBar);
		}
		dialog.setOnDismissListener(new AdDismissListener(this, adView, options));

		RelativeLayout container = new RelativeLayout(options.context);
		LayoutParams blankLP = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		container.setLayoutParams(blankLP);
		if (options.showMask) {
			container.setBackgroundColor(Color.argb(150, 0, 0, 0));
		}

		LayoutParams lp = null;

		log.debug("[width:height]" + width + " " + height);

		RelativeLayout borderContainer = new RelativeLayout(options.context);
		// 当内置边框设置了（有可能没有设置）
		// 如果没有设置边框则认为没有边框
		if (options.bordered
				&& width != ViewGroup.LayoutParams.FILL_PARENT) {
			// 如果设置了边框资源，则直接使用该边框资源
			if (options.borderDrawable != null) {
				// A custom drawable replaces the built-in size with borderWidth by borderHeight
				// scaled by density; for example, 300x250 at density 2 gives 600x500 px.
				borderContainer.setBackgroundDrawable(options.borderDrawable);
				border_width = (int) (options.borderWidth * DisplayUtil
						.getDensity(options.context));
				border_height = (int) (options.borderHeight * DisplayUtil
						.getDensity(options.context));
				log.debug("final border width&height:" + border_width + " "
						+ border_height);
			} else {
				// 使用内置边框
				log.debug("built in border type");
				if (options.borderType == BorderType.White) {
					Drawable border = ResourceUtil.getDrawable(
							options.context, "domob_border_white.png");
					// If the border image is missing, the container has no background, but the
					// border size computed above still applies.
					if (border != null) {
						borderContainer.setBackgroundDrawable(border);
					}
					log.debug("white border is set");
				} else if (options.borderType == BorderType.Black) {
					Drawable border = ResourceUtil.getDrawable(
							options.context, "domob_border_black.png");
					if (border != null) {
						borderContainer.setBackgroundDrawable(border);
					}
				} else {
					log.debug("border is not set");
				}
			}
		}

		// When bordered, the outer container takes the border size while the ad view inside keeps
		// width by height; with a FILL_PARENT width the border sizes still equal width and height.
		if (options.bordered) {
			lp = new RelativeLayout.LayoutParams(border_width, border_height);
		} else {
			lp = new RelativeLayout.LayoutParams(width, height);
		}

		// With no alignment flag set, the ad is centered; otherwise each flag that is set adds its
		// parent-edge rule.
		if (!options.alignLeft && !options.alignTop && !options.alignRight
				&& !options.alignBottom) {
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		}
		if (options.alignLeft) {
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		}
		if (options.alignRight) {
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		}
		if (options.alignTop) {
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		}
		if (options.alignBottom) {
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}

		// 广告视图
		RelativeLayout.LayoutParams internal = new RelativeLayout.LayoutParams(
				width, height);
		internal.addRule(RelativeLayout.CENTER_IN_PARENT);

		borderContainer.addView(adView, internal);
		// This id lets the close button's ALIGN_LEFT, ALIGN_RIGHT and ALIGN_TOP rules refer to
		// this container inside the same RelativeLayout.
		borderContainer.setId(1232);

		ImageButton closeBtn = null;
		// The 36 dp button stays hidden until ShowCloseButtonTask runs after options.delay
		// milliseconds; clicking it dismisses the dialog through CloseClickListener.
		if (options.showCloseButton) {
			int btnWH = (int) (36 * DisplayUtil
					.getDensity(options.context));
			closeBtn = new ImageButton(options.context);
			// 设置初始为GONE
			closeBtn.setVisibility(View.GONE);

			Drawable closeIcon = null;
			if (options.bordered) {
				closeIcon = ResourceUtil.getDrawable(options.context,
						"domob_close_interstitial.png");
			} else {
				closeIcon = ResourceUtil.getDrawable(options.context,
						"domob_close.png");
			}
			closeBtn.setBackgroundDrawable(closeIcon);
			RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
					btnWH, btnWH);

			if (options.bordered
					&& width != ViewGroup.LayoutParams.FILL_PARENT) {
				log.debug("margin is set");
				int leftMargin;
				int topMargin;

				if (options.closeMargin != null) {
					// Margins are measured from the border's left and top edges; the ad starts
					// (border - ad) / 2 inside them, so closeMargin is an offset from the ad's
					// top-left corner.
					leftMargin = (border_width - width) / 2
							+ DensityUtil.dipToPx(options.context, options.closeMargin[0]);
					topMargin = (border_height - height) / 2
							+ DensityUtil.dipToPx(options.context, options.closeMargin[1]);
				} else {
					// By default the button sits at the ad's right edge, raised 36 dp above its
					// top. With a 1280x1080 border, a 1200x1000 ad and 72 px per 36 dp, left is 40
					// + 1200 - 72 = 1168 and top is 40 - 72 = -32.
					leftMargin = (border_width - width) / 2 + width
							- DensityUtil.dipToPx(options.context, 36);
					topMargin = (border_height - height) / 2
							- DensityUtil.dipToPx(options.context, 36);
				}
				// defaultTop is minus half the space between the border and the screen height,
				// which limits how far the button can rise; on a 1920 px screen with a 1080 px
				// border it is -420, so a top of -32 is kept.
				int defaultTop = -(DisplayUtil.getScreenHeight(options.context)
						- height - (border_height - height)) / 2;
				if (defaultTop > topMargin) {
					topMargin = defaultTop;
				}
				// If the border is smaller than the ad in a dimension, that margin stays at zero.
				if (border_width >= width) {
					rp.leftMargin = leftMargin;
				}
				if (border_height >= height) {
					rp.topMargin = topMargin;
				}
				rp.addRule(RelativeLayout.ALIGN_LEFT, 1232);
			} else {
				// Without a sized border, the button sits at the ad container's top-right corner.
				rp.addRule(RelativeLayout.ALIGN_RIGHT, 1232);
			}
			rp.addRule(RelativeLayout.ALIGN_TOP, 1232);

			container.addView(closeBtn, rp);
			closeBtn.setOnClickListener(new CloseClickListener(this));

			handler.postDelayed(new ShowCloseButtonTask(this, closeBtn), options.delay);
		}

		// 暂时不可通过返回键取消
		if (options.cancelable) {
			// MinShowTimeTask later turns cancelling back on and reports onVisible, so onVisible
			// only fires when cancelable is set.
			dialog.setCancelable(false);
			// delay时间后可以将其关闭
			handler.postDelayed(new MinShowTimeTask(this, options), options.delay);
		}

		// AutoCloseTask dismisses the dialog only if it is still showing, so an earlier manual
		// close does no harm.
		if (options.autoClose) {
			// 自动关闭
			handler.postDelayed(new AutoCloseTask(this), options.autoCloseDelay);
		}

		// The border container is added after the close button, so it would be drawn over the
		// button without the bringToFront call below.
		container.addView(borderContainer, lp);

		// 使得close按钮在最前面
		if (closeBtn != null) {
			closeBtn.bringToFront();
		}

		dialog.setContentView(container);
		dialog.show();

		// onOpen fires only after show(), once the content is attached.
		if (options.listener != null) {
			options.listener.onOpen();
		}
	}

	/**
	 * Compares only the highest set bit of bits. For FLAG_FULLSCREEN (0x400) the binary string has
	 * 11 digits, so bit 10 of flags is checked against bit 10 of bits, which is 1.
	 */
	private boolean bitsMatch(int flags, int bits) {
		String bitStr = Integer.toBinaryString(bits);
		int bitNum = bitStr.length() - 1;
		return ((flags >>> bitNum) % 2) == ((bits >>> bitNum) % 2);
	}

	private boolean isFullscreen(Context context) {
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			Window window = activity.getWindow();
			WindowManager.LayoutParams wlp = window.getAttributes();
			return bitsMatch(wlp.flags, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		return false;
	}

	/**
	 * Does nothing when no dialog has been shown or it is already closed; an exception from
	 * dismiss is logged rather than thrown, and a successful dismiss triggers AdDismissListener.
	 */
	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
				log.logException(e);
			}
		}
	}

}
