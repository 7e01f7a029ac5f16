/*
 * Runs after the minimum display delay: it makes the owner's dialog cancelable again and reports
 * onVisible to the listener if one is set.
 */
package ad.splash;

class MinShowTimeTask implements Runnable {

	final AdDialog owner;
	final DialogOptions options;

	MinShowTimeTask(AdDialog owner, DialogOptions options) {
		this.owner = owner;
		this.options = options;
	}

	@Override
	public void run() {
		AdDialog.log.info("展现时间到达最小展现时间。");

		owner.dialog.setCancelable(true);

		if (options.listener != null) {
			options.listener.onVisible();
		}
	}
}
