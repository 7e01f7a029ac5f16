/*
 * Task posted to the UI thread that completes the adapter's load once all assets have arrived.
 */
package ad.splash;

class SplashFinishTask implements Runnable {

	final RtSplashAdapter owner;

	SplashFinishTask(RtSplashAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.finishLoad();
	}
}
