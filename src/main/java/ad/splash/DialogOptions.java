/*
 * Mutable settings read by AdDialog.showDialog; callers set the fields one by one before the call.
 */
package ad.splash;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

class DialogOptions {
	Context context;
	/**
	 * Width and height default to FILL_PARENT, which makes showDialog skip all border sizing and
	 * close-button margin logic.
	 */
	int width = ViewGroup.LayoutParams.FILL_PARENT;
	int height = ViewGroup.LayoutParams.FILL_PARENT;

	boolean alignTop = false;
	boolean alignBottom = false;
	boolean alignLeft = false;
	boolean alignRight = false;

	boolean showCloseButton = false;
	// 关闭按钮相对广告左边和上方的位置，如果没有设置，则使用默认的位置
	int[] closeMargin = null;

	// 当设置该项为true时，touch外部无效，只能在一定时间后才可
	// 以点击返回键关闭
	boolean cancelable = false;
	// 控制在可以被关闭或者closebutton显示前的等待时间
	int delay = 0;

	// 是否显示半透明的黑色幕布
	boolean showMask = true;

	// 是否使用广告边框
	boolean bordered = false;
	// 使用自带的边框类型，默认为黑色
	BorderType borderType = BorderType.Black;
	// 自定义边框
	Drawable borderDrawable = null;
	/**
	 * These values are in dp and are scaled by density in showDialog; they are read only when
	 * borderDrawable is set.
	 */
	int borderWidth = ViewGroup.LayoutParams.FILL_PARENT;
	int borderHeight = ViewGroup.LayoutParams.FILL_PARENT;

	// 自动关闭的时间，例如设置为3000时，3s后自动关闭了
	boolean autoClose = false;
	/**
	 * In milliseconds, and used only when autoClose is true.
	 */
	int autoCloseDelay = 0;

	AdDialogListener listener;

	AdCallback closeCallback;

	DialogOptions(Context context) {
		this.context = context;
	}
}
