/*
 * Timed task that dismisses the owner's current dialog if it is still showing.
 */
package ad.splash;

class AutoCloseTask implements Runnable {

	final AdDialog owner;

	AutoCloseTask(AdDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdDialog.log.info("展现时间到达自动关闭时间。");
		if (owner.dialog.isShowing()) {
			owner.dialog.dismiss();
		}
	}
}
