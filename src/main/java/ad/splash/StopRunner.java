/*
 * Runnable wrapper that calls its tracker's stop method when run.
 */
package ad.splash;

class StopRunner implements Runnable {
	final AdTracker owner;

	StopRunner(AdTracker adTracker) {
		owner = adTracker;
	}

	@Override
	public void run() {
		owner.stop();
	}
}
